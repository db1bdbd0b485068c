/*
 * Shows the tutorial's closing page with one button. The caller sets forceDisplay and returnLabel
 * through the setters before the view is built. onSaveInstanceState and onCreate carry both values
 * across recreation, and onCreateView chooses the button label from them. A tap records the
 * tutorial as seen, tracks an analytics action, and then leaves by finishing the activity or
 * starting the main activity.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.ui.activity.WelcomeActivity;

import javax.inject.Inject;

/**
 * Last tutorial page. Its button marks the tutorial as seen and then either opens the offers or,
 * when the tutorial was opened again from the profile (force display), goes back there; the button
 * then carries the label the caller asked for.
 */
public class WelcomeFinishedFragment extends BaseFragment {

    private static final String FORCE_DISPLAY_KEY = "force_display_key";
    private static final String RETURN_LABEL_KEY = "return_label_key";

    @Inject
    protected Activity activity;
    @Inject
    protected SharedPreferencesHelper sharedPreferencesHelper;
    @Inject
    protected AnalyticsHelper analyticsHelper;

    /**
     * Defaults to false, the first-run path; only the setter or a restored state changes it.
     */
    private boolean forceDisplay;
    private String returnLabel;

    public WelcomeFinishedFragment() {
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Takes effect only if called before onCreateView, since the label is chosen there and
     * finishTutorial reads it later.
     */
    public void setForceDisplay(boolean forceDisplay) {
        this.forceDisplay = forceDisplay;
    }

    public void setReturnLabel(String returnLabel) {
        this.returnLabel = returnLabel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment is built through the empty constructor without the setters, so both
        // values must come back from the saved state.
        if (savedInstanceState != null) {
            forceDisplay = savedInstanceState.getBoolean(FORCE_DISPLAY_KEY);
            returnLabel = savedInstanceState.getString(RETURN_LABEL_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_welcome_finished, container, false);
        TextView finishButton = (TextView) rootView.findViewById(R.id.welcome_finished_button);
        // returnLabel is used only together with forceDisplay. For example, forceDisplay false
        // with a label set still shows the default welcome_finished_button text.
        finishButton.setText(forceDisplay && returnLabel != null ? returnLabel : getString(R.string.welcome_finished_button));
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishTutorial();
            }
        });
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(FORCE_DISPLAY_KEY, forceDisplay);
        outState.putString(RETURN_LABEL_KEY, returnLabel);
    }

    private void finishTutorial() {
        // On every path, the seen flag and the analytics action are recorded before any
        // navigation.
        sharedPreferencesHelper.setWelcomeAlreadySeen(true);
        analyticsHelper.trackAction("android:tutorial:finished");
        if (forceDisplay) {
            // Opened from the profile: closing the tutorial returns there.
            activity.finish();
        } else if (activity instanceof WelcomeActivity) {
            // Only this first-run path through a WelcomeActivity logs the tutorial-completed event
            // and starts the main activity.
            WelcomeActivity welcomeActivity = (WelcomeActivity) activity;
            welcomeActivity.logFacebookTutorialCompletedEvent();
            welcomeActivity.startMainActivity();
        } else {
            // Any other host activity just finishes, with neither the event nor the main activity
            // start.
            activity.finish();
        }
    }
}
