/*
 * An abstract LinearLayout base for offer banner rows. Only the three-argument constructor injects
 * the ImageLoader (skipped in the layout editor), inflates the subclass layout from
 * getLayoutResource into itself, and preloads the two background drawables; the one- and
 * two-argument constructors do none of that. getLayoutResource is called during construction,
 * before subclass fields are set, so it must return a constant.
 */
package com.solvilix.bespoke.android.ui.view.offer;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.InjectableApplication;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;

import javax.inject.Inject;

public abstract class BaseBannerView extends LinearLayout {

    /**
     * Set by subclasses when data is bound; getPosition returns it.
     */
    protected int position;

    @Inject
    protected ImageLoader imageLoader;
    protected Drawable offerBackgroundDrawable;
    protected Drawable merchantBackgroundDrawable;
    /**
     * The helper for the image currently loading; subclasses set it, and onMovedToScrapHeap uses
     * it to cancel a busy request.
     */
    protected ImageHelper imageHelper;

    abstract int getLayoutResource();

    public BaseBannerView(Context context) {
        super(context);
    }


    public BaseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In the layout editor the application's injection component is not used, so injection is
        // skipped there.
        if (!isInEditMode()) {
            InjectableApplication.injectionComponent.inject(this);
        }

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout's views become children of this LinearLayout.
        layoutInflater.inflate(getLayoutResource(), this, true);

        preloadResources(context);
    }

    public int getPosition() {
        return position;
    }

    private void preloadResources(Context context) {
        offerBackgroundDrawable = context.getResources().getDrawable(
                R.drawable.list_item_offer_background_background);
        // A plain white drawable passed along when merchant logos are loaded.
        merchantBackgroundDrawable = new ColorDrawable(context.getResources().getColor(R.color.white));
    }

    /**
     * When a recycled row leaves the screen, any image request still in progress is cancelled.
     */
    public void onMovedToScrapHeap() {
        if (this.imageHelper != null && this.imageHelper.isBusy()) {
            this.imageHelper.cancelRequest();
        }
    }
}
