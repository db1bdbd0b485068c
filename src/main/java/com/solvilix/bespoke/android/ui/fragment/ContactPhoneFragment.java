/*
 * Shows a fixed phone number and dials it when tapped. onCreateView inflates the layout, binds the
 * phone field and writes the number into it. The bound click handler reads the text back from the
 * view and passes it to PhoneHelper, so the number dialled is whatever the TextView currently
 * shows.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.utility.helper.PhoneHelper;

import javax.inject.Inject;

public class ContactPhoneFragment extends BaseFragment {

    @Bind(R.id.phone)
    protected TextView phone;

    @Inject
    protected PhoneHelper phoneHelper;
    @Inject
    protected AnalyticsHelper analyticsHelper;

    private View rootView;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public static ContactPhoneFragment newInstance() {
        return new ContactPhoneFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_contact_phone, container, false);
        ButterKnife.bind(this, rootView);
        // Must follow bind, since phone is null until then.
        setPhoneNumber();
        return rootView;
    }

    private void setPhoneNumber() {
        phone.setText("0808 157 0000");
    }

    @OnClick(R.id.phone)
    public void dialPhone() {
        // Dials the displayed text, not a separate stored value.
        phoneHelper.dialPhone(phone.getText().toString());
    }
}
