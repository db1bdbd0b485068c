/*
 * Robolectric tests of signing up from the navigation drawer and from the tutorial, and of the
 * cases that are refused. fillRegistration fills the whole form with fixed names and the caller's
 * email and passwords, and the register menu item sends it. After a successful registration,
 * results are handed back along the chain of screens that led there. The tests then check the
 * stored consumer, the toast, the drawer header or the next screen.
 */
package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.ui.activity.LogInOrRegisterActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.RegisterActivity;
import com.solvilix.bespoke.android.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AccountAppTest {

    protected static void fillRegistration(RegisterActivity register, String email, String password, String confirm) {
        ((Spinner) register.findViewById(R.id.account_title)).setSelection(3);
        type(register, R.id.first_name, "Nia");
        type(register, R.id.surname, "Newcomer");
        type(register, R.id.email, email);
        type(register, R.id.password, password);
        type(register, R.id.confirm_password, confirm);
    }

    @Test
    public void registerFromTheDrawerWelcomesTheNewAccount() {
        MainActivity main = startMain();
        // Tapping the logged-out part of the drawer header leads to the choice between logging in
        // and registering.
        navHeader(main).findViewById(R.id.logged_out_layout).performClick();
        LogInOrRegisterActivity choice = follow(main, LogInOrRegisterActivity.class);
        click(choice, R.id.register_button);
        RegisterActivity register = follow(choice, RegisterActivity.class);
        fillRegistration(register, "nia@shop.example", "welcome123", "welcome123");
        shadowOf(register).clickMenuItem(R.id.action_register);
        waitFor(register::isFinishing);

        // Success finishes the screen with RESULT_OK, shows a toast, and leaves the new account
        // stored and logged in.
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals(register.getString(R.string.registration_success), ShadowToast.getTextOfLatestToast());
        assertEquals("nia@shop.example", consumer().getEmail());
        assertTrue(consumer().isLoggedIn());
        // Results go back in order, from register to choice and from choice to main, before the
        // header is read.
        returnResult(register, choice);
        returnResult(choice, main);
        View header = navHeader(main);
        assertEquals("Nia\n", texts(header.findViewById(R.id.user_first_name)));
    }

    /**
     * The form refuses a confirmation that differs and a password without a digit; the server
     * refuses an email that already has an account. None of them signs anyone in.
     */
    @Test
    public void registrationErrors() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each case fills the whole form again and sends it; the form refuses the first two, the
        // server the third.
        fillRegistration(register, "nia@shop.example", "welcome123", "welcome124");
        shadowOf(register).clickMenuItem(R.id.action_register);
        assertTrue(alert(register).contains(register.getString(R.string.password_mismatch)));

        fillRegistration(register, "nia@shop.example", "welcomeall", "welcomeall");
        shadowOf(register).clickMenuItem(R.id.action_register);
        assertTrue(alert(register).contains(register.getString(R.string.password_length)));

        // The existing account's email in a different letter case is still refused by the server;
        // the screen stays open and nobody is logged in.
        fillRegistration(register, "Test@Shop.example", "welcome123", "welcome123");
        shadowOf(register).clickMenuItem(R.id.action_register);
        String failure = alert(register);
        assertTrue(failure, failure.contains(register.getString(R.string.registration_failure)));
        assertTrue(failure, failure.contains("Email has already been taken"));
        assertFalse(register.isFinishing());
        assertFalse(consumer().isLoggedIn());
    }

    /**
     * From the tutorial's footer: the new account goes straight on to the offers.
     */
    @Test
    public void registerFromTheTutorialGoesOnToTheOffers() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        click(welcome, R.id.register_button);
        RegisterActivity register = follow(welcome, RegisterActivity.class);
        fillRegistration(register, "nia@shop.example", "welcome123", "welcome123");
        shadowOf(register).clickMenuItem(R.id.action_register);
        waitFor(register::isFinishing);
        returnResult(register, welcome);

        // Success here finishes the tutorial, starts the main screen and records that the welcome
        // has been seen.
        assertTrue(welcome.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new SharedPreferencesHelper(welcome).getWelcomeAlreadySeen());
    }
}
