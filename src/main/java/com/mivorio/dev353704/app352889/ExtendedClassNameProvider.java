/*
 * Adds no methods; it is a ClassNameProvider under another type name.
 */
package com.mivorio.dev353704.app352889;

public interface ExtendedClassNameProvider extends ClassNameProvider {
}
