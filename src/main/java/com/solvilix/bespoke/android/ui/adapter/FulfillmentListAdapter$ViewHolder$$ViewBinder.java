/*
 * Binds the three TextViews of a fulfillment option row (name, time period and price) to
 * FulfillmentListAdapter.ViewHolder by id. Each lookup is required, so a layout missing any of the
 * ids fails with an error naming the field. unbind nulls all three references.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class FulfillmentListAdapter$ViewHolder$$ViewBinder<T extends FulfillmentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lbl_and_fo_name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.lbl_and_fo_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.lbl_and_fo_time_period, "field 'timePeriod'");
    target.timePeriod = (TextView) finder.castView(view, R.id.lbl_and_fo_time_period, "field 'timePeriod'");
    view = finder.findRequiredView(source, R.id.lbl_and_fo_price, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.lbl_and_fo_price, "field 'price'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.timePeriod = null;
    target.price = null;
  }
}
