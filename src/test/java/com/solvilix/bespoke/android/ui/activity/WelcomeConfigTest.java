/*
 * Checks the server configuration dialog and the tutorial replay by driving WelcomeActivity and
 * MainActivity under Robolectric. The configuration tests build a fresh welcome screen with
 * firstStartWithConfigDialog and find the dialog by its fragment tag. They then pick the last
 * server entry, type a domain and press OK. The main looper is idled after each step, so posted
 * work and click debouncing settle before the next one. The injected Config is the state the
 * dialog writes and the tests read back, and the saved choice carries over into a second dialog
 * and into the launch check.
 */
package com.solvilix.bespoke.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solvilix.bespoke.android.AppTest;
import com.solvilix.bespoke.android.HelpContactTest;
import com.solvilix.bespoke.android.LaunchPromptsTest;
import com.solvilix.bespoke.android.InjectableApplication;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.utility.Config;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;

/**
 * The server configuration dialog of the welcome screen, and the tutorial replayed from the
 * profile.
 */
public class WelcomeConfigTest extends AppTest {

    /**
     * Before each test, the tap preparation from HelpContactTest is applied; a
     * ReflectiveOperationException from it fails the setup.
     */
    @Before
    public void newTest() throws ReflectiveOperationException {
        HelpContactTest.acceptTaps();
    }

    /**
     * The welcome screen at the first start of a non-production build: its pre-launch check
     * offers the server configuration dialog before the tutorial.
     */
    private static ActivityController<WelcomeActivity> firstStartWithConfigDialog() {
        // create() runs alone first so that startCustomConfigDialog is called after creation but
        // before start and resume; the dialog is then already requested when the screen becomes
        // visible.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).create();
        controller.get().startCustomConfigDialog();
        controller.start().resume().visible();
        // Idling commits the dialog fragment's transaction, so the "CustomDialog" lookup that
        // follows can find it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static AlertDialog configDialog(WelcomeActivity welcome) {
        // If no fragment has this tag, the chained getDialog call throws NullPointerException,
        // which fails the calling test.
        return (AlertDialog) ((DialogFragment) welcome.getSupportFragmentManager()
                .findFragmentByTag("CustomDialog")).getDialog();
    }

    private static void chooseCustomServer(AlertDialog dialog, String domain) {
        ListView servers = (ListView) dialog.findViewById(R.id.server_list);
        // The custom entry is the last in the list: with four entries, position 3 is both the
        // position and the id passed to the item click.
        servers.performItemClick(null, servers.getCount() - 1, servers.getCount() - 1);
        ((EditText) dialog.findViewById(R.id.api_server_domain)).setText(domain);
        CheckBox same = (CheckBox) dialog.findViewById(R.id.web_same_as_api);
        // A click toggles the box, so it is clicked only when unchecked; the web domain is then
        // the same as the API domain in every call.
        if (!same.isChecked()) {
            click(same);
        }
    }

    /**
     * A click, then the main looper's turn (the views' click debouncing lets the next click through
     * only after it).
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pressOk(AlertDialog dialog) {
        // Idling after the OK click lets the dialog's save and dismissal run before the caller
        // reads Config.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String unusedAddress() throws Exception {
        // Port 0 makes the system pick a free port, and try-with-resources closes the socket, so
        // the returned address has nothing listening behind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    @Test
    public void customServerChosenAtFirstStartServesTheOffers() throws Exception {
        Config config = InjectableApplication.injectionComponent.getConfig();
        // Starting from an address nothing answers on means the offers seen at the end can only
        // come from the server chosen in the dialog.
        config.setDomain(unusedAddress());
        WelcomeActivity welcome = firstStartWithConfigDialog().get();

        chooseCustomServer(configDialog(welcome), "http://127.0.0.1:" + server.port());
        pressOk(configDialog(welcome));
        // Pressing OK stored the typed domain and named the configuration "Custom".
        assertEquals("http://127.0.0.1:" + server.port(), config.getDomain());
        assertEquals("Custom", config.getConfigName());

        ViewPager pager = (ViewPager) welcome.findViewById(R.id.pager);
        // The tutorial jumps to its last page without animation, because the finish button is
        // there; its click records a MainActivity intent, which is then replayed to build
        // MainActivity.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        welcome.findViewById(R.id.welcome_finished_button).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View screen = main.getWindow().getDecorView();
        // Polls until the offer title, fetched from the custom server, is on screen.
        waitFor(() -> texts(screen).contains("Three-course dinner for two"));
    }

    /**
     * The saved configuration is shown again when the dialog is opened again, and its debug
     * versions replace the server's at launch: a minimum app version above this build retires
     * it.
     */
    @Test
    public void savedConfigIsShownAgainAndItsDebugVersionsApply() {
        String local = "http://127.0.0.1:" + server.port();
        WelcomeActivity welcome = firstStartWithConfigDialog().get();
        AlertDialog dialog = configDialog(welcome);
        chooseCustomServer(dialog, local);
        // Ticking debug versions reveals the version fields; a minimum app version of "2" is typed
        // before saving.
        click(dialog.findViewById(R.id.use_debug_versions));
        assertTrue(dialog.findViewById(R.id.version_settings_layout).isShown());
        ((EditText) dialog.findViewById(R.id.minimum_app)).setText("2");
        pressOk(dialog);

        // A second first start rebuilds the dialog from what was saved: the custom entry is
        // checked and every field reads back its value, while latest_app, never typed into, reads
        // "0".
        welcome = firstStartWithConfigDialog().get();
        dialog = configDialog(welcome);
        ListView servers = (ListView) dialog.findViewById(R.id.server_list);
        assertEquals(servers.getCount() - 1, servers.getCheckedItemPosition());
        assertEquals(local, ((TextView) dialog.findViewById(R.id.api_server_domain)).getText().toString());
        assertTrue(((CheckBox) dialog.findViewById(R.id.web_same_as_api)).isChecked());
        assertTrue(((CheckBox) dialog.findViewById(R.id.use_debug_versions)).isChecked());
        assertEquals("2", ((TextView) dialog.findViewById(R.id.minimum_app)).getText().toString());
        assertEquals("0", ((TextView) dialog.findViewById(R.id.latest_app)).getText().toString());
        // Cancelling closes the dialog without saving again; the idle lets the dismissal finish.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();

        // With the welcome marked as seen, the launch goes through the launch prompts, whose
        // upgrade dialog shows the text asserted below.
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).setWelcomeAlreadySeen(true);
        AlertDialog launchDialog = LaunchPromptsTest.launchDialog(LaunchPromptsTest.launch());
        assertTrue(texts(launchDialog.getWindow().getDecorView()).contains("Please upgrade to carry on using it."));
    }

    @Test
    public void tutorialReplayedFromProfileReturnsThere() {
        // The tutorial is reached as a logged-in user would reach it: profile tab, then the
        // tutorial entry, whose started intent is replayed into WelcomeActivity.
        HelpContactTest.logIn();
        MainActivity main = HelpContactTest.startMain();
        HelpContactTest.navigate(main, R.id.navigation_profile);
        click(main.findViewById(R.id.profile_tutorial));
        Intent replay = shadowOf(main).getNextStartedActivity();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, replay).setup().get();

        assertFalse(welcome.isFinishing());
        // When replayed from the profile, the welcome screen stays open and hides its log in or
        // register footer.
        assertEquals(View.INVISIBLE, welcome.findViewById(R.id.log_in_or_register_footer).getVisibility());
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        TextView finished = (TextView) welcome.findViewById(R.id.welcome_finished_button);
        // The last page's button reads "Profile", and its click only finishes the welcome screen,
        // starting nothing, so the profile beneath it is shown again.
        assertEquals("Profile", finished.getText().toString());
        finished.performClick();
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
