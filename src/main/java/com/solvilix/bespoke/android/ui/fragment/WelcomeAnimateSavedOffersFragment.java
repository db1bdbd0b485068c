/*
 * Animates tutorial page 4 by popping a badge into view. reset shrinks it to zero scale and full
 * transparency, and animate grows it back to full size and opacity after a short delay.
 * WelcomeAnimationFragment calls reset before each animate, so every show starts from a hidden
 * badge.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;

/**
 * Tutorial page 4: saved offers are kept together in one list. The saved mark pops onto the card.
 */
public class WelcomeAnimateSavedOffersFragment extends WelcomeAnimationFragment {

    /**
     * Milliseconds. The badge starts after POP_DELAY and runs for POP_TIME, so it settles 800 ms
     * after animate is called.
     */
    private static final long POP_TIME = 500;
    private static final long POP_DELAY = 300;

    public WelcomeAnimateSavedOffersFragment() {
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welcome_animate_saved_offers;
    }

    @Override
    protected void animate(View stage) {
        View badge = stage.findViewById(R.id.welcome_saved_badge);
        // The overshoot interpolator carries the scale briefly past 1 before it settles, which
        // makes the pop.
        badge.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setStartDelay(POP_DELAY)
                .setDuration(POP_TIME)
                .setInterpolator(new OvershootInterpolator());
    }

    @Override
    protected void reset(View stage) {
        View badge = stage.findViewById(R.id.welcome_saved_badge);
        // Cancelling first stops a running pop from overwriting the reset values.
        badge.animate().cancel();
        badge.setScaleX(0f);
        badge.setScaleY(0f);
        badge.setAlpha(0f);
    }
}
