/*
 * Robolectric tests of logging in, resetting a password and logging out through the app's screens,
 * run against the test server. They use AccountAppTest helpers such as startMain, follow, click,
 * type, logIn, consumer and dialog. A test moves on by following the intent the current activity
 * started and building the next activity from it. Results are carried back by hand with
 * returnResult, because Robolectric does not deliver them between separately built activities.
 * Outcomes that depend on the server are awaited with waitFor, on a finishing flag, an error text
 * or the server's state, before any assertion.
 */
package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solvilix.bespoke.android.ui.activity.ForgotPasswordActivity;
import com.solvilix.bespoke.android.ui.activity.LogInActivity;
import com.solvilix.bespoke.android.ui.activity.LogInOrRegisterActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.dialog.YesNoPromptDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class LogInTest extends AccountAppTest {

    @Test
    public void logInFromTheDrawerShowsTheConsumer() {
        MainActivity main = startMain();
        // The header's logged-out layout is the drawer's way in to logging in.
        navHeader(main).findViewById(R.id.logged_out_layout).performClick();
        LogInOrRegisterActivity choice = follow(main, LogInOrRegisterActivity.class);
        click(choice, R.id.log_in_button);
        LogInActivity logIn = follow(choice, LogInActivity.class);
        // Typed with capitals while the seeded account is stored in lower case, so a successful
        // login shows the email matching whatever its case.
        type(logIn, R.id.email, "Test@Shop.example");
        type(logIn, R.id.password, "password1");
        click(logIn, R.id.log_in_button);
        waitFor(logIn::isFinishing);

        // The login screen ends with RESULT_OK. The chooser screen then finishes itself and passes
        // its own result on to main.
        assertEquals(Activity.RESULT_OK, shadowOf(logIn).getResultCode());
        returnResult(logIn, choice);
        assertTrue(choice.isFinishing());
        returnResult(choice, main);
        View header = navHeader(main);
        assertEquals(View.VISIBLE, header.findViewById(R.id.logged_in_layout).getVisibility());
        assertEquals("Test\n", texts(header.findViewById(R.id.user_first_name)));
        assertTrue(consumer().isLoggedIn());
    }

    /**
     * An empty or malformed email and an empty password are refused before any request; a wrong
     * password, sent with the keyboard's done key, shows the server's message and leaves the
     * consumer logged out.
     */
    @Test
    public void logInFormAndWrongPassword() {
        // Built on its own, with no intent, so only the form is exercised.
        LogInActivity logIn = Robolectric.buildActivity(LogInActivity.class).setup().get();
        TextView error = (TextView) logIn.findViewById(R.id.error);
        // Both fields are empty. The email is checked first, so its message is the one shown.
        click(logIn, R.id.log_in_button);
        assertEquals(logIn.getString(R.string.email_validate), error.getText().toString());

        // Has an @ but no dot in the domain, and is still refused as malformed.
        type(logIn, R.id.email, "test@shop");
        click(logIn, R.id.log_in_button);
        assertEquals(logIn.getString(R.string.email_validate), error.getText().toString());

        // A valid email moves the check on to the empty password.
        type(logIn, R.id.email, "test@shop.example");
        click(logIn, R.id.log_in_button);
        assertEquals(logIn.getString(R.string.password_validate), error.getText().toString());

        type(logIn, R.id.password, "wrong-password");
        ((TextView) logIn.findViewById(R.id.password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The keyboard's done key on the password field submits the form like the button does. The
        // server's message then lands in the same error view.
        waitFor(() -> error.getText().toString().contains("Invalid email or password."));
        assertFalse(logIn.isFinishing());
        assertFalse(consumer().isLoggedIn());
    }

    @Test
    public void forgotPasswordSendsTheResetMail() {
        LogInActivity logIn = Robolectric.buildActivity(LogInActivity.class).setup().get();
        click(logIn, R.id.forgot_password);
        ForgotPasswordActivity forgot = follow(logIn, ForgotPasswordActivity.class);
        type(forgot, R.id.email, "Test@Shop.example");
        click(forgot, R.id.submit_button);
        waitFor(forgot::isFinishing);

        // Besides RESULT_OK and the toast, the server must hold a reset token under the
        // lower-cased form of the typed email.
        assertEquals(Activity.RESULT_OK, shadowOf(forgot).getResultCode());
        assertEquals(forgot.getString(R.string.reset_update_results), ShadowToast.getTextOfLatestToast());
        assertNotNull(server.state().resetTokenFor("test@shop.example"));
    }

    /**
     * A malformed email is refused on the form; an unknown one shows the server's reason and
     * the screen stays.
     */
    @Test
    public void forgotPasswordErrors() {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        TextView error = (TextView) forgot.findViewById(R.id.error);
        // Has no @ at all, so the form refuses it.
        type(forgot, R.id.email, "nobody");
        click(forgot, R.id.submit_button);
        assertEquals(forgot.getString(R.string.email_validate), error.getText().toString());

        type(forgot, R.id.email, "nobody@shop.example");
        click(forgot, R.id.submit_button);
        // The server's reason for an unknown email appears in the error view.
        waitFor(() -> error.getText().toString().contains("Email was not found"));
        assertFalse(forgot.isFinishing());
        assertNull(server.state().resetTokenFor("nobody@shop.example"));
    }

    @Test
    public void logOutFromTheProfileAfterConfirming() throws Exception {
        // Logged in before MainActivity is built, so it starts logged in. The session token is
        // kept to check later that the server no longer accepts it.
        logIn("test@shop.example", "password1");
        String token = consumer().getMobileApiAccessToken();
        welcomeSeen();
        // The controller is kept so the activity can be paused and resumed further down.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Opens the profile straight through the navigation handler, without opening the drawer.
        main.onNavigationItemSelected(new RoboMenuItem(R.id.navigation_profile));
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.profile_logout);

        YesNoPromptDialogFragment confirm = dialog(main, YesNoPromptDialogFragment.class);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Answering no leaves the consumer logged in.
        assertTrue(consumer().isLoggedIn());
        // Away to another screen and back, with the answered prompt gone.
        controller.pause().resume();

        // After the pause and resume, the logout row must open a new prompt.
        click(main, R.id.profile_logout);
        confirm = dialog(main, YesNoPromptDialogFragment.class);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(consumer().isLoggedIn());
        // Logging out restarts MainActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Polled, because the server may not have dropped the session yet when the app has already
        // logged out locally.
        waitFor(() -> status("/mobile-api/v3/account.json", token) == 401);
    }

    /**
     * The status the server answers a GET with that session token.
     */
    private int status(String path, String token) {
        try {
            // A plain HttpURLConnection to the test server on the loopback address, outside the
            // app's own client, with the token as the raw Authorization header.
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                    new java.net.URL("http://127.0.0.1:" + server.port() + path).openConnection();
            connection.setRequestProperty("Authorization", token);
            // getResponseCode returns error codes such as 401 without throwing, so only I/O
            // failures reach the catch.
            return connection.getResponseCode();
        } catch (java.io.IOException e) {
            // Rethrown unchecked so that status can be called inside waitFor's lambda.
            throw new RuntimeException(e);
        }
    }
}
