package com.solvilix.bespoke.android.ui.animation;

import android.animation.Animator;

/**
 * Animator.AnimatorListener with every callback empty, so a listener overrides only the ones it
 * needs.
 */
public abstract class AnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
