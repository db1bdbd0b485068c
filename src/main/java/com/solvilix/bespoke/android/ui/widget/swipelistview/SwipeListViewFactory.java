/*
 * Inflates new SwipeListView instances from a layout, using an inflater and parent supplied
 * beforehand. setInflaterDependencies must run before create, and the new view is not attached to
 * the parent.
 */
package com.solvilix.bespoke.android.ui.widget.swipelistview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solvilix.bespoke.android.R;

import javax.inject.Inject;

public class SwipeListViewFactory {

    private LayoutInflater inflater;

    private ViewGroup parent;

    @Inject
    public SwipeListViewFactory() {
    }

    public SwipeListView create() {
        return (SwipeListView) inflater.inflate(R.layout.widget_swipe_list_view, parent, false);
    }

    public void setInflaterDependencies(final LayoutInflater inflater, final ViewGroup parent) {
        this.inflater = inflater;
        this.parent = parent;
    }

}
