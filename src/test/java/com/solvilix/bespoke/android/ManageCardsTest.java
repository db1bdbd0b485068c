/*
 * Robolectric tests of the saved-card screen against the test server. One test lists and deletes
 * the seeded account's cards. The other adds a card for a newly registered account reached through
 * its profile. Card saving depends on ShopServer's static payments switch: the second test turns
 * it on, and the @After hook turns it back off. Waiting uses CheckoutTest's waitShown, waitDialog
 * and tick helpers.
 */
package com.solvilix.bespoke.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.Spinner;

import com.solvilix.bespoke.android.ui.activity.AddressActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ManageCreditCardsActivity;
import com.solvilix.bespoke.android.ui.activity.RegisterActivity;
import com.solvilix.bespoke.android.ui.activity.UserProfileActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import shopserver.ShopServer;

public class ManageCardsTest extends AccountAppTest {

    @After
    public void declinePayments() {
        // The switch is static on the server, so without this it would carry over into later tests
        // of the run.
        ShopServer.setPaymentsAccepted(false);
    }

    @Test
    public void savedCardsListedAndOneDeleted() {
        logIn("test@shop.example", "password1");
        // The profile's payment row opens this screen with a plain intent.
        ManageCreditCardsActivity cards = Robolectric.buildActivity(ManageCreditCardsActivity.class).setup().get();
        // Waiting for one masked number also proves the list has loaded. Both seeded cards show
        // only their last four digits.
        CheckoutTest.waitShown(cards, "************3220");
        assertTrue(texts(cards.getWindow().getDecorView()).contains("************1111"));
        android.view.ViewGroup list = (android.view.ViewGroup) cards.findViewById(R.id.credit_card_list);
        // Selects the second row; the delete prompt below names the card that was picked.
        list.getChildAt(1).performClick();
        CheckoutTest.click(cards, R.id.credit_card_delete_button);
        CheckoutTest.waitDialog(cards, "Delete the VISA card ending 3220 expiring 12/30?");
        DialogFragment prompt = (DialogFragment) cards.getSupportFragmentManager()
                .findFragmentByTag("CONFIRM_DELETE_CREDIT_CARD");
        ((android.app.AlertDialog) prompt.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls, calling tick each time, until no text on the screen mentions 3220; the other card
        // must remain.
        waitFor(() -> { CheckoutTest.tick(); return !texts(cards.getWindow().getDecorView()).contains("3220"); });
        assertTrue(texts(cards.getWindow().getDecorView()).contains("************1111"));
    }

    /**
     * A new account has no address: its profile, address and payment cards screens open, the
     * cards screen without the registered-address box. An expired month and year are refused;
     * with billing paid, a card with a later year is stored and listed.
     */
    @Test
    public void newAccountAddsACardFromTheProfile() {
        // A fresh account made through the registration screen, so it has no saved address.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegisterTest.fillRegistration(register, "nia@shop.example", "welcome123", "welcome123");
        shadowOf(register).clickMenuItem(R.id.action_register);
        waitFor(register::isFinishing);
        MainActivity main = startMain();
        main.onNavigationItemSelected(new RoboMenuItem(R.id.navigation_profile));
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the details and then the address screen checks that both open for an account
        // with no address. The next click is made on main again.
        click(main, R.id.profile_details);
        UserProfileActivity details = follow(main, UserProfileActivity.class);
        click(details, R.id.account_address);
        follow(details, AddressActivity.class);
        click(main, R.id.profile_payment);
        ManageCreditCardsActivity cards = follow(main, ManageCreditCardsActivity.class);
        // The save button shows only once the screen has loaded.
        waitFor(() -> { CheckoutTest.tick(); return cards.findViewById(R.id.save_card).isShown(); });
        // Hidden because this account has no registered address to reuse.
        assertFalse(cards.findViewById(R.id.use_registered_address).isShown());

        // A space typed before the first digit is taken like the user's own spacing.
        type(cards, R.id.card_number, " 5");
        // The real number is typed after the " 5", and the final field must still end in 5100.
        type(cards, R.id.card_number, "5105 1051 0510 5100");
        type(cards, R.id.card_name, "Nia Newcomer");
        type(cards, R.id.card_cvv, "321");
        type(cards, R.id.post_code_entry, "sw1a 2aa");
        click(cards, R.id.find_address);
        // The postcode lookup dialog lists addresses; the one at position 1 fills the billing
        // address.
        CheckoutTest.waitDialog(cards, "11 Downing Street, London, SW1A 2AA");
        shadowOf((android.widget.ListView) CheckoutTest.dialog(cards, "PostcodeLookupDialogV2")
                .findViewById(R.id.address_list)).performItemClick(1);
        ((Spinner) cards.findViewById(R.id.expiry_month)).setSelection(0);
        ((Spinner) cards.findViewById(R.id.expiry_year)).setSelection(0);
        // The first month and first year together give a date that has passed, so saving shows the
        // expiry error in an alert.
        click(cards, R.id.save_card);
        assertTrue(alert(cards).contains(cards.getString(R.string.credit_card_expiration_expired_error)));

        // From here on, the server accepts the card.
        ShopServer.setPaymentsAccepted(true);
        ((Spinner) cards.findViewById(R.id.expiry_month)).setSelection(2);
        ((Spinner) cards.findViewById(R.id.expiry_year)).setSelection(10);
        // Month index 2 with year index 10 gives a date far enough ahead to be accepted.
        click(cards, R.id.save_card);
        CheckoutTest.waitShown(cards, "************5100");
    }
}
