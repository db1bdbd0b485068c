/*
 * Fills ContactPostFragment's single injected field. The constructor keeps the BaseFragment
 * injector and a TextFormatHelper provider, asserting both are non-null when assertions are on.
 * injectMembers rejects a null target, runs the supertype injector, then assigns textFormatHelper
 * from the provider.
 */
package com.solvilix.bespoke.android.ui.fragment;

import com.solvilix.bespoke.android.utility.helper.TextFormatHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactPostFragment_MembersInjector implements MembersInjector<ContactPostFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<TextFormatHelper> textFormatHelperProvider;

  public ContactPostFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<TextFormatHelper> textFormatHelperProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert textFormatHelperProvider != null;
    this.textFormatHelperProvider = textFormatHelperProvider;
  }

  @Override
  public void injectMembers(ContactPostFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class injection runs first, then the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.textFormatHelper = textFormatHelperProvider.get();
  }

  public static MembersInjector<ContactPostFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<TextFormatHelper> textFormatHelperProvider) {  
      return new ContactPostFragment_MembersInjector(supertypeInjector, textFormatHelperProvider);
  }
}
