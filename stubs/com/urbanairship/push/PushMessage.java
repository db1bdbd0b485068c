// Stand-in for the push service's com.urbanairship.push.PushMessage: one push as the app receives
// it, a Bundle of string extras.
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {

    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_TITLE = "com.urbanairship.title";

    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle != null ? new Bundle(pushBundle) : new Bundle();
    }

    /** The whole payload (a copy the caller may keep). */
    public Bundle getPushBundle() {
        return new Bundle(pushBundle);
    }

    /** The text to show, or null for a push that shows nothing (a background push). */
    public String getAlert() {
        return pushBundle.getString(EXTRA_ALERT);
    }

    public String getTitle() {
        return pushBundle.getString(EXTRA_TITLE);
    }

    @Override
    public String toString() {
        return "PushMessage" + pushBundle;
    }
}
