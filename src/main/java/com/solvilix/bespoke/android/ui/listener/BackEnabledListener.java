package com.solvilix.bespoke.android.ui.listener;

/**
 * A listener for enabling back presses
 */
public interface BackEnabledListener {
  /**
   * Enable back being pressed
   */
  void enableBackPressed();

  /**
   * Disable back being pressed
   */
  void disableBackPressed();
}
