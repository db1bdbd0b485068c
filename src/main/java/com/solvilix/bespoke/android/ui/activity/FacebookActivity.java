package com.solvilix.bespoke.android.ui.activity;

import android.content.Intent;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.utility.helper.FacebookHelper;

import javax.inject.Inject;

/**
 * Base of the screens that can sign in with Facebook. The Facebook log-in screen returns its
 * outcome as an activity result, which is handed to FacebookHelper so the SDK can finish the
 * sign-in and call back.
 */
public abstract class FacebookActivity extends BaseActivity {

    @Inject
    protected FacebookHelper facebookHelper;

    @Override
    int getBaseLayoutId() {
        return R.layout.base_activity;
    }

    /**
     * Subclasses pass on the request codes they do not handle themselves.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        facebookHelper.onActivityResult(requestCode, resultCode, data);
    }
}
