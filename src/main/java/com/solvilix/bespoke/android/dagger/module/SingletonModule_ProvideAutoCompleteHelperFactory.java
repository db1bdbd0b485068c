package com.solvilix.bespoke.android.dagger.module;

import com.solvilix.bespoke.android.utility.helper.AutoCompleteHelper;

import dagger.internal.Factory;

/**
 * Creates an AutoCompleteHelper on each get(). The binding is @Singleton, so the component keeps
 * only the first one.
 */
public final class SingletonModule_ProvideAutoCompleteHelperFactory implements Factory<AutoCompleteHelper> {
  private final SingletonModule module;

  public SingletonModule_ProvideAutoCompleteHelperFactory(SingletonModule module) {
    // These asserts run only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public AutoCompleteHelper get() {
    AutoCompleteHelper autoCompleteHelper = module.provideAutoCompleteHelper();
    if (autoCompleteHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return autoCompleteHelper;
  }

  public static Factory<AutoCompleteHelper> create(SingletonModule module) {
    return new SingletonModule_ProvideAutoCompleteHelperFactory(module);
  }
}
