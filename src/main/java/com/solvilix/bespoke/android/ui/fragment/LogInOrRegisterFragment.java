/*
 * Presents a choice between logging in and registering. After the layout is inflated and bound,
 * each button starts its own activity for a result: LogInActivity or RegisterActivity. Both
 * launches use the same request code, REQUEST_AUTHENTICATION, so the code alone does not tell
 * which screen returned.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.ui.activity.LogInActivity;
import com.solvilix.bespoke.android.ui.activity.RegisterActivity;

import javax.inject.Inject;

public class LogInOrRegisterFragment extends BaseFragment {
    /**
     * Request code 0 is passed to startActivityForResult for both launches, and any result comes
     * back to onActivityResult with this code.
     */
    private static final int REQUEST_AUTHENTICATION = 0;

    @Inject protected AnalyticsHelper analyticsHelper;

    @Override
    public void inject(final InjectionComponent injectionComponent) { injectionComponent.inject(this); }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view is inflated without being attached to container, because the fragment manager
        // attaches it.
        View rootView = inflater.inflate(R.layout.fragment_log_in_or_register, container, false);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick(R.id.log_in_button)
    public void startLogInActivity() {
        Intent intent = new Intent(getActivity(), LogInActivity.class);
        startActivityForResult(intent, REQUEST_AUTHENTICATION);
    }

    @OnClick(R.id.register_button)
    public void startRegisterActivity() {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        startActivityForResult(intent, REQUEST_AUTHENTICATION);
    }

}
