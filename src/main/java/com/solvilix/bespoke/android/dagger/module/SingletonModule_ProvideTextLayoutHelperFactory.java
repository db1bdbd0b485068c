package com.solvilix.bespoke.android.dagger.module;

import com.solvilix.bespoke.android.utility.helper.TextLayoutHelper;

import dagger.internal.Factory;

/**
 * Creates a TextLayoutHelper on each get(). The component keeps only the first one.
 */
public final class SingletonModule_ProvideTextLayoutHelperFactory implements Factory<TextLayoutHelper> {
  private final SingletonModule module;

  public SingletonModule_ProvideTextLayoutHelperFactory(SingletonModule module) {
    // These asserts run only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public TextLayoutHelper get() {
    TextLayoutHelper textLayoutHelper = module.provideTextLayoutHelper();
    if (textLayoutHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return textLayoutHelper;
  }

  public static Factory<TextLayoutHelper> create(SingletonModule module) {
    return new SingletonModule_ProvideTextLayoutHelperFactory(module);
  }
}
