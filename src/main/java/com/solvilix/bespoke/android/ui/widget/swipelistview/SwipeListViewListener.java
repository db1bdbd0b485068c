package com.solvilix.bespoke.android.ui.widget.swipelistview;

/**
 * Every method is abstract, so an implementer must define all eleven callbacks, including ones it
 * leaves empty.
 */
public interface SwipeListViewListener {

    /**
     * Called when open animation finishes
     *
     * @param position Position of the item
     * @param toRight  If open to right or open to left
     */
    void onOpened(int position, boolean toRight);

    /**
     * Called when close animation finishes
     *
     * @param position Position of the item
     * @param fromRight  If close from right or close from left
     */
    void onClosed(int position, boolean fromRight);

    /**
     * Called when open animation starts
     *
     * @param position Position of the item
     * @param action  Swipe action of the open animation
     * @param right   If open to right or open to left
     */
    void onStartOpen(int position, int action, boolean right);

    /**
     * Called when close animation starts
     *
     * @param position Position of the item
     * @param right   If close to right or close to left
     */
    void onStartClose(int position, boolean right);

    /**
     * Called after click on back view
     *
     * @param position Position of clicked back item
     */
    void onClickBackView(int position);

    /**
     * Called after click on front view
     *
     * @param position Position of clicked front item
     */
    void onClickFrontView(int position);

    /**
     * Called when item translation changes when swipe
     *
     * @param position Position of moved item
     * @param x        Current translation
     */
    void onMove(int position, float x);

    /**
     * Called when the first list item is displayed
     */
    void onFirstListItem();

    /**
     * Called when the last list item is displayed
     */
    void onLastListItem();

    /**
     * Called when list changed
     */
    void onListChanged();

    /**
     * Called to change swipe mode
     *
     * @param position Position for swipe mode changed
     * @return new swipe mode
     */
    int onChangeSwipeMode(int position);

}
