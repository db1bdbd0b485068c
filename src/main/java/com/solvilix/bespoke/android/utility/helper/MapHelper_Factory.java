package com.solvilix.bespoke.android.utility.helper;

import dagger.internal.Factory;

/**
 * Supplies MapHelper instances through one shared enum factory, creating a new helper on every
 * call to get.
 */
public enum MapHelper_Factory implements Factory<MapHelper> {
  INSTANCE;

  @Override
  public MapHelper get() {  
    return new MapHelper();
  }

  public static Factory<MapHelper> create() {  
    return INSTANCE;
  }
}

;
