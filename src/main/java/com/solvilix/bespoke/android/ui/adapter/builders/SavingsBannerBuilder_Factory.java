/*
 * Supplies a SavingsBannerBuilder for Dagger. Each get call takes a Context and a DateTimeHelper
 * from their providers and passes both to the constructor, so every call returns a new builder
 * that formats dispatch dates with that helper. The constructor's asserts reject null providers
 * only when Java assertions are enabled, and create just wraps the constructor.
 */
package com.solvilix.bespoke.android.ui.adapter.builders;

import android.content.Context;

import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavingsBannerBuilder_Factory implements Factory<SavingsBannerBuilder> {
  private final Provider<Context> contextProvider;
  private final Provider<DateTimeHelper> dateTimeHelperProvider;
  public SavingsBannerBuilder_Factory(Provider<Context> contextProvider, Provider<DateTimeHelper> dateTimeHelperProvider) {    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dateTimeHelperProvider != null;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public SavingsBannerBuilder get() {
    return new SavingsBannerBuilder(contextProvider.get(), dateTimeHelperProvider.get());
  }

  public static Factory<SavingsBannerBuilder> create(Provider<Context> contextProvider, Provider<DateTimeHelper> dateTimeHelperProvider) {
    return new SavingsBannerBuilder_Factory(contextProvider, dateTimeHelperProvider);
  }
}
