/*
 * Dagger factory that builds an AddCreditCardErrorManager from a Resources provider and a
 * DateTimeHelper provider. get asks both providers for a value on each call and passes them to the
 * injected constructor, so every call returns a new manager. create is the static entry point that
 * wraps the two providers.
 */
package com.solvilix.bespoke.android.ui.error.manager;

import android.content.res.Resources;

import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCreditCardErrorManager_Factory implements Factory<AddCreditCardErrorManager> {
  private final Provider<Resources> resourcesProvider;
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  public AddCreditCardErrorManager_Factory(Provider<Resources> resourcesProvider, Provider<DateTimeHelper> dateTimeHelperProvider) {  
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert dateTimeHelperProvider != null;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override public AddCreditCardErrorManager get() {  
    return new AddCreditCardErrorManager(resourcesProvider.get(), dateTimeHelperProvider.get());
  }

  public static Factory<AddCreditCardErrorManager> create(Provider<Resources> resourcesProvider, Provider<DateTimeHelper> dateTimeHelperProvider) {  
    return new AddCreditCardErrorManager_Factory(resourcesProvider, dateTimeHelperProvider);
  }
}
