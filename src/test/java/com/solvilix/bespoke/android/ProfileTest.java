/*
 * Robolectric tests of the profile details screen, each starting from a login through the
 * inherited helpers. They read and save name, mobile number and password. They check that the
 * form, and then the server, refuse bad input while the stored details stay unchanged. They toggle
 * push notifications and check both the shared preferences and the push service, and they enter an
 * address through the address screen. Results are read from the stored consumer or from the alert
 * the screen shows. waitFor covers the loading and saving that happen after setup returns.
 */
package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.ui.activity.AddressActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.UserProfileActivity;

import com.solvilix.bespoke.android.ui.dialog.AddressSourceDialog;
import com.urbanairship.UAirship;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

public class ProfileTest extends AccountAppTest {

    /**
     * Reads a view's text as a String; a view that is not a TextView throws ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Logs in, then creates, starts and resumes the details screen; callers that need the loaded
     * details still wait for the email field.
     */
    private UserProfileActivity openDetails() {
        logIn("test@shop.example", "password1");
        return Robolectric.buildActivity(UserProfileActivity.class).setup().get();
    }

    @Test
    public void profileShowsAndSavesTheDetails() {
        logIn("test@shop.example", "password1");
        MainActivity main = startMain();
        // Selecting the navigation item and idling the main looper lets the profile content appear
        // before its name is read.
        main.onNavigationItemSelected(new RoboMenuItem(R.id.navigation_profile));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Test Shopper", text(main, R.id.lbl_and_consumer_name));
        click(main, R.id.profile_details);
        UserProfileActivity details = follow(main, UserProfileActivity.class);
        // The details arrive after setup, so the read-only email field is polled until it shows
        // the account's email.
        waitFor(() -> text(details, R.id.email_ro_text).equals("test@shop.example"));
        assertEquals("Test", text(details, R.id.first_name));
        // Spaces are stripped so the comparison ignores any grouping of digits, like the grouping
        // typed below.
        assertEquals("07123456789", text(details, R.id.mobile_number).replace(" ", ""));
        assertEquals("15/04/1985", text(details, R.id.dob));

        type(details, R.id.first_name, "Tess");
        type(details, R.id.mobile_number, "07123 456780");
        shadowOf(details).clickMenuItem(R.id.action_update);
        // The test waits for the screen to finish before it reads the stored consumer.
        waitFor(details::isFinishing);

        // Changed fields are saved, the untouched date of birth is kept, and the user stays logged
        // in.
        assertEquals("Tess", consumer().getFirstName());
        assertEquals("07123456780", consumer().getMobileNumber().replace(" ", ""));
        assertEquals("15/04/1985", consumer().getDateOfBirth());
        assertTrue(consumer().isLoggedIn());
    }

    @Test
    public void changePasswordThenLogInWithIt() {
        UserProfileActivity details = openDetails();
        type(details, R.id.old_password, "password1");
        type(details, R.id.password, "changed123");
        type(details, R.id.confirm_password, "changed123");
        shadowOf(details).clickMenuItem(R.id.action_update);
        waitFor(details::isFinishing);

        // Clearing the stored consumer and logging in with the new password shows that the server
        // accepted the change.
        consumer().clearFields();
        logIn("test@shop.example", "changed123");
        assertTrue(consumer().isLoggedIn());
    }

    /**
     * A phone number that is no UK mobile, a new password without the current one, and a wrong
     * current password are all refused; the details stay as they were.
     */
    @Test
    public void profileErrors() {
        UserProfileActivity details = openDetails();
        waitFor(() -> text(details, R.id.email_ro_text).equals("test@shop.example"));
        // A five-digit number fails the mobile check, and the alert says so.
        type(details, R.id.mobile_number, "12345");
        shadowOf(details).clickMenuItem(R.id.action_update);
        assertTrue(alert(details).contains(details.getString(R.string.mobile_validate)));

        type(details, R.id.mobile_number, "07123456789");
        // Mismatched new passwords with no current password produce both messages in one alert.
        type(details, R.id.password, "changed123");
        type(details, R.id.confirm_password, "changed124");
        shadowOf(details).clickMenuItem(R.id.action_update);
        String form = alert(details);
        assertTrue(form, form.contains(details.getString(R.string.old_password_validate)));
        assertTrue(form, form.contains(details.getString(R.string.passwords_dont_match)));

        // The form now passes, but the server rejects the wrong current password. The alert
        // carries the app's failure text and the server's message, the screen stays open, and the
        // stored first name is unchanged.
        type(details, R.id.old_password, "password7");
        type(details, R.id.confirm_password, "changed123");
        shadowOf(details).clickMenuItem(R.id.action_update);
        String failure = alert(details);
        assertTrue(failure, failure.contains(details.getString(R.string.unable_to_update_account)));
        assertTrue(failure, failure.contains("Old password is incorrect"));
        assertFalse(details.isFinishing());
        assertEquals("Test", consumer().getFirstName());
    }

    /**
     * The push switch is stored and handed to the push service, and the profile shows it again.
     */
    @Test
    public void pushSwitchIsAppliedAndShown() {
        UserProfileActivity details = openDetails();
        Switch push = (Switch) details.findViewById(R.id.push_notifications);
        // The starting state is read rather than assumed, so the test holds whichever way the
        // switch begins.
        boolean before = push.isChecked();
        push.performClick();
        // Idling runs the work posted by the click before the preference and the push service are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(!before, new SharedPreferencesHelper(details).areNotificationsEnabled());
        assertEquals(!before, UAirship.shared().getPushManager().getUserNotificationsEnabled());
        // A new screen shows the stored value in its switch.
        UserProfileActivity again = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        assertEquals(!before, ((Switch) again.findViewById(R.id.push_notifications)).isChecked());

        ((Switch) again.findViewById(R.id.push_notifications)).performClick();
        // Flipping the switch back and idling returns the push service to its starting setting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, UAirship.shared().getPushManager().getUserNotificationsEnabled());
    }

    /**
     * An address typed on the address screen comes back to the profile; the server refuses a
     * postcode that is no UK postcode, and keeps a valid one.
     */
    @Test
    public void profileAddressWithAnInvalidThenAValidPostcode() {
        UserProfileActivity details = openDetails();
        waitFor(() -> text(details, R.id.email_ro_text).equals("test@shop.example"));
        // The server refuses a malformed postcode; its message shows in the alert and the stored
        // postcode stays as it was.
        enterAddress(details, "ZZ9 9ZZZ");
        shadowOf(details).clickMenuItem(R.id.action_update);
        String failure = alert(details);
        assertTrue(failure, failure.contains("Postcode is not a valid UK postcode"));
        assertEquals("SW1A 2AA", consumer().getAddress().getPostcode());

        // A lower-case postcode with no space is accepted and stored in upper case with a space,
        // along with the typed street.
        enterAddress(details, "m24lq");
        shadowOf(details).clickMenuItem(R.id.action_update);
        waitFor(details::isFinishing);
        assertEquals("M2 4LQ", consumer().getAddress().getPostcode());
        assertEquals("King Street", consumer().getAddress().getStreet());
    }

    /**
     * Opens the address screen from the profile, takes the dialog's positive choice, types a full
     * address with the given postcode and saves it. The address screen must finish on save, and
     * its result goes back to the profile, whose address field must then show the street. Nothing
     * is sent to the server here; callers press update.
     */
    private static void enterAddress(UserProfileActivity details, String postcode) {
        click(details, R.id.account_address);
        AddressActivity address = follow(details, AddressActivity.class);
        AddressSourceDialog source = dialog(address, AddressSourceDialog.class);
        ((android.app.AlertDialog) source.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(address, R.id.building_no, "7");
        type(address, R.id.street, "King Street");
        type(address, R.id.town, "Manchester");
        type(address, R.id.postcode, postcode);
        click(address, R.id.address_save);
        assertTrue(address.isFinishing());
        returnResult(address, details);
        assertTrue(text(details, R.id.account_address), text(details, R.id.account_address).contains("King Street"));
    }
}
