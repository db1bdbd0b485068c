/*
 * Common helpers for the app's fragments: casting the host to MainActivity, hiding the soft
 * keyboard, switching the action-bar logo on and off, and turning off back presses through the
 * injected BackEnabledListener.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.listener.BackEnabledListener;

import javax.inject.Inject;

/**
 * Base class for use with all {@link Fragment}s.
 */
public abstract class BaseFragment extends InjectableFragment {

    @Inject BackEnabledListener backEnabledListener;

    protected MainActivity getMainActivity() {
        // Throws ClassCastException if the host is not a MainActivity, and returns null while the
        // fragment is detached.
        return (MainActivity) getActivity();
    }

    protected void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The view's window token identifies the window whose keyboard is hidden, and flags 0
        // requests no special behaviour.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void showActionBarLogo(ActionBar actionBar, boolean show) {
        // The call to setDisplayUseLogoEnabled() ensures that the app icon can be used as a logo in the action bar.
        if (show) {
            actionBar.setDisplayUseLogoEnabled(true);
            // The title is cleared so that only the logo shows.
            actionBar.setTitle("");
        } else {
            actionBar.setDisplayUseLogoEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    protected void disableBackPressed(){
        // backEnabledListener is only set by injection, so this may be called only after the
        // fragment has been injected.
        backEnabledListener.disableBackPressed();
    }

    private void enableBackPressed(){
        backEnabledListener.enableBackPressed();
    }
}
