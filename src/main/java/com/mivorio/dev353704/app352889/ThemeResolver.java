package com.mivorio.dev353704.app352889;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Finds the action bar background of a named style.
 */
final class ThemeResolver {
    /**
     * The drawable "actionbar_" + name, or null where the app has none.
     */
    Drawable resolve(Context context, String name) {
        int id = context.getResources().getIdentifier("actionbar_" + name, "drawable", context.getPackageName());
        // getIdentifier returns 0 when no such drawable exists, so a missing style gives null
        // rather than an exception.
        return id == 0 ? null : context.getResources().getDrawable(id);
    }
}
