/*
 * Wires ForgotPasswordActivity's views to the layout. bind looks up each required id in source,
 * assigns the typed views to the activity's fields and attaches a debounced click handler to the
 * submit button that calls submitReset. unbind clears those fields again.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class ForgotPasswordActivity$$ViewBinder<T extends com.solvilix.bespoke.android.ui.activity.ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so each of
    // these fields is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.email, "field 'emailView'");
    target.emailView = finder.castView(view, R.id.email, "field 'emailView'");
    view = finder.findRequiredView(source, R.id.error, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.error, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.status_message, "field 'statusMessageView'");
    target.statusMessageView = finder.castView(view, R.id.status_message, "field 'statusMessageView'");
    view = finder.findRequiredView(source, R.id.login_status, "field 'loginStatusView'");
    target.loginStatusView = view;
    view = finder.findRequiredView(source, R.id.login_form, "field 'loginFormView'");
    target.loginFormView = view;
    // The submit button is looked up only to attach its listener and is not stored. unbind leaves
    // this listener in place.
    view = finder.findRequiredView(source, R.id.submit_button, "method 'submitReset'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.submitReset();
        }
      });
  }

  @Override public void unbind(T target) {
    target.emailView = null;
    target.errorView = null;
    target.statusMessageView = null;
    target.loginStatusView = null;
    target.loginFormView = null;
  }
}
