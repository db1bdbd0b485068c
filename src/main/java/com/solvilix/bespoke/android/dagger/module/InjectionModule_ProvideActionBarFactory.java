package com.solvilix.bespoke.android.dagger.module;

import android.content.Context;
import android.support.v7.app.ActionBar;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Looks up the support action bar of the context on every get(). The module requires an
 * AppCompatActivity context. An activity without a support action bar fails here, because the
 * binding is not @Nullable.
 */
public final class InjectionModule_ProvideActionBarFactory implements Factory<ActionBar> {
  private final InjectionModule module;
  private final Provider<Context> contextProvider;
  
  public InjectionModule_ProvideActionBarFactory(InjectionModule module, Provider<Context> contextProvider) {  
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public ActionBar get() {  
    ActionBar provided = module.provideActionBar(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<ActionBar> create(InjectionModule module, Provider<Context> contextProvider) {  
    return new InjectionModule_ProvideActionBarFactory(module, contextProvider);
  }
}
