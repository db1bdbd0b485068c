/*
 * Supplies CollectionTreeManager instances through a single enum constant, since the manager needs
 * no dependencies. Each get() returns a new manager.
 */
package com.solvilix.bespoke.android.data.model.manager;

import dagger.internal.Factory;

public enum CollectionTreeManager_Factory implements Factory<CollectionTreeManager> {
  INSTANCE;

  @Override
  public CollectionTreeManager get() {
    return new CollectionTreeManager();
  }

  public static Factory<CollectionTreeManager> create() {
    return INSTANCE;
  }
}
