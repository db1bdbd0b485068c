/*
 * Dagger factory that builds a new ErrorObject.Parser on each get, passing it the Resources taken
 * from the injected provider at that moment.
 */
package com.solvilix.bespoke.android.data.model;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorObject$Parser_Factory implements Factory<ErrorObject.Parser> {
  private final Provider<Resources> resourcesProvider;

  public ErrorObject$Parser_Factory(Provider<Resources> resourcesProvider) {  
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ErrorObject.Parser get() {  
    // Nothing is cached, so every call returns a separate parser.
    return new ErrorObject.Parser(resourcesProvider.get());  }

  public static Factory<ErrorObject.Parser> create(Provider<Resources> resourcesProvider) {      return new ErrorObject$Parser_Factory(resourcesProvider);
  }
}
