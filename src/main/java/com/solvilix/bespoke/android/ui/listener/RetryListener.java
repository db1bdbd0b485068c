package com.solvilix.bespoke.android.ui.listener;

/** A simple listener used for retrying an action after an error */
public interface RetryListener {
  /** Retry the action that failed */
  void retry();

  /** Cancel the retry attempt */
  void cancelRetry();
}
