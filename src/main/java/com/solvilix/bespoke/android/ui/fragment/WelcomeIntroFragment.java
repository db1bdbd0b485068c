/*
 * Shows the first welcome page by inflating a fixed layout, and takes its dependencies from the
 * component passed to inject.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;

/**
 * Tutorial page 1: what the app is for. Static content.
 */
public class WelcomeIntroFragment extends BaseFragment {

    public WelcomeIntroFragment() {
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        // Resolves to the component's overload for WelcomeIntroFragment, so the component must
        // declare one.
        injectionComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false because the fragment manager adds the returned view to container itself.
        return inflater.inflate(R.layout.fragment_welcome_intro, container, false);
    }
}
