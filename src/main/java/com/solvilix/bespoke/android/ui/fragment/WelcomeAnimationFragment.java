package com.solvilix.bespoke.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A tutorial page with a short animation. WelcomeActivity calls show when the page has settled on
 * screen and hide as soon as it is dragged; the animation runs once per show, from the start.
 */
public abstract class WelcomeAnimationFragment extends BaseFragment {

    private View stage;
    private boolean showing;

    /**
     * The page layout; it must hold a view with id welcome_animation_stage.
     */
    protected abstract int getLayoutId();

    /**
     * Starts the page's animation on the views inside stage.
     */
    protected abstract void animate(View stage);

    /**
     * Stops any running animation and puts the views back as the animation starts them.
     */
    protected abstract void reset(View stage);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        stage = rootView.findViewById(com.solvilix.bespoke.android.R.id.welcome_animation_stage);
        showing = false;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        stage = null;
        super.onDestroyView();
    }

    /**
     * Called again and again while the page rests, so only the first call after a hide animates.
     * Waits for layout when the stage has no size yet, since the animations move by view sizes.
     */
    public void show() {
        if (stage == null || showing) {
            return;
        }
        showing = true;
        reset(stage);
        if (stage.getWidth() == 0) {
            stage.post(new Runnable() {
                @Override
                public void run() {
                    if (showing && stage != null) {
                        animate(stage);
                    }
                }
            });
        } else {
            animate(stage);
        }
    }

    public void hide() {
        if (stage == null || !showing) {
            return;
        }
        showing = false;
        reset(stage);
    }
}
