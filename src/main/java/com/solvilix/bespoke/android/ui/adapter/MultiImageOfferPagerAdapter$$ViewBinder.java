/*
 * Binds the pager adapter's shared image field to the view with id img_and_offer in a page layout
 * and sends that view's clicks to the adapter's imageClicked. Clicks pass through a debouncing
 * listener, and unbind clears the image field again.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class MultiImageOfferPagerAdapter$$ViewBinder<T extends MultiImageOfferPagerAdapter>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view = (View)finder.findRequiredView(source, R.id.img_and_offer, "field 'offerImageView' and method 'imageClicked'");
        target.offerImageView = (ImageView)finder.castView(view, R.id.img_and_offer, "field 'offerImageView'");
        // The same view that fills offerImageView gets the click listener, so a tap on the image
        // of any bound page reaches the adapter's imageClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.imageClicked();
            }

        });
    }

    @Override
    public void unbind(T target)
    {
        // Only the field is cleared here; the click listener stays attached to the view.
        target.offerImageView = null;
    }
}
