/*
 * Binds the nine views of a SavingsBannerBuilder.ViewHolder through ButterKnife. bind finds each
 * view by its id in the source and casts it to the field's declared type: seven TextViews and two
 * FrameLayouts. findRequiredView fails if any of these ids is missing from the inflated layout, so
 * the layout and holder must stay in step. unbind clears every field so the holder no longer
 * references views after the row is discarded.
 */
package com.solvilix.bespoke.android.ui.adapter.builders;

import android.view.View;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class SavingsBannerBuilder$ViewHolder$$ViewBinder<T extends SavingsBannerBuilder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lbl_and_dispatched, "field 'dispatchedAt'");
    target.dispatchedAt = finder.castView(view, R.id.lbl_and_dispatched, "field 'dispatchedAt'");
    view = finder.findRequiredView(source, R.id.lbl_and_time_since_purchase, "field 'timeSincePurchase'");
    target.timeSincePurchase = finder.castView(view, R.id.lbl_and_time_since_purchase, "field 'timeSincePurchase'");
    view = finder.findRequiredView(source, R.id.lbl_and_saving_title, "field 'title'");
    target.title = finder.castView(view, R.id.lbl_and_saving_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.lbl_and_total_spent, "field 'totalSpent'");
    target.totalSpent = finder.castView(view, R.id.lbl_and_total_spent, "field 'totalSpent'");
    view = finder.findRequiredView(source, R.id.lbl_and_voucher_status, "field 'voucherStatus'");
    target.voucherStatus = finder.castView(view, R.id.lbl_and_voucher_status, "field 'voucherStatus'");
    view = finder.findRequiredView(source, R.id.lbl_and_edit_savings, "field 'editSavings'");
    target.editSavings = finder.castView(view, R.id.lbl_and_edit_savings, "field 'editSavings'");
    view = finder.findRequiredView(source, R.id.lbl_and_circle_saved, "field 'circleSaved'");
    target.circleSaved = finder.castView(view, R.id.lbl_and_circle_saved, "field 'circleSaved'");
    // The two layouts are cast to FrameLayout, so the layout must declare these ids on FrameLayout
    // elements or the cast fails.
    view = finder.findRequiredView(source, R.id.layout_and_savings_circle, "field 'layoutSavingsCircle'");
    target.layoutSavingsCircle = finder.castView(view, R.id.layout_and_savings_circle, "field 'layoutSavingsCircle'");
    view = finder.findRequiredView(source, R.id.layout_and_savings_button, "field 'layoutSavingsButton'");
    target.layoutSavingsButton = finder.castView(view, R.id.layout_and_savings_button, "field 'layoutSavingsButton'");
  }

  /**
   * Only the bound view fields are cleared. The holder's position is left untouched, since
   * ButterKnife does not manage it.
   */
  @Override public void unbind(T target) {
    target.dispatchedAt = null;
    target.timeSincePurchase = null;
    target.title = null;
    target.totalSpent = null;
    target.voucherStatus = null;
    target.editSavings = null;
    target.circleSaved = null;
    target.layoutSavingsCircle = null;
    target.layoutSavingsButton = null;
  }
}
