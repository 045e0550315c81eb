package com.mivorio.dev353704.app352889;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * Styles the pages' action bar and handles the menu items that all pages share.
 */
final class ActionBarHelper {

    /**
     * The theme the manifest gives the application.
     */
    static int getThemeId(Context context) {
        // 0 when the manifest gives the application no theme.
        return context.getApplicationInfo().theme;
    }

    static void applyStyle(ActionBar actionBar, boolean homeAsUp, Drawable background) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        // A null background leaves whatever background the bar already has.
        if (background != null) {
            actionBar.setBackgroundDrawable(background);
        }
    }

    /**
     * Sets the theme on the bar's themed context, so what the bar inflates later uses it.
     */
    static void applyTheme(ActionBar actionBar, int themeId) {
        actionBar.getThemedContext().setTheme(themeId);
    }

    /**
     * As applyTheme, for a bar that may be null.
     */
    static void updateTheme(ActionBar actionBar, int themeId) {
        // A null bar is skipped, so callers need not check first.
        if (actionBar != null) {
            applyTheme(actionBar, themeId);
        }
    }

    /**
     * The About item shows dialog 0; any other item is left to the caller.
     */
    static boolean handleMenuItem(Activity activity, MenuItem item) {
        if (item.getItemId() == R.id.about) {
            // showDialog builds id 0 through the activity's onCreateDialog the first time, then
            // shows the same dialog again.
            activity.showDialog(0);
            return true;
        }
        return false;
    }
}
