/*
 * Supplies a MixinBannerBuilder for Dagger. Each get call takes a Context from the provider and
 * passes it to the constructor, so every call returns a new builder.
 */
package com.solvilix.bespoke.android.ui.adapter.builders;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixinBannerBuilder_Factory implements Factory<MixinBannerBuilder> {
  private final Provider<Context> contextProvider;
  public MixinBannerBuilder_Factory(Provider<Context> contextProvider) {    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MixinBannerBuilder get() {
    return new MixinBannerBuilder(contextProvider.get());
  }

  public static Factory<MixinBannerBuilder> create(Provider<Context> contextProvider) {
    return new MixinBannerBuilder_Factory(contextProvider);
  }
}
