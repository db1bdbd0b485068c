/*
 * Dagger factory that supplies ShoppingBasket.Parser instances: each get() call builds a fresh
 * parser with its no-argument constructor and runs the held members injector on it before
 * returning it, so callers never share one instance.
 */
package com.solvilix.bespoke.android.data.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ShoppingBasket$Parser_Factory implements Factory<ShoppingBasket.Parser> {
  private final MembersInjector<ShoppingBasket.Parser> membersInjector;

  public ShoppingBasket$Parser_Factory(MembersInjector<ShoppingBasket.Parser> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ShoppingBasket.Parser get() {
    ShoppingBasket.Parser instance = new ShoppingBasket.Parser();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ShoppingBasket.Parser> create(MembersInjector<ShoppingBasket.Parser> membersInjector) {
    return new ShoppingBasket$Parser_Factory(membersInjector);
  }
}
