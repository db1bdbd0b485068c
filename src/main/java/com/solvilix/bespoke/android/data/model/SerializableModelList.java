/*
 * Marks a model as a list and exposes its items through getList, which returns the subclass's
 * getContent result.
 */
package com.solvilix.bespoke.android.data.model;

import java.util.ArrayList;

public abstract class SerializableModelList<T extends SerializableModel> extends SerializableModel {
    @Override
    public boolean isList() {
        return true;
    }

    public ArrayList<T> getList() {
        return getContent();
    }

    protected abstract ArrayList<T> getContent();
}
