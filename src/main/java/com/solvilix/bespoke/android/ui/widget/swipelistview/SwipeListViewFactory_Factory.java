/*
 * Dagger factory held as a single enum constant. Each get builds a fresh SwipeListViewFactory, and
 * create returns that constant.
 */
package com.solvilix.bespoke.android.ui.widget.swipelistview;

import dagger.internal.Factory;

public enum SwipeListViewFactory_Factory implements Factory<SwipeListViewFactory> {
  INSTANCE;

  @Override
  public SwipeListViewFactory get() {
    return new SwipeListViewFactory();
  }

  public static Factory<SwipeListViewFactory> create() {
    return INSTANCE;
  }
}
