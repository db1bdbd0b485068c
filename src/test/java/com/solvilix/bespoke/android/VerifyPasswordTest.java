/*
 * Checks how the app handles a session the server will not accept as it stands, driving real
 * screens against the test shop server. A stale session is forced through the static
 * ShopState.reauthorizeAfterMillis, so the cards request is met with a password check. The
 * password dialog is checked on success, on an empty or wrong password, and on cancel. An unknown
 * session is produced by deleting it with a direct HTTP DELETE, after which the app must log out.
 * Because the setting is static, each test's change is undone afterwards.
 */
package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ManageCreditCardsActivity;
import com.solvilix.bespoke.android.ui.activity.MyInterestsActivity;
import com.solvilix.bespoke.android.ui.dialog.VerifyPasswordDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.net.HttpURLConnection;
import java.net.URL;

import shopserver.ShopState;

/**
 * A session whose password was confirmed too long ago: the server asks for the password again
 * before it shows the cards, and the app asks the consumer.
 */
public class VerifyPasswordTest extends AccountAppTest {

    /**
     * Captured when JUnit creates the instance for each test method, so it holds the value in
     * force before this test changes it.
     */
    private final long reauthorizeAfter = ShopState.reauthorizeAfterMillis;

    @After
    public void restoreReauthorization() {
        // Without this, later tests in the same JVM would still see the -1 set below.
        ShopState.reauthorizeAfterMillis = reauthorizeAfter;
    }

    private ManageCreditCardsActivity openCardsWithAStaleSession() {
        logIn("test@shop.example", "password1");
        // Set after logIn, so it is already in force when the cards are requested from the server.
        ShopState.reauthorizeAfterMillis = -1;
        MainActivity main = startMain();
        main.onNavigationItemSelected(new RoboMenuItem(R.id.navigation_profile));
        // Lets the profile screen settle so that profile_payment exists when clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.profile_payment);
        return follow(main, ManageCreditCardsActivity.class);
    }

    @Test
    public void staleSessionAsksForThePasswordThenShowsTheCards() {
        ManageCreditCardsActivity cards = openCardsWithAStaleSession();
        VerifyPasswordDialog verify = dialog(cards, VerifyPasswordDialog.class);
        View dialog = verify.getDialog().getWindow().getDecorView();
        // The dialog names the signed-in account, not an address typed by the user.
        assertEquals("test@shop.example", ((TextView) dialog.findViewById(R.id.verify_password_email)).getText().toString());

        // Restored before confirming, so the app's requests that follow the accepted password are
        // not sent back to the password check.
        ShopState.reauthorizeAfterMillis = reauthorizeAfter;
        ((TextView) dialog.findViewById(R.id.verify_password_input)).setText("password1");
        dialog.findViewById(R.id.verify_password_ok).performClick();
        ViewGroup list = (ViewGroup) cards.findViewById(R.id.credit_card_list);
        // Waits until the cards list has been filled from the server.
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(texts(list).contains("1111"));
        // A dialog no longer added shows it dismissed itself after the password was accepted.
        assertFalse(verify.isAdded());
    }

    /**
     * An empty password is refused in the dialog, a wrong one shows the server's message and
     * keeps the dialog; cancelling gives up on the cards.
     */
    @Test
    public void wrongPasswordKeepsTheDialogAndCancelGivesUp() {
        ManageCreditCardsActivity cards = openCardsWithAStaleSession();
        VerifyPasswordDialog verify = dialog(cards, VerifyPasswordDialog.class);
        View dialog = verify.getDialog().getWindow().getDecorView();
        TextView error = (TextView) dialog.findViewById(R.id.verify_password_error);
        // Captured before any attempt, to show that a wrong password leaves the session token
        // unchanged.
        String token = consumer().getMobileApiAccessToken();

        dialog.findViewById(R.id.verify_password_ok).performClick();
        // The empty case is refused in the app with its own string resource, before any request.
        assertEquals(cards.getString(R.string.verify_password_empty), error.getText().toString());

        ((TextView) dialog.findViewById(R.id.verify_password_input)).setText("password9");
        dialog.findViewById(R.id.verify_password_ok).performClick();
        // This message comes from the server's answer, shown in the dialog's error view.
        waitFor(() -> error.getVisibility() == View.VISIBLE && error.getText().toString().contains("Invalid email or password."));
        assertTrue(verify.getDialog().isShowing());
        assertEquals(token, consumer().getMobileApiAccessToken());

        dialog.findViewById(R.id.verify_password_cancel).performClick();
        // Lets the dismissal finish before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(verify.isAdded());
        // No rows: cancelling must not load the cards.
        assertEquals(0, ((ViewGroup) cards.findViewById(R.id.credit_card_list)).getChildCount());
    }

    /**
     * A session the server no longer knows logs the consumer out and returns to the offers with
     * the session-expired message.
     */
    @Test
    public void unknownSessionLogsOutAndSaysSo() throws Exception {
        logIn("test@shop.example", "password1");
        // A request straight to the local test server, outside the app, ends the session on the
        // server side only.
        HttpURLConnection logOut = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                + "/mobile-api/v3/sessions.json").openConnection();
        logOut.setRequestMethod("DELETE");
        logOut.setRequestProperty("Authorization", consumer().getMobileApiAccessToken());
        // 200 confirms the server dropped the session while the app still holds the token.
        assertEquals(200, logOut.getResponseCode());

        MyInterestsActivity interests = Robolectric.buildActivity(MyInterestsActivity.class).setup().get();
        // Opening this screen makes the app use the dropped session; the screen closes itself in
        // response.
        waitFor(interests::isFinishing);
        assertFalse(consumer().isLoggedIn());
        MainActivity main = follow(interests, MainActivity.class);
        String message = alert(main);
        assertTrue(message, message.contains(main.getString(R.string.invalid_session_message)));
    }
}
