/*
 * Shows one offer's details: description and merchant text, contact links, a grid of fulfillment
 * options and, when the offer has stores, a map with store pins. onCreateView binds the layout,
 * and each onResume refills the text and the fulfillment grid from the inherited offer. onStart
 * asks for the device location; only when a fix arrives does it pick the nearest stores, add a map
 * child fragment and, once the map has loaded, draw markers and zoom to fit them together with the
 * user. displayedStoreLocations and selectedStore are shared by the location callback, the map
 * listeners and the marker drawing.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Fulfillment;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.Store;
import com.solvilix.bespoke.android.data.model.StoreLocation;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.location.LocationHelper;
import com.solvilix.bespoke.android.location.LocationUpdateListener;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.view.StyleableTextView;
import com.solvilix.bespoke.android.ui.widget.MapScrollView;
import com.solvilix.bespoke.android.utility.Logcat;
import com.solvilix.bespoke.android.utility.helper.PhoneHelper;
import com.solvilix.bespoke.android.utility.helper.ScreenSizeHelper;
import com.solvilix.bespoke.android.utility.helper.TextFormatHelper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import javax.inject.Inject;

public class ShowOfferDetailsFragment extends OfferFragment implements OnMapReadyCallback
{
    private static final String TAG = ShowOfferDetailsFragment.class.getSimpleName();

    private static final String PLACES_URL_PREFIX = "https://maps.googleapis.com/maps/api/place/autocomplete/json" +
            "?key=YOUR_PLACES_API_KEY&components=country:uk&location=0,0&radius=20000000&types=geocode&input=";

    /**
     * The name and time cells span two grid rows, so the price and the optional per-item label can
     * sit one above the other beside them.
     */
    private static final int FULL_ROW_SPAN = 2;

    private static final int HALF_ROW_SPAN = 1;

    /**
     * Column widths are shares of 4: name 2, time 1 and price 1. TOTAL_WEIGHT is also the number
     * of medium margins taken off the screen width.
     */
    private static final float TOTAL_WEIGHT = 4.0f;

    private static final float NAME_LAYOUT_WEIGHT = 2.0f;

    private static final float TIME_LAYOUT_WEIGHT = 1.0f;

    private static final float PRICE_LAYOUT_WEIGHT = 1.0f;

    /**
     * Grid column indices for the three cells of one fulfillment option.
     */
    private static final int NAME_COLUMN = 0;

    private static final int TIME_COLUMN = 1;

    private static final int PRICE_COLUMN = 2;

    public static final int DEFAULT_ZOOM_LEVEL = 15;

    @Bind(R.id.merchant_email_layout)
    ViewGroup merchantEmailLayout;

    @Bind(R.id.offer_details_time_remaining)
    TextView timeRemaining;

    @Bind(R.id.offer_details_merchant_name)
    TextView merchantName;

    @Bind(R.id.offer_details_description)
    TextView description;

    @Bind(R.id.description_layout)
    ViewGroup descriptionLayout;

    @Bind(R.id.available_from_layout)
    ViewGroup availableFromLayout;

    @Bind(R.id.offer_consumer_purchase_limit_text)
    TextView consumerPurchaseLimitText;

    @Bind(R.id.merchant_phone_layout)
    ViewGroup merchantPhoneLayout;

    @Bind(R.id.merchant_website_layout)
    ViewGroup merchantWebsiteLayout;

    @Bind(R.id.merchant_phone)
    TextView merchantPhone;

    @Bind(R.id.merchant_email)
    TextView merchantEmail;

    @Bind(R.id.merchant_website)
    TextView merchantWebsite;

    @Bind(R.id.locations_present_layout)
    View locationPresentLayout;

    @Bind(R.id.fulfillment_layout)
    View fulfillmentLayout;

    @Bind(R.id.fulfillment_list)
    ViewGroup fulfillmentList;

    @Bind(R.id.offer_details_scroll_view)
    MapScrollView offerDetailsScrollView;

    protected LayoutInflater inflater;

    /**
     * Stores shown on the map. It is null until the first location callback, then holds either the
     * nearest four or every store that has coordinates.
     */
    private ArrayList<StoreLocation> displayedStoreLocations;

    @Inject
    protected AnalyticsHelper analyticsHelper;

    @Inject
    protected TextFormatHelper testFormatHelper;

    @Inject
    protected LocationHelper locationHelper;

    @Inject
    protected PhoneHelper phoneHelper;

    @Inject
    protected DialogController dialogController;

    @Inject
    protected NetworkRequestHelper networkRequestHelper;

    @Inject
    ScreenSizeHelper screenWidthHelper;

    private GoogleMap map;

    private SupportMapFragment mapFragment;

    /**
     * Set just before the fit-to-bounds animation, so that the one camera change the animation
     * causes is ignored.
     */
    private boolean isFirstMapZoom;

    /**
     * The user's position from the latest location fix. panAndZoomMapForValidStores adds it to the
     * bounds, so it must be set before the map is set up.
     */
    private LatLng lastKnownLatLng;

    /**
     * Bundle key under which selectedStore is saved and read back.
     */
    private static final String SELECTED_STORE = null;

    private BitmapDescriptor mapNormalIcon;

    private BitmapDescriptor mapSelectedIcon;

    /**
     * Store whose pin was tapped last; its marker gets the green icon whenever markers are
     * redrawn.
     */
    private Store selectedStore;

    public interface TabPositionSetter
    {
        public void setTabsPosition();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ShowOfferDetailsFragment.
     */

    public static Fragment newInstance(BespokeOffersModel bespokeOffersModel, Offer offer)
    {
        // The model decides how the offer is written into the arguments. The fragment itself takes
        // nothing through its constructor, since the framework needs the empty one.
        Fragment fragment = new ShowOfferDetailsFragment();
        Bundle args = new Bundle();
        bespokeOffersModel.saveOfferToBundle(args, offer);
        fragment.setArguments(args);
        return fragment;
    }

    public ShowOfferDetailsFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void inject(InjectionComponent injectionComponent)
    {
        // Fills the @Inject fields. It has to run before onStart, which uses locationHelper.
        injectionComponent.inject(ShowOfferDetailsFragment.this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_show_offer_details, container, false);
        // Fills the @Bind fields and wires the @OnClick handlers to this view; before this call
        // they are null.
        ButterKnife.bind(ShowOfferDetailsFragment.this, view);
        return view;

    }

    @Override
    public void onStart()
    {
        super.onStart();

        // A location is requested only when the offer has stores, and the map is only ever set up
        // from this callback.
        if (hasLocationsData())
        {
            locationHelper.requestLocationUpdate(new LocationUpdateListener()
            {
                @Override
                public void onLocationAvailable(final Location location, final boolean isImmediate)
                {
                    // With a fix, the list is cut to the four nearest stores and the map is
                    // created.
                    Logcat.i(TAG, "Location is available: " + location.toString());
                    lastKnownLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    displayedStoreLocations = getStoreLocationsForDisplay(true);
                    setupMap();
                }

                @Override
                public void onLocationUnavailable()
                {
                    Logcat.i(TAG, "Location not available");
                    // Without a fix, every located store is kept but no map is set up, so nothing
                    // is drawn.
                    displayedStoreLocations = getStoreLocationsForDisplay(false);

                }

                public boolean isReadyForUpdate()
                {
                    // Updates are delivered only while the fragment is attached to an activity.
                    return isAdded();
                }
            });
        }
    }

    /**
     * Wraps each offer store that has a LatLng in a StoreLocation and drops stores without one.
     * When isRestricted is true, the list is sorted by straight-line distance from lastKnownLatLng
     * and cut to the first four. For example, seven located stores give the four closest, and
     * three located stores give all three in nearest-first order.
     */
    private ArrayList<StoreLocation> getStoreLocationsForDisplay(final boolean isRestricted)
    {
        ArrayList<StoreLocation> result;

        result = new ArrayList<>(offer.getStores().size());

        if (offer.getStores() != null)
        {
            if (offer.getStores().size() != 0)
            {

                for (Store store : offer.getStores())
                {

                    if (store.getLatLng() != null)
                    {
                        StoreLocation storeLocation = new StoreLocation(store);
                        result.add(storeLocation);
                    }
                }
                if (isRestricted)
                {
                    Collections.sort(result, new Comparator<StoreLocation>()
                    {
                        // These buffers are reused across comparisons; distanceBetween writes the
                        // distance in metres into element 0.
                        float[] lhsDistance = new float[1];
                        float[] rhsDistance = new float[1];

                        @Override
                        public int compare(StoreLocation lhs, StoreLocation rhs)
                        {
                            Location.distanceBetween(lastKnownLatLng.latitude, lastKnownLatLng.longitude, lhs.getLatLng().latitude,
                                    lhs.getLatLng().longitude, lhsDistance);
                            Location.distanceBetween(lastKnownLatLng.latitude, lastKnownLatLng.longitude, rhs.getLatLng().latitude,
                                    rhs.getLatLng().longitude, rhsDistance);

                            return Float.compare(lhsDistance[0], rhsDistance[0]);
                        }
                    });
                    if (result.size() > 4)
                    {
                        // The sublist is copied into a new list, so the result does not stay a
                        // view over the larger sorted list.
                        result = new ArrayList<>(result.subList(0, 4));
                    }

                }
            }
        }

        Logcat.i(TAG, "Returning result - size: " + result.size());

        return result;
    }

    protected void setupMap()
    {
        Logcat.i(TAG, "setupMap");
        FragmentManager fragmentManager = getChildFragmentManager();
        // Reuses a map fragment already held by the child manager, for example after a second
        // location fix. Otherwise a new one is added under R.id.map.
        mapFragment = (SupportMapFragment) fragmentManager.findFragmentById(R.id.map);

        if (mapFragment == null)
        {
            mapFragment = SupportMapFragment.newInstance();
            fragmentManager.beginTransaction().replace(R.id.map, mapFragment).commit();
        }
        // The map arrives later, through this fragment's onMapReady.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(final GoogleMap map)
    {
        offerDetailsScrollView.setMapView(mapFragment.getView());
        this.map = map;

        if (map != null)
        {
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            map.setMyLocationEnabled(true);
            map.setTrafficEnabled(false);
            map.setBuildingsEnabled(true);
            map.setIndoorEnabled(false);

            // Grey pins mark stores and green marks the selected one.
            mapNormalIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_grey_pin);
            mapSelectedIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_green_pin);

            map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback()
            {
                @Override
                public void onMapLoaded()
                {
                    // Markers are drawn before the camera is fitted, and both wait until the map
                    // has finished loading.
                    addMarkersToMapForValidStores(map);
                    panAndZoomMapForValidStores(map);

                }
            });

            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener()
            {
                @Override
                public boolean onMarkerClick(Marker marker)
                {
                    // Every displayed pin is reset to grey except the tapped one, which turns
                    // green, shows its info window and records its store. Returning true consumes
                    // the tap, so the map's own default marker handling does not run.
                    for (StoreLocation location : displayedStoreLocations)
                    {
                        if (marker.equals(location.getMarker()))
                        {
                            marker.setIcon(mapSelectedIcon);
                            marker.showInfoWindow();
                            selectedStore = location.getStore();
                        }
                        else
                        {
                            location.getMarker().setIcon(mapNormalIcon);
                        }
                    }
                    return true;
                }
            });

            map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener()
            {
                @Override
                public void onInfoWindowClick(Marker marker)
                {
                    // The snippet holds the store address, which is URL-encoded into a geo query
                    // so a maps app searches for it. The format has a single %s, so only the
                    // snippet is used and the title argument is not.
                    final String format = "geo:0,0?q=%s";
                    String uri = String.format(Locale.US, format, Uri.encode(marker.getSnippet())
                            , marker.getTitle());
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    try
                    {
                        startActivity(intent);
                    }
                    catch (ActivityNotFoundException e)
                    {
                        // When no app handles geo URIs, an alert is shown instead of the exception
                        // escaping.
                        dialogController.showAlertDialog(R.string.no_maps_app_dialog_title, R.string.no_maps_app_dialog_message);
                    }
                }
            });

        }
    }

    private void addMarkersToMapForValidStores(GoogleMap map)
    {
        // Clearing first removes the earlier pins, so a redraw after the list changes leaves no
        // stale markers.
        map.clear();
        for (StoreLocation storeLocation : displayedStoreLocations)
        {
            addMarkerForStore(storeLocation);
        }
    }

    private void panAndZoomMapForValidStores(final GoogleMap map)
    {
        isFirstMapZoom = true;
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (StoreLocation storeLocation : displayedStoreLocations)
        {
            builder.include(storeLocation.getLatLng());
        }
        // The user's position is included, so the fitted view shows the user together with the
        // chosen stores.
        builder.include(lastKnownLatLng);

        // Build a bounding box from the list of lat-lon points and animate the camera to show the entire area.
        LatLngBounds bounds = builder.build();
        // The bounds are fitted into a square whose side is the map dimension, with no padding.
        int mapPixelSize = getResources().getDimensionPixelSize(R.dimen.offer_details_map_side);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, mapPixelSize, mapPixelSize, 0);
        map.animateCamera(cameraUpdate);

        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener()
        {
            @Override
            public void onCameraChange(final CameraPosition cameraPosition)
            {
                // The first camera change comes from the fit animation itself and is skipped.
                if (isFirstMapZoom)
                {
                    Logcat.i(TAG, "Suppressing markers adjustment -- first zoom");
                    isFirstMapZoom = false;
                }
                else
                {
                    // Once the user moves the map, a list that was cut to four stores is widened
                    // to every located store and all markers are redrawn. If some stores have no
                    // coordinates, the two sizes never match, so every later camera change
                    // rebuilds the markers.
                    if (displayedStoreLocations.size() != offer.getStores().size())
                    {
                        Logcat.i(TAG, "onCameraPositionChanged: " + cameraPosition.toString());
                        displayedStoreLocations = getStoreLocationsForDisplay(false);

                        addMarkersToMapForValidStores(map);

                    }
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Keeps the tapped store across recreation; onCreate reads it back under the same key.
        outState.putParcelable(SELECTED_STORE, selectedStore);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey(SELECTED_STORE))
        {
            selectedStore = savedInstanceState.getParcelable(SELECTED_STORE);
        }
    }

    private void addMarkerForStore(StoreLocation location)
    {

        Marker marker = map.addMarker(new MarkerOptions().position(
                location.getLatLng()).title(offer.getMerchantName()).snippet(location.getStore().getAddress()));
        // The stores are compared by reference, so only the very same Store instance gets the
        // green pin.
        if (location.getStore() == selectedStore)
        {
            marker.setIcon(mapSelectedIcon);
        }
        else
        {
            marker.setIcon(mapNormalIcon);
        }
        // The StoreLocation keeps its marker, so a marker tap can be matched back to its store.
        location.setMarker(marker);
    }

    /**
     * Refills all content from offer. It runs on every onResume, so each step has to cope with
     * being repeated.
     */
    private void createViews()
    {
        setText(offer);
        setLocationViews();
        setFulfillmentOptions();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        createViews();
    }

    private void setText(final Offer offer)
    {
        // time remaining
        String timeRemainingHeader;

        // Flubit offers show an "available until" date taken from getEndsAt. Other offers show
        // their end date, worded as ended or ending depending on isExpired.
        if (offer.isFlubit())
        {
            String endDateString = testFormatHelper.formattedFlubitDate(offer.getEndsAt());
            timeRemainingHeader = String.format(Locale.UK, getString(R.string.offer_available_until), endDateString);
        }
        else
        {
            String endDateString = testFormatHelper.formattedShortDate(offer.getEndDate());

            if (offer.isExpired())
            {
                timeRemainingHeader = String.format(Locale.UK, getString(R.string.offer_ended_at_midnight_format), endDateString);
            }
            else
            {
                timeRemainingHeader = String.format(Locale.UK, getString(R.string.offer_ends_at_midnight_format), endDateString);
            }
        }

        timeRemaining.setText(timeRemainingHeader);

        // purchase limit
        if (offer.isConsumerAtPurchaseLimit())
        {
            // The limit count chooses the plural form and also fills the number in the text.
            int numPurchases = offer.getConsumerPurchaseLimit();
            String purchaseLimitStr = getResources().getQuantityString(
                    R.plurals.purchase_limit_text, numPurchases, numPurchases);
            consumerPurchaseLimitText.setText(purchaseLimitStr);
        }
        else
        {
            consumerPurchaseLimitText.setVisibility(View.GONE);
        }

        // This stays null when there is no phone number. Otherwise it is wrapped in an underline
        // tag and passed on as HTML.
        String merchantPhoneUnderlined = null;
        if (!TextUtils.isEmpty(offer.getMerchantPhoneNumber()))
        {
            // merchant phone
            merchantPhoneUnderlined = String.format(Locale.UK, "<u>%s</u>", offer.getMerchantPhoneNumber());
        }

        setTextAndVisibility(descriptionLayout, description, offer.getDescription(), Format.TEXTILE);
        setTextAndVisibility(availableFromLayout, merchantName, offer.getMerchantName(), Format.TEXT);

        setTextAndVisibility(merchantPhoneLayout, merchantPhone, merchantPhoneUnderlined, Format.HTML);

        setTextAndVisibility(merchantEmailLayout, merchantEmail, offer.getMerchantContactEmailAddress(), Format.TEXT);

        String websiteText = null;

        // An empty website string becomes null, as with the phone number.
        if (!TextUtils.isEmpty(offer.getMerchantWebsite()))
        {
            websiteText = offer.getMerchantWebsite();
        }

        setTextAndVisibility(merchantWebsiteLayout, merchantWebsite, websiteText, Format.TEXT);
    }

    private void setFulfillmentOptions()
    {
        ArrayList<Fulfillment> fulfillmentOptions = offer.getFulfillmentOptions();

        // Cleared first because this runs on every resume; without it the grid would gain a
        // duplicate set of cells each time.
        fulfillmentList.removeAllViews();

        if (fulfillmentOptions.isEmpty())
        {
            fulfillmentLayout.setVisibility(View.GONE);
        }
        else
        {
            fulfillmentLayout.setVisibility(View.VISIBLE);
            int index = 0;
            float screenWidth = screenWidthHelper.getScreenWidth(getActivity());
            // For example, a 1080px screen with a 16px medium margin leaves 1080 - 4*16 = 1016px.
            // The weights split that into 508px for the name, 254px for the time and 254px for the
            // price.
            float layoutWidth = screenWidth - (TOTAL_WEIGHT * getResources().getDimension(R.dimen.margin_medium));
            for (Fulfillment fulfillment : offer.getFulfillmentOptions())
            {
                buildFulfillmentView(fulfillment, index, layoutWidth);
                index++;
            }
        }
    }

    private void setLocationViews()
    {
        if (hasLocationsData())
        {
            displayMap();
        }
        else
        {
            hideMap();
        }
    }

    private void hideMap()
    {
        locationPresentLayout.setVisibility(View.GONE);
    }

    private void displayMap()
    {
        locationPresentLayout.setVisibility(View.VISIBLE);
    }

    private boolean hasLocationsData()
    {
        // An offer with no stores shows no map and requests no location.
        return ((offer != null) && offer.getStores().size() > 0);
    }

    @OnClick(R.id.merchant_website)
    public void openMerchantWebsite()
    {
        // The website string is parsed as it is given. When no app can open it, only a log line is
        // written.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getMerchantWebsite()));
        try
        {
            startActivity(browserIntent);
        }
        catch (ActivityNotFoundException e)
        {
            Logcat.i(TAG, "No activity to open merchant website: " + offer.getMerchantWebsite());
        }
    }

    @OnClick(R.id.merchant_phone)
    public void dialMerchantPhone()
    {
        // Dials the text currently shown in merchantPhone rather than the offer's own field.
        phoneHelper.dialPhone(merchantPhone.getText().toString());
    }

    /**
     * Each option takes rows 2*index and 2*index+1, so index 1 uses rows 2 and 3. The name and
     * time cells span both rows; the price sits in the first row, and the per-item label, when
     * present, sits in the second.
     */
    void buildFulfillmentView(Fulfillment fulfillment, int index, float layoutWidth)
    {
        Context ctx = getActivity();
        int row = (index * 2);
        int row2 = row + 1;
        // name
        StyleableTextView tv = new StyleableTextView(ctx);
        GridLayout.LayoutParams params = gridParams(NAME_COLUMN, row, FULL_ROW_SPAN);

        tv.setLayoutParams(params);
        tv.setText(fulfillment.getName());
        tv.setStyle(ctx, R.style.offer_body_fulfillment_name_text);
        tv.setWidth((int) ((layoutWidth * NAME_LAYOUT_WEIGHT) / TOTAL_WEIGHT));
        fulfillmentList.addView(tv);
        // time
        StyleableTextView tv2 = new StyleableTextView(ctx);
        tv2.setText(fulfillment.getTimePeriod());
        tv2.setStyle(ctx, R.style.offer_body_fulfillment_text);
        params = gridParams(TIME_COLUMN, row, FULL_ROW_SPAN);
        // Medium margins on both sides separate the time cell from the name and price cells.
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.margin_medium);
        params.rightMargin = getResources().getDimensionPixelSize(R.dimen.margin_medium);
        tv2.setLayoutParams(params);
        tv2.setWidth((int) ((layoutWidth * TIME_LAYOUT_WEIGHT) / TOTAL_WEIGHT));
        fulfillmentList.addView(tv2);

        // price text
        StyleableTextView tv3 = new StyleableTextView(ctx);
        tv3.setText(fulfillment.getPriceText());
        tv3.setStyle(ctx, R.style.offer_body_fulfillment_price_text);
        tv3.setLayoutParams(gridParams(PRICE_COLUMN, row, HALF_ROW_SPAN));
        tv3.setWidth((int) ((layoutWidth * PRICE_LAYOUT_WEIGHT) / TOTAL_WEIGHT));
        tv3.setGravity(Gravity.RIGHT);
        fulfillmentList.addView(tv3);

        if (fulfillment.isPerItem())
        {
            StyleableTextView tv4 = new StyleableTextView(ctx);
            tv4.setText(getString(R.string.fulfillment_per_item));
            tv4.setStyle(ctx, R.style.offer_body_fulfillment_per_item_text);
            tv4.setWidth((int) ((layoutWidth * PRICE_LAYOUT_WEIGHT) / TOTAL_WEIGHT));
            tv4.setGravity(Gravity.RIGHT);
            params = gridParams(PRICE_COLUMN, row2, HALF_ROW_SPAN);
            // Replaces the small top margin set by gridParams, so the label sits directly under
            // the price.
            params.topMargin = 0;
            tv4.setLayoutParams(params);
            fulfillmentList.addView(tv4);
        }
    }

    /**
     * Places a cell at column col, starting at row and spanning rowSpan rows, with the small top
     * margin that every cell gets by default.
     */
    private android.widget.GridLayout.LayoutParams gridParams(int col, int row, int rowSpan)
    {
        android.widget.GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.columnSpec = GridLayout.spec(col);
        params.rowSpec = GridLayout.spec(row, rowSpan);
        params.topMargin = getResources().getDimensionPixelSize(R.dimen.margin_small);

        return params;
    }

    public void setOffer(Offer offer)
    {
        // Replaces the inherited offer; the views show the new offer after the next createViews,
        // which runs on resume.
        this.offer = offer;
    }
}
