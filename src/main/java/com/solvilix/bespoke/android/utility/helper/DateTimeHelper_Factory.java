package com.solvilix.bespoke.android.utility.helper;

import dagger.internal.Factory;

/**
 * DateTimeHelper has no dependencies, so one factory instance serves all, while get() still
 * returns a new helper each time.
 */
public enum DateTimeHelper_Factory implements Factory<DateTimeHelper> {
  INSTANCE;

  @Override
  public DateTimeHelper get() {  
    return new DateTimeHelper();
  }

  public static Factory<DateTimeHelper> create() {  
    return INSTANCE;
  }
}
