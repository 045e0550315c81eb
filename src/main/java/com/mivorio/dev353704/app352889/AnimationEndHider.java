package com.mivorio.dev353704.app352889;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides a view once its slide-out animation has ended, so it does not spring back.
 */
final class AnimationEndHider implements Animation.AnimationListener {
    private final View view;

    AnimationEndHider(View view) {
        this.view = view;
    }

    /**
     * Start and repeat need nothing; only the end matters.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
        view.setVisibility(View.GONE);
    }
}
