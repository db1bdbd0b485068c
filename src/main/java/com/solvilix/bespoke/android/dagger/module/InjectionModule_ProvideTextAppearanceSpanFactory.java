/*
 * Adapts InjectionModule.provideTextAppearanceSpan to a Factory. It draws a Context and a boxed
 * Integer style from two providers and returns a new span on each get().
 */
package com.solvilix.bespoke.android.dagger.module;

import android.content.Context;
import android.text.style.TextAppearanceSpan;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InjectionModule_ProvideTextAppearanceSpanFactory implements Factory<TextAppearanceSpan> {
  private final InjectionModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Integer> textStyleProvider;
  
  public InjectionModule_ProvideTextAppearanceSpanFactory(InjectionModule module, Provider<Context> contextProvider, Provider<Integer> textStyleProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert textStyleProvider != null;
    this.textStyleProvider = textStyleProvider;
  }

  @Override 
  public TextAppearanceSpan get() {  
    // The Integer is unboxed with intValue(), so a provider yielding null fails here with
    // NullPointerException before the module is called; any non-null value, such as a style
    // resource id, passes through unchanged.
    TextAppearanceSpan provided = module.provideTextAppearanceSpan(contextProvider.get(), textStyleProvider.get().intValue());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TextAppearanceSpan> create(InjectionModule module, Provider<Context> contextProvider, Provider<Integer> textStyleProvider) {  
    return new InjectionModule_ProvideTextAppearanceSpanFactory(module, contextProvider, textStyleProvider);
  }
}
