/*
 * Validates a credit card entry form and reports problems both as inline errors on the text fields
 * and as one combined message. setViews must bind the views before checkForAndDisplayErrors runs,
 * since every validator reads them and unbound fields are null. Each check first resets all flags,
 * the message builder and the inline markers, then runs the validators in a fixed order, so the
 * combined message lists errors in that order. Callers then read noErrorsFound, the per-field
 * getters or buildErrorMessage, which reflect only the most recent check.
 */
package com.solvilix.bespoke.android.ui.error.manager;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.ui.widget.SpinnerWithHint;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;

import java.util.Date;

import javax.inject.Inject;

public class AddCreditCardErrorManager {

    /**
     * Card number length bounds, counted after spaces are removed: 15 and 16 digits pass, while 14
     * or 17 fail.
     */
    private static final int MAXIMUM_CREDIT_CARD_LENGTH = 16;
    private static final int MINIMUM_CREDIT_CARD_LENGTH = 15;
    /**
     * CVV length bounds: 3 or 4 characters pass.
     */
    private static final int MAXIMUM_CVV_LENGTH = 4;
    private static final int MINIMUM_CVV_LENGTH = 3;

    @Bind(R.id.card_number) protected EditText numberEntry;
    @Bind(R.id.expiry_month) protected SpinnerWithHint expiryMonth;
    @Bind(R.id.expiry_year) protected SpinnerWithHint expiryYear;
    @Bind(R.id.card_cvv) protected EditText cvvEntry;
    @Bind(R.id.card_name) protected EditText nameEntry;
    @Bind(R.id.billing_address) protected TextView addressEntry;

    private final Resources resources;
    private DateTimeHelper dateTimeHelper;

    private String errorMessage;
    private ErrorMessageBuilder errorMessageBuilder;
    private boolean errorsFound;
    private boolean nameErrorFound;
    private boolean numberErrorFound;
    private boolean cvvErrorFound;
    private boolean addressErrorFound;
    private boolean expiryMonthErrorFound;
    private boolean expiryYearErrorFound;
    private boolean expiryDateErrorFound;

    private String expiration;

    private static final String EXPIRATION_REGEX = "^\\d{2}\\/\\d{2}$";

    /**
     * Calls clearErrorFlags so that errorMessageBuilder exists and buildErrorMessage returns an
     * empty string even before any check; view markers are not cleared here because the views are
     * not bound yet.
     */
    @Inject public AddCreditCardErrorManager(Resources resources, DateTimeHelper dateTimeHelper) {
        this.resources = resources;
        this.dateTimeHelper = dateTimeHelper;
        clearErrorFlags();
    }

    public void setViews(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    public void checkForAndDisplayErrors() {
        // Starts each check from a clean state, so flags and messages from an earlier check do not
        // carry over.
        clearOldErrors();

        validateNameEntry();
        validateNumber();
        validateCvv();
        validateAddress();
        validateExpiryMonth();
        validateExpiryYear();
        validateExpiryDate();
    }

    private void clearOldErrors() {
        clearErrorFlags();
        clearErrorViewMarkers();
    }

    private void clearErrorFlags() {
        // A new builder discards the previous combined message instead of appending to it.
        errorMessageBuilder = new ErrorMessageBuilder();
        errorsFound = false;
        nameErrorFound = false;
        numberErrorFound = false;
        cvvErrorFound = false;
        addressErrorFound = false;
        expiryMonthErrorFound = false;
        expiryYearErrorFound = false;
        expiryDateErrorFound = false;
    }

    /**
     * Only these four views get inline markers; the spinners report their errors through the
     * combined message alone.
     */
    private void clearErrorViewMarkers() {
        nameEntry.setError(null);
        numberEntry.setError(null);
        cvvEntry.setError(null);
        addressEntry.setError(null);
    }

    private void validateNameEntry() {
        String name = nameEntry.getText().toString();
        if (name.length() < 1) {
            errorsFound = true;
            nameErrorFound = true;
            setErrorMessage(R.string.credit_card_name_required_error, nameEntry);
        } else {
            nameEntry.setError(null);
        }
    }

    private void validateNumber() {

        // Spaces are stripped before measuring, so "1234 5678 9012 345" counts as 15 digits and
        // passes.
        String number = numberEntry.getText().toString().replaceAll(" ", "");

        boolean numberTooShort = number.length() < MINIMUM_CREDIT_CARD_LENGTH;
        boolean numberTooLong = number.length() > MAXIMUM_CREDIT_CARD_LENGTH;

        // An empty entry gets the required message instead of the length message, even though it
        // is also too short.
        if (number.length() < 1) {
            errorsFound = true;
            numberErrorFound = true;
            setErrorMessage(R.string.credit_card_number_required_error, numberEntry);
        } else if (numberTooShort || numberTooLong) {
            errorsFound = true;
            numberErrorFound = true;
            setErrorMessage(R.string.credit_card_number_length_error, numberEntry);
        } else {
            numberEntry.setError(null);
        }
    }

    /**
     * Adds the message to the combined text and, when a view is given, also shows it inline;
     * passing null records the error only in the combined message.
     */
    private void setErrorMessage(int messageId, EditText view) {
        String message = resources.getString(messageId);
        errorMessageBuilder.appendError(message);

        if (view != null) {
            view.setError(message);
        }
    }

    private void validateExpiryMonth() {
        if (!expiryMonth.isItemSelected()) {
            errorsFound = true;
            expiryMonthErrorFound = true;
            setErrorMessage(R.string.please_select_expiry_month, null);
        }
    }

    private void validateExpiryYear() {
        if (!expiryYear.isItemSelected()) {
            errorsFound = true;
            expiryYearErrorFound = true;
            setErrorMessage(R.string.please_select_expiry_year, null);
        }
    }

    private void validateExpiryDate() {
        // Runs only when both spinners have a selection, so a missing month or year yields just
        // its own error and no expiry error.
        if (expiryMonth.isItemSelected()
                && expiryYear.isItemSelected()) {
            // Joins the two selected items with a slash, so "03" and "27" give "03/27", for
            // dateTimeHelper to parse.
            String expiration = (String) expiryMonth.getSelectedItem() + "/" + (String) expiryYear.getSelectedItem();
            Date expirationDate = dateTimeHelper.parseShortenedDate(expiration);
            Date currentDate = dateTimeHelper.getCurrentDate();

            // An expiration date equal to the current date is not after it, so that case does not
            // count as expired.
            if (currentDate.after(expirationDate)) {
                errorsFound = true;
                expiryDateErrorFound = true;
                setErrorMessage(R.string.credit_card_expiration_expired_error, null);
            }
        }
    }

    private void validateCvv() {

        String cvv = cvvEntry.getText().toString();

        boolean numberTooShort = cvv.length() < MINIMUM_CVV_LENGTH;
        boolean numberTooLong = cvv.length() > MAXIMUM_CVV_LENGTH;

        if (cvv.length() < 1) {
            errorsFound = true;
            cvvErrorFound = true;
            setErrorMessage(R.string.credit_card_cvv_required_error, cvvEntry);
        } else if (numberTooShort || numberTooLong) {
            errorsFound = true;
            cvvErrorFound = true;
            setErrorMessage(R.string.credit_card_cvv_length_error, cvvEntry);
        }
    }

    private void validateAddress() {

        String address = addressEntry.getText().toString();

        // The address is only checked for being non-empty, and its error stays out of the inline
        // markers because null is passed.
        if (address.length() < 1) {
            errorsFound = true;
            addressErrorFound = true;
            setErrorMessage(R.string.credit_card_address_required_error, null);
        }

    }

    public boolean noErrorsFound() {
        return !errorsFound;
    }

    public Boolean cvvIsValid() {
        return !cvvErrorFound;
    }

    public Boolean expirationIsValid() {
        return !(expiryMonthErrorFound || expiryYearErrorFound || expiryDateErrorFound);
    }

    public Boolean numberIsValid() {
        return !numberErrorFound;
    }

    public Boolean nameIsValid() {
        return !nameErrorFound;
    }

    public String buildErrorMessage() {
        return errorMessageBuilder.build();
    }
}
