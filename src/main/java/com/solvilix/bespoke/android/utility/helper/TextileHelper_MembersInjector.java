package com.solvilix.bespoke.android.utility.helper;

import com.solvilix.bespoke.android.Injectable;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injectable state of a TextileHelper. It first delegates to the Injectable supertype
 * injector, then assigns textAppearanceSpanCreator from the provider. TextileHelper_Factory calls
 * injectMembers after constructing each helper. injectMembers throws NullPointerException for a
 * null instance.
 */
public final class TextileHelper_MembersInjector implements MembersInjector<TextileHelper> {
  private final MembersInjector<Injectable> supertypeInjector;
  private final Provider<TextAppearanceSpanCreator> textAppearanceSpanCreatorProvider;

  public TextileHelper_MembersInjector(MembersInjector<Injectable> supertypeInjector,
      Provider<TextAppearanceSpanCreator> textAppearanceSpanCreatorProvider) {  
    // These asserts apply only when assertions are enabled; otherwise a null provider surfaces
    // later, when injectMembers is called.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert textAppearanceSpanCreatorProvider != null;
    this.textAppearanceSpanCreatorProvider = textAppearanceSpanCreatorProvider;
  }

  @Override
  public void injectMembers(TextileHelper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on every injection; whether it returns a shared creator or a new
    // one depends on its binding.
    instance.textAppearanceSpanCreator = textAppearanceSpanCreatorProvider.get();
  }

  public static MembersInjector<TextileHelper> create(
      MembersInjector<Injectable> supertypeInjector,
      Provider<TextAppearanceSpanCreator> textAppearanceSpanCreatorProvider) {  
      return new TextileHelper_MembersInjector(supertypeInjector, textAppearanceSpanCreatorProvider);
  }
}
