/*
 * Delivers pushes as Bundles through Urban Airship's PushManager, checks the notification the app
 * posts, and sends its content intent to reach the screen it leads to. Another group checks how
 * the channel id is registered with the test server at sign-in. The Config application clears the
 * UAirship singleton before each application creation. The helpers chain together: push builds the
 * bundle, deliver waits for handling and returns the new notification, open sends its intent, and
 * started builds the screen Robolectric recorded. Many tests sign in first, because some push
 * types are shown only for a signed-in consumer.
 */
package com.solvilix.bespoke.android.service.urbanairship.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvilix.bespoke.android.AppTest;
import com.solvilix.bespoke.android.BespokeOffersApplication;
import com.solvilix.bespoke.android.HelpContactTest;
import com.solvilix.bespoke.android.InjectableApplication;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.ui.activity.AuthenticatedNotificationActivity;
import com.solvilix.bespoke.android.ui.activity.DeepLinkingRouterActivity;
import com.solvilix.bespoke.android.ui.activity.LogInActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.MyInterestsActivity;
import com.solvilix.bespoke.android.ui.activity.MyProfileActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.activity.ShowVoucherActivity;
import com.solvilix.bespoke.android.ui.activity.UserProfileActivity;
import com.solvilix.bespoke.android.ui.activity.ViewBasketActivity;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Pushes handed to the app through the push service's stand-in, shown by the app's builders and
 * opened through its launchers to their screens; the channel's registration with the server.
 */
@Config(application = PushTest.FreshProcessApplication.class)
public class PushTest extends AppTest {

    /**
     * Offer uuids from the test server's data; the screens asserted below show DINNER as the
     * three-course dinner and FREE_COFFEE as the coffee offer.
     */
    static final String DINNER = "a1000000-0000-4000-8000-000000000001";
    static final String FREE_COFFEE = "a1000000-0000-4000-8000-000000000005";

    /**
     * The app as a new process starts it: the push service takes off once per process.
     */
    public static class FreshProcessApplication extends BespokeOffersApplication {
        @Override
        public void onCreate() {
            try {
                // UAirship holds its instance in a static field that outlives one test's
                // application; nulling it by reflection keeps the previous test's instance from
                // being reused.
                Field shared = UAirship.class.getDeclaredField("sharedAirship");
                shared.setAccessible(true);
                shared.set(null, null);
            } catch (ReflectiveOperationException e) {
                // A reflection failure is rethrown unchecked, so application creation fails
                // instead of carrying on with the old instance.
                throw new RuntimeException(e);
            }
            // The field is cleared first so that super.onCreate finds no shared instance.
            super.onCreate();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Registration

    @Test
    public void channelIsRegisteredWithTheServerOnSignIn() {
        // The channel exists before sign-in, so this is the id the sign-in is expected to carry.
        String channel = UAirship.shared().getPushManager().getChannelId();
        assertNotNull(channel);
        HelpContactTest.logIn();
        // The sign-in carries the channel, and add_mobile_device registers it for the consumer.
        waitFor(() -> server.state().registeredDevices().size() == 2);
        // Each of the two records must carry this channel and a consumer uuid, so none may come
        // from another channel or lack a consumer.
        for (JsonObject device : server.state().registeredDevices()) {
            assertEquals(channel, device.get("android_apid").getAsString());
            assertTrue(device.has("consumer_uuid"));
        }
    }

    @Test
    public void channelIsSentOnlyForASignedInConsumerAndOnlyOnce() {
        PushManager pushManager = UAirship.shared().getPushManager();
        // Signed out: the channel update sends nothing.
        pushManager.registerChannel();
        // registerChannel sends a channel update; settle gives any request it causes a second to
        // reach the server before the count is read.
        settle();
        assertEquals(0, server.state().registeredDevices().size());

        HelpContactTest.logIn();
        waitFor(() -> server.state().registeredDevices().size() == 2);
        // After the two expected records arrive, settling lets any further sign-in requests land,
        // so a count still at 2 afterwards shows the second update sent nothing.
        settle();
        // The server knows this channel: a later channel update sends it no more.
        pushManager.registerChannel();
        settle();
        assertEquals(2, server.state().registeredDevices().size());
    }

    // ---------------------------------------------------------------------------------------------
    // Each push kind, shown by its builder and opened through its launcher

    @Test
    public void newOfferPushOpensTheOffer() throws Exception {
        Bundle push = push("new_offer", "Dinner for two, tonight");
        // The id selects the offer, which the server must have, or nothing is shown.
        push.putString("id", DINNER);
        Notification notification = deliver(push);
        // The title is the builder's own text, while the body text is the push's alert.
        assertEquals("New offer", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Dinner for two, tonight", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The offer's featured image, expanded.
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));

        Activity offer = open(notification, ShowOfferActivity.class);
        waitFor(() -> texts(offer.getWindow().getDecorView()).contains("Three-course dinner for two"));
    }

    @Test
    public void genericDeepLinkPushOpensTheLinkedOffer() throws Exception {
        Bundle push = push("deep_link", "Have a look");
        // This URL goes through DeepLinkingRouterActivity, which then starts the offer screen, so
        // two starts are awaited in turn.
        push.putString("url", "bespokeoffers://offer/" + DINNER);
        // This key sets the notification title, as the assert below shows.
        push.putString("com.urbanairship.title", "Tonight only");
        Notification notification = deliver(push);
        assertEquals("Tonight only", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        open(notification, DeepLinkingRouterActivity.class);
        Activity offer = started(ShowOfferActivity.class);
        waitFor(() -> texts(offer.getWindow().getDecorView()).contains("Three-course dinner for two"));
    }

    @Test
    public void abandonBasketPushOpensTheBasket() throws Exception {
        HelpContactTest.logIn();
        Notification notification = deliver(push("abandon_basket", "Still want these?"));
        assertEquals("Bespoke Offers", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Activity basket = open(notification, ViewBasketActivity.class);
        // The signed-in consumer's basket is empty on the test server, so the empty-basket text
        // shows the screen has loaded.
        waitFor(() -> texts(basket.getWindow().getDecorView()).contains("Your basket is empty."));
    }

    @Test
    public void expiryBasketPushOpensTheBasket() throws Exception {
        HelpContactTest.logIn();
        Activity basket = open(deliver(push("expiry_basket", "Your basket expires soon")), ViewBasketActivity.class);
        waitFor(() -> texts(basket.getWindow().getDecorView()).contains("Your basket is empty."));
    }

    @Test
    public void exploreOffersPushOpensTheOffers() throws Exception {
        HelpContactTest.logIn();
        Activity main = open(deliver(push("view_offers_for_you", "New offers for you")), MainActivity.class);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Three-course dinner for two"));
    }

    @Test
    public void myDetailsPushOpensMyDetails() throws Exception {
        HelpContactTest.logIn();
        Activity details = open(deliver(push("open_account_details", "Check your details")), UserProfileActivity.class);
        waitFor(() -> texts(details.getWindow().getDecorView()).contains("test@shop.example"));
    }

    @Test
    public void myInterestsPushOpensMyInterests() throws Exception {
        HelpContactTest.logIn();
        Activity interests = open(deliver(push("open_account_interests", "Tell us more")), MyInterestsActivity.class);
        waitFor(() -> texts(interests.getWindow().getDecorView()).contains("Health & Beauty"));
    }

    @Test
    public void viewVoucherPushOpensTheVoucher() throws Exception {
        HelpContactTest.logIn();
        // The claim goes straight to the server, so the voucher exists before the push names it by
        // uuid.
        String voucher = claim(FREE_COFFEE);
        Bundle push = push("view_voucher", "Your coffee voucher");
        push.putString("id", voucher);
        Activity screen = open(deliver(push), ShowVoucherActivity.class);
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains("Free coffee with any pastry"));
        // A CL- code and no used-voucher message show that a fresh, unused voucher is displayed.
        assertTrue(texts(screen.getWindow().getDecorView()).contains("CL-"));
        assertFalse(texts(screen.getWindow().getDecorView()).contains("already been used"));
    }

    @Test
    public void myDetailsPushOpenedSignedOutAsksToLogInFirst() throws Exception {
        AuthenticatedNotificationActivity auth = openMyDetailsPushSignedOut();
        // Opened while signed out, the push starts LogInActivity for a result instead of the
        // target screen.
        ShadowActivity.IntentForResult login = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(LogInActivity.class.getName(), login.intent.getComponent().getClassName());
        Activity loginScreen = Robolectric.buildActivity(LogInActivity.class, login.intent).setup().get();
        logIn(loginScreen);
        // The login screen's result code is handed back to the waiting screen by hand; after a
        // successful login that screen goes on to start the details screen.
        shadowOf(auth).receiveResult(login.intent, shadowOf(loginScreen).getResultCode(), null);

        Activity details = started(UserProfileActivity.class);
        waitFor(() -> texts(details.getWindow().getDecorView()).contains("test@shop.example"));
    }

    @Test
    public void myDetailsPushOpenedSignedOutAndLogInLeftClosesItsScreen() throws Exception {
        AuthenticatedNotificationActivity auth = openMyDetailsPushSignedOut();
        ShadowActivity.IntentForResult login = shadowOf(auth).getNextStartedActivityForResult();
        Activity loginScreen = Robolectric.buildActivity(LogInActivity.class, login.intent).setup().get();
        // Backing out returns the login screen's result without a sign-in; on that result the
        // waiting screen finishes instead of opening the details.
        loginScreen.onBackPressed();
        shadowOf(auth).receiveResult(login.intent, shadowOf(loginScreen).getResultCode(), null);
        assertTrue(auth.isFinishing());
    }

    /** A push for signed-in users only, shown while signed in and opened after signing out. */
    private AuthenticatedNotificationActivity openMyDetailsPushSignedOut() throws Exception {
        HelpContactTest.logIn();
        Notification notification = deliver(push("open_account_details", "Check your details"));
        // Signing out after the notification is posted is what makes opening it reach the sign-in
        // check; while signed out, this type posts nothing at all.
        signOut();
        return open(notification, AuthenticatedNotificationActivity.class);
    }

    // ---------------------------------------------------------------------------------------------
    // Rules and error paths

    @Test
    public void pushesWithoutABuilderShowNothing() throws Exception {
        // A type the app does not know.
        assertNull(deliver(push("win_a_prize", "You won")));
        // Signed-in only types while signed out.
        assertNull(deliver(push("open_account_details", "Check your details")));
        // Null here means deliver saw no new notification, so this signed-in-only type posted
        // nothing.
        assertNull(deliver(push("abandon_basket", "Still want these?")));
        // A new offer the server does not have.
        Bundle missing = push("new_offer", "Gone already");
        // An id the server has no offer for, so the builder has nothing to show.
        missing.putString("id", "a1000000-0000-4000-8000-00000000dead");
        assertNull(deliver(missing));
        // No push above may have started a screen either.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void pushSwitchedOffInMyDetailsShowsNothing() throws Exception {
        HelpContactTest.logIn();
        Activity details = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        waitFor(() -> texts(details.getWindow().getDecorView()).contains("test@shop.example"));
        Bundle push = push("new_offer", "Dinner for two, tonight");
        push.putString("id", DINNER);

        // The first click switches pushes off in the details screen and the second switches them
        // back on, so the same push is suppressed and then shown.
        details.findViewById(R.id.push_notifications).performClick();
        assertNull(deliver(push));
        details.findViewById(R.id.push_notifications).performClick();
        assertNotNull(deliver(push));
    }

    @Test
    public void voucherPushForAnUnknownVoucherOpensTheProfile() throws Exception {
        HelpContactTest.logIn();
        Bundle push = push("view_voucher", "Your voucher");
        push.putString("id", "no-such-voucher");
        Activity profile = open(deliver(push), MyProfileActivity.class);
        // An unknown voucher id falls back to the profile screen, recognised by its savings
        // heading.
        assertTrue(texts(profile.getWindow().getDecorView()).contains("My savings and vouchers"));
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static Bundle push(String type, String alert) {
        Bundle push = new Bundle();
        push.putString("type", type);
        // The type picks the app's builder, and this key carries the alert text the builders show.
        push.putString("com.urbanairship.push.ALERT", alert);
        return push;
    }

    /**
     * Hands the push to the app as the push service does; the notification it posted, or null.
     */
    static Notification deliver(Bundle push) throws Exception {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Counting notifications first lets a new one be told apart from those posted earlier in
        // the same test.
        int before = shadowOf(manager).getAllNotifications().size();
        Future<?> handled = UAirship.shared().getPushManager().deliverPush(push);
        // deliverPush hands back a Future; waiting for isDone lets handling finish, then get
        // rethrows any exception from it wrapped in an ExecutionException.
        waitFor(handled::isDone);
        handled.get();
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // The last notification is taken as the new one; an unchanged count, as for a push with no
        // builder, gives null.
        return all.size() > before ? all.get(all.size() - 1) : null;
    }

    /**
     * Lets the app's network round trips of the next second finish.
     */
    static void settle() {
        // A wall-clock deadline one second ahead; polling until it passes gives pending requests
        // time where there is no specific state to wait for.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Taps the notification; the screen the launcher started, created.
     */
    static <T extends Activity> T open(Notification notification, Class<T> screen) throws Exception {
        // Sending the content intent only records the activity start in Robolectric; started then
        // builds the screen.
        notification.contentIntent.send();
        return started(screen);
    }

    /**
     * Waits for the app to start the screen; that screen, created from the intent.
     */
    public static <T extends Activity> T started(Class<T> screen) {
        Intent[] started = new Intent[1];
        // Each poll takes the next recorded start; starts of other screens are taken and dropped,
        // and the one-element array holds the match because the lambda can only capture
        // effectively final locals.
        waitFor(() -> {
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(screen.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        // The screen is built from the recorded intent, so its extras reach it.
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /**
     * Fills in the test server's consumer credentials, the same email the details screens show,
     * and submits them.
     */
    static void logIn(Activity login) {
        ((EditText) login.findViewById(R.id.email)).setText("test@shop.example");
        ((EditText) login.findViewById(R.id.password)).setText("password1");
        login.findViewById(R.id.log_in_button).performClick();
        // The login screen finishes only after a successful login, so this wait ends once sign-in
        // is done.
        waitFor(login::isFinishing);
    }

    /**
     * Logs out from the profile screen.
     */
    static void signOut() {
        FragmentActivity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        profile.findViewById(R.id.profile_logout).performClick();
        // The logout confirmation is a DialogFragment found by its tag; once it shows, its
        // positive button confirms.
        waitFor(() -> profile.getSupportFragmentManager().findFragmentByTag("LogoutDialog") != null);
        Dialog dialog = ((DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("LogoutDialog")).getDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sign-out completes asynchronously, so the wait ends only when the injected consumer
        // reports logged out.
        waitFor(() -> !InjectableApplication.injectionComponent.getConsumer().isLoggedIn());
    }

    /**
     * Claims a free offer for the signed-in consumer on the server; the voucher's uuid.
     */
    String claim(String offer) throws Exception {
        String token = InjectableApplication.injectionComponent.getConsumer().getMobileApiAccessToken();
        // Calls the test server directly on the loopback address at its port, with the consumer's
        // access token as a query parameter.
        URL url = new URL("http://127.0.0.1:" + server.port() + "/mobile-api/v3/offers/" + offer
                + "/claim.json?mobile_api_access_token=" + token);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        // Turning on output and closing the empty output stream sends the POST with an empty body.
        connection.setDoOutput(true);
        connection.getOutputStream().close();
        try (InputStream in = connection.getInputStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The response's uuid field is the new voucher's id.
            return new JsonParser().parse(body).getAsJsonObject().get("uuid").getAsString();
        }
    }
}
