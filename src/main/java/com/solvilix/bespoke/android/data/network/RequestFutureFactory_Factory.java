/*
 * Supplies RequestFutureFactory to the dependency injection graph through a single enum constant,
 * and each get call returns a new instance.
 */
package com.solvilix.bespoke.android.data.network;

import dagger.internal.Factory;

public enum RequestFutureFactory_Factory implements Factory<RequestFutureFactory> {
  INSTANCE;

  @Override
  public RequestFutureFactory get() {
    return new RequestFutureFactory();
  }

  public static Factory<RequestFutureFactory> create() {
    return INSTANCE;
  }
}
