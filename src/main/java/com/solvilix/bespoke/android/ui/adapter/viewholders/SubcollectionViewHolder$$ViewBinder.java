/*
 * Wires a SubcollectionViewHolder to its layout. bind finds the category text view and image view
 * in the source, casts them and stores them in the holder's fields. It then makes a debounced
 * click on the item layout call gotoCollection. unbind clears only the two view fields.
 */
package com.solvilix.bespoke.android.ui.adapter.viewholders;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class SubcollectionViewHolder$$ViewBinder<T extends SubcollectionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent, so a layout missing the
    // view breaks at bind time.
    view = finder.findRequiredView(source, R.id.txt_and_category, "field 'txtCategory'");
    target.txtCategory = finder.castView(view, R.id.txt_and_category, "field 'txtCategory'");
    view = finder.findRequiredView(source, R.id.image_view, "field 'imgCategory'");
    target.imgCategory = finder.castView(view, R.id.image_view, "field 'imgCategory'");
    view = finder.findRequiredView(source, R.id.layout_and_collection_item, "method 'gotoCollection'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCollection();
      }
    });
  }

  @Override public void unbind(T target) {
    target.txtCategory = null;
    target.imgCategory = null;
  }
}
