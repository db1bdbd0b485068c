package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LaunchPromptsTest extends AppTest {

    private MainActivity launch() {
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).setWelcomeAlreadySeen(true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void newerVersionGivesUpgradeDialog() {
        server.state().setAppConfig(2, null, null);
        MainActivity main = launch();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("app_launch_dialog") != null);
        DialogFragment fragment = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("app_launch_dialog");
        Dialog dialog = fragment.getDialog();
        System.out.println(texts(dialog.getWindow().getDecorView()));
    }
}
