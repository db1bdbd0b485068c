/*
 * Wires ViewBasketFragment's layout to its fields and click handlers through ButterKnife. bind
 * looks up the list, checkout label and empty layout by id, casts them into the target's fields,
 * and attaches debounced click listeners that call checkout and moreShopping. unbind clears the
 * three view fields again.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class ViewBasketFragment$$ViewBinder<T extends ViewBasketFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.list_and_shopping_basket, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_and_shopping_basket, "field 'listView'");
    view = finder.findRequiredView(source, R.id.lbl_and_checkout, "field 'checkout' and method 'checkout'");
    target.checkout = finder.castView(view, R.id.lbl_and_checkout, "field 'checkout'");
    // One lookup serves both the checkout field and its click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.checkout();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_and_empty, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.layout_and_empty, "field 'emptyLayout'");
    // Continue-shopping has a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.lbl_and_continue_shopping, "method 'moreShopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.moreShopping();
      }
    });
  }

  @Override
  public void unbind(final T target) {
    target.listView = null;
    target.checkout = null;
    target.emptyLayout = null;
  }
}
