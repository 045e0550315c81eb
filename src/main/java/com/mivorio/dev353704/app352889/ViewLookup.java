package com.mivorio.dev353704.app352889;

import android.view.View;

/**
 * Finds a view inside a layout.
 */
final class ViewLookup {
    static View findView(View root, int id) {
        // Null when root holds no view with this id.
        return root.findViewById(id);
    }
}
