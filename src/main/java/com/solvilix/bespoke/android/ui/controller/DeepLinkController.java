package com.solvilix.bespoke.android.ui.controller;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.app.TaskStackBuilder;
import android.widget.Toast;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.data.model.DeepLinkLookup;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.manager.DeepLinkManager;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.MyProfileActivity;
import com.solvilix.bespoke.android.ui.activity.RegisterActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.activity.ViewBasketActivity;
import com.solvilix.bespoke.android.utility.Logcat;
import bolts.AppLinks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * A controller for the deep link handling logic.
 */
public class DeepLinkController implements DeepLinkManager.DeepLinkManagerListener {

    /**
     * The custom URI scheme handled by this controller.
     */
    public static final String BESPOKE_SCHEME = "bespokeoffers";
    /**
     * Log tag for unsupported custom-scheme links, so log lines from this class can be filtered by
     * class name.
     */
    private static final String TAG = DeepLinkController.class.getSimpleName();
    private static final String OFFER_HOST = "offer";
    private static final String OFFER_COLLECTION_HOST = "offer_collection";
    private static final String BASKET_HOST = "basket";
    private static final String NEAR_ME_HOST = "near_me";
    private static final String REGISTRATION_HOST = "registration";
    private static final String MY_PROFILE_HOST = "my_profile";
    // "hidden" urls that we expect to see handled on the web link side of things
    private static final String BASKET_URL = "shopping_basket";
    private static final String NEAR_ME_URL = "?";
    private static final String REGISTRATION_URL = "sign_up";
    private static final String MY_VOUCHERS = "my_vouchers";
    private final NetworkRequestHelper networkRequestHelper;
    private final BespokeOffersModel model;
    private final OfferAnalyticsHelper offerAnalyticsHelper;
    private final DeepLinkManager deepLinkManager;
    private final Activity activity;
    /**
     * Last link passed to a handle method. The async lookup and offer-request callbacks fall back
     * through noContentFound with it. A second link handled before a callback arrives replaces it.
     */
    private Uri uri;

    @Inject
    public DeepLinkController(Activity activity, BespokeOffersModel model, DeepLinkManager deepLinkManager,
                              OfferAnalyticsHelper offerAnalyticsHelper, NetworkRequestHelper networkRequestHelper) {
        this.activity = activity;
        this.model = model;
        this.deepLinkManager = deepLinkManager;
        this.offerAnalyticsHelper = offerAnalyticsHelper;
        this.networkRequestHelper = networkRequestHelper;
    }

    /**
     * Handles a deep link from a web intent - unless the path is one of the known ones, we have to perform a server-side resource lookup as we don't know what type of resource the end-user is looking for
     *
     * @param uri The URI found in the web intent.
     */
    public void handleWebLink(Uri uri) {
        this.uri = uri;
        // Path checks use contains(), so a match anywhere in the path counts. The order decides
        // ties: a path containing both "shopping_basket" and "sign_up" opens the basket.
        if (uri.getPath().isEmpty() || uri.getPath().equals("/")) {
            // no path... so just launch the front page of the app...
            launchMyOffers();
        } else if (uri.getPath().contains(BASKET_URL)) {
            launchBasket();
        } else if (uri.getPath().contains(REGISTRATION_URL)) {
            launchRegistration();
        } else if (uri.getPath().contains(MY_VOUCHERS)) {
            launchMySavingsStatement();
        } else {
            // lookup via the service helper - see onDeepLinkLookupSuccess()/onDeepLinkLookupFailure() for handling of successful/failed lookups...
            deepLinkManager.setListener(this);
            deepLinkManager.lookup(uri);
        }
    }

    /**
     * Handles a deep link from a bespoke custom scheme - we should be able to derive everything we need from the URI
     *
     * @param uri The URI found in the custom scheme intent.
     */
    public void handleCustomBespokeOffersScheme(Uri uri) {
        this.uri = uri;
        // Hosts are compared with exact, case-sensitive equals(). Any other host goes to
        // noContentFound, which for this scheme shows a toast and opens the front page.
        String host = uri.getHost();

        // the plural host names are accepted as well
        if (host.equals(OFFER_HOST) || host.equals("offers")) {
            processOfferHost(uri);
        } else if (host.equals(OFFER_COLLECTION_HOST) || host.equals("offer_collections")) {
            processOfferCollectionHost(uri);
        } else if (host.equals(BASKET_HOST)) {
            launchBasket();
        } else if (host.equals(NEAR_ME_HOST)) {
            launchNearMe();
        } else if (host.equals(REGISTRATION_HOST)) {
            launchRegistration();
        } else if (host.equals(MY_PROFILE_HOST)) {
            launchMyProfile();
        } else {
            noContentFound(uri);
        }
    }

    /**
     * Forces the appropriate activities to Basket with the correct back stack creating 2 tasks in a task stack builder
     */
    private void launchBasket() {
        // MainActivity is pushed beneath the basket, so Back from the basket returns to the main
        // screen rather than leaving the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(activity);
        Intent intent = new Intent(activity, ViewBasketActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        stackBuilder.addNextIntent(new Intent(activity, MainActivity.class));
        stackBuilder.addNextIntent(intent);
        stackBuilder.startActivities();
    }

    /**
     * Forces the appropriate activities to MyProfile with the correct back stack creating 2 tasks in a task stack builder
     */
    private void launchMyProfile() {
        // Same two-entry stack as the basket, with MainActivity under the profile screen.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(activity);
        Intent intent = new Intent(activity, MyProfileActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        stackBuilder.addNextIntent(new Intent(activity, MainActivity.class));
        stackBuilder.addNextIntent(intent);
        stackBuilder.startActivities();
    }

    private void launchNearMe() {
        // Single activity start, with no back stack built. The extra value (2 here, 3 for the
        // savings statement) must match what MainActivity reads for that key.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("FRAGMENT_TO_SHOW_IN_INTENT", 2);
        activity.startActivity(intent);
    }

    private void launchRegistration() {
        // Same two-entry stack as the basket, with MainActivity under registration.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(activity);
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        stackBuilder.addNextIntent(new Intent(activity, MainActivity.class));
        stackBuilder.addNextIntent(intent);
        stackBuilder.startActivities();
    }

    private void launchMySavingsStatement() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("FRAGMENT_TO_SHOW_IN_INTENT", 3);
        activity.startActivity(intent);
    }

    /**
     * The current activity is finished after starting MainActivity, so the link-handling screen
     * does not stay on the back stack. The stack-building launchers above do not finish it.
     */
    private void launchMyOffers() {
        Intent i = new Intent(activity, MainActivity.class);
        activity.startActivity(i);
        activity.finish();
    }

    private void launchOfferDetails(String uuid) {
        // kick off service lookup request...
        String url = Offer.buildUrl(uuid);
        // The listener is replaced on every call, so only the most recently set listener receives
        // the response. Success opens the offer and finishes. Failure falls back to the stored
        // uri.
        networkRequestHelper.setListener(new BaseNetworkRequestHelper.NetworkRequestListener() {
            @Override
            public void onSuccessfulRequest(Object result) {
                Intent intent = new Intent(activity, ShowOfferActivity.class);
                // The cast relies on the request below asking for Offer.class with Offer.Parser.
                model.saveOfferToIntent(intent, (Offer) result);
                // Marks the offer screen as reached from a link.
                intent.putExtra("EXTRA_FROM_DEEP_LINK", true);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public void onFailedRequest(Object error) {
                noContentFound(uri);
            }
        });

        // The null map is cast to HashMap to choose the matching getRequest overload.
        networkRequestHelper.getRequest(url, (HashMap) null, Offer.class, new Offer.Parser());
    }

    private void launchOfferCollection(String deepLinkUuid) {
        // The collection uses the app name as its title and is handed over through the model, not
        // as an intent extra.
        CollectionItem collectionItem = new CollectionItem(
                activity.getString(R.string.app_name),
                deepLinkUuid,
                false,
                false);
        model.setDeepLinkCollectionItem(collectionItem);
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }


    private void processOfferHost(Uri uri) {
        String path = uri.getPath();
        if (path.equals("") || path.equals("/")) {
            launchMyOffers();
        } else {
            launchOfferDetails(uri.getLastPathSegment());
        }
    }


    /**
     * When host is "offer_collection" or "offer_collections", the uri might be:
     * bespokeoffers://offer_collection/{uuid_of_collection}
     */
    private void processOfferCollectionHost(Uri uri) {
        String path = uri.getPath();
        if (path.equals("") || path.equals("/")) {
            launchMyOffers();
        } else {
            launchOfferCollection(uri.getLastPathSegment());
        }
    }

    @Override
    public void onDeepLinkLookupSuccess(DeepLinkLookup deepLinkLookup) {
        // Subjects must equal "offer" or "offer_collection" exactly. Any other subject falls back
        // to noContentFound.
        if (deepLinkLookup.getSubject().equals("offer")) {
            launchOfferDetails(deepLinkLookup.getUuid());
        } else if (deepLinkLookup.getSubject().equals("offer_collection")) {
            launchOfferCollection(deepLinkLookup.getUuid());
        } else {
            noContentFound(uri);
        }
    }

    @Override
    public void onDeepLinkLookupFailure(ErrorObject errorObject) {
        noContentFound(uri);
    }

    private void noContentFound(Uri uri) {
        // A custom-scheme link cannot be shown by a browser, so it ends on the front page. Web
        // links are handed to an external browser.
        if (uri.getScheme().equals(BESPOKE_SCHEME)) {
            Logcat.w(TAG, "Unsupported deep link Uri received: " + uri.toString());
            Toast.makeText(activity, activity.getString(R.string.deep_link_error_dialog_title), Toast.LENGTH_LONG).show();
            launchMyOffers();
        } else {
            launchInBrowser(uri);
        }
    }

    /**
     * Opens the URL in a browser other than this app, using a chooser. If no other app can open
     * it, the front page is shown instead.
     */
    private void launchInBrowser(Uri uri) {
        // clear default prefs to simplify handling of browsers
        String blackListedPackage = activity.getPackageName();
        // Only this app's own default-handler choices are cleared, so the system does not route
        // the URL straight back here.
        activity.getPackageManager().clearPackagePreferredActivities(blackListedPackage);

        // from here, ensure we don't offer this app itself in the chooser
        String defaultUrl = "https://www.shop.example";
        String urlToOpen;

        // contains("http") accepts both http and https.
        if (uri.getScheme().contains("http")) {
            // from browser
            urlToOpen = uri.toString();
        } else {
            // from another app
            if (uri.getScheme().contains(BESPOKE_SCHEME) && AppLinks.getTargetUrl(activity.getIntent()) != null) {
                urlToOpen = AppLinks.getTargetUrl(activity.getIntent()).toString();
            } else {
                urlToOpen = defaultUrl;
            }
        }

        // file: URLs are never passed on. The default site is opened instead.
        if (urlToOpen.startsWith("file:/")) {
            // don't attempt to open file://
            urlToOpen = defaultUrl;
        }

        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.parse(urlToOpen));

        PackageManager packageManager = activity.getPackageManager();
        // MATCH_DEFAULT_ONLY limits results to activities that startActivity can reach with this
        // implicit ACTION_VIEW intent.
        List<ResolveInfo> browserList = packageManager.queryIntentActivities(sendIntent, PackageManager.MATCH_DEFAULT_ONLY);

        List<Intent> browserListToShow = new ArrayList<>();
        for (ResolveInfo resInfo : browserList) {
            // strip out self from list if present
            if (!resInfo.activityInfo.packageName.equals(blackListedPackage)) {
                // Inside this loop, "activity" is the ActivityInfo and hides the Activity field.
                ActivityInfo activity = resInfo.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                Intent intentForChooser = new Intent(Intent.ACTION_VIEW);
                intentForChooser.setComponent(name);

                intentForChooser.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intentForChooser.setData(Uri.parse(urlToOpen));

                browserListToShow.add(intentForChooser);
            }
        }

        // An empty list means only this app, or nothing, handles the URL, so the user stays in the
        // app.
        if (!browserListToShow.isEmpty()) {
            // create the chooser based from an intent from the list
            Intent openInChooser = Intent.createChooser(browserListToShow.remove(0), activity.getString(R.string.open_in_browser));
            openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, browserListToShow.toArray(new Parcelable[0]));
            activity.startActivity(openInChooser);
        } else {
            // no options, do something useful within app
            launchMyOffers();
        }

    }
}
