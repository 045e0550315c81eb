/*
 * Contract for supplying an array of class-name strings from an Android Context.
 */
package com.mivorio.dev353704.app352889;

import android.content.Context;

public interface ClassNameProvider {
    String[] getClassNamesArray(Context context);
}
