/*
 * Contract for showing the contents of a given collection item.
 */
package com.solvilix.bespoke.android.ui.listener;

import com.solvilix.bespoke.android.data.model.CollectionItem;

public interface CollectionDisplayListener {
  void displayCollection(CollectionItem collectionItem);
}
