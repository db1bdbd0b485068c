/*
 * Plays tutorial page 2 as two chained animations: the list moves up by the height of its first
 * card, and when that ends the highlight fades in. reset cancels both and puts the list back at
 * rest with the highlight hidden. WelcomeAnimationFragment calls reset before each animate.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;

/**
 * Tutorial page 2: scroll through the offers and tap one to see it. The list slides up by one
 * card, then the card under the finger lights up.
 */
public class WelcomeAnimateScrollSelectFragment extends WelcomeAnimationFragment {

    /**
     * Milliseconds. The scroll takes 900 and the highlight 400 more, so the page finishes 1.3 s
     * after animate.
     */
    private static final long SCROLL_TIME = 900;
    private static final long SELECT_TIME = 400;

    public WelcomeAnimateScrollSelectFragment() {
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welcome_animate_scroll_select;
    }

    @Override
    protected void animate(View stage) {
        View list = stage.findViewById(R.id.welcome_scroll_list);
        final View highlight = stage.findViewById(R.id.welcome_select_highlight);
        View firstCard = stage.findViewById(R.id.welcome_scroll_first_card);
        // The distance comes from the card's laid-out height. Before layout it is 0, which is why
        // the base class waits for a sized stage before animating.
        list.animate()
                .translationY(-firstCard.getHeight())
                .setDuration(SCROLL_TIME)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        highlight.animate().alpha(1f).setDuration(SELECT_TIME);
                    }
                });
    }

    @Override
    protected void reset(View stage) {
        View list = stage.findViewById(R.id.welcome_scroll_list);
        View highlight = stage.findViewById(R.id.welcome_select_highlight);
        list.animate().cancel();
        // The highlight is cancelled too, in case the end action has already started its fade.
        highlight.animate().cancel();
        list.setTranslationY(0f);
        highlight.setAlpha(0f);
    }
}
