package com.mivorio.dev353704.app352889;

public final class ConstructorMarker {
    /**
     * Private constructor keeps instances limited to the package-visible byte overload.
     */
    private ConstructorMarker() {}

    // Lets MarkerHolder create the shared instance
    ConstructorMarker(byte b) {
        this();
    }
}
