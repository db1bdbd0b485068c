/*
 * Holds the root view that subclasses keep and bind their child views against.
 */
package com.solvilix.bespoke.android.ui.event;

import android.view.View;

public class BaseUIEventHandler {

    private static final String NO_ROOT_VIEW_EXCEPTION_MESSAGE = "No root view set up for UI Event Handler";

    protected View rootView;

    public BaseUIEventHandler(View rootView) {
        this.rootView = rootView;
    }
}
