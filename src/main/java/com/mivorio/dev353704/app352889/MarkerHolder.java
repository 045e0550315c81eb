package com.mivorio.dev353704.app352889;

/**
 * Holds the shared marker instance
 */
final class MarkerHolder {
    /**
     * Single shared marker created through the package-visible constructor.
     */
    public static final ConstructorMarker marker = new ConstructorMarker((byte) 0);
}
