package com.solvilix.bespoke.android.ui.widget.swipelistview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.solvilix.bespoke.android.R;

/**
 * A ListView whose rows can be slid aside to uncover what lies behind them, and slid back.
 * openAnimate and closeAnimate take adapter positions; a row that is not on screen is only marked,
 * and picks up its state when it is laid out again. A row with a swipe_back view slides its
 * card_view: a swipe to the left opens it and uncovers swipe_back, a swipe to the right closes it.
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

    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private boolean swiping;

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
        final View row = getFrontView(getRowView(position));
        if (row == null) {
            return;
        }
        if (open) {
            showBack(row, true);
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
                if (!open) {
                    showBack(row, false);
                }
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

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                downPosition = pointToPosition((int) downX, (int) downY);
                downPosition = downPosition == INVALID_POSITION ? INVALID_POSITION : downPosition - getHeaderViewsCount();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                // Only a mostly sideways move on a row that has something behind it is a swipe.
                if (!swiping && getFrontView(getRowView(downPosition)) != null
                        && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    swiping = true;
                    showBack(getFrontView(getRowView(downPosition)), true);
                }
                break;
        }
        return swiping || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swiping) {
            return super.onTouchEvent(event);
        }
        View front = getFrontView(getRowView(downPosition));
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (front != null) {
                    float start = isOpened(downPosition) ? -front.getWidth() * (1f - OPEN_OFFSET_FRACTION) : 0f;
                    front.setTranslationX(Math.min(0f, start + dx));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                if (dx < 0 && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    openAnimate(downPosition);
                } else {
                    closeAnimate(downPosition);
                }
                break;
        }
        return true;
    }

    /**
     * The part of a row that slides: its card_view when the row has a swipe_back behind it, else
     * null (the row does not slide).
     */
    private static View getFrontView(View row) {
        if (row == null || row.findViewById(R.id.swipe_back) == null) {
            return null;
        }
        return row.findViewById(R.id.card_view);
    }

    private static void showBack(View front, boolean show) {
        ((View) front.getParent()).findViewById(R.id.swipe_back).setVisibility(show ? VISIBLE : INVISIBLE);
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
            View child = getFrontView(getChildAt(i));
            int position = first + i;
            if (child != null && position >= 0 && position < getCount()) {
                child.setTranslationX(isOpened(position) ? -child.getWidth() * (1f - OPEN_OFFSET_FRACTION) : 0f);
                showBack(child, isOpened(position));
            }
        }
    }
}
