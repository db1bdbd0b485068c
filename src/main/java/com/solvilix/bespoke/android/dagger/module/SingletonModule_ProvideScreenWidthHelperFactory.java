package com.solvilix.bespoke.android.dagger.module;

import com.solvilix.bespoke.android.utility.helper.ScreenSizeHelper;

import dagger.internal.Factory;

/**
 * Creates a ScreenSizeHelper on each get(). The name follows the module method, which is called
 * provideScreenWidthHelper.
 */
public final class SingletonModule_ProvideScreenWidthHelperFactory implements Factory<ScreenSizeHelper> {
  private final SingletonModule module;

  public SingletonModule_ProvideScreenWidthHelperFactory(SingletonModule module) {
    // These asserts run only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ScreenSizeHelper get() {
    ScreenSizeHelper screenSizeHelper = module.provideScreenWidthHelper();
    if (screenSizeHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return screenSizeHelper;
  }

  public static Factory<ScreenSizeHelper> create(SingletonModule module) {
    return new SingletonModule_ProvideScreenWidthHelperFactory(module);
  }
}
