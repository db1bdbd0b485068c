/*
 * A CollectionItem that always reports itself as a header. It is built either as a root from a
 * name and children, or by copying an existing item. When copying, every ancestor in the item's
 * parent chain is recursively copied into a HeaderCollection too.
 */
package com.solvilix.bespoke.android.data.model;

import java.util.ArrayList;

public class HeaderCollection extends CollectionItem {

    private boolean isRootCollection;
    private static final int ROOT_COLLECTION_KEY = 1;

    public HeaderCollection(String name, ArrayList<CollectionItem> collectionItemChildren) {
        this.setName(name);
        this.setChildren(collectionItemChildren);
        // This constructor always produces a root collection.
        isRootCollection = true;
    }

    public HeaderCollection(CollectionItem item) {
        // Recursion climbs the parent chain, copying each ancestor, and stops at the first item
        // with no parent.
        if (item.getParent() != null) {
            HeaderCollection headerParent = new HeaderCollection(item.getParent());
            this.setParent(headerParent);
        }

        this.setName(item.getName());
        this.setChildren(item.getChildren());
        this.setSlug(item.getSlug());
        this.setIsNearMeCollection(item.isNearMeCollection());
        this.isRootCollection = item.isRootCollection();
    }

    public void markImmediateChildrenAsFirstLevelCollections() {

        // Marks only direct children, not their descendants.
        for (CollectionItem collection : children) {
            collection.markAsFirstLevelItem();
        }
    }

    @Override
    public boolean isHeader() {
        return true;
    }

    @Override
    public boolean isRootCollection() {
        return isRootCollection;
    }
}
