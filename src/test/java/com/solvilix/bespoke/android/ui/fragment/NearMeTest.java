/*
 * Checks NearMeFragment inside MainActivity, with the location manager shadowed and Play Services
 * replaced by the shadows DevicePlayServices declares. The helpers switch location providers on or
 * off, simulate a fix, and open Near Me through the navigation menu. They also read the map by
 * idling until its callback runs, and answer whichever dialog shows a given text. The tests cover
 * the banner and map pins, the absence of a fix, a Play Services connection failure, a widened
 * search, and returning after leaving mid-load. DevicePlayServices.failure is static, so the test
 * that sets it clears it in finally.
 */
package com.solvilix.bespoke.android.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.solvilix.bespoke.android.AppTest;
import com.solvilix.bespoke.android.InjectableApplication;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.location.DevicePlayServices;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.dialog.BusyDialog;
import com.solvilix.bespoke.android.ui.dialog.YesNoPromptDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Near me: the offers around the device's location in the banner and on the map, and what the
 * screen does without a fix or without offers nearby.
 */
@Config(shadows = {DevicePlayServices.ShadowBuilder.class, DevicePlayServices.ShadowFusedLocationApi.class})
public class NearMeTest extends AppTest {

    private LocationManager locationManager;
    // Kept from the last openNearMe so a test can stop and restart the same activity.
    private ActivityController<MainActivity> controller;

    @Before
    public void device() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesHelper preferences = new SharedPreferencesHelper(app);
        preferences.setWelcomeAlreadySeen(true);
        // Welcome already seen and location tracking not yet initialised are the state each test
        // starts from.
        preferences.setLocationTrackingPreferenceInitialised(false);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    private void locationServices(boolean gps, boolean network) {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, network);
    }

    private void deviceAt(double latitude, double longitude) {
        locationServices(true, true);
        // The fix is stamped with the current time and delivered through the shadow location
        // manager; both providers are switched on first.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
    }

    private MainActivity openNearMe() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu()
                .performIdentifierAction(R.id.navigation_near_me, 0);
        // Fragment transactions are asynchronous, so the poll runs until the content frame holds a
        // resumed NearMeFragment.
        waitFor(() -> content(main) instanceof NearMeFragment && content(main).isResumed());
        return main;
    }

    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_fragment_frame);
    }

    private static GoogleMap map(NearMeFragment nearMe) {
        // The array carries the map out of the callback; the callback runs on the main looper, so
        // the idle comes before the read, and map[0] stays null if it never ran.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) nearMe.getChildFragmentManager().findFragmentById(R.id.map_fragment))
                .getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        map[0] = googleMap;
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /**
     * The latest dialog, once it says text; its OK or Yes button is pressed.
     */
    private static void answer(String text, int button) {
        // Several dialogs can show one after another, so the poll runs until the latest one is
        // showing and contains the expected text.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nearMeShowsTheNearestOfferAndTheOffersAroundOnTheMap() {
        deviceAt(51.5136, -0.131);
        MainActivity main = openNearMe();
        View screen = main.getWindow().getDecorView();
        // The nearest store is at the simulated position, so its distance reads 0.0 miles.
        waitFor(() -> texts(screen).contains("0.0 miles away"));
        assertTrue(texts(screen).contains("Three-course dinner for two"));

        // Every store within the default 20 miles has its pin; the Manchester spa has none.
        NearMeFragment nearMe = (NearMeFragment) content(main);
        assertEquals(5, map(nearMe).getMarkers().size());

        // A tap on the banner starts the offer's details screen.
        main.findViewById(R.id.banner_view).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(ShowOfferActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void withoutAFixNearMePromptsToSwitchLocationOnOrSaysItIsUnavailable() {
        // Location services off: the prompt to switch them on, whose Yes opens the settings.
        locationServices(false, false);
        MainActivity main = openNearMe();
        // Moving the looper's clock on five seconds lets the timed check for a fix run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        NearMeFragment nearMe = (NearMeFragment) content(main);
        waitFor(() -> nearMe.getChildFragmentManager().findFragmentByTag(
                YesNoPromptDialogFragment.DialogType.SWITCH_LOCATION_SERVICES_ON.name()) != null);
        // Yes opens the system's location settings, and Near Me then gives way to the offers.
        answer(main.getString(R.string.yes_no_location_services_message), android.R.id.button1);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        waitFor(() -> content(main) instanceof OffersFragment);

        // Location on but no fix in time: an alert, then the offers.
        locationServices(true, false);
        MainActivity second = openNearMe();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        answer(second.getString(R.string.no_location_message), android.R.id.button1);
        waitFor(() -> content(second) instanceof OffersFragment);
    }

    @Test
    public void playServicesThatCannotConnectAreOfferedForRepair() {
        // The failure carries a pending intent as its resolution, and Near Me starts it for a
        // result with request code 9000.
        Intent repair = new Intent("com.google.android.gms.REPAIR");
        DevicePlayServices.failure = new ConnectionResult(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
                PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, repair, PendingIntent.FLAG_IMMUTABLE));
        try {
            MainActivity main = openNearMe();
            waitFor(() -> shadowOf(main).getLastIntentSenderRequest() != null);
            assertEquals(9000, shadowOf(main).getLastIntentSenderRequest().requestCode);
        } finally {
            // The failure is static, so it is cleared even when an assertion fails, keeping later
            // tests connected.
            DevicePlayServices.failure = null;
        }
    }

    @Test
    public void withNoOffersNearbyNearMeSearchesWider() {
        // Mid-Atlantic: nothing within 20 miles, so the search is widened once the user has read why.
        deviceAt(45.0, -30.0);
        MainActivity main = openNearMe();
        answer(main.getString(R.string.no_offers_near_by), android.R.id.button1);
        View screen = main.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("miles away"));
        NearMeFragment nearMe = (NearMeFragment) content(main);
        // After the alert, the search ran at NearMeFragment.MAXIMUM_DISTANCE_MILES and found pins.
        assertEquals(NearMeFragment.MAXIMUM_DISTANCE_MILES, nearMe.lastSearchDistance);
        assertTrue(map(nearMe).getMarkers().size() > 0);
    }

    @Test
    public void nearMeLeftWhileItsOffersLoadShowsThemOnReturn() {
        locationServices(true, true);
        MainActivity main = openNearMe();
        // No fix yet: the fused location service answers Near Me's request, and the user leaves
        // before the offers come.
        waitFor(() -> !shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        Location here = new Location("fused");
        here.setLatitude(51.5136);
        here.setLongitude(-0.131);
        // The fix is handed straight to the injected location helper, as the fused service would
        // hand it, and the activity is stopped before the offers arrive.
        InjectableApplication.injectionComponent.getLocationHelper().onLocationChanged(here);
        controller.pause().stop();

        deviceAt(51.5136, -0.131);
        // Coming back after a fresh fix, Near Me shows the offers and the map, with no BusyDialog
        // left among the fragments.
        controller.restart().resume();
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("0.0 miles away"));
        assertTrue(main.findViewById(R.id.map_fragment).isShown());
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof BusyDialog);
        }
    }
}
