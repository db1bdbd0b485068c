/*
 * Keeps a flat list for browsing nested collections. The list holds the chain of headers from the
 * outermost ancestor down to the current header, followed by the current header's children.
 * currentHeaderPosition is the index of that header, so entries before it are ancestors and
 * entries after it are children. Every setter rebuilds the list from scratch.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.data.model.HeaderCollection;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

public class CollectionTreeManager {

    // *************************
    // *       CONSTANTS       *
    // *************************
    private static final int LIST_OFFSET = 1;

    // *************************
    // *      ATTRIBUTES       *
    // *************************
    private ArrayList<CollectionItem> currentTree;

    private int currentHeaderPosition;

    // *************************
    // *     CONSTRUCTORS      *
    // *************************
    @Inject
    public CollectionTreeManager() {
    }

    // **************************
    // *    INTEGRAL GETTERS    *
    // **************************

    public ArrayList<CollectionItem> getCurrentTree() {
        return currentTree;
    }

    public int getCurrentHeaderPosition() {
        return currentHeaderPosition;
    }

    public CollectionItem getCurrentHeader() {
        // Returns null until a tree has been set; after that it returns the header stored at
        // currentHeaderPosition.
        return currentTree != null ? currentTree.get(currentHeaderPosition) : null;
    }

    // *************************
    // *     PUBLIC METHODS    *
    // *************************

    public void setNewCollectionTree(final ArrayList<CollectionItem> items, final String headerTitle) {
        // The items are wrapped in a new root header titled headerTitle. Its children are then
        // marked as first-level and given the root as their parent, before the list is built.
        final HeaderCollection rootCollection = new HeaderCollection(headerTitle, items);

        rootCollection.markImmediateChildrenAsFirstLevelCollections();
        rootCollection.setParentForChildren();

        setRootTree(rootCollection);
    }

    public void setRootTreeFromHeader(final CollectionItem rootHeader) {
        HeaderCollection root = new HeaderCollection(rootHeader);
        setRootTree(root);
    }

    public void setRootTree(final CollectionItem rootHeader) {
        currentTree = setupCollectionWithHeaders(rootHeader);
        // The position is taken before the children are appended, so it points at the header
        // itself. Example: for C under B under A, the headers are [A, B, C], giving a size of 3
        // and a position of 3 - 1 = 2.
        currentHeaderPosition = currentTree.size() - LIST_OFFSET;

        currentTree.addAll(rootHeader.getChildren());
    }

    private ArrayList<CollectionItem> setupCollectionWithHeaders(final CollectionItem collectionItem) {
        ArrayList<CollectionItem> collections = new ArrayList<>();
        // An item without a parent yields just [item], and the position then becomes 0.
        if (collectionItem.getParent() != null) {
            collections = addParentCollection(collections, collectionItem);
        }

        collections.add(collectionItem);

        return collections;
    }

    private ArrayList<CollectionItem> addParentCollection(final ArrayList<CollectionItem> collections, final CollectionItem collectionItem) {
        // Every ancestor must be a HeaderCollection, or this cast throws a ClassCastException.
        HeaderCollection currentParent = (HeaderCollection) collectionItem.getParent();
        while (currentParent != null) {
            collections.add(currentParent);
            currentParent = (HeaderCollection) currentParent.getParent();
        }

        // Ancestors were collected from nearest to root; put the root first
        Collections.reverse(collections);
        return collections;
    }
}
