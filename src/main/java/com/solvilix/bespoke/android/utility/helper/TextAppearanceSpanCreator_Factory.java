/*
 * Acts as the Dagger factory through its single enum constant; each get call builds a new
 * TextAppearanceSpanCreator, and nothing else is injected into it.
 */
package com.solvilix.bespoke.android.utility.helper;

import dagger.internal.Factory;

public enum TextAppearanceSpanCreator_Factory implements Factory<TextAppearanceSpanCreator> {
  INSTANCE;

  public TextAppearanceSpanCreator get() {
    return new TextAppearanceSpanCreator();
  }

  public static Factory<TextAppearanceSpanCreator> create() {
    return INSTANCE;
  }
}
