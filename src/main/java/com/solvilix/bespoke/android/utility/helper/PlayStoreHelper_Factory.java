/*
 * Supplies PlayStoreHelper instances for dependency injection. Each call to get builds a new
 * helper with the Context the provider returns at that moment.
 */
package com.solvilix.bespoke.android.utility.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayStoreHelper_Factory implements Factory<PlayStoreHelper> {
  private final Provider<Context> contextProvider;

  public PlayStoreHelper_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayStoreHelper get() {  
    return new PlayStoreHelper(contextProvider.get());
  }

  public static Factory<PlayStoreHelper> create(Provider<Context> contextProvider) {  
    return new PlayStoreHelper_Factory(contextProvider);
  }
}

;
