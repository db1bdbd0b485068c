/*
 * Supplies PhoneHelper instances for dependency injection. Each call to get builds a new helper
 * with the Context the provider returns at that moment.
 */
package com.solvilix.bespoke.android.utility.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneHelper_Factory implements Factory<PhoneHelper> {
  private final Provider<Context> contextProvider;

  public PhoneHelper_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneHelper get() {  
    return new PhoneHelper(contextProvider.get());
  }

  public static Factory<PhoneHelper> create(Provider<Context> contextProvider) {  
    return new PhoneHelper_Factory(contextProvider);
  }
}

;
