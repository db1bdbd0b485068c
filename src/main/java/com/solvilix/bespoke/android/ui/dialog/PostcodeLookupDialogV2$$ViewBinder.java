/*
 * Connects PostcodeLookupDialogV2 to its layout. bind looks up the required address list, error
 * message and progress bar by id and stores each in the matching field. unbind sets all three back
 * to null. A missing id makes findRequiredView fail with the quoted field name in its message.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class PostcodeLookupDialogV2$$ViewBinder<T extends PostcodeLookupDialogV2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_list, "field 'addressList'");
    target.addressList = finder.castView(view, R.id.address_list, "field 'addressList'");
    view = finder.findRequiredView(source, R.id.error_message, "field 'errorMessage'");
    target.errorMessage = finder.castView(view, R.id.error_message, "field 'errorMessage'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.addressList = null;
    target.errorMessage = null;
    target.progressBar = null;
  }
}
