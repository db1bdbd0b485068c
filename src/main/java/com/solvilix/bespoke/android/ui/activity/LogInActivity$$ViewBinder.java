/*
 * Looks up each view that LogInActivity needs from the given source by ID, casts it to the field's
 * type and stores it on the activity. It also attaches click listeners that call the activity's
 * handlers for the forgot-password, email log-in and Facebook log-in buttons, and unbind later
 * clears the stored view fields.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class LogInActivity$$ViewBinder<T extends LogInActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these IDs fails during bind.
   * The quoted text names the field or method involved.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.email, "field 'emailView'");
    target.emailView = finder.castView(view, R.id.email, "field 'emailView'");
    view = finder.findRequiredView(source, R.id.password, "field 'passwordView'");
    target.passwordView = finder.castView(view, R.id.password, "field 'passwordView'");
    view = finder.findRequiredView(source, R.id.error, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.error, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.forgot_password, "field 'forgotEmailButton' and method 'handleForgotPassword'");
    target.forgotEmailButton = finder.castView(view, R.id.forgot_password, "field 'forgotEmailButton'");
    // The debouncing listener keeps quick repeat taps from each triggering a separate call of the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleForgotPassword();
      }
    });
    // The form and status containers are stored as plain View fields, so no cast is made for them.
    view = finder.findRequiredView(source, R.id.login_form, "field 'loginFormView'");
    target.loginFormView = view;
    view = finder.findRequiredView(source, R.id.login_status, "field 'loginStatusView'");
    target.loginStatusView = view;
    view = finder.findRequiredView(source, R.id.login_status_message, "field 'loginStatusMessageView'");
    target.loginStatusMessageView = finder.castView(view, R.id.login_status_message, "field 'loginStatusMessageView'");
    view = finder.findRequiredView(source, R.id.log_in_button, "method 'logInViaEmail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.logInViaEmail();
      }
    });
    view = finder.findRequiredView(source, R.id.log_in_fb_button, "method 'logInViaFacebook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.logInViaFacebook();
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.emailView = null;
    target.passwordView = null;
    target.errorView = null;
    target.forgotEmailButton = null;
    target.loginFormView = null;
    target.loginStatusView = null;
    target.loginStatusMessageView = null;
  }
}
