package com.solvilix.bespoke.android.ui.animation;

import android.view.animation.Animation;

/**
 * Animation.AnimationListener with every callback empty, so a listener overrides only the ones it
 * needs.
 */
public abstract class AnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
