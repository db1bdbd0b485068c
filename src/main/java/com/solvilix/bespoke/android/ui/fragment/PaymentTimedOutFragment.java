/*
 * Shows a payment timed-out message with one button that returns the user to MainActivity.
 * onCreateView inflates the layout and binds it. After that, timeoutMessage is set and the
 * button's clicks reach goToMyOffersClicked.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.ui.activity.MainActivity;

/**
 * Display the message for when the payment has timed out.
 */
public class PaymentTimedOutFragment extends BaseFragment {
    @Bind(R.id.timeout_message)
    TextView timeoutMessage;
    private View rootView;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        // The overload of inject picked for this fragment's type runs its members injector through
        // the component.
        injectionComponent.inject(this);
    }

    /**
     * Create a new PaymentTimedOutFragment.
     *
     * @return PaymentTimedOutFragment
     */

    public static PaymentTimedOutFragment newInstance() {
        return new PaymentTimedOutFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_payment_timed_out, container, false);
        // Binding must follow inflation, because the binder searches rootView for the timeout
        // message and button ids.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.go_to_my_offers)
    public void goToMyOffersClicked() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // finished, including the one hosting this fragment, so back navigation does not return to
        // the timeout screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
