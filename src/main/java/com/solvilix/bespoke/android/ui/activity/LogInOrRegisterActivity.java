/*
 * Hosts a LogInOrRegisterFragment and closes itself with RESULT_OK whenever a screen started from
 * it returns while the consumer is logged in.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.ui.fragment.LogInOrRegisterFragment;

public class LogInOrRegisterActivity extends SingleFragmentActivity {

    public static final int USER_AUTHENTICATED = 0;
    public static final int USER_NOT_AUTHENTICATED = 1;

    @Override
    public void inject(InjectionComponent component) {
        component.inject(this);
    }

    @Override
    protected Fragment getFragment() {
        return new LogInOrRegisterFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The check ignores requestCode and resultCode; only the login state decides whether to
        // finish.
        if (consumer.isLoggedIn()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracked in onStart, so it is recorded each time the screen becomes visible.
        analyticsHelper.trackState("android:registerorlogin");
    }
}
