/*
 * Runs tutorial page 3 as a slide out and back. The card moves left by 60% of its width, then its
 * end action brings it back to 0 after a hold. reset cancels the animator, clears the hold delay
 * and returns the card to 0.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;

/**
 * Tutorial page 3: swipe an offer aside to share or save it. The card slides left to uncover the
 * actions behind it, waits, and slides back.
 */
public class WelcomeAnimateSwipeFragment extends WelcomeAnimationFragment {

    /**
     * Fraction of the card's width; for example, a 400 px card slides 240 px left.
     */
    private static final float OPEN_FRACTION = 0.6f;
    private static final long SWIPE_TIME = 600;
    private static final long HOLD_TIME = 1200;

    public WelcomeAnimateSwipeFragment() {
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welcome_animate_swipe;
    }

    @Override
    protected void animate(View stage) {
        final View card = stage.findViewById(R.id.welcome_swipe_card);
        card.animate()
                .translationX(-card.getWidth() * OPEN_FRACTION)
                .setStartDelay(0)
                .setDuration(SWIPE_TIME)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        card.animate().translationX(0f).setStartDelay(HOLD_TIME).setDuration(SWIPE_TIME);
                    }
                });
    }

    @Override
    protected void reset(View stage) {
        View card = stage.findViewById(R.id.welcome_swipe_card);
        card.animate().cancel();
        // The same reason as in animate: without this, the delay would stay at HOLD_TIME for the
        // next run.
        card.animate().setStartDelay(0);
        card.setTranslationX(0f);
    }
}
