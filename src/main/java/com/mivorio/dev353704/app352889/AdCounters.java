/*
 * Holds two package-wide static counters, each starting at zero.
 */
package com.mivorio.dev353704.app352889;

public final class AdCounters {
    static int eventCount = 0;
    static int shownCount = 0;
}
