/*
 * Fills the injectable fields of a TextLayoutHelper. It first injects the Injectable supertype's
 * members, then sets textileHelper and formatter from their providers on each call. The three
 * dependencies are fixed at construction. injectMembers rejects a null instance with a
 * NullPointerException instead of injecting into it.
 */
package com.solvilix.bespoke.android.utility.helper;

import com.solvilix.bespoke.android.Injectable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextLayoutHelper_MembersInjector implements MembersInjector<TextLayoutHelper> {
  private final MembersInjector<Injectable> supertypeInjector;
  private final Provider<TextileHelper> textileHelperProvider;
  private final Provider<TextFormatHelper> formatterProvider;

  public TextLayoutHelper_MembersInjector(MembersInjector<Injectable> supertypeInjector, Provider<TextileHelper> textileHelperProvider, Provider<TextFormatHelper> formatterProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // only fails when injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert textileHelperProvider != null;
    this.textileHelperProvider = textileHelperProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public void injectMembers(TextLayoutHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this class's own fields, so the inherited state is
    // already set when textileHelper and formatter are assigned.
    supertypeInjector.injectMembers(instance);
    instance.textileHelper = textileHelperProvider.get();
    instance.formatter = formatterProvider.get();
  }

  public static MembersInjector<TextLayoutHelper> create(MembersInjector<Injectable> supertypeInjector, Provider<TextileHelper> textileHelperProvider, Provider<TextFormatHelper> formatterProvider) {  
      return new TextLayoutHelper_MembersInjector(supertypeInjector, textileHelperProvider, formatterProvider);
  }
}
