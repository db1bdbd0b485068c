package com.solvilix.bespoke.android.utility.helper;

import dagger.internal.Factory;

/**
 * Supplies PackageHelper instances through one shared enum factory, building a new helper and its
 * map on every call to get.
 */
public enum PackageHelper_Factory implements Factory<PackageHelper> {
  INSTANCE;

  @Override
  public PackageHelper get() {  
    return new PackageHelper();
  }

  public static Factory<PackageHelper> create() {  
    return INSTANCE;
  }
}

;
