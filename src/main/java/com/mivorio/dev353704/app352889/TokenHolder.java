/*
 * Creates one shared ConstructorToken, through its byte-taking constructor, when this class is
 * first initialized.
 */
package com.mivorio.dev353704.app352889;

final class TokenHolder {
    public static final ConstructorToken token = new ConstructorToken((byte) 0);
}
