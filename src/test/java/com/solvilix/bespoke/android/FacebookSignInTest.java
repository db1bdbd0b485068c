/*
 * Robolectric tests of signing in with Facebook and of linking and unlinking a Facebook user,
 * driven through the log-in, registration and profile screens against the test server's seeded
 * accounts. Each test arranges a Facebook user, with a token and an id, through facebookSignedIn
 * before the tap that uses it. It then waits for the screen to finish or for a toast, and checks
 * the signed-in consumer. Screens are built one by one, and the next one is taken from the intent
 * the previous one started.
 */
package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import com.solvilix.bespoke.android.ui.activity.LogInActivity;
import com.solvilix.bespoke.android.ui.activity.LogInOrRegisterActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.RegisterActivity;
import com.solvilix.bespoke.android.ui.activity.UserProfileActivity;
import com.facebook.AccessToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FacebookSignInTest extends AccountAppTest {

    @Test
    public void facebookSignInLogsInTheLinkedAccount() {
        MainActivity main = startMain();
        // The drawer header's logged-out layout is the way into log-in from the main screen; the
        // choice screen it opens then leads to the log-in form.
        navHeader(main).findViewById(R.id.logged_out_layout).performClick();
        LogInOrRegisterActivity choice = follow(main, LogInOrRegisterActivity.class);
        click(choice, R.id.log_in_button);
        LogInActivity logIn = follow(choice, LogInActivity.class);
        // The Facebook user for the seeded linked account is arranged before the Facebook button
        // is tapped, so the tap finds that user already signed in.
        facebookSignedIn("FB-TOKEN-LINKED", "100000000000002");
        click(logIn, R.id.log_in_fb_button);
        // The log-in runs off the main thread; the screen finishing is the sign that it has ended.
        waitFor(logIn::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(logIn).getResultCode());
        assertEquals("linked@shop.example", consumer().getEmail());
        assertTrue(consumer().isConnectedToFacebook());
        // Each result is passed on by hand, from log-in to the choice screen and from there to
        // main, before the drawer header is read for the signed-in name.
        returnResult(logIn, choice);
        returnResult(choice, main);
        assertEquals("Linda\n", texts(navHeader(main).findViewById(R.id.user_first_name)));
    }

    /**
     * A Facebook user whose email has an account not yet linked is asked for that account's
     * password; logging in with it links the two.
     */
    @Test
    public void facebookUserWithAnUnlinkedAccountLinksByLoggingIn() {
        LogInActivity logIn = Robolectric.buildActivity(LogInActivity.class).setup().get();
        facebookSignedIn("FB-TOKEN-TEST-SHOPPER", "100000000000001");
        click(logIn, R.id.log_in_fb_button);
        // The error view is captured once and polled, because the refusal arrives after the
        // asynchronous lookup of the Facebook user.
        TextView error = (TextView) logIn.findViewById(R.id.error);
        waitFor(() -> error.getText().toString().contains("Log in with its password to link it to Facebook"));
        // Being asked for the password leaves no one signed in until that log-in succeeds.
        assertFalse(consumer().isLoggedIn());

        // The same log-in form takes the unlinked account's email and password; its success both
        // signs in and links the Facebook id.
        type(logIn, R.id.email, "test@shop.example");
        type(logIn, R.id.password, "password1");
        click(logIn, R.id.log_in_button);
        waitFor(logIn::isFinishing);
        assertEquals(logIn.getString(R.string.account_link_successful), ShadowToast.getTextOfLatestToast());
        assertEquals("100000000000001", consumer().getFacebookID());
    }

    /**
     * A Facebook user with no account is taken to registration; the account made there is
     * linked to Facebook.
     */
    @Test
    public void newFacebookUserRegistersALinkedAccount() {
        LogInActivity logIn = Robolectric.buildActivity(LogInActivity.class).setup().get();
        facebookSignedIn("FB-TOKEN-NEW", "100000000000003");
        click(logIn, R.id.log_in_fb_button);
        // A Facebook user with no account makes log-in finish and start registration, which is
        // taken from the started intent.
        waitFor(logIn::isFinishing);
        RegisterActivity register = follow(logIn, RegisterActivity.class);
        RegisterTest.fillRegistration(register, "new.person@shop.example", "welcome123", "welcome123");
        // Registration is submitted through the action bar's menu item rather than a button.
        shadowOf(register).clickMenuItem(R.id.action_register);
        waitFor(register::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertTrue(consumer().isLoggedIn());
        assertEquals("100000000000003", consumer().getFacebookID());
    }

    /**
     * On the profile the Facebook switch links the signed-in Facebook user and unlinks it again;
     * a cancelled Facebook log-in links nothing, and a Facebook user already linked to another
     * account is refused.
     */
    @Test
    public void profileSwitchLinksAndUnlinksFacebook() {
        logIn("test@shop.example", "password1");
        UserProfileActivity details = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        Switch link = (Switch) details.findViewById(R.id.fb_link_switch);
        assertFalse(link.isChecked());

        link.performClick();
        // The switch starts Facebook's own log-in activity. Answering it with RESULT_CANCELED
        // stands for a user backing out, and idling the main looper lets the app handle that
        // result before the checks.
        Intent facebookLogin = shadowOf(details).getNextStartedActivity();
        assertEquals(com.facebook.FacebookActivity.class.getName(), facebookLogin.getComponent().getClassName());
        shadowOf(details).receiveResult(facebookLogin, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(link.isChecked());
        assertFalse(consumer().isConnectedToFacebook());

        facebookSignedIn("FB-TOKEN-LINKED", "100000000000002");
        link.performClick();
        String refused = alert(details);
        assertTrue(refused, refused.contains(details.getString(R.string.sorry)));
        assertFalse(consumer().isConnectedToFacebook());

        // performClick toggles the Switch even when linking is refused, so it is unchecked again
        // here; the next click then asks to link once more.
        link.setChecked(false);
        facebookSignedIn("FB-TOKEN-TEST-SHOPPER", "100000000000001");
        link.performClick();
        waitFor(() -> details.getString(R.string.account_link_successful).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100000000000001", consumer().getFacebookID());

        // A click on the checked switch unlinks, which also clears Facebook's current access
        // token.
        link.performClick();
        waitFor(() -> details.getString(R.string.account_unlink_successful).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(consumer().isConnectedToFacebook());
        assertEquals(null, AccessToken.getCurrentAccessToken());
    }
}
