package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.solvilix.bespoke.android.ui.activity.LogInActivity;
import com.solvilix.bespoke.android.ui.activity.LogInOrRegisterActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Shadows;

public class LogInTest extends AccountAppTest {

    @Test
    public void logInFromTheDrawerShowsTheConsumer() {
        MainActivity main = startMain();
        navHeader(main).findViewById(R.id.logged_out_layout).performClick();
        LogInOrRegisterActivity choice = follow(main, LogInOrRegisterActivity.class);
        click(choice, R.id.log_in_button);
        LogInActivity logIn = follow(choice, LogInActivity.class);
        type(logIn, R.id.email, "Test@Shop.example");
        type(logIn, R.id.password, "password1");
        click(logIn, R.id.log_in_button);
        waitFor(logIn::isFinishing);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(logIn).getResultCode());
        returnResult(logIn, choice);
        assertTrue(choice.isFinishing());
        returnResult(choice, main);
        View header = navHeader(main);
        assertEquals(View.VISIBLE, header.findViewById(R.id.logged_in_layout).getVisibility());
        assertEquals("Test\n", texts(header.findViewById(R.id.user_first_name)));
        assertTrue(consumer().isLoggedIn());
    }
}
