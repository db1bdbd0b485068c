/*
 * Checks how DeepLinkingRouterActivity routes links by starting it with VIEW intents built by
 * route, then reading which screen PushTest.started reports as launched. Hosts of the
 * bespokeoffers scheme and the shop's own web paths open their screens directly. Other web paths
 * are resolved by a lookup on the server, and waitFor polls until the content loaded from it
 * appears. Links that lead nowhere finish the router with a toast and the front page. A web path
 * the server does not know goes to a chooser aimed at a browser registered with the shadow package
 * manager.
 */
package com.solvilix.bespoke.android.ui.controller;

import static com.solvilix.bespoke.android.service.urbanairship.push.PushTest.app;
import static com.solvilix.bespoke.android.service.urbanairship.push.PushTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.solvilix.bespoke.android.AppTest;
import com.solvilix.bespoke.android.service.urbanairship.push.PushTest;
import com.solvilix.bespoke.android.ui.activity.DeepLinkingRouterActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.MyProfileActivity;
import com.solvilix.bespoke.android.ui.activity.RegisterActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.activity.ViewBasketActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Links opened in the app, as Android hands them to DeepLinkingRouterActivity: the bespokeoffers
 * hosts and web links to the shop, the other web paths looked up on the server.
 */
@Config(application = PushTest.FreshProcessApplication.class)
public class DeepLinkTest extends AppTest {

    /**
     * The offer id put into offer links; its page shows "Three-course dinner for two".
     */
    static final String DINNER = "a1000000-0000-4000-8000-000000000001";

    @Test
    public void offerHostOpensTheOffer() {
        route("bespokeoffers://offer/" + DINNER);
        // started hands back the launched ShowOfferActivity, whose window is polled until the
        // server's offer text has loaded.
        Activity offer = started(ShowOfferActivity.class);
        waitFor(() -> texts(offer.getWindow().getDecorView()).contains("Three-course dinner for two"));
        // Opened from a link, Back goes to the offers rather than out of the app.
        offer.onBackPressed();
        started(MainActivity.class);
    }

    @Test
    public void offerCollectionHostOpensTheCollection() {
        route("bespokeoffers://offer_collection/trending");
        Activity main = started(MainActivity.class);
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("Free coffee with any pastry"));
        // The collection opens inside MainActivity, with its title as the first text on the
        // screen.
        assertTrue(texts(main.getWindow().getDecorView()).startsWith("Trending"));
    }

    @Test
    public void basketHostOpensTheBasket() {
        route("bespokeoffers://basket");
        Activity basket = started(ViewBasketActivity.class);
        waitFor(() -> texts(basket.getWindow().getDecorView()).contains("Your basket is empty."));
    }

    @Test
    public void nearMeHostOpensNearMe() {
        route("bespokeoffers://near_me");
        Activity main = started(MainActivity.class);
        // No server content is awaited here; only the Near me title leading the screen is checked.
        assertTrue(texts(main.getWindow().getDecorView()).startsWith("Near me"));
    }

    @Test
    public void registrationHostOpensRegistration() {
        route("bespokeoffers://registration");
        Activity register = started(RegisterActivity.class);
        assertTrue(texts(register.getWindow().getDecorView()).contains("Register with Facebook"));
    }

    @Test
    public void myProfileHostOpensTheProfile() {
        route("bespokeoffers://my_profile");
        Activity profile = started(MyProfileActivity.class);
        assertTrue(texts(profile.getWindow().getDecorView()).contains("My savings and vouchers"));
    }

    @Test
    public void webLinksToTheShopsOwnPagesOpenTheirScreens() {
        // Four shop links are routed in turn, each through a new router: the root, the basket,
        // sign-up and the vouchers page.
        route("https://www.shop.example/");
        waitFor(() -> texts(started(MainActivity.class).getWindow().getDecorView()).contains("Three-course dinner"));
        route("https://www.shop.example/shopping_basket");
        started(ViewBasketActivity.class);
        route("https://www.shop.example/sign_up");
        started(RegisterActivity.class);
        route("https://www.shop.example/my_vouchers");
        assertTrue(texts(started(MainActivity.class).getWindow().getDecorView()).startsWith("My savings"));
    }

    @Test
    public void webLinkToAnOfferIsLookedUpOnTheServer() {
        // The slug in this share link is resolved on the server to an offer, which then opens like
        // an offer link.
        route("https://www.share.example/consumer/offers/spa-day-serenity");
        Activity offer = started(ShowOfferActivity.class);
        waitFor(() -> texts(offer.getWindow().getDecorView()).contains("Spa day with treatment"));
    }

    @Test
    public void webLinkToACollectionIsLookedUpOnTheServer() {
        // The collection path is looked up on the server, and MainActivity opens with the
        // collection's title first.
        route("https://www.shop.example/collections/categories/food-and-drink");
        Activity main = started(MainActivity.class);
        waitFor(() -> texts(main.getWindow().getDecorView()).startsWith("Food & Drink"));
    }

    @Test
    public void customLinksToNothingEndOnTheFrontPage() {
        // An offer the server does not have, and a host the app does not know: a message.
        for (String link : new String[]{"bespokeoffers://offer/a1000000-0000-4000-8000-00000000dead",
                "bespokeoffers://vouchers/1"}) {
            // Toasts are reset on each pass, so the assertion reads this link's message and not
            // the previous one's.
            ShadowToast.reset();
            Activity router = route(link);
            // The router finishes once the lookup has failed; the toast is read only after that.
            waitFor(router::isFinishing);
            assertEquals("Sorry, we could not find that page", ShadowToast.getTextOfLatestToast());
            started(MainActivity.class);
        }
        // An offer link without an offer: the front page.
        ShadowToast.reset();
        // With an empty offer id, the router opens the front page and shows no toast.
        route("bespokeoffers://offer/");
        started(MainActivity.class);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webLinkTheServerDoesNotKnowOpensInABrowser() {
        String link = "https://www.shop.example/blog/summer";
        // A browser activity is registered for exactly this VIEW intent, so the router has an app
        // outside itself to send the link to.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browse";
        browser.activityInfo.applicationInfo = new ApplicationInfo();
        browser.activityInfo.applicationInfo.packageName = "org.example.browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);

        Activity router = route(link);
        Intent[] chooser = new Intent[1];
        // The one-element array carries the started intent out of the lambda, which can only
        // capture effectively final locals; the poll ends once the router has started something.
        waitFor(() -> (chooser[0] = shadowOf(router).getNextStartedActivity()) != null);
        // The router wraps the link in a chooser; the wrapped intent names the registered browser
        // and carries the link unchanged.
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent view = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("org.example.browser", view.getComponent().getPackageName());
        assertEquals(link, view.getDataString());
    }

    /**
     * Opens the link as Android does for a VIEW intent that matches the router's filters.
     */
    static Activity route(String link) {
        // setup runs create, start and resume on the router, which is returned so that callers can
        // watch it finish or read what it started.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        return Robolectric.buildActivity(DeepLinkingRouterActivity.class, view).setup().get();
    }
}
