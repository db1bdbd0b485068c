/*
 * Robolectric tests of reaching help, the FAQ and the contact screen from the main screen, and of
 * sending an email enquiry to the test server. Screens are opened from the navigation drawer and
 * followed through the intents each one starts. Sent enquiries are read back from the server's
 * recorded state, and refusals from the latest dialog. The static helpers are public or
 * package-visible so that other test classes can call them. Tests that start the main screen go
 * through startMain, so the welcome flag is set first.
 */
package com.solvilix.bespoke.android;

import static com.solvilix.bespoke.android.AccountAppTest.click;
import static com.solvilix.bespoke.android.AccountAppTest.follow;
import static com.solvilix.bespoke.android.AccountAppTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.webkit.WebView;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.service.beacon.BeaconScanningService;
import com.solvilix.bespoke.android.ui.activity.ContactUsActivity;
import com.solvilix.bespoke.android.ui.activity.HelpActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ShowHtmlActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Help and FAQ, and contact us by email, phone and post, from the app's main screen.
 */
public class HelpContactTest extends AppTest {

    /**
     * The views ButterKnife binds ignore a tap until the main looper has run after the previous
     * one, through a flag shared by all of them. A test that ended right after such a tap leaves
     * it set; a new test starts after a pause, as a user's next tap would.
     */
    @Before
    public void newTest() throws ReflectiveOperationException {
        acceptTaps();
    }

    /**
     * The flag is a static field, so one reflective write with a null target resets it for every
     * bound view at once.
     */
    public static void acceptTaps() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public static MainActivity startMain() {
        // The welcome-seen flag is written to the app's preferences before MainActivity is built,
        // so its start reads the flag already set.
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication()).setWelcomeAlreadySeen(true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Signs in through the app's log-in screen with an account of the seed. Android binds the
     * app's beacon scanning service for the commands the app then sends it.
     */
    public static void logIn() {
        logIn("test@shop.example", "password1");
    }

    static void logIn(String email, String password) {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, BeaconScanningService.class);
        // A real service instance is created and its binder is registered for the service's
        // component. Any later bindService to that component then connects to this instance.
        // Registering it before the log-in matters, because the log-in leads to the service being
        // bound.
        BeaconScanningService service = Robolectric.buildService(BeaconScanningService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), service.onBind(bind));
        AccountAppTest.logIn(email, password);
    }

    /**
     * Taps a drawer item.
     */
    public static void navigate(MainActivity main, int itemId) {
        NavigationView navigation = (NavigationView) main.findViewById(R.id.navigation);
        // performIdentifierAction runs the item's handler as a tap on it would. Idling the main
        // looper then runs the work that handler posted, such as starting the next screen.
        navigation.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String dialogTexts() {
        // Only the most recent dialog is looked at. A missing or dismissed one gives an empty
        // string, so callers can test contains without a null check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : "";
    }

    @Test
    public void helpFromProfileShowsFaqFromServer() {
        logIn();
        MainActivity main = startMain();
        navigate(main, R.id.navigation_profile);
        click(main, R.id.profile_help);
        HelpActivity help = follow(main, HelpActivity.class);
        click(help, R.id.faq);
        ShowHtmlActivity page = follow(help, ShowHtmlActivity.class);

        WebView webView = (WebView) page.findViewById(R.id.web_view);
        // The FAQ arrives from the server asynchronously and is loaded into the web view with
        // loadDataWithBaseURL; until then, the last such load is null.
        waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("How do I use a voucher?"));
        assertEquals("FAQ", page.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void contactUsByEmailSendsEnquiry() {
        MainActivity main = startMain();
        navigate(main, R.id.navigation_contact_us);
        ContactUsActivity contact = follow(main, ContactUsActivity.class);
        click(contact, R.id.contact_us_email);

        type(contact, R.id.lbl_and_ce_first_name, "Ann");
        type(contact, R.id.lbl_and_ce_surname, "Smith");
        type(contact, R.id.lbl_and_ce_email, "ann@shop.example");
        type(contact, R.id.lbl_and_ce_phone, "020 7946 0018");
        type(contact, R.id.lbl_and_ce_details, "My voucher code does not work at the till.");
        shadowOf(contact).clickMenuItem(R.id.action_submit);

        // The toast shows only after the server has answered, so its appearance is the point at
        // which the recorded enquiry can be read.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Thank you, your enquiry has been sent", ShadowToast.getTextOfLatestToast());
        List<JsonObject> enquiries = server.state().enquiries();
        assertEquals(1, enquiries.size());
        assertEquals("Smith", enquiries.get(0).get("last_name").getAsString());
        assertEquals("My voucher code does not work at the till.",
                enquiries.get(0).get("details_of_enquiry").getAsString());
        // Sent: back to the choice of contact methods.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(contact.findViewById(R.id.lbl_and_ce_details));
        assertTrue(contact.findViewById(R.id.contact_us_email).isShown());
    }

    /**
     * Signed in: the contact menu greets by first name, and the form comes filled from the
     * account.
     */
    @Test
    public void signedInEnquiryIsFilledFromTheAccount() {
        logIn("linked@shop.example", "password2");
        MainActivity main = startMain();
        navigate(main, R.id.navigation_contact_us);
        ContactUsActivity contact = follow(main, ContactUsActivity.class);
        // The greeting is read from the whole content frame, since it may be spread over several
        // text views.
        String menu = texts(contact.findViewById(R.id.content_frame));
        assertTrue(menu, menu.contains("Hi Linda, how would you like to contact us?"));
        click(contact, R.id.contact_us_email);
        // Before anything is typed, the form's title spinner already holds the account's title.
        assertEquals("Ms", ((Spinner) contact.findViewById(R.id.lbl_and_ce_title_spinner)).getSelectedItem());

        type(contact, R.id.lbl_and_ce_phone, "020 7946 0018");
        type(contact, R.id.lbl_and_ce_details, "Please call me about my order.");
        shadowOf(contact).clickMenuItem(R.id.action_submit);
        // Here the test waits on the server's recorded enquiries instead of a toast; the name and
        // email fields were not typed, so they must have come from the account.
        waitFor(() -> !server.state().enquiries().isEmpty());
        JsonObject enquiry = server.state().enquiries().get(0);
        assertEquals("Ms", enquiry.get("title").getAsString());
        assertEquals("Linda", enquiry.get("first_name").getAsString());
        assertEquals("Linked", enquiry.get("last_name").getAsString());
        assertEquals("linked@shop.example", enquiry.get("email").getAsString());
    }

    /**
     * An empty or short enquiry is not sent: every bad field is named in one alert. One the server
     * refuses (no name) ends in the apology.
     */
    @Test
    public void incompleteEnquiryIsNotSent() {
        MainActivity main = startMain();
        navigate(main, R.id.navigation_contact_us);
        ContactUsActivity contact = follow(main, ContactUsActivity.class);
        click(contact, R.id.contact_us_email);

        // Submitting the empty form shows its validation alert after the main looper runs; one
        // alert lists every failing field.
        shadowOf(contact).clickMenuItem(R.id.action_submit);
        shadowOf(Looper.getMainLooper()).idle();
        String alert = dialogTexts();
        assertTrue(alert, alert.contains("Please check your details"));
        assertTrue(alert, alert.contains("Please enter a valid email address."));
        assertTrue(alert, alert.contains("Please enter a valid phone number."));
        assertTrue(alert, alert.contains("Please tell us more about your enquiry."));

        // Filling email and phone removes their messages, while "Too short" still fails the
        // details check, so only that message is left.
        type(contact, R.id.lbl_and_ce_email, "ann@shop.example");
        type(contact, R.id.lbl_and_ce_phone, "020 7946 0018");
        type(contact, R.id.lbl_and_ce_details, "Too short");
        shadowOf(contact).clickMenuItem(R.id.action_submit);
        shadowOf(Looper.getMainLooper()).idle();
        alert = dialogTexts();
        assertFalse(alert, alert.contains("Please enter a valid email address."));
        assertFalse(alert, alert.contains("Please enter a valid phone number."));
        assertTrue(alert, alert.contains("Please tell us more about your enquiry."));

        // The details now pass the app's checks, but no name was entered; the server refuses the
        // enquiry, the apology dialog follows, and nothing is recorded.
        type(contact, R.id.lbl_and_ce_details, "My voucher code does not work at the till.");
        shadowOf(contact).clickMenuItem(R.id.action_submit);
        waitFor(() -> dialogTexts().contains("Sorry"));
        assertTrue(dialogTexts().contains("We received an unexpected response."));
        assertTrue(server.state().enquiries().isEmpty());
    }

    @Test
    public void contactUsByPhoneAndPost() {
        MainActivity main = startMain();
        navigate(main, R.id.navigation_contact_us);
        ContactUsActivity contact = follow(main, ContactUsActivity.class);

        click(contact, R.id.contact_us_phone);
        click(contact, R.id.phone);
        // The phone number is tapped, not dialled: the app starts an ACTION_VIEW intent whose tel:
        // URI keeps the number's spaces.
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:0808 157 0000", dial.getData().toString());

        // Back leaves the phone view for the choice of contact methods; the main looper is idled
        // so that the swap is done before post is tapped.
        contact.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(contact, R.id.contact_us_post);
        String post = texts(contact.findViewById(R.id.contact_post_address));
        assertTrue(post, post.contains("Freepost BESPOKE OFFERS"));
    }
}
