/*
 * Connects the checkout login fragment's inflated layout to the fragment's fields and click
 * handlers, and later clears those fields. bind looks up each view by resource id in the given
 * source and stores it on the target, casting it where the field is narrower than View. For
 * clickable views, bind also attaches a listener that calls the matching fragment method. unbind
 * only nulls the fields and leaves the listeners on the views, so bind must have run before the
 * fragment reads any of these fields.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

/**
 * The type bound lets one binder serve CheckoutLoginFragment and its subclasses. This class sets
 * fields and calls handlers on the target directly, so every member it touches must be
 * non-private.
 */
public class CheckoutLoginFragment$$ViewBinder<T extends CheckoutLoginFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, so a layout without one of these
   * views fails here instead of leaving a null field. The string argument only names the field or
   * method in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkout_fragment_header_layout, "field 'headerLayout'");
    // castView checks the found view against the field's declared type, here ViewGroup, and fails
    // with the same message when the layout holds a different kind of view.
    target.headerLayout = finder.castView(view, R.id.checkout_fragment_header_layout, "field 'headerLayout'");
    view = finder.findRequiredView(source, R.id.layout_and_checkout_fragment_detail, "field 'detailView'");
    target.detailView = finder.castView(view, R.id.layout_and_checkout_fragment_detail, "field 'detailView'");
    view = finder.findRequiredView(source, R.id.checkout_fragment_header_title, "field 'headerView'");
    target.headerView = finder.castView(view, R.id.checkout_fragment_header_title, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.email_address, "field 'emailView'");
    target.emailView = finder.castView(view, R.id.email_address, "field 'emailView'");
    view = finder.findRequiredView(source, R.id.edit_and_password, "field 'passwordView'");
    target.passwordView = finder.castView(view, R.id.edit_and_password, "field 'passwordView'");
    view = finder.findRequiredView(source, R.id.existing_user_error, "field 'existingUserErrorView'");
    target.existingUserErrorView = finder.castView(view, R.id.existing_user_error, "field 'existingUserErrorView'");
    // One lookup serves both the field and the click handler, so the description names both and a
    // missing view reports either use.
    view = finder.findRequiredView(source, R.id.btn_and_log_in, "field 'showLoginFields' and method 'onExistingUserLoginClicked'");
    target.showLoginFields = finder.castView(view, R.id.btn_and_log_in, "field 'showLoginFields'");
    // DebouncingOnClickListener drops further clicks until the main thread has run its next posted
    // task, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onExistingUserLoginClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_and_register, "field 'showRegistrationFields' and method 'onNewUserCheckoutClicked'");
    // No cast is needed because the field is declared as plain View.
    target.showRegistrationFields = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onNewUserCheckoutClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_and_forgot_password, "field 'forgotPassword' and method 'handleForgotPassword'");
    target.forgotPassword = finder.castView(view, R.id.text_and_forgot_password, "field 'forgotPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.handleForgotPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_and_login_buttons, "field 'loginButtons'");
    // Same as above: loginButtons and the following plain View fields are assigned without
    // castView.
    target.loginButtons = view;
    view = finder.findRequiredView(source, R.id.log_in_button, "field 'loginButton' and method 'loginButtonClicked'");
    target.loginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.loginButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_and_login_fields, "field 'loginFields'");
    target.loginFields = view;
    view = finder.findRequiredView(source, R.id.layout_and_login_fb_fields, "field 'loginFacebookFields'");
    target.loginFacebookFields = view;
    view = finder.findRequiredView(source, R.id.btn_and_log_in_fb, "field 'loginFacebook' and method 'logInViaFacebook'");
    target.loginFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.logInViaFacebook();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_and_log_in_new_user_fb, "field 'loginNewUserFacebook' and method 'logInNewUserViaFacebook'");
    target.loginNewUserFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.logInNewUserViaFacebook();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_and_new_user_fb, "field 'layoutNewUserFacebook'");
    target.layoutNewUserFacebook = view;
    view = finder.findRequiredView(source, R.id.layout_and_new_user_fields, "field 'registrationFields'");
    target.registrationFields = view;
    view = finder.findRequiredView(source, R.id.spinner_and_account_title, "field 'accountTitle'");
    // accountTitle is a Spinner, so castView rejects any other widget at this id.
    target.accountTitle = finder.castView(view, R.id.spinner_and_account_title, "field 'accountTitle'");
    view = finder.findRequiredView(source, R.id.txt_and_first_name, "field 'firstName'");
    target.firstName = finder.castView(view, R.id.txt_and_first_name, "field 'firstName'");
    view = finder.findRequiredView(source, R.id.txt_and_surname, "field 'surname'");
    target.surname = finder.castView(view, R.id.txt_and_surname, "field 'surname'");
    view = finder.findRequiredView(source, R.id.new_user_email_address, "field 'newUserEmailView'");
    target.newUserEmailView = finder.castView(view, R.id.new_user_email_address, "field 'newUserEmailView'");
    view = finder.findRequiredView(source, R.id.edit_and_new_user_password, "field 'newUserPasswordView'");
    target.newUserPasswordView = finder.castView(view, R.id.edit_and_new_user_password, "field 'newUserPasswordView'");
    view = finder.findRequiredView(source, R.id.edit_and_new_user_confirm_password, "field 'newUserConfirmPasswordView'");
    target.newUserConfirmPasswordView = finder.castView(view, R.id.edit_and_new_user_confirm_password, "field 'newUserConfirmPasswordView'");
    view = finder.findRequiredView(source, R.id.new_user_error, "field 'newUserErrorView'");
    target.newUserErrorView = finder.castView(view, R.id.new_user_error, "field 'newUserErrorView'");
    // The last three ids bind only a click handler, with no field on the fragment, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.link_and_register_from_login, "method 'onRegisterFromLoginClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onRegisterFromLoginClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.link_and_login_from_register, "method 'onLoginFromRegisterClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onLoginFromRegisterClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_and_create_user, "method 'createUserButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.createUserButtonClicked();
      }
    });
  }

  /**
   * Nulls each field set in bind, so the fragment no longer references those views. The click
   * listeners are not removed and still reach the target through the views.
   */
  @Override public void unbind(T target) {
    target.headerLayout = null;
    target.detailView = null;
    target.headerView = null;
    target.emailView = null;
    target.passwordView = null;
    target.existingUserErrorView = null;
    target.showLoginFields = null;
    target.showRegistrationFields = null;
    target.forgotPassword = null;
    target.loginButtons = null;
    target.loginButton = null;
    target.loginFields = null;
    target.loginFacebookFields = null;
    target.loginFacebook = null;
    target.loginNewUserFacebook = null;
    target.layoutNewUserFacebook = null;
    target.registrationFields = null;
    target.accountTitle = null;
    target.firstName = null;
    target.surname = null;
    target.newUserEmailView = null;
    target.newUserPasswordView = null;
    target.newUserConfirmPasswordView = null;
    target.newUserErrorView = null;
  }
}
