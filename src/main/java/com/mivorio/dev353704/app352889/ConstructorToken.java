package com.mivorio.dev353704.app352889;

public final class ConstructorToken {
    /**
     * Private constructor keeps instances limited to the package-visible byte overload.
     */
    private ConstructorToken() { }

    // Lets TokenHolder create the shared instance
    ConstructorToken(byte b) {
        this();
    }
}
