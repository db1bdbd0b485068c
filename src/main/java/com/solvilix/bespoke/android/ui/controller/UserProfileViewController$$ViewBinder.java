/*
 * Looks up each view that UserProfileViewController needs from a source object by resource id,
 * casts it to the field's declared type and stores it on the controller. It also attaches click
 * handlers for the dob field and both photo views. bind must run before the controller touches any
 * of these fields, since they stay null until then; the controller's constructor does this through
 * ButterKnife.bind. unbind reverses the field assignments by setting each one back to null, so the
 * controller no longer holds the view tree.
 */
package com.solvilix.bespoke.android.ui.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

/**
 * The type parameter lets this binder fill any subclass of UserProfileViewController, because it
 * only touches fields declared on that class.
 */
public class UserProfileViewController$$ViewBinder<T extends UserProfileViewController> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. Each pair of lines first finds the
   * required view, then casts it to the field's type. The quoted description names the field in
   * the failure that findRequiredView raises when the id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in a fixed order, so a missing id stops binding at that point and leaves every
    // later field null.
    view = finder.findRequiredView(source, R.id.facebook_register_layout, "field 'facebookRegisterLayout'");
    target.facebookRegisterLayout = finder.castView(view, R.id.facebook_register_layout, "field 'facebookRegisterLayout'");
    view = finder.findRequiredView(source, R.id.account_title, "field 'accountTitle'");
    target.accountTitle = finder.castView(view, R.id.account_title, "field 'accountTitle'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.first_name, "field 'firstName'");
    target.firstName = finder.castView(view, R.id.first_name, "field 'firstName'");
    view = finder.findRequiredView(source, R.id.surname, "field 'surname'");
    target.surname = finder.castView(view, R.id.surname, "field 'surname'");
    view = finder.findRequiredView(source, R.id.old_password, "field 'oldPassword'");
    target.oldPassword = finder.castView(view, R.id.old_password, "field 'oldPassword'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.confirm_password, "field 'confirmPassword'");
    target.confirmPassword = finder.castView(view, R.id.confirm_password, "field 'confirmPassword'");
    view = finder.findRequiredView(source, R.id.registration_gender, "field 'gender'");
    target.gender = finder.castView(view, R.id.registration_gender, "field 'gender'");
    // The description names both a field and a click method, because this one view feeds the dob
    // field and the date picker handler.
    view = finder.findRequiredView(source, R.id.dob, "field 'dob' and method 'showDatePickerDialog'");
    target.dob = finder.castView(view, R.id.dob, "field 'dob'");
    // The listener is set on the found view itself, so it stays attached even after unbind clears
    // the field. The debouncing base class ignores a rapid second tap, so a quick double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.showDatePickerDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.account_address, "field 'accountAddress'");
    target.accountAddress = finder.castView(view, R.id.account_address, "field 'accountAddress'");
    view = finder.findRequiredView(source, R.id.email_frequency, "field 'emailFrequency'");
    target.emailFrequency = finder.castView(view, R.id.email_frequency, "field 'emailFrequency'");
    view = finder.findRequiredView(source, R.id.mobile_number, "field 'mobileNumber'");
    target.mobileNumber = finder.castView(view, R.id.mobile_number, "field 'mobileNumber'");
    view = finder.findRequiredView(source, R.id.old_password_layout, "field 'oldPasswordLayout'");
    target.oldPasswordLayout = finder.castView(view, R.id.old_password_layout, "field 'oldPasswordLayout'");
    view = finder.findRequiredView(source, R.id.password_layout, "field 'passwordLayout'");
    target.passwordLayout = finder.castView(view, R.id.password_layout, "field 'passwordLayout'");
    view = finder.findRequiredView(source, R.id.confirm_password_layout, "field 'confirmPasswordLayout'");
    target.confirmPasswordLayout = finder.castView(view, R.id.confirm_password_layout, "field 'confirmPasswordLayout'");
    view = finder.findRequiredView(source, R.id.email_frequency_layout, "field 'emailFrequencyLayout'");
    target.emailFrequencyLayout = finder.castView(view, R.id.email_frequency_layout, "field 'emailFrequencyLayout'");
    view = finder.findRequiredView(source, R.id.mobile_number_layout, "field 'mobileNumberLayout'");
    target.mobileNumberLayout = finder.castView(view, R.id.mobile_number_layout, "field 'mobileNumberLayout'");
    view = finder.findRequiredView(source, R.id.facebook_link_layout, "field 'facebookLinkUnlinkLayout'");
    target.facebookLinkUnlinkLayout = finder.castView(view, R.id.facebook_link_layout, "field 'facebookLinkUnlinkLayout'");
    view = finder.findRequiredView(source, R.id.push_notifications, "field 'pushNotifications'");
    target.pushNotifications = finder.castView(view, R.id.push_notifications, "field 'pushNotifications'");
    view = finder.findRequiredView(source, R.id.user_image_layout, "field 'userImageLayout'");
    target.userImageLayout = finder.castView(view, R.id.user_image_layout, "field 'userImageLayout'");
    // The avatar image here and the edit photo label at the next binding both call
    // editPhotoClicked, so tapping either one opens the same photo menu.
    view = finder.findRequiredView(source, R.id.user_avatar_image, "field 'userAvatarImage' and method 'editPhotoClicked'");
    target.userAvatarImage = finder.castView(view, R.id.user_avatar_image, "field 'userAvatarImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.editPhotoClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_photo, "field 'editPhoto' and method 'editPhotoClicked'");
    target.editPhoto = finder.castView(view, R.id.edit_photo, "field 'editPhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.editPhotoClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.facebook_user_name, "field 'facebookUserName'");
    target.facebookUserName = finder.castView(view, R.id.facebook_user_name, "field 'facebookUserName'");
    view = finder.findRequiredView(source, R.id.legal_layout, "field 'legalLayout'");
    // There is no cast here because legalLayout is declared as a plain View; the same holds for
    // pushNotificationLayout below.
    target.legalLayout = view;
    view = finder.findRequiredView(source, R.id.email_ro_text, "field 'emailReadonly'");
    target.emailReadonly = finder.castView(view, R.id.email_ro_text, "field 'emailReadonly'");
    view = finder.findRequiredView(source, R.id.push_notification_layout, "field 'pushNotificationLayout'");
    target.pushNotificationLayout = view;
  }
  /**
   * Only the fields are cleared. The three click listeners set in bind stay on their views, and
   * each of them still refers to target.
   */
  @Override public void unbind(T target) {
    target.facebookRegisterLayout = null;
    target.accountTitle = null;
    target.email = null;
    target.firstName = null;
    target.surname = null;
    target.oldPassword = null;
    target.password = null;
    target.confirmPassword = null;
    target.gender = null;
    target.dob = null;
    target.accountAddress = null;
    target.emailFrequency = null;
    target.mobileNumber = null;
    target.oldPasswordLayout = null;
    target.passwordLayout = null;
    target.confirmPasswordLayout = null;
    target.emailFrequencyLayout = null;
    target.mobileNumberLayout = null;
    target.facebookLinkUnlinkLayout = null;
    target.pushNotifications = null;
    target.userImageLayout = null;
    target.userAvatarImage = null;
    target.editPhoto = null;
    target.facebookUserName = null;
    target.legalLayout = null;
    target.emailReadonly = null;
    target.pushNotificationLayout = null;
  }
}
