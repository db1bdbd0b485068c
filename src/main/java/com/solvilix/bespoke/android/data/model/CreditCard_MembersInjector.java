/*
 * Fills a CreditCard's injectable fields from two collaborators given at construction. The
 * supertype injector first fills the fields that SerializableModel declares, then the
 * DateTimeHelper provider supplies the card's own dateTimeHelper field.
 */
package com.solvilix.bespoke.android.data.model;

import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCard_MembersInjector implements MembersInjector<CreditCard> {
  private final MembersInjector<SerializableModel> supertypeInjector;
  private final Provider<DateTimeHelper> dateTimeHelperProvider;

  public CreditCard_MembersInjector(
      MembersInjector<SerializableModel> supertypeInjector,
      Provider<DateTimeHelper> dateTimeHelperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert dateTimeHelperProvider != null;
    this.dateTimeHelperProvider = dateTimeHelperProvider;
  }

  @Override
  public void injectMembers(CreditCard instance) {
    // A null target fails before anything is injected, so neither collaborator is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields go first so the whole SerializableModel part is set up before the
    // subclass field is assigned.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each injection, so whether cards share one helper depends on
    // how the provider is bound.
    instance.dateTimeHelper = dateTimeHelperProvider.get();
  }

  public static MembersInjector<CreditCard> create(
      MembersInjector<SerializableModel> supertypeInjector,
      Provider<DateTimeHelper> dateTimeHelperProvider) {    return new CreditCard_MembersInjector(supertypeInjector, dateTimeHelperProvider);
  }
}
