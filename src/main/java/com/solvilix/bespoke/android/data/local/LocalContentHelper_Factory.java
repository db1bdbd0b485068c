/*
 * Dagger factory that builds a new LocalContentHelper on each get, taking a ContentResolver and a
 * BespokeDatabase from their providers at that moment. The asserts reject null providers only when
 * assertions are enabled.
 */
package com.solvilix.bespoke.android.data.local;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalContentHelper_Factory implements Factory<LocalContentHelper> {
  private final Provider<ContentResolver> contentResolverProvider;
  private final Provider<BespokeDatabase> databaseProvider;

  public LocalContentHelper_Factory(
      Provider<ContentResolver> contentResolverProvider,
      Provider<BespokeDatabase> databaseProvider) {
    assert contentResolverProvider != null;
    this.contentResolverProvider = contentResolverProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalContentHelper get() {
    // Providers are read on each call, so whether the database is shared depends on how its
    // provider is scoped.
    return new LocalContentHelper(contentResolverProvider.get(), databaseProvider.get());
  }

  public static Factory<LocalContentHelper> create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<BespokeDatabase> databaseProvider) {
    return new LocalContentHelper_Factory(contentResolverProvider, databaseProvider);
  }
}
