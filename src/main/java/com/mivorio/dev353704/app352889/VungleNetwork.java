package com.mivorio.dev353704.app352889;

import android.view.View;

/* Vungle ad network
* Its SDK is not part of this build, so it is never available and never shows anything.
*/
public final class VungleNetwork extends BaseAdView {

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean isAvailable() {
        return false;
    }

    @Override
    protected final boolean onViewCreated(View view) {
        return false;
    }
}
