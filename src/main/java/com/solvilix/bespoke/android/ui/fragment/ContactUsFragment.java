/*
 * Builds the contact menu: a greeting line, then three clickable rows. Each row logs an analytics
 * action and passes its contact Type to the host activity. The host is cast to the listener in
 * onAttach and cleared in onDetach, so a click that arrives after detach is only logged. The
 * injected consumer and context choose and format the greeting from the login state and first
 * name.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Consumer;

import java.util.Locale;

import javax.inject.Inject;

/**
 * The contact menu: email, phone or post. The chosen method goes to the host activity, which must
 * implement ContactEmaiListener and shows that method's screen.
 */
public class ContactUsFragment extends BaseFragment {

    /**
     * Told which contact method was chosen.
     */
    public interface ContactEmaiListener {

        enum Type {
            EMAIL,
            PHONE,
            POST
        }

        /**
         * Called from a click handler, once for every tap, so repeated taps call it again each
         * time.
         */
        void startFragment(Type type);
    }

    @Inject
    protected Consumer consumer;
    @Inject
    protected Context context;
    @Inject
    protected AnalyticsHelper analyticsHelper;

    /**
     * Refers to the host only between onAttach and onDetach; it is null outside that window.
     */
    private ContactEmaiListener listener;

    public static Fragment newInstance() {
        return new ContactUsFragment();
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * Throws ClassCastException if the host does not implement ContactEmaiListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (ContactEmaiListener) activity;
    }

    @Override
    public void onDetach() {
        // Clearing the reference stops the fragment holding a detached activity and makes later
        // clicks skip the callback.
        listener = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contact_us, container, false);

        // A logged-in consumer is greeted by first name.
        TextView intro = (TextView) rootView.findViewById(R.id.contact_us_intro);
        // A logged-out consumer gives null, so both null and an empty first name fall to the
        // generic greeting; a first name "Ann" fills the named string's format argument instead.
        String firstName = consumer.isLoggedIn() ? consumer.getFirstName() : null;
        intro.setText(TextUtils.isEmpty(firstName)
                ? context.getString(R.string.contact_us_intro)
                : context.getString(R.string.contact_us_intro_named, firstName));

        // Each row id must exist in fragment_contact_us, or findViewById returns null and
        // setMethod throws.
        setMethod(rootView, R.id.contact_us_email, ContactEmaiListener.Type.EMAIL);
        setMethod(rootView, R.id.contact_us_phone, ContactEmaiListener.Type.PHONE);
        setMethod(rootView, R.id.contact_us_post, ContactEmaiListener.Type.POST);
        return rootView;
    }

    private void setMethod(View rootView, int viewId, final ContactEmaiListener.Type type) {
        rootView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locale.UK fixes the lower-casing whatever the device locale, so EMAIL always
                // becomes "android:contact:email".
                analyticsHelper.trackAction("android:contact:" + type.name().toLowerCase(Locale.UK));
                // The action is logged before this check, so a tap after detach is still counted.
                if (listener != null) {
                    listener.startFragment(type);
                }
            }
        });
    }
}
