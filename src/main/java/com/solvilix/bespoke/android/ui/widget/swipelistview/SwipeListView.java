package com.solvilix.bespoke.android.ui.widget.swipelistview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ListView;

/**
 * A ListView whose rows can be slid aside to uncover what lies behind them, and slid back.
 * openAnimate and closeAnimate take adapter positions; a row that is not on screen is only marked,
 * and picks up its state when it is laid out again.
 */
public class SwipeListView extends ListView {

    /**
     * Part of the row width that stays visible when a row is open.
     */
    private static final float OPEN_OFFSET_FRACTION = 0.25f;
    private static final long ANIMATION_TIME = 250;

    /**
     * Keyed by adapter position.
     */
    private final SparseBooleanArray opened = new SparseBooleanArray();

    private SwipeListViewListener swipeListViewListener;

    public SwipeListView(Context context) {
        super(context);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Optional; told when an open or close starts and ends.
     */
    public void setSwipeListViewListener(SwipeListViewListener swipeListViewListener) {
        this.swipeListViewListener = swipeListViewListener;
    }

    /**
     * Slides the row at position to the left, leaving part of it visible.
     */
    public void openAnimate(int position) {
        animateRow(position, true);
    }

    /**
     * Slides the row at position back into place.
     */
    public void closeAnimate(int position) {
        animateRow(position, false);
    }

    public boolean isOpened(int position) {
        return opened.get(position, false);
    }

    private void animateRow(final int position, final boolean open) {
        if (open) {
            opened.put(position, true);
        } else {
            opened.delete(position);
        }
        final View row = getRowView(position);
        if (row == null) {
            return;
        }
        if (swipeListViewListener != null) {
            if (open) {
                swipeListViewListener.onStartOpen(position, 0, false);
            } else {
                swipeListViewListener.onStartClose(position, false);
            }
        }
        float target = open ? -row.getWidth() * (1f - OPEN_OFFSET_FRACTION) : 0f;
        row.animate().translationX(target).setDuration(ANIMATION_TIME).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (swipeListViewListener != null) {
                    if (open) {
                        swipeListViewListener.onOpened(position, false);
                    } else {
                        swipeListViewListener.onClosed(position, false);
                    }
                }
            }
        });
    }

    /**
     * Positions here count list rows after the header views, as the adapter's positions do.
     */
    private View getRowView(int position) {
        int childIndex = position + getHeaderViewsCount() - getFirstVisiblePosition();
        if (childIndex < 0 || childIndex >= getChildCount()) {
            return null;
        }
        return getChildAt(childIndex);
    }

    /**
     * Recycled rows keep their translation, so each row is set to its position's state after
     * layout. A row mid-animation is set to the state the animation ends in.
     */
    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = first + i;
            if (position >= 0 && position < getCount()) {
                child.setTranslationX(isOpened(position) ? -child.getWidth() * (1f - OPEN_OFFSET_FRACTION) : 0f);
            }
        }
    }
}
