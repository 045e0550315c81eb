package com.mivorio.dev353704.app352889;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Generic ad view with startup/shutdown hooks
 *
 * NOTE:    There are several phases to the view layout, creation, etc process
 *          1) getLayoutId() - Returns the layout id of the view to be embedded in the activity
 *          2) createView() - Inflates the layout
 *          3) onViewCreated() - Passes the inflated view
 */
public abstract class BaseAdView {
    /*package*/ AdManagerCallback manager;
    /*package*/ boolean visible = false;

    /**
     * Gets the layout id of the ad view
     */
    protected abstract int getLayoutId();

    /**
     * Determines whether the ad view is available
     */
    protected abstract boolean isAvailable();

    /**
     * Called with the ad's view once it has been inflated or found
     */
    protected abstract boolean onViewCreated(View view);

    /**
     * Inflates the ad layout and passes it to onViewCreated()
     * Returns the top level view to be embedded by the activity.
     */
    public View createView(LayoutInflater inflater) {
        View adLayout = null;
        int layout = getLayoutId();
        // Inflates only when available and given an inflater; otherwise null, which makes showIn
        // return false.
        if (isAvailable() && inflater != null) {

            // Null root means no layout params from a parent; addView applies defaults afterwards.
            adLayout = inflater.inflate(layout, null);
            if (adLayout != null) {
                this.onViewCreated(adLayout);
            }
        }
        return adLayout;
    }

    /**
     * Called when the activity is created
     */
    protected void onActivityCreate(Activity activity) {
        // By default do nothing
    }

    /**
     * Called when manager is assigning ad view and passing the target layout container
     * Returns true if a view was created and added, false otherwise.
     */
    public boolean showIn(Activity activity, ViewGroup parentView, LayoutMode layoutMode) {
        // Null activity or parent returns false before anything is inflated.
        if (activity == null || parentView == null) {
            return false;
        }

        LayoutInflater inflater = activity.getLayoutInflater();

        View adView = createView(inflater);
        if (adView != null) {
            // Added to the parent
            parentView.addView(adView);
            Handler handler;
            TranslateAnimation translateAnimation;
            Animation.AnimationListener hider;
            // Slide the ad out of view after 20 seconds
            switch (layoutMode) {
                case UP:
                    // The slide-out is scheduled only when connected; offline the ad stays in
                    // place.
                    if (ConnectivityChecker.isConnected(activity)) {
                        handler = new Handler();
                        // Moves from 0 to -1 of its own height, sliding the view fully up over 500
                        // ms.
                        translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
                        translateAnimation.setDuration(500);
                        translateAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
                        // Hides the view once the animation ends so it does not spring back.
                        hider = new AnimationEndHider(adView);
                        translateAnimation.setAnimationListener(hider);

                        // Delay is in milliseconds: 20000 ms is 20 seconds.
                        handler.postDelayed(new DelayedAnimationStarter(adView, translateAnimation), 20000);
                    }
                    break;

                case DOWN:
                    if (ConnectivityChecker.isConnected(activity)) {
                        handler = new Handler();
                        // Moves from 0 to +1 of its own height, sliding the view fully down.
                        translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                        translateAnimation.setDuration(500);
                        translateAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
                        hider = new AnimationEndHider(adView);
                        translateAnimation.setAnimationListener(hider);

                        // Execution falls through from DOWN into default, which only breaks.
                        handler.postDelayed(new DelayedAnimationStarter(adView, translateAnimation), 20000);
                    }

                default:
                    // No other layout modes being supported right now
                    break;
            }
            // True once the view was added, whether or not a slide-out was scheduled.
            return true;
        }
        return false;
    }

    /**
     * Called when the activity is resumed
     */
    protected void onActivityResume(Activity activity) {
        // By default do nothing
    }

    /**
     * Called when the activity is paused
     */
    protected void onActivityPause(Activity activity) {
        // By default do nothing
    }
}
