package com.solvilix.bespoke.android;

/**
 * Implemented by the Application. BaseActivity.onResume clears the flag and treats the first
 * resume after it was set as the app returning to the foreground.
 */
public interface BackgroundTracker {

    boolean isInBackground();

    void setInBackground(boolean inBackground);
}
