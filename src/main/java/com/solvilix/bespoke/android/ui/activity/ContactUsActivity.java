/*
 * Contact screen that starts on the email form when the intent's `method_key` extra equals
 * "email", and otherwise on the contact options list. Choosing an option replaces the content
 * frame with the email, phone or post fragment on the back stack, so back returns to the list. It
 * records an analytics state for the screen and for each choice.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.ui.fragment.ContactEmailFragment;
import com.solvilix.bespoke.android.ui.fragment.ContactPhoneFragment;
import com.solvilix.bespoke.android.ui.fragment.ContactPostFragment;
import com.solvilix.bespoke.android.ui.fragment.ContactUsFragment;

public class ContactUsActivity extends BaseActivity implements ContactUsFragment.ContactEmaiListener {

    /**
     * Intent extra key read by `setInitialFragment`; EMAIL_METHOD is the only value it checks for.
     */
    public static final String METHOD_KEY = "method_key";
    public static final String EMAIL_METHOD = "email";

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    int getBaseLayoutId() {
        return R.layout.base_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setInitialFragment();
        // `actionBar` is inherited from BaseActivity and shows the up arrow here.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void setInitialFragment() {

        Fragment fragment;

        String method = getIntent().getStringExtra(METHOD_KEY);

        // A missing extra counts as not email, so the options list is shown.
        if (method != null && method.equals(EMAIL_METHOD)) {
            fragment = ContactEmailFragment.newInstance();
            startInitialFragment(fragment);
        } else {
            fragment = ContactUsFragment.newInstance();
            startInitialFragment(fragment);
        }
    }

    private void startInitialFragment(Fragment newFragment) {

        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = fragmentManager.findFragmentById(R.id.content_frame);

        // add the requested fragment unless one of the same type is already shown
        if (fragment == null || fragment.getClass() != newFragment.getClass()) {
            // After recreation the FragmentManager has already restored a fragment of the same
            // type, so the new one is discarded instead of being stacked on top.
            fragment = newFragment;
            fragmentManager.beginTransaction().add(R.id.content_frame, fragment).commit();
        }
    }

    @Override
    public void startFragment(ContactUsFragment.ContactEmaiListener.Type type) {

        // The default branch ignores any other Type value.
        switch (type) {
            case EMAIL:
                startNewFragment(ContactEmailFragment.newInstance(), EMAIL_METHOD);
                analyticsHelper.trackState("android:contact:email");
                break;
            case PHONE:
                startNewFragment(ContactPhoneFragment.newInstance(), "phone");
                analyticsHelper.trackState("android:contact:phone");
                break;
            case POST:
                startNewFragment(ContactPostFragment.newInstance(), "post");
                analyticsHelper.trackState("android:contact:post");
                break;
            default:
                break;
        }
    }

    private void startNewFragment(Fragment fragment, String name) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        // `replace` plus `addToBackStack` lets back pop to the previous content; the name only
        // labels the back stack entry.
        fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(name).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracked on every start, including a return from another screen.
        analyticsHelper.trackState("android:contact");
    }
}
