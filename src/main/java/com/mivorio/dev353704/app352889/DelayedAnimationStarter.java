package com.mivorio.dev353704.app352889;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Runnable used to start an animation on a view after an elapsed time
 */
final class DelayedAnimationStarter implements Runnable {
    /**
     * Weak reference lets the view be collected during the 20 second delay; run() then does
     * nothing.
     */
    private final WeakReference<View> viewRef;
    private final Animation animation;

    public DelayedAnimationStarter(View view, Animation animation) {
        this.viewRef = new WeakReference<>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        View view = viewRef.get();
        // An ad already hidden is not animated.
        if (view != null && animation != null && view.getVisibility() != View.GONE) {
            view.startAnimation(animation);
        }
    }
}
