package com.mivorio.dev353704.app352889;

/**
 * Where an ad view slides out to once it has been shown: not at all, up or down.
 */
enum LayoutMode {
    /**
     * NONE keeps the view in place. AdRulesTest expects it still visible after 21 seconds.
     */
    NONE,
    UP,
    DOWN
}
