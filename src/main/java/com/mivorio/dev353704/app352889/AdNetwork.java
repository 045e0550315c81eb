/*
 * Ad network interface that declares no members beyond those of ClassNameProvider.
 */
package com.mivorio.dev353704.app352889;

public interface AdNetwork extends ClassNameProvider {
}
