/*
 * Native ad view with no behavior: every override returns null, false or zero, so it never
 * appears.
 */
package com.mivorio.dev353704.app352889;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpNativeAd extends BaseAdView {

    @Override
    public final View createView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected final boolean isAvailable() {
        return false;
    }

    @Override
    public final boolean showIn(Activity act, ViewGroup parent, LayoutMode layoutMode) {
        // Refuses before using the activity or the parent, so both may be null.
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean onViewCreated(View root) {
        return false;
    }
}
