/*
 * Acts as the Dagger factory through its single enum constant; each get call builds a new
 * TextFormatHelper with no further injection.
 */
package com.solvilix.bespoke.android.utility.helper;

import dagger.internal.Factory;

public enum TextFormatHelper_Factory implements Factory<TextFormatHelper> {
  INSTANCE;

  public TextFormatHelper get() {
    return new TextFormatHelper();
  }

  public static Factory<TextFormatHelper> create() {
    return INSTANCE;
  }
}
