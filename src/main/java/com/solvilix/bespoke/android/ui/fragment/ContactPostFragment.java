/*
 * Inflates the postal-contact layout and fills its one text view with a styled string that the
 * injected TextFormatHelper builds from an HTML string resource. onCreateView reads
 * textFormatHelper, so inject must have run on this instance first, or the call throws a
 * NullPointerException.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.utility.helper.TextFormatHelper;

import javax.inject.Inject;

/**
 * Shows the postal address for written enquiries. The address is an HTML string resource so its
 * line breaks and emphasis are kept.
 */
public class ContactPostFragment extends BaseFragment {

    @Inject
    protected TextFormatHelper textFormatHelper;

    /**
     * Takes no arguments, so there is no state to save and the framework can rebuild the fragment
     * through its implicit no-argument constructor.
     */
    public static Fragment newInstance() {
        return new ContactPostFragment();
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contact_post, container, false);
        TextView address = (TextView) rootView.findViewById(R.id.contact_post_address);
        // getActivity() supplies the Context used to resolve the resource; it is non-null here
        // because onCreateView runs only while the fragment is attached.
        address.setText(textFormatHelper.styledTextFromHtml(getActivity(), R.string.contact_post_address_html));
        return rootView;
    }
}
