/*
 * Robolectric tests that launch MainActivity against the test server and read the dialog shown
 * under the "app_launch_dialog" tag, or the screen it starts next. Each test first sets the
 * server's app config or maintenance flag and the stored day-of-use preferences, then calls
 * launch. launch marks the application as backgrounded and builds a fresh MainActivity, so each
 * call counts as a return to the foreground. launchDialog, cancel and press all idle the main
 * looper, so the dialog's handlers and any preference writes have run before the test asserts.
 * launch and launchDialog are public static and can be called from other test classes.
 */
package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.ui.activity.DialogDisplayActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.UpgradeMessageActivity;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The prompts at launch: the app config read from the server gives the upgrade dialog, the
 * forced-upgrade and dead-end screens, or the review prompt; the server down for maintenance gives
 * the maintenance dialog.
 */
public class LaunchPromptsTest extends AppTest {

    /**
     * The Play Store link that both upgrade actions must open, compared with the data string of
     * the started intent.
     */
    private static final String MARKET = "market://details?id=com.solvilix.bespoke.android";

    /**
     * Opened on the application context, so the tests read and write the same stored preferences
     * the app consults at launch.
     */
    private SharedPreferencesHelper preferences;

    @Before
    public void welcomeSeen() throws ReflectiveOperationException {
        // Reopens ButterKnife's static click gate, as OfferDetailsTest.clicksEnabled explains, so
        // the button presses below are not swallowed.
        HelpContactTest.acceptTaps();
        preferences = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        // Every test starts as a returning user who has already seen the welcome.
        preferences.setWelcomeAlreadySeen(true);
    }

    /**
     * The app comes to the foreground with the main screen.
     */
    public static MainActivity launch() {
        ((BespokeOffersApplication) RuntimeEnvironment.getApplication()).setInBackground(true);
        // The background flag is set just before this, so the resume done by setup is a return to
        // the foreground; setup runs create, start and resume.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The dialog fragment appears only after the app config has come back from the server, so this
     * polls for it. It then idles the looper so the dialog is built and shown, and casts to the
     * platform AlertDialog.
     */
    public static AlertDialog launchDialog(MainActivity main) {
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("app_launch_dialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ((DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("app_launch_dialog")).getDialog();
    }

    /**
     * Collects text from the dialog's whole decor view, not only its message view.
     */
    private static String texts(Dialog dialog) {
        return AppTest.texts(dialog.getWindow().getDecorView());
    }

    private static void cancel(Dialog dialog) {
        // cancel, unlike dismiss, runs the dialog's cancel listener; the idle lets whatever that
        // posts finish before the next step.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(AlertDialog dialog, int button) {
        // getButton takes BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL. performClick goes
        // through its listener, and the idle lets the resulting intent or preference write land.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Days of use so far, the last of them not today.
     */
    private void usedOnDays(int days) {
        // Stored as given. With 4, the launch's new day brings the count to 5;
        // reviewPromptAfterFiveDaysOfUse relies on this.
        preferences.setIntPref(SharedPreferencesHelper.DAYS_APP_HAS_BEEN_USED, days);
        // A fixed past date that is never today, so the coming launch counts as a new day of use.
        preferences.setStringPref(SharedPreferencesHelper.LAST_DAY_APP_WAS_USED, "01/01/2020");
    }

    @Test
    public void newerVersionOffersUpgrade() {
        // The app under test is build 1, as retiredBuildRules shows. A config naming version 2,
        // with the other two fields null, therefore gives an optional upgrade.
        server.state().setAppConfig(2, null, null);
        MainActivity main = launch();
        AlertDialog dialog = launchDialog(main);
        assertTrue(texts(dialog).contains("A new version of the app is available."));
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // Read from the application's shadow, which records activities started from any context of
        // the app.
        assertEquals(MARKET, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    /**
     * A skipped version is not offered again, a newer one is; the offer comes at most once a day,
     * and the review prompt comes when no upgrade is offered.
     */
    @Test
    public void upgradeOfferRules() {
        server.state().setAppConfig(2, null, null);
        // The negative button skips the offer, and version 2 must be recorded as the skipped one.
        press(launchDialog(launch()), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, preferences.getIntPref(SharedPreferencesHelper.UPGRADE_SKIPPED_VERSION, 0));

        // Clears the once-a-day record left by the offer just made. The skip alone must now keep
        // version 2 from being offered.
        preferences.removePref(SharedPreferencesHelper.UPGRADE_PROMPT_SHOWN_AT);
        // Five days make the rating prompt due, so the skipped version leaves room for it.
        usedOnDays(5);
        AlertDialog dialog = launchDialog(launch());
        assertTrue(texts(dialog), texts(dialog).contains("Enjoying the app?"));
        cancel(dialog);

        // Version 3 is newer than the skipped 2, so it is offered again even though the rating
        // prompt is also due.
        server.state().setAppConfig(3, null, null);
        usedOnDays(5);
        dialog = launchDialog(launch());
        assertTrue(texts(dialog), texts(dialog).contains("Upgrade available"));
        cancel(dialog);

        // The same day again: the review, not the upgrade.
        dialog = launchDialog(launch());
        // UPGRADE_PROMPT_SHOWN_AT was not cleared this time, so the version 3 offer just made
        // holds the next one back. The day count is still at least five.
        assertTrue(texts(dialog), texts(dialog).contains("Enjoying the app?"));
    }

    @Test
    public void retiredBuildIsForcedToUpgrade() {
        // A minimum version of 2 is above build 1 and retires it. No minimum SDK is set, so the
        // platform can still install the upgrade.
        server.state().setAppConfig(2, null, 2);
        MainActivity main = launch();
        AlertDialog dialog = launchDialog(main);
        assertTrue(texts(dialog).contains("Please upgrade to carry on using it."));
        // Even after the dialog is cancelled, MainActivity has started the upgrade screen.
        cancel(dialog);

        // Read from MainActivity's own shadow, because MainActivity started it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UpgradeMessageActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent MainActivity sent, so the screen chooses its layout from those
        // extras.
        ActivityController<UpgradeMessageActivity> screen =
                Robolectric.buildActivity(UpgradeMessageActivity.class, next).setup();
        // Recreated from its saved state, it still shows the forced upgrade.
        UpgradeMessageActivity upgrade = screen.recreate().get();
        // isShown also needs every ancestor to be visible, so this checks that the forced layout
        // is really on screen after the recreate.
        assertTrue(upgrade.findViewById(R.id.forced_upgrade_layout).isShown());
        assertFalse(upgrade.findViewById(R.id.dead_end_layout).isShown());
        // The store button must open the same market link as the dialog.
        upgrade.findViewById(R.id.play_store_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MARKET, shadowOf(upgrade).getNextStartedActivity().getDataString());
    }

    /**
     * A build equal to the minimum is still supported; a retired build on a platform below the
     * minimum SDK has nowhere to go: the dead end.
     */
    @Test
    public void retiredBuildRules() {
        // A minimum version equal to build 1 keeps the build supported, so five days of use bring
        // the rating prompt.
        server.state().setAppConfig(1, null, 1);
        usedOnDays(5);
        AlertDialog dialog = launchDialog(launch());
        assertTrue(texts(dialog), texts(dialog).contains("Enjoying the app?"));
        cancel(dialog);

        // A minimum SDK of 99 is above the running platform's level. The retired build has no
        // upgrade it can install, so it gets the dead-end message.
        server.state().setAppConfig(3, 99, 2);
        MainActivity main = launch();
        dialog = launchDialog(main);
        assertTrue(texts(dialog), texts(dialog).contains("This version of the app is no longer supported. Please visit"));
        cancel(dialog);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Built from the intent without a recreate; here the dead-end layout must be the one
        // shown.
        UpgradeMessageActivity upgrade = Robolectric.buildActivity(UpgradeMessageActivity.class, next).setup().get();
        assertTrue(upgrade.findViewById(R.id.dead_end_layout).isShown());
        assertFalse(upgrade.findViewById(R.id.forced_upgrade_layout).isShown());
    }

    @Test
    public void reviewPromptAfterFiveDaysOfUse() {
        // Four stored days plus this launch's new day make five. No app config is set here, so no
        // upgrade offer competes.
        usedOnDays(4);
        AlertDialog dialog = launchDialog(launch());
        assertTrue(texts(dialog).contains("would you take a moment to rate it?"));
        // Declining still counts as a response and must set the responded flag.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(preferences.getBooleanPref(SharedPreferencesHelper.USER_HAS_RESPONDED_TO_REVIEW));
    }

    /**
     * Another launch the same day is not another day of use; "remind me later" starts the count
     * again.
     */
    @Test
    public void reviewPromptRules() {
        // Today, formatted by the same helper the app uses, so the launch sees its last day of use
        // as today.
        String today = new DateTimeHelper().formatFullDate(new DateTimeHelper().getCurrentDate());
        preferences.setIntPref(SharedPreferencesHelper.DAYS_APP_HAS_BEEN_USED, 4);
        preferences.setStringPref(SharedPreferencesHelper.LAST_DAY_APP_WAS_USED, today);
        // Version 2 makes the launch show an upgrade dialog, which gives launchDialog something to
        // wait for. The day count itself must stay at 4.
        server.state().setAppConfig(2, null, null);
        cancel(launchDialog(launch()));
        assertEquals(4, preferences.getIntPref(SharedPreferencesHelper.DAYS_APP_HAS_BEEN_USED, 0));

        // Version 1 equals the build, so there is no upgrade. Four stored days plus this new day
        // make the rating prompt due.
        server.state().setAppConfig(1, null, null);
        usedOnDays(4);
        // The neutral button is "remind me later".
        press(launchDialog(launch()), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(0, preferences.getIntPref(SharedPreferencesHelper.DAYS_APP_HAS_BEEN_USED, 0));
        // The last day is cleared along with the count, so the next launch starts the count again.
        assertEquals("", preferences.getStringPref(SharedPreferencesHelper.LAST_DAY_APP_WAS_USED));
        assertFalse(preferences.getBooleanPref(SharedPreferencesHelper.USER_HAS_RESPONDED_TO_REVIEW));
    }

    @Test
    public void serverDownForMaintenanceShowsMaintenanceDialog() {
        // With the server in maintenance, the launch must start DialogDisplayActivity instead of
        // showing a launch dialog in MainActivity.
        server.setMaintenance(true);
        MainActivity main = launch();
        waitFor(() -> {
            // peek leaves the intent queued, so getNextStartedActivity below still finds it.
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && DialogDisplayActivity.class.getName().equals(next.getComponent().getClassName());
        });
        DialogDisplayActivity display = Robolectric.buildActivity(DialogDisplayActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // This is the support-library AlertDialog, unlike the launch dialogs, and it is the last
        // dialog Robolectric saw shown.
        android.support.v7.app.AlertDialog dialog =
                (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog).contains("Down for maintenance"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing the positive button also finishes the activity that hosts the dialog.
        assertTrue(display.isFinishing());
    }
}
