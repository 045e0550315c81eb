/*
 * Maps each LayoutMode ordinal to a fixed key: DOWN to 1, UP to 2, NONE to 3.
 */
package com.mivorio.dev353704.app352889;

final class SlideDirectionMap {

    static final int[] map;

    static {
        // The array is sized from values(), so any other constant's slot stays 0.
        map = new int[LayoutMode.values().length];
        // Each store is in its own try block, so a constant that is missing at runtime leaves its
        // slot at 0 without skipping the remaining stores.
        try {
            map[LayoutMode.DOWN.ordinal()] = 1;
        }
        catch (NoSuchFieldError e1) {
        }
        try {
            map[LayoutMode.UP.ordinal()] = 2;
        }
        catch (NoSuchFieldError e2) {
        }
        try {
            map[LayoutMode.NONE.ordinal()] = 3;
        }
        catch (NoSuchFieldError e3) {
        }
    }
}
