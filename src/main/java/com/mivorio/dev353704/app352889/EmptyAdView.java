/*
 * An ad view that supplies nothing. It is never available, its layout id is 0, and createView and
 * showIn are overridden to return null and false without touching the inflater or the parent.
 */
package com.mivorio.dev353704.app352889;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/* Empty ad view
* Never available and never shows anything.
*/
public final class EmptyAdView extends BaseAdView {

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean isAvailable() {
        return false;
    }

    @Override
    protected final boolean onViewCreated(View view) {
        return false;
    }

    @Override
    public final View createView(LayoutInflater inflater) {
        // Returning null here keeps BaseAdView from inflating anything, and so onViewCreated is
        // never reached.
        return null;
    }

    @Override
    public final boolean showIn(Activity activity, ViewGroup parentView, LayoutMode layoutMode) {
        // Returns false without using the activity or the container, so nothing is added to the
        // screen.
        return false;
    }
}
