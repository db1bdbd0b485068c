/*
 * Shows offers near the user's position on a map. onStart creates the map through MapHelper; once
 * the map is ready and laid out, a location fix frames a default area and then either fetches
 * nearby offers or redraws the cached ones. Fetched offers are expanded into one OfferLocation per
 * located store, sorted and numbered, and drawn as numbered markers. The selected location's offer
 * fills a sliding banner that opens its details. The busy dialog opened in onStart is closed on
 * success, on error, on a missing location or in onStop, and offersLoadInProgress keeps only one
 * request in flight at a time.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.model.OfferLocation;
import com.solvilix.bespoke.android.data.model.Store;
import com.solvilix.bespoke.android.data.model.manager.NearMeOfferListManager;
import com.solvilix.bespoke.android.location.LocationHelper;
import com.solvilix.bespoke.android.location.LocationUpdateListener;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.adapter.OfferListAdapter;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.BespokeAlertDialog;
import com.solvilix.bespoke.android.ui.dialog.BusyDialog;
import com.solvilix.bespoke.android.ui.dialog.YesNoPromptDialogFragment;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.ui.view.offer.NearMeOfferBannerView;
import com.solvilix.bespoke.android.utility.helper.MapHelper;
import com.solvilix.bespoke.android.utility.helper.RulesHelper;
import com.solvilix.bespoke.android.utility.helper.SaveOfferHelper;
import com.solvilix.bespoke.android.utility.helper.ShareHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

public class NearMeFragment extends BaseFragment implements MapHelper.Listener, NearMeOfferListManager.Listener,
        BespokeMapFragment.Listener {

    private static final String TAG = NearMeFragment.class.getSimpleName();

    /**
     * These are the bundle keys for the offer list, the last location and the selected location.
     * onCreateView passes the same bundle back in as arguments when the fragment is re-created.
     */
    public static final String OFFER_LIST_KEY = "offer_list_key";
    public static final String CURRENT_LOCATION_KEY = "current_location_key";
    private static final String CURRENT_SELECTION_KEY = "current_selection_key";

    protected static final double EQUATORIAL_DEGREE_IN_METRES = 111325;
    protected static final double DEFAULT_DISTANCE_METRES = 32186.0;
    protected static final int DEFAULT_DISTANCE_MILES = 20;
    /**
     * This radius is used only for the fallback search after a default search finds nothing. A
     * search at this distance asks for 10 results instead of 100.
     */
    protected static final int MAXIMUM_DISTANCE_MILES = 250000;
    /**
     * loadOrShowOffers fetches again only when a new fix is farther than this from the last stored
     * location.
     */
    private static final float SIGNIFICANT_LOCATION_CHANGE_METRES = 500;

    /**
     * Set when a request is sent and cleared on success, on error or in onStop. While it is set,
     * loadNearMeOffers ignores new requests.
     */
    private boolean offersLoadInProgress;

    @Bind(R.id.banner_layout)
    ViewGroup bannerLayout;

    @Bind(R.id.banner_view)
    NearMeOfferBannerView bannerView;

    @Bind(R.id.map_fragment)
    protected ViewGroup mapViewGroup;

    @Bind(R.id.map_pin)
    ImageView mapPinView;

    protected BusyDialog busyDialog;
    protected OfferList offerList;
    /**
     * The location whose marker is highlighted and whose offer fills the banner.
     */
    protected OfferLocation currentSelection;
    /**
     * The radius of the last request sent. It decides how many locations frame the map and whether
     * an empty result is retried with a wider radius.
     */
    protected int lastSearchDistance;
    protected Location currentLocation;
    /**
     * Sorted and numbered store locations for offerList. Null means nothing usable is cached,
     * which forces a fetch on the next location fix.
     */
    protected ArrayList<OfferLocation> offerLocations;

    @Inject
    protected AnalyticsHelper analyticsHelper;

    @Inject
    protected ActionBar actionBar;

    @Inject
    protected DialogController dialogController;

    @Inject
    protected LoadingListener loadingListener;

    @Inject
    protected BespokeOffersModel model;

    @Inject
    protected SaveOfferHelper saveOfferHelper;

    @Inject
    protected LocationHelper locationHelper;

    @Inject
    protected AnimationHelper animationHelper;

    @Inject
    protected MapHelper mapHelper;

    @Inject
    protected Consumer consumer;

    @Inject
    protected NearMeOfferListManager offerListManager;

    @Inject
    protected OfferAnalyticsHelper offerAnalyticsHelper;

    @Inject
    protected OfferListAdapter adapter;

    @Inject
    protected RulesHelper rulesHelper;

    @Inject
    protected ShareHelper shareHelper;

    @Override
    public void inject(InjectionComponent component) {
        // Dagger fills the @Inject fields here. Those fields are used from onStart on, so this
        // must have run by then.
        component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_near_me, container, false);

        ButterKnife.bind(this, view);

        // Saved state is stored as the arguments because onStart restores state from getArguments
        // rather than from a bundle parameter.
        if (savedInstanceState != null) {
            setArguments(savedInstanceState);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        setupMapHelper();
        showActionBarLogo(actionBar, false);
        actionBar.setTitle(R.string.title_fragment_near_me);
        // Without arguments this clears the cached locations and selection, so a fresh fetch
        // follows once a location arrives.
        pullFromSavedInstanceState(getArguments());

        loadingListener.configureLoadingView(LoadingListener.Type.PROGRESS_BAR);
        busyDialog = dialogController.showBusyDialog();
        // The map stays hidden behind the busy dialog until a fetch succeeds; only
        // onOfferListSuccess makes it visible again.
        mapViewGroup.setVisibility(View.INVISIBLE);
    }

    private void setupMapHelper() {
        mapHelper.newMap(getChildFragmentManager(), this);
    }

    /**
     * offerLocations is never read from the bundle. It is rebuilt from offerList by
     * calculateOfferLocations, or else keeps its value in this instance.
     */
    private void pullFromSavedInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            offerLocations = null;
            currentSelection = null;
        } else {
            offerList = savedInstanceState.getParcelable(OFFER_LIST_KEY);
            currentSelection = savedInstanceState.getParcelable(CURRENT_SELECTION_KEY);
            currentLocation = savedInstanceState.getParcelable(CURRENT_LOCATION_KEY);
            saveOfferHelper.pullFromSavedInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the raw list, the location and the selection are saved, because offerLocations can
        // be derived again from offerList.
        outState.putParcelable(OFFER_LIST_KEY, offerList);
        outState.putParcelable(CURRENT_LOCATION_KEY, currentLocation);
        outState.putParcelable(CURRENT_SELECTION_KEY, currentSelection);
        saveOfferHelper.saveToInstanceState(outState);
    }

    @Override
    public void onStop() {
        offerListManager.cancelRequest();
        // The flag is cleared here so that the next onStart can send a new request.
        offersLoadInProgress = false;
        // onStart shows a new busy dialog, so the one for the cancelled load is closed here.
        busyDialog.dismissAllowingStateLoss();
        locationHelper.onStop();
        super.onStop();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Location is requested from the first global layout of the map container, so the bounds
        // set by displayInitialMap apply to a map that already has a size. The listener removes
        // itself after that pass, so each ready map makes one location request.
        ViewTreeObserver viewTreeObserver = mapViewGroup.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                locationHelper.requestLocationUpdate(new LocationUpdateListener() {
                    @Override
                    public void onLocationAvailable(Location location, boolean isImmediate) {
                        // The map is framed around the fix right away, before any offers arrive.
                        displayInitialMap(location);
                        loadOrShowOffers(location);
                    }

                    @Override
                    public void onLocationUnavailable() {
                        // Dialogs appear only while the fragment is visible. If both the network
                        // and GPS providers are off, the user is asked to open location settings.
                        // If either is on, the fix simply failed, and a plain alert leads on to
                        // MainActivity.clearCollections.
                        if (isVisible()) {
                            busyDialog.dismiss();
                            LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                            if (lm != null) {
                                if (!lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                                        && !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                    showNoLocationDialog();
                                } else {
                                    showLocationNotAvailableDialog();
                                }
                            }
                        }
                    }

                    @Override
                    public boolean isReadyForUpdate() {
                        // Updates are accepted only while the fragment is attached to an activity.
                        return isAdded();
                    }
                });

                mapViewGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void showLocationNotAvailableDialog() {
        dialogController.showAlertDialog(R.string.location_not_available, R.string.no_location_message,
                new BespokeAlertDialog.BespokeAlertDialogListener() {
                    @Override
                    public void onDialogDismissed() {
                        displayMyOffers();
                    }
                });
    }

    protected void displayInitialMap(Location location) {

        // Half the default search distance (roughly 10 miles) expressed in degrees latitude. For longitude need to
        // divide by the cosine of current latitude, as a degree of longitude shrinks moving north and south.

        double latitudeRadius = 0.1445587244554233;
        // Example: at latitude 60 the cosine is 0.5, so longitudeRadius is about 0.289 degrees.
        // That is twice the latitude radius, which keeps the box roughly square on the ground.
        double longitudeRadius = latitudeRadius * (1.0 / Math.cos(Math.toRadians(location.getLatitude())));
        LatLngBounds bounds = new LatLngBounds(new LatLng(location.getLatitude() - latitudeRadius, location.getLongitude()
                - longitudeRadius),
                new LatLng(location.getLatitude() + latitudeRadius, location.getLongitude() + longitudeRadius));
        mapHelper.setMapBounds(bounds, false);
    }

    private void showNoLocationDialog() {
        // The dialog is looked up by its tag first, so repeated location failures do not stack
        // several settings prompts.
        Fragment frag = getChildFragmentManager().findFragmentByTag(
                YesNoPromptDialogFragment.DialogType.SWITCH_LOCATION_SERVICES_ON.name());
        if (frag == null) {
            YesNoPromptDialogFragment dialog = new YesNoPromptDialogFragment();
            // The intent targets the system location settings screen. Both the yes and the no
            // handler end in MainActivity.clearCollections, the no handler through
            // displayMyOffers.
            dialog.initialize(YesNoPromptDialogFragment.DialogType.SWITCH_LOCATION_SERVICES_ON, new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0,
                    new YesNoPromptDialogFragment.YesNoDialogListener() {
                        @Override
                        public void onYesClicked(YesNoPromptDialogFragment.DialogType dialogType, int requestCode) {
                            ((MainActivity) getActivity()).clearCollections();
                        }

                        @Override
                        public void onNoClicked(YesNoPromptDialogFragment.DialogType dialogType, int requestCode) {
                            displayMyOffers();
                        }
                    }, null);
            dialog.show(getChildFragmentManager(), YesNoPromptDialogFragment.DialogType.SWITCH_LOCATION_SERVICES_ON
                    .name());
        }
    }

    protected void loadOrShowOffers(Location location) {
        // Fetches at the default radius when nothing is cached, when no earlier location is known,
        // or when the device has moved more than 500 m. Otherwise it redraws the cached list.
        // Example: a fix 300 m from the stored one redraws, while one 800 m away fetches again.
        // The stored location is updated in every case, even when loadNearMeOffers skips the call
        // because a request is already running.
        if (offerLocations == null) {
            loadNearMeOffers(location, DEFAULT_DISTANCE_MILES);
        } else {
            if (currentLocation == null) {
                loadNearMeOffers(location, DEFAULT_DISTANCE_MILES);
            } else {
                if (currentLocation.distanceTo(location) > SIGNIFICANT_LOCATION_CHANGE_METRES) {
                    // Moved far enough, so lets reload the near me data from the API.
                    loadNearMeOffers(location, DEFAULT_DISTANCE_MILES);
                } else {
                    displayOffersOnMap();
                }
            }
        }
        currentLocation = location;
    }

    private void displayOffersOnMap() {
        calculateOfferLocations();
        if (validOffersFound()) {
            // The first entry after sorting, which carries index 1, becomes the selection.
            currentSelection = offerLocations.get(0);
            showOffersOnMap();
        } else {
            // Resetting to null makes the next location fix fetch again instead of redrawing an
            // empty list.
            offerLocations = null;
            showNoOffersDialog();
        }
    }

    /**
     * Only an empty list counts as no offers; offerLocations must be non-null here.
     */
    private boolean validOffersFound() {
        boolean result = true;
        if (offerLocations.size() == 0) {
            result = false;
        }
        return result;
    }

    private void showOffersOnMap() {
        markOfferLocations();
        // Null means the bounds cover just the current position and the leading offer locations.
        setMapZoom(null);
    }

    private void setMapZoom(LatLng extraLocation) {
        mapHelper.setMapBounds(calculateMapArea(extraLocation), true);
    }

    /**
     * Starts from a zero-size box at the current position. It then widens the box to include the
     * first two locations after a default-radius search, or only the first after a wider one,
     * capped at the list size. Example: a 20-mile search with one location gives min(2, 1) = 1
     * point included. currentLocation and offerLocations must both be set.
     */
    protected LatLngBounds calculateMapArea(LatLng extraLocation) {
        LatLng currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        LatLngBounds mapArea = new LatLngBounds(currentLatLng, currentLatLng);
        int maxLocationIndex;
        if (lastSearchDistance == DEFAULT_DISTANCE_MILES) {
            maxLocationIndex = 2;
        } else {
            maxLocationIndex = 1;
        }
        maxLocationIndex = Math.min(maxLocationIndex, offerLocations.size());

        for (int i = 0; i < maxLocationIndex; i++) {
            OfferLocation offerLocation = offerLocations.get(i);
            mapArea = mapArea.including(adjustedLatLng(offerLocation.getLatLng(), currentLatLng));
        }

        if (extraLocation != null) {
            mapArea = mapArea.including(extraLocation);
        }
        return mapArea;
    }

    @SuppressWarnings("UnusedParameters")
    private LatLng adjustedLatLng(LatLng latLng, LatLng currentLatLng) {
        return latLng;
    }

    private void showNoOffersDialog() {
        dialogController.showAlertDialog(getString(R.string.sorry), getString(R.string.no_offers_near_by),
                new BespokeAlertDialog.BespokeAlertDialogListener() {
                    @Override
                    public void onDialogDismissed() {
                        // The wider retry runs only after a default-radius search. A search at
                        // MAXIMUM_DISTANCE_MILES that also finds nothing ends with this alert and
                        // sends no further request. A new busy dialog is shown because the earlier
                        // one was dismissed on success.
                        if (lastSearchDistance == DEFAULT_DISTANCE_MILES) {
                            busyDialog = dialogController.showBusyDialog();
                            loadNearMeOffers(currentLocation, MAXIMUM_DISTANCE_MILES);
                        }
                    }
                });
    }

    /**
     * Each store that has a location gets its own entry, so an offer at three mapped stores yields
     * three markers. The list is sorted by OfferLocation's natural order and numbered from 1, and
     * those numbers appear on the pins and the banner. With no current location, offerLocations is
     * left as it was.
     */
    protected void calculateOfferLocations() {
        if (currentLocation != null) {
            // The offer count is only a starting capacity; stores can make the list longer or
            // shorter.
            offerLocations = new ArrayList<>(offerList.getOffers().size());
            OfferLocation offerLocation;
            for (Offer offer : offerList.getOffers()) {
                for (Store store : offer.getStores()) {
                    if (store.hasLocation()) {
                        offerLocation = new OfferLocation(offer, store.getLatLng(), currentLocation
                                .distanceTo(store.getLocation()), 0);
                        offerLocations.add(offerLocation);
                    }
                }
            }

            Collections.sort(offerLocations);
            for (int i = 0; i < offerLocations.size(); i++) {
                offerLocation = offerLocations.get(i);
                offerLocation.setIndex(i + 1);
            }
        }
    }

    /**
     * A call made while a request is in flight is dropped, leaving lastSearchDistance at the
     * earlier value. Since only one request runs at a time, the callbacks always see the radius of
     * the request that produced them.
     */
    private void loadNearMeOffers(Location location, int distance) {
        if (!offersLoadInProgress) {
            int pageSize = 100;
            if (distance == MAXIMUM_DISTANCE_MILES) {
                // The widest search asks for 10 results rather than 100.
                pageSize = 10;
            }
            offersLoadInProgress = true;
            // The fragment registers itself on every request so that results reach
            // onOfferListSuccess or onOfferListError.
            offerListManager.setListener(NearMeFragment.this);
            offerListManager.getNearMeOffers(location, distance, pageSize);
            lastSearchDistance = distance;
        }
    }

    @Override
    public void onOfferListSuccess(OfferList offerList) {
        busyDialog.dismiss();
        offersLoadInProgress = false;
        // The list is kept so that onSaveInstanceState can store it; the map hidden in onStart is
        // then revealed and the locations are rebuilt and drawn.
        NearMeFragment.this.offerList = offerList;
        mapViewGroup.setVisibility(View.VISIBLE);
        displayOffersOnMap();
    }

    @Override
    public void onOfferListError(ErrorObject errorObject) {
        busyDialog.dismiss();
        offersLoadInProgress = false;
        // After any fetch error, dismissing the alert sends the user on to
        // MainActivity.clearCollections. No retry is made here.
        dialogController.showAlertDialog(R.string.sorry, R.string.near_me_error_message,
                new BespokeAlertDialog.BespokeAlertDialogListener() {
                    @Override
                    public void onDialogDismissed() {
                        displayMyOffers();
                    }
                });
    }

    private void displayMyOffers() {
        ((MainActivity) getActivity()).clearCollections();
    }

    /**
     * Clears the map and adds a marker for every location again, storing each returned marker id
     * so that clicks can be matched back. Unselected locations are added first; the selection,
     * compared by reference, is added last with the highlighted flag. currentSelection must be
     * non-null. Every call, including those from marker clicks, also refreshes the banner and
     * reports the location count to analytics.
     */
    protected void markOfferLocations() {
        mapHelper.clear();
        OfferLocation offerLocation;
        for (int i = 0; i < offerLocations.size(); i++) {
            offerLocation = offerLocations.get(i);
            if (offerLocation != currentSelection) {
                offerLocation.setMarkerId(mapHelper.addMarkerForLocation(offerLocation.getLatLng(), false, offerLocation.getIndex(), offerLocation.getOffer()));
            }
        }
        currentSelection.setMarkerId(mapHelper.addMarkerForLocation(currentSelection.getLatLng(), true, currentSelection.getIndex(), currentSelection.getOffer()));
        showOfferBannerForLocation(currentSelection);
        analyticsHelper.trackStateNear(offerLocations.size());
    }

    private void showOfferBannerForLocation(OfferLocation offerLocation) {
        // The yellow flag text is set on the offer before the banner reads it.
        setYellowFlagTextForOffer(offerLocation);
        bannerView.updateViewData(offerLocation.getOffer(), -1);
        // The pin next to the banner is a green bitmap with the same number as the map marker.
        Bitmap bitmap = mapHelper.createNumberedPinBitmap(R.drawable.ic_green_pin, offerLocation.getIndex());
        mapPinView.setImageBitmap(bitmap);
        animateBannerAppearance(offerLocation);
    }

    /**
     * Waits for the next layout pass and removes the listener first, so it fires only once. The
     * banner slides in only if it is not already visible, so changing the selection does not
     * replay the animation.
     */
    private void animateBannerAppearance(final OfferLocation offerLocation) {
        ViewTreeObserver viewTreeObserver = bannerLayout.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                removeGlobalLayoutListener(bannerLayout.getViewTreeObserver(), this);
                if (bannerLayout.getVisibility() != View.VISIBLE) {
                    animationHelper.slideViewInFromBottom(bannerLayout, AnimationHelper.Duration.LONG);
                }
            }
        });
    }

    @SuppressWarnings("unused")
    private void resizeMap(final LatLng extraLocation) {
        ViewTreeObserver viewTreeObserver = mapViewGroup.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                removeGlobalLayoutListener(mapViewGroup.getViewTreeObserver(), this);
                setMapZoom(extraLocation);
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void removeGlobalLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener
            onGlobalLayoutListener) {
        // removeOnGlobalLayoutListener exists from API 16 on; older devices use the earlier method
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
        } else {
            viewTreeObserver.removeGlobalOnLayoutListener(onGlobalLayoutListener);
        }
    }

    private void setYellowFlagTextForOffer(OfferLocation offerLocation) {
        Offer offer = offerLocation.getOffer();
        // RulesHelper turns the stored distance in metres into a miles string. The text is stored
        // on the Offer itself, so an offer shared by several stores shows the distance of
        // whichever of its locations was selected last.
        offer.setYellowFlagContent(rulesHelper.convertMetersToMilesString(offerLocation.getDistance()));
    }

    /**
     * A linear search that returns the first location with a matching marker id, or null when no
     * current location owns the marker.
     */
    private OfferLocation findOfferLocationFromMarkerId(Marker marker) {
        OfferLocation foundLocation = null;
        for (OfferLocation offerLocation : offerLocations) {
            if (offerLocation.getMarkerId().equals(marker.getId())) {
                foundLocation = offerLocation;
                break;
            }
        }
        return foundLocation;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.banner_view)
    public void onBannerViewClicked() {
        // Opens the details for the highlighted location's offer; currentSelection must be set by
        // then.
        openOfferDetailsActivity(currentSelection.getOffer());
    }

    private void openOfferDetailsActivity(Offer offer) {
        final Intent intent = new Intent(getActivity(), ShowOfferActivity.class);
        // The model writes the offer into the intent, and ShowOfferActivity receives it from
        // there.
        model.saveOfferToIntent(intent, offer);
        getActivity().startActivity(intent);
    }

    @Override
    public void onMarkerClick(Marker marker) {
        // All markers are rebuilt so that the newly selected location gets the highlighted pin and
        // fills the banner.
        currentSelection = findOfferLocationFromMarkerId(marker);
        markOfferLocations();
    }
}
