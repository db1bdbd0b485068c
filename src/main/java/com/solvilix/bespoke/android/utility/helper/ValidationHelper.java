/*
 * Validates user input: UK phone numbers, text against a regex or a length range, and card
 * numbers. The phone and text checks return the accepted, possibly reformatted, string or null on
 * failure. validateCardNumber returns a boolean and records the reason in a field read back
 * through getValidationError. Phone numbers are parsed with libphonenumber and formatted with one
 * custom national pattern built once in the constructor.
 */
package com.solvilix.bespoke.android.utility.helper;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType;
import com.google.i18n.phonenumbers.Phonemetadata.NumberFormat;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class ValidationHelper {
    /**
     * Reasons a card number was rejected; None means it passed.
     */
    public enum CC_VALIDATION_ERRORS
    {
        None,
        NullNumber,
        NotADigit,
        WrongLength,
        WrongLuhnDigit
    }

    public static final String EMAIL_REGEX = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
            + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    /**
     * Requires at least one digit and one letter, with a total length of 8 to 15 characters of any
     * kind.
     */
    public static final String PASSWORD_REGEX = "(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}";

    private List<NumberFormat> mNumberFormats;
    /**
     * Holds the result of the most recent validateCardNumber call only; it is null until the first
     * call.
     */
    private CC_VALIDATION_ERRORS mValidationError;

    public CC_VALIDATION_ERRORS getValidationError() { return mValidationError; }

    @Inject
    public ValidationHelper() {
        mNumberFormats = createNumberFormats();
    }

    public String validatePhone(String text, boolean isMobile) {
        String result = null;
        try {
            PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
            // Numbers without a country prefix are read as GB, and only numbers valid for GB go on
            // to the type check.
            PhoneNumber number = phoneUtil.parse(text, "GB");

            if (phoneUtil.isValidNumberForRegion(number, "GB")) {
                PhoneNumberType numberType = phoneUtil.getNumberType(number);

                // Mobile fields accept only mobile types. Other fields also accept fixed line,
                // toll free and shared cost, and every other type leaves result null.
                if (isMobile) {
                    // Accept numbers typed as mobile as well as fixed line or mobile
                    switch (numberType) {
                        case MOBILE:
                        case FIXED_LINE_OR_MOBILE:
                            // Formats with the single custom pattern, e.g. the national number
                            // 7700900123 becomes 07700900123.
                            result = phoneUtil.formatByPattern(number,
                                    PhoneNumberFormat.NATIONAL, mNumberFormats);
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (numberType) {
                        case MOBILE:
                        case FIXED_LINE_OR_MOBILE:
                        case FIXED_LINE:
                        case TOLL_FREE:
                        case SHARED_COST:
                            result = phoneUtil.formatByPattern(number,
                                    PhoneNumberFormat.NATIONAL, mNumberFormats);
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (final NumberParseException e) {
            // A number that cannot be parsed returns null, as does any other failure caught below.
            e.printStackTrace();
        } catch (final Throwable e) {
            result = null;
        }
        return result;
    }

    public String validateRegex(String text, String regex) {
        String result = null;

        // Pattern.matches must match the whole text, not just a part of it.
        if (Pattern.matches(regex, text)) {
            result = text;
        }
        return result;
    }

    public String validateText(String text, int minLength, int maxLength, boolean trim) {
        String result = null;
        if (trim) {
            text = StringHelper.sanitize(text);
        }
        // Both bounds are inclusive and are checked after the optional sanitizing step.
        if (text.length() >= minLength && text.length() <= maxLength) {
            result = text;
        }
        return result;
    }

    private List<NumberFormat> createNumberFormats() {
        NumberFormat newNumFormat = new NumberFormat();
        // Splits a 10-digit national number into 4 and 6 digits and prefixes a 0, with no spaces
        // between the groups.
        newNumFormat.setPattern("(\\d{4})(\\d{6})");
        newNumFormat.setFormat("0$1$2");
        List<NumberFormat> newNumberFormats = new ArrayList<NumberFormat>();
        newNumberFormats.add(newNumFormat);

        return newNumberFormats;
    }

    public boolean validateCardNumber(String cardNumber) {
        mValidationError = CC_VALIDATION_ERRORS.None;
        if (cardNumber != null) {
            StringBuilder buf = new StringBuilder("");
            // Spaces are dropped, so "4111 1111 1111 1111" is checked as 16 digits; the first
            // other non-digit stops the scan.
            for (int i = 0; i < cardNumber.length(); ++i) {
                char ch = cardNumber.charAt(i);
                if (ch == ' ') {
                    // Just ignore spaces
                    continue;
                }
                if (ch < '0' || ch > '9') {
                    mValidationError = CC_VALIDATION_ERRORS.NotADigit;
                    break;
                }
                buf.append(ch);
            }
            if (mValidationError == CC_VALIDATION_ERRORS.None) {
                int len = buf.length();
                // Only 15- or 16-digit numbers reach the Luhn check, where the last digit must
                // equal the check digit computed from the rest.
                if ((len == 15) || (len == 16)) {
                    String cleaned = buf.toString();
                    char luhnDigit = (char) calculateLuhnDigit(cleaned);
                    if (luhnDigit != cleaned.charAt(cleaned.length() - 1)) {
                        mValidationError = CC_VALIDATION_ERRORS.WrongLuhnDigit;
                    }
                } else {
                    mValidationError = CC_VALIDATION_ERRORS.WrongLength;
                }
            }
        } else {
            mValidationError = CC_VALIDATION_ERRORS.NullNumber;
        }
        return (mValidationError == CC_VALIDATION_ERRORS.None);
    }

    /**
     * Computes the Luhn check digit as a character from every digit except the last, which is the
     * place held for it. Walking right to left from the second-last digit, the shift doubles every
     * other digit, starting with the first one visited, and a doubled value of 10 or more has 9
     * taken off. Multiplying the sum by 9 and keeping the last digit gives the check digit. For
     * example, with "18" the 1 is doubled to 2, and 2 times 9 is 18, so the result is '8'.
     */
    private int calculateLuhnDigit(String txt) {
        int sum = 0;
        int multiplier = 1;
        for (int i = txt.length() - 2; i >= 0; --i) {
            char ch = txt.charAt(i);
            int toAdd = ((int) ch - (int) '0') << multiplier;
            // Alternates the shift between 1 and 0, that is, between doubling and not doubling.
            multiplier = (multiplier + 1) % 2;
            if (toAdd >= 10)
                toAdd = toAdd - 10 + 1;
            sum += toAdd;
        }
        sum *= 9;
        return (int) '0' + (sum % 10);
    }
}
