/*
 * Drives a user profile form used both for registration and for profile update. It binds the
 * layout's views, shows or hides sections by mode, fills fields from a Consumer, and on submit
 * validates every field into string members before building a LocalConsumer. The constructor binds
 * and configures the views; populateForm then fills the data and must run before showFacebookName,
 * which needs the FacebookHelper that populateForm stores. Each submit method resets the shared
 * alert message and runs validateFields plus a mode-specific cross-field check. It then reports
 * either the joined messages through onFormError or the new consumer through onFormComplete.
 */
package com.solvilix.bespoke.android.ui.controller;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Patterns;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.LocalConsumer;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.ui.fragment.UserProfileFragment;
import com.solvilix.bespoke.android.ui.widget.DatePickerWidget;
import com.solvilix.bespoke.android.utility.helper.FacebookHelper;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper;
import com.solvilix.bespoke.android.utility.helper.ValidationHelper;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileViewController implements PopupMenu.OnMenuItemClickListener,
        AdapterView.OnItemSelectedListener {

    /**
     * Photo actions are passed to the listener from the popup menu; the controller only reports
     * them and does not act on them itself.
     */
    public static enum Action {
        CREATE_PHOTO, CHOOSE_PHOTO, DELETE_PHOTO
    }

    /**
     * Receives form outcomes. setListener must be called before any submit or menu click, because
     * those paths call the listener without a null check.
     */
    public interface UserProfileViewControllerListener {
        void onFormError(String errorMessage);

        void onFormComplete(LocalConsumer newUser);

        void onFormAction(Action action);
    }

    /**
     * Upper length limit passed to the helper for first name and surname.
     */
    private static final int MAX_NAME_LENGTH = 40;

    private Activity activity;
    private View view;
    private UserProfileFragment.Mode mode;
    private Consumer consumer;
    private AnalyticsHelper analyticsHelper;
    private ValidationHelper validationHelper;
    private UserImageHelper userImageHelper;
    private ImageLoader imageLoader;
    private PostalAddress address;
    private Resources resources;

    /**
     * Collects the messages of one submit attempt. It is recreated at the start of each submit
     * method, and every append adds the text followed by a blank line.
     */
    private StringBuilder alertMessageBuilder;
    private String titleText;
    /**
     * These hold the last validated form values, where null means empty or rejected.
     * createNewConsumer copies them exactly as they are.
     */
    private String firstNameText;
    private String surnameText;
    private String newPasswordText;
    private String oldPasswordText;
    private String confirmPasswordText;
    private String emailFrequencyText;
    private String mobileNumberText;
    private String genderText;
    private String dobText;
    private String emailText;

    private LocalConsumer newConsumer;

    private UserProfileViewControllerListener listener;

    @Bind(R.id.facebook_register_layout) protected ViewGroup facebookRegisterLayout;
    @Bind(R.id.account_title) Spinner accountTitle;
    @Bind(R.id.email) AutoCompleteTextView email;
    @Bind(R.id.first_name) protected EditText firstName;
    @Bind(R.id.surname) protected EditText surname;
    @Bind(R.id.old_password) protected EditText oldPassword;
    @Bind(R.id.password) protected EditText password;
    @Bind(R.id.confirm_password) protected EditText confirmPassword;
    @Bind(R.id.registration_gender) protected Spinner gender;
    @Bind(R.id.dob) protected TextView dob;
    @Bind(R.id.account_address) protected TextView accountAddress;
    @Bind(R.id.email_frequency) Spinner emailFrequency;
    @Bind(R.id.mobile_number) EditText mobileNumber;

    @Bind(R.id.old_password_layout) protected ViewGroup oldPasswordLayout;
    @Bind(R.id.password_layout) protected ViewGroup passwordLayout;
    @Bind(R.id.confirm_password_layout) protected ViewGroup confirmPasswordLayout;
    @Bind(R.id.email_frequency_layout) protected ViewGroup emailFrequencyLayout;
    @Bind(R.id.mobile_number_layout) protected ViewGroup mobileNumberLayout;
    @Bind(R.id.facebook_link_layout) protected ViewGroup facebookLinkUnlinkLayout;
    @Bind(R.id.push_notifications) protected Switch pushNotifications;
    @Bind(R.id.user_image_layout) protected ViewGroup userImageLayout;
    @Bind(R.id.user_avatar_image) protected ImageView userAvatarImage;
    @Bind(R.id.edit_photo) protected TextView editPhoto;
    @Bind(R.id.facebook_user_name) protected TextView facebookUserName;
    @Bind(R.id.legal_layout) protected View legalLayout;
    @Bind(R.id.email_ro_text) protected TextView emailReadonly;
    @Bind(R.id.push_notification_layout) protected View pushNotificationLayout;

    // Facebook Management
    private FacebookHelper facebookHelper;

    private String selectedDate = null;
    /**
     * Formats the picked date as dd/MM/yyyy with zero padding. DatePicker months start at 0, so
     * year 1990, month 0, day 5 becomes "05/01/1990", a 10-character string.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            String dayString;
            if (day < 10) {
                dayString = "0" + day;
            } else {
                dayString = Integer.toString(day);
            }
            int current_month = month + 1;
            String monthString;
            if (current_month < 10) {
                monthString = "0" + current_month;
            } else {
                monthString = Integer.toString(current_month);
            }
            selectedDate = dayString + "/" + monthString + "/" + String.valueOf(year);
            dob.setText(selectedDate);
        }

    };

    /**
     * Stores the collaborators and starts the address from the consumer's own. The views are then
     * bound, which must come before configureViewsForMode and setupEmailAutoComplete, since both
     * use the bound fields.
     */
    public UserProfileViewController(Activity activity, View view, UserProfileFragment.Mode mode,
            Consumer consumer, AnalyticsHelper analyticsHelper, ValidationHelper validationHelper,
            UserImageHelper userImageHelper, ImageLoader imageLoader) {
        this.activity = activity;
        this.view = view;
        this.mode = mode;
        this.consumer = consumer;
        this.analyticsHelper = analyticsHelper;
        this.validationHelper = validationHelper;
        this.userImageHelper = userImageHelper;
        this.imageLoader = imageLoader;
        this.address = consumer.getAddress();
        this.resources = activity.getResources();

        ButterKnife.bind(this, view);

        configureViewsForMode();
        setupEmailAutoComplete();

        // The controller itself records the chosen position on the spinner's tag when the user
        // picks an email frequency.
        emailFrequency.setOnItemSelectedListener(this);

    }

    /**
     * UPDATE mode shows the photo, old password, mobile, email frequency and push sections, and
     * shows the email as read-only text. Any other mode shows the editable email field, the legal
     * section and the Facebook register section, and hides the rest.
     */
    private void configureViewsForMode() {

        if (mode == UserProfileFragment.Mode.UPDATE) {
            userImageLayout.setVisibility(View.VISIBLE);
            oldPasswordLayout.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
            confirmPasswordLayout.setVisibility(View.VISIBLE);
            mobileNumberLayout.setVisibility(View.VISIBLE);
            emailFrequencyLayout.setVisibility(View.VISIBLE);
            legalLayout.setVisibility(View.GONE);
            email.setVisibility(View.GONE);
            emailReadonly.setVisibility(View.VISIBLE);
            setFacebookLinkVisibility(true);
            setShowFacebookRegisterVisibility(false);
            pushNotificationLayout.setVisibility(View.VISIBLE);

        } else {
            userImageLayout.setVisibility(View.GONE);
            oldPasswordLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.VISIBLE);
            confirmPasswordLayout.setVisibility(View.VISIBLE);
            mobileNumberLayout.setVisibility(View.GONE);
            emailFrequencyLayout.setVisibility(View.GONE);
            legalLayout.setVisibility(View.VISIBLE);
            email.setVisibility(View.VISIBLE);
            emailReadonly.setVisibility(View.GONE);
            setFacebookLinkVisibility(false);
            setShowFacebookRegisterVisibility(true);
            pushNotificationLayout.setVisibility(View.GONE);
        }

    }

    public void setFacebookLinkVisibility(boolean showFBLinkSection) {
        if (showFBLinkSection) {
            this.facebookLinkUnlinkLayout.setVisibility(View.VISIBLE);
        } else {
            this.facebookLinkUnlinkLayout.setVisibility(View.GONE);
        }
    }

    public void setShowFacebookRegisterVisibility(boolean showFBRegisterPartial) {
        if (showFBRegisterPartial) {
            this.facebookRegisterLayout.setVisibility(View.VISIBLE);
        } else {
            this.facebookRegisterLayout.setVisibility(View.GONE);
        }
    }

    public void setPushNotificationSwitch(boolean pushEnabled) {
        pushNotifications.setChecked(pushEnabled);
    }

    public boolean isPushNotificationsChecked() {
        return pushNotifications.isChecked();
    }

    /**
     * Offers device account names that look like email addresses as suggestions. Each name is
     * listed once, even if several accounts share it.
     */
    private void setupEmailAutoComplete() {
        ArrayList<String> emails = new ArrayList<String>();

        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        Account[] accounts = AccountManager.get(activity).getAccounts();
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                // Inside the loop, the local variable email hides the field of the same name; the
                // adapter below is set on the field.
                String email = account.name;
                if (!emails.contains(email)) {
                    emails.add(email);
                }
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                android.R.layout.simple_list_item_1, emails);
        email.setAdapter(adapter);
    }

    /**
     * The helper is stored first because showFacebookName reads it. The Facebook name is only
     * requested for consumers already connected.
     */
    public void populateForm(FacebookHelper facebookHelper) {
        this.facebookHelper = facebookHelper;

        showPersonalData();
        showAddress();
        showUserImage();
        if (this.consumer.isConnectedToFacebook()) {
            showFacebookName();
        }
    }

    /**
     * Asks the helper for the user graph and writes its "name" value into the label. If that key
     * is missing, the exception is printed and the label keeps its text; onError likewise leaves
     * the label unchanged.
     */
    public void showFacebookName() {
        facebookHelper.requestUserGraph(new FacebookHelper.GraphRequestListener() {

            @Override
            public void onSuccess(JSONObject userGraph) {
                try {
                    facebookUserName.setText(userGraph.getString("name"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {

            }

        });
    }

    public void setFacebookName(String name) {
        facebookUserName.setText(name);
    }

    public void showUserImage() {
        userImageHelper.loadTemporaryOrUserImage(userAvatarImage, imageLoader, consumer);
    }

    public void updateUserImage(Bitmap userImage) {
        userAvatarImage.setImageBitmap(userImage);
    }

    /**
     * Email is written to both the editable and the read-only field, so whichever one the mode
     * shows has the value. Mobile number and email frequency are filled only in UPDATE mode, where
     * their sections are visible.
     */
    private void showPersonalData() {
        setSpinnerValue(accountTitle, consumer.getTitle(), R.array.title_array);
        firstName.setText(consumer.getFirstName());
        surname.setText(consumer.getLastName());
        email.setText(consumer.getEmail());
        emailReadonly.setText(consumer.getEmail());
        setSpinnerValue(gender, consumer.getGender(), R.array.gender_array);

        if (mode == UserProfileFragment.Mode.UPDATE) {
            mobileNumber.setText(consumer.getMobileNumber());
            configureEmailFrequencySpinner();
        }

        if (consumer.getDateOfBirth() != null) {
            dob.setText(consumer.getDateOfBirth());
        }
    }

    /**
     * A consumer with no frequency gets the array that includes a selection prompt; otherwise the
     * plain frequency array is used. The adapter must be set before setSpinnerValue, because the
     * selected index refers to the adapter's items; when the value is null, that call returns at
     * once.
     */
    private void configureEmailFrequencySpinner() {
        String emailFrequencyText = consumer.getOfferEmailFrequency();

        if (emailFrequencyText == null) {
            setSpinnerAdapter(R.array.select_frequency_array);
            setSpinnerValue(emailFrequency, emailFrequencyText, R.array.select_frequency_array);
        } else {
            setSpinnerAdapter(R.array.frequency_array);
            setSpinnerValue(emailFrequency, emailFrequencyText, R.array.frequency_array);
        }
    }

    private void setSpinnerAdapter(int array) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, array,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        emailFrequency.setAdapter(adapter);
    }

    /**
     * Hands the graph to a separate controller that fills the shared form view, then hides the
     * register section.
     */
    public void populateFormFromFacebook(JSONObject userGraph) {
        FacebookUserInfoReceivedViewController fbViewController = new FacebookUserInfoReceivedViewController(
                view);
        fbViewController.prefillFormWithFBInfo(userGraph);
        setShowFacebookRegisterVisibility(false);
    }

    /**
     * Matches the value case-insensitively against the resource array, stores the index in the
     * spinner's tag and selects it. For an array whose second entry is "Mrs", the value "mrs"
     * selects index 1. A null value or no match leaves the spinner as it was.
     */
    private void setSpinnerValue(Spinner spinner, String currentValue, int arrayId) {
        if (currentValue == null) {
            return;
        }

        CharSequence[] values = resources.getTextArray(arrayId);

        for (int i = 0; i < values.length; i++) {
            if (values[i].toString().equalsIgnoreCase(currentValue)) {
                spinner.setTag(Integer.valueOf(i));
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Replaces the address used by createNewConsumer and getAddress, then refreshes the label.
     */
    public void setNewAddress(PostalAddress address) {
        this.address = address;
        showAddress();
    }

    /**
     * A null or blank address leaves the label unchanged, so an earlier address stays shown.
     */
    private void showAddress() {
        if (address != null && !address.isBlank()) {
            accountAddress.setText(address.toFormattedString());
        }
    }

    /**
     * Registration makes the new password mandatory, and any collected message turns the attempt
     * into an error report. The extra null check returns without calling the listener at all if a
     * required value is still missing.
     */
    public void validateFormAndSubmitForRegistration() {
        alertMessageBuilder = new StringBuilder("");
        validateFields(true);
        doRegisterCrossFieldValidation();

        if (alertMessageBuilder.length() != 0) {
            listener.onFormError(alertMessageBuilder.toString());
        } else {
            if (titleText == null || firstNameText == null || surnameText == null
                    || emailText == null || newPasswordText == null
                    || !newPasswordText.equals(confirmPasswordText)) {
                return;
            }
            createNewConsumer();
            listener.onFormComplete(newConsumer);
        }

    }

    private void doRegisterCrossFieldValidation() {
        // If the confirmation is missing or does not match, a message is added and newPasswordText
        // is nulled, so the submit method's guard would also stop. A missing password only gets a
        // field error here, because validateFields already added its message when the password is
        // mandatory.
        if (newPasswordText != null) {
            if (confirmPasswordText == null || !newPasswordText.equals(confirmPasswordText)) {
                // The confirmation of the password doesn't match the specified
                // one, alert the user and mark as incorrect
                appendToAlertMessage(R.string.password_mismatch);
                confirmPassword.setError(resources.getString(R.string.password_validate_short));
                // Invalidate the value
                newPasswordText = null;
            }

        } else {
            password.setError(resources.getString(R.string.password_validate_missing));
        }

        // These set the field errors again for missing mandatory values; their messages were
        // already added in validateFields.
        if (firstNameText == null) {
            firstName.setError(resources.getString(R.string.first_name_validate_short));
        }

        if (surnameText == null) {
            surname.setError(resources.getString(R.string.surname_validate_short));
        }

        if (emailText == null) {
            email.setError(resources.getString(R.string.email_validate_missing));
        }
    }

    /**
     * In update mode the password is optional. Any message from the two checks blocks submission;
     * otherwise the consumer is built from whatever valid values exist.
     */
    public void validateFormAndSubmitForUpdate() {
        alertMessageBuilder = new StringBuilder("");

        validateFields(false);
        doUpdateCrossFieldValidation();

        if (alertMessageBuilder.length() != 0) {
            listener.onFormError(alertMessageBuilder.toString());
        } else {
            createNewConsumer();
            listener.onFormComplete(newConsumer);
        }

    }

    private void doUpdateCrossFieldValidation() {
        // If user has entered a new password, then validate the old password
        // field and check that the confirm and new passwords match
        if (newPasswordText != null) {
            // If old password is null, it indicates a problem
            if (oldPasswordText == null) {
                oldPassword.setError(resources.getString(R.string.old_password_validate_short));
                appendToAlertMessage(R.string.old_password_validate);
            }

            // If confirmation is null, or if the confirm doesn't match the new
            // password, alert and mark the confirm password in error
            if (confirmPasswordText == null || !newPasswordText.equals(confirmPasswordText)) {

                confirmPassword.setError(resources.getString(R.string.password_validate_short));
                appendToAlertMessage(R.string.passwords_dont_match);
            }
        }
    }

    /**
     * Copies every validated value, nulls included, plus the current address object into a fresh
     * LocalConsumer, which is then handed to onFormComplete.
     */
    private void createNewConsumer() {
        newConsumer = new LocalConsumer();
        newConsumer.setTitle(titleText);
        newConsumer.setFirstName(firstNameText);
        newConsumer.setLastName(surnameText);
        newConsumer.setEmail(emailText);
        newConsumer.setGender(genderText);
        newConsumer.setDateOfBirth(dobText);
        newConsumer.setOldPassword(oldPasswordText);
        newConsumer.setPassword(newPasswordText);
        newConsumer.setOfferEmailFrequency(emailFrequencyText);
        newConsumer.setMobileNumber(mobileNumberText);
        newConsumer.setAddress(this.address);
    }

    /**
     * Reads every field into its member, validating as it goes. alertMessageBuilder must already
     * exist, since each submit method creates it, and isRegister only makes the new password
     * mandatory.
     */
    public void validateFields(boolean isRegister) {
        titleText = accountTitle.getSelectedItem().toString();

        firstNameText = validateText(firstName, R.string.first_name_length_validate,
                R.string.first_name_length_validate_short, MAX_NAME_LENGTH, true);

        surnameText = validateText(surname, R.string.surname_length_validate,
                R.string.surname_length_validate_short, MAX_NAME_LENGTH, true);

        emailText = validateRegex(email, "^[_A-Za-z0-9-\\+]+"
                + "(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$",
                R.string.email_validate, R.string.email_validate_short, true);

        genderText = gender.getSelectedItem().toString();

        // dob is optional and limited to 10 characters, the length of the dd/MM/yyyy text that the
        // date picker writes.
        dobText = validateText(dob, R.string.dob_validate, R.string.dob_validate_short, 10, false);

        // The lookaheads demand at least one digit and one letter, and .{8,15} asks for a run of 8
        // to 15 characters. The same pattern is used for the old, new and confirm passwords.
        oldPasswordText = validateRegex(oldPassword, "(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}",
                R.string.old_password_validate, R.string.old_password_validate_short, false);

        newPasswordText = validateRegex(password, "(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}",
                R.string.password_length, R.string.password_validate_short, isRegister);

        confirmPasswordText = validateRegex(confirmPassword, "(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}",
                R.string.password_length, R.string.password_validate_short, false);

        // The prompt entry is compared case-insensitively and turned into null, so choosing it
        // means no frequency.
        if (!emailFrequency.getSelectedItem().toString().equalsIgnoreCase("please select")) {
            emailFrequencyText = emailFrequency.getSelectedItem().toString();
        } else {
            emailFrequencyText = null;
        }

        mobileNumberText = validatePhone(mobileNumber, R.string.mobile_validate,
                R.string.mobile_validate_short, false);
    }

    /**
     * A mandatory field that is empty or rejected gets an error. An optional empty field returns
     * null with no error, and an optional non-empty field that is rejected gets an error. A null
     * result from the helper counts as rejected.
     */
    private String validateText(TextView editText, int messageId, int shortMessageId,
            int maxLength, boolean isMandatory) {
        String text = null;
        int length = editText.getText().length();

        if (length > 0) {
            text = validationHelper.validateText(editText.getText().toString(), 0, maxLength, true);
        }

        if ((isMandatory && text == null) || (!isMandatory && length > 0 && text == null)) {
            editText.setError(resources.getString(shortMessageId));
            appendToAlertMessage(messageId);
        }

        return text;
    }

    /**
     * Length is measured before trimming, but the helper gets the trimmed text. So "  " counts as
     * entered, and its empty trimmed form is what the helper checks.
     */
    private String validateRegex(EditText editText, String regex, int messageId, int shortMessageId,
            boolean isMandatory) {
        String text = null;
        int length = editText.getText().length();

        if (length > 0) {
            text = validationHelper.validateRegex(editText.getText().toString().trim(), regex);
        }

        if ((isMandatory && text == null) || (!isMandatory && length > 0 && text == null)) {
            editText.setError(resources.getString(shortMessageId));
            appendToAlertMessage(messageId);
        }

        return text;
    }

    /**
     * Same mandatory and optional rules as validateText, using the helper's phone check instead.
     */
    private String validatePhone(EditText editText, int messageId, int shortMessageId,
            boolean isMandatory) {
        String text = null;
        int length = editText.getText().length();

        if (length > 0) {
            text = validationHelper.validatePhone(editText.getText().toString(), true);
        }

        if ((isMandatory && text == null) || (!isMandatory && length > 0 && text == null)) {
            editText.setError(resources.getString(shortMessageId));
            appendToAlertMessage(messageId);
        }

        return text;
    }

    /**
     * Opens the picker seeded with the current dob text; the chosen date comes back through
     * dateSetListener.
     */
    @OnClick(R.id.dob)
    public void showDatePickerDialog() {
        DatePickerWidget datePicker = new DatePickerWidget(activity, dateSetListener);
        String dateString = dob.getText().toString();
        datePicker.showSetAgeDatePicker(dateString);
    }

    private void appendToAlertMessage(int resourceId) {
        alertMessageBuilder.append(resources.getString(resourceId));
        alertMessageBuilder.append("\n\n");
    }

    // Edit photo menu
    @OnClick({
            R.id.user_avatar_image, R.id.edit_photo
    })
    protected void editPhotoClicked() {
        setupMenu();
    }

    /**
     * A fresh menu is built on each tap, anchored to the edit photo label even when the avatar was
     * tapped. The delete group is shown only when the helper reports an existing user image.
     */
    private void setupMenu() {
        PopupMenu popupMenu = new PopupMenu(activity, editPhoto);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.edit_photo_popup, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);

        popupMenu.getMenu().setGroupVisible(R.id.delete_group, userImageHelper.userImageExists());

        popupMenu.show();
    }

    /**
     * Returns false, so the click is not reported as consumed; unknown ids are ignored.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_create_photo:
                listener.onFormAction(Action.CREATE_PHOTO);
                break;

            case R.id.action_choose_photo:
                listener.onFormAction(Action.CHOOSE_PHOTO);
                break;

            case R.id.action_delete_photo:
                listener.onFormAction(Action.DELETE_PHOTO);
                break;
        }

        return false;
    }

    // Spinner
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Keeps the spinner's tag equal to the chosen position, the same tag that setSpinnerValue
        // writes.
        parent.setTag(Integer.valueOf(position));
    }

    // Spinner
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public void setListener(UserProfileViewControllerListener listener) {
        this.listener = listener;
    }

    public PostalAddress getAddress() {
        return address;
    }

}
