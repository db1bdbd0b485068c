/*
 * Binds the header and tab views of an offer details screen and starts the scroller task when a
 * touch ends.
 */
package com.solvilix.bespoke.android.ui.event;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TabHost;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.ui.widget.ObservableScrollView;

public class OfferDetailsUIEventHandler extends BaseUIEventHandler implements View.OnTouchListener {

    public static final String TAG = OfferDetailsUIEventHandler.class.getSimpleName();

    @Bind(R.id.show_offer_header)
    View headerLayout;

    @Bind(R.id.show_offer_tabs)
    View tabs;

    private boolean lockTabsAtTop = false;
    private TabHost tabHost;

    public OfferDetailsUIEventHandler(View view, TabHost tabHost) {
        super(view);

        this.tabHost = tabHost;

        ButterKnife.bind(this, rootView);

    }

    /**
     * Maps a scroll offset to a top margin that shrinks to zero once the header has scrolled past:
     * with a 300 pixel header, a y of 100 gives 200 and a y of 400 gives 0.
     */
    private int buildTopMargin(int y) {
        int topMargin;
        int topOfTabs = getHeaderLayoutHeight();
        
        if (y > topOfTabs) {
            topMargin = 0;
        } else {
            topMargin = topOfTabs - y;
        }

        return topMargin;
    }
    
    private int getHeaderLayoutHeight() {
        // The "Related" tab counts as having no header.
        return tabHost.getCurrentTabTag().equals("Related") ? 0 : headerLayout.getHeight();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_UP :
                ((ObservableScrollView)v).startScrollerTask();
                break;
        }
        // Returning false leaves the event unconsumed, so the scroll view still handles the touch
        // itself.
        return false;
    }
    
    
}
