/*
 * Three app stores with integer codes 0, 1 and 2; detectStore picks one by its code.
 */
package com.mivorio.dev353704.app352889;

public enum AppStore {
    GOOGLE_PLAY(0),
    AMAZON_APP_STORE(1),
    SAMSUNG_APP_STORE(2);
    
    private final int value;

    private AppStore(int value) {
        this.value = value;
    }

    /**
     * Returns the first store whose code is 0; GOOGLE_PLAY has code 0, so it is the result.
     */
    public static AppStore detectStore() {
        if (GOOGLE_PLAY.value == 0) {
            return GOOGLE_PLAY;
        }
        if (AMAZON_APP_STORE.value == 0) {
            return AMAZON_APP_STORE;
        }
        if (SAMSUNG_APP_STORE.value == 0) {
            return SAMSUNG_APP_STORE;
        }
        return GOOGLE_PLAY;
    }
}
