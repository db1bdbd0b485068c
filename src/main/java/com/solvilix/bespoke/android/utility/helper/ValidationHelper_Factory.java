/*
 * Provides ValidationHelper instances through a single enum constant, since it needs no
 * dependencies; each get still builds a new helper.
 */
package com.solvilix.bespoke.android.utility.helper;

import dagger.internal.Factory;

public enum ValidationHelper_Factory implements Factory<ValidationHelper> {
  INSTANCE;

  @Override public ValidationHelper get() {
    return new ValidationHelper();
  }

  public static Factory<ValidationHelper> create() {
    return INSTANCE;
  }
}
