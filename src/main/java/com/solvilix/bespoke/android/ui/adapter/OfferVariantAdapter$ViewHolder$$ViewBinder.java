/*
 * Fills a variant row holder's title and price text views from ids offer_variant_title and
 * offer_variant_price in the given source. Unbind sets both fields back to null.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class OfferVariantAdapter$ViewHolder$$ViewBinder<T extends OfferVariantAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T viewholder, Object source)
    {
        // findRequiredView fails with the quoted field description if the layout lacks either id,
        // so both views must exist in the row layout.
        View view = (View)finder.findRequiredView(source, R.id.offer_variant_title, "field 'title'");
        viewholder.title = (TextView)finder.castView(view, R.id.offer_variant_title, "field 'title'");
        View priceView = (View)finder.findRequiredView(source, R.id.offer_variant_price, "field 'price'");
        viewholder.price = (TextView)finder.castView(priceView, R.id.offer_variant_price, "field 'price'");
    }

    @Override
    public void unbind(T viewholder)
    {
        viewholder.title = null;
        viewholder.price = null;
    }
}
