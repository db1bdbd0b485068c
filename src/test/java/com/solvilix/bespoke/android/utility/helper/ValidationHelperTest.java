/*
 * Checks ValidationHelper's card number, phone, password and text rules. After a failed card
 * check, getValidationError() must name the reason.
 */
package com.solvilix.bespoke.android.utility.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solvilix.bespoke.android.utility.helper.ValidationHelper.CC_VALIDATION_ERRORS;

import org.junit.Test;

public class ValidationHelperTest {

    private final ValidationHelper helper = new ValidationHelper();

    @Test
    public void cardNumberRules() {
        // Spaces between digit groups are accepted, and 4111111111111111 passes the Luhn checksum.
        assertTrue(helper.validateCardNumber("4111 1111 1111 1111"));
        // Changing only the last digit breaks the checksum.
        assertFalse(helper.validateCardNumber("4111111111111112"));
        assertEquals(CC_VALIDATION_ERRORS.WrongLuhnDigit, helper.getValidationError());
        // Dashes count as non-digits, unlike the spaces above.
        assertFalse(helper.validateCardNumber("4111-1111-1111-1111"));
        assertEquals(CC_VALIDATION_ERRORS.NotADigit, helper.getValidationError());
        // Twelve digits are rejected for their length.
        assertFalse(helper.validateCardNumber("411111111111"));
        assertEquals(CC_VALIDATION_ERRORS.WrongLength, helper.getValidationError());
    }

    @Test
    public void phoneRules() {
        // +44 becomes a leading 0 and spaces are dropped. With true, a number starting 07 passes
        // and one starting 020 gives null; with false, the 020 number passes too.
        assertEquals("07400123456", helper.validatePhone("+44 7400 123456", true));
        assertNull(helper.validatePhone("020 7946 0000", true));
        assertEquals("02079460000", helper.validatePhone("020 7946 0000", false));
        assertNull(helper.validatePhone("12345", false));
    }

    @Test
    public void passwordAndTextRules() {
        assertEquals("abcdefg1", helper.validateRegex("abcdefg1", ValidationHelper.PASSWORD_REGEX));
        // Eight letters with no digit fail the password rule.
        assertNull(helper.validateRegex("abcdefgh", ValidationHelper.PASSWORD_REGEX));
        // "ab" fails with the bounds 3 and 10.
        assertNull(helper.validateText("ab", 3, 10, true));
    }
}
