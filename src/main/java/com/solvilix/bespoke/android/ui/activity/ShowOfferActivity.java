/*
 * Shows one offer's detail screen and runs the actions that claim, buy or save it. The offer comes
 * from saved state or the launch intent. After a location notification with no offer, it is
 * fetched by UUID and opened in a fresh instance. Each orientation change rebinds views and
 * rebuilds the banner. Portrait also gets a tabbed pager and the basket overlay, which the
 * claim-button and setUpOfferFields paths rely on. Claiming branches by redemption type into a
 * free voucher claim, a redemption link, or adding to the shopping basket, with login round trips
 * through onActivityResult. UUIDs of changed offers are collected, kept across state saves and
 * returned to the caller on back.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.LoaderManager;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.loader.OfferLoader;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.ShoppingBasketItem;
import com.solvilix.bespoke.android.data.model.Voucher;
import com.solvilix.bespoke.android.data.model.listener.ShoppingBasketListener;
import com.solvilix.bespoke.android.data.model.manager.ClaimManager;
import com.solvilix.bespoke.android.data.model.manager.RedemptionUrlManager;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.OfferRequestHelper;
import com.solvilix.bespoke.android.location.LocationHelper;
import com.solvilix.bespoke.android.location.LocationUpdateListener;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent;
import com.solvilix.bespoke.android.ui.adapter.GenericPagerAdapter;
import com.solvilix.bespoke.android.ui.animation.AnimationHelperForOfferViews;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.BaseDialogFragment;
import com.solvilix.bespoke.android.ui.dialog.BusyDialog;
import com.solvilix.bespoke.android.ui.dialog.SelectOfferVariantDialog;
import com.solvilix.bespoke.android.ui.dialog.YesNoPromptDialogFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowAffiliateOfferDetailsFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferDetailsFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferRelatedFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowOfferSmallPrintFragment;
import com.solvilix.bespoke.android.ui.testandtarget.basketanimation.BasketAnimationOverlay;
import com.solvilix.bespoke.android.ui.view.offer.MultiImageOfferBannerView;
import com.solvilix.bespoke.android.ui.view.offer.PrepaidOfferBannerView;
import com.solvilix.bespoke.android.utility.Logcat;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;
import com.solvilix.bespoke.android.utility.helper.RulesHelper;
import com.solvilix.bespoke.android.utility.helper.SaveOfferHelper;
import com.solvilix.bespoke.android.utility.helper.ShareHelper;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class ShowOfferActivity extends BaseActivity implements SaveOfferHelper.Listener, SelectOfferVariantDialog.OfferVariantSelectedListener, BasketAnimationOverlay.Listener {

    /**
     * Intent extra whose string value is the notification content. Its presence marks a launch
     * from a location notification, and the same key is reused in the saved-state bundle.
     */
    public static final String EXTRA_FROM_LOCATION_NOTIFICATION = "EXTRA_FROM_LOCATION_NOTIFICATION";
    /**
     * Only the presence of this extra is checked. When present, back and up rebuild the parent
     * activity stack instead of simply finishing.
     */
    public static final String EXTRA_FROM_DEEP_LINK = "EXTRA_FROM_DEEP_LINK";

    /**
     * Tab titles passed to the pager adapter and matched again in onTabChanged to pick the
     * analytics action.
     */
    public static final String TAB_NAME_RELATED = "Related";
    @SuppressWarnings("unused")
    private static final String TAG = ShowOfferActivity.class.getSimpleName();
    private static final String SELECT_QUANTITY_DIALOG_TAG = "select_quantity_dialog_tag";
    private static final String SAVE_OFFER_DETAILS_LOGIN_PROMPT_TAG = "save_offer_details_login_prompt_tag";
    private static final String TAB_NAME_DETAILS = "Details";
    private static final String TAB_NAME_SMALL_PRINT = "Smallprint";
    /**
     * Login request codes; onActivityResult maps a successful login to retrying the save or the
     * claim respectively.
     */
    public static final int REQUEST_LOGIN_FOR_SAVING_OFFER = 1;
    public static final int REQUEST_LOGIN_FOR_CLAIMING_OFFER = 2;
    /**
     * Handled only when the result code is 999, which shows the purchase error dialog.
     */
    private static final int REQUEST_PURCHASE_OFFER = 3;
    /**
     * Milliseconds to wait after starting the voucher screen before refreshing this screen with
     * the claimed offer.
     */
    public static final int DELAY_MILLIS = 200;
    public static final String LOGIN_DIALOG_IS_SHOWING = "loginDialogIsShowing";
    private String previousTabName = TAB_NAME_DETAILS;
    @Inject
    protected PurchaseAnalyticsHelper purchaseAnalyticsHelper;
    @Inject
    protected Consumer consumer;
    @Inject
    protected OfferAnalyticsHelper offerAnalyticsHelper;
    @Inject
    protected DialogController dialogController;
    @Inject
    protected BespokeOffersModel model;
    @Inject
    protected ClaimManager claimManager;
    @Inject
    protected RedemptionUrlManager redemptionUrlManager;
    @Inject
    protected ShoppingBasketManager shoppingBasketManager;
    /**
     * The bound views below are nullable because a layout may lack them, yet the portrait paths
     * dereference tabs, viewPager, collapsingToolbarLayout and the claim button views directly.
     */
    @Nullable
    @Bind(R.id.tabs)
    protected TabLayout tabs;
    @Nullable
    @Bind(R.id.pager)
    ViewPager viewPager;
    @Nullable
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Nullable
    @Bind(R.id.offer_claim_button)
    protected View claimButton;
    @Nullable
    @Bind(R.id.offer_claim_button_text)
    protected TextView claimButtonText;
    @Nullable
    @Bind(R.id.offer_claim_button_icon)
    protected ImageView claimButtonIcon;
    @Inject
    protected AnimationHelperForOfferViews animationHelperForOfferViews;
    @Inject
    protected FragmentManager fragmentManager;
    @Inject
    protected OfferRequestHelper offerNetworkRequestHelper;
    @Inject
    protected Provider<OfferLoader> offerLoader;
    @Inject
    protected LoaderManager loaderManager;
    @Inject
    protected LocationHelper locationHelper;
    @Inject
    protected RulesHelper rulesHelper;
    @Inject
    protected ImageHelper imageHelper;
    @Inject
    protected TestTargetHelper testTargetHelper;
    @Inject
    protected UAPushHelper pushHelper;
    @Inject
    protected SaveOfferHelper saveOfferHelper;
    @Inject
    protected ShareHelper shareHelper;
    @Inject
    protected SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Current offer; set in setOffer and replaced by updateOffer, updateOfferView, the server
     * fetch callback and onVariantSelectedFailed.
     */
    public Offer offer;
    // Banner section of offer screen
    @Bind(R.id.offer_banner_layout)
    FrameLayout offerBannerLayout;
    /**
     * Login prompt for saving. Whether it is showing is written to the saved state so the prompt
     * can be shown again after recreation.
     */
    private YesNoPromptDialogFragment dialog;
    private boolean loginDialogIsShowing = false;
    /**
     * Created only by createViews(true), so setUpOfferFields and the claim-button code, which read
     * it, assume the portrait path has already run.
     */
    private BasketAnimationOverlay overlay;
    /**
     * Last offer or variant sent to the basket; used to find its basket item quantity for the add
     * animation.
     */
    private Offer selectedVariant;
    /**
     * Busy dialog dismissed by showUpdatedItem. onCreate sets it, and addOfferToBasket sets it
     * again for each add.
     */
    private BusyDialog addItemBusyDialog;
    @Nullable
    @Bind(R.id.animation_overlay)
    ViewGroup animationOverlay;
    @Bind(R.id.root_view)
    protected ViewGroup rootView;
    /**
     * Variant selection dialog, dismissed through DialogHandler after a failed selection.
     */
    private BaseDialogFragment currentDialog;
    private DialogHandler dialogHandler;
    private static final String UPDATED_OFFERS_KEY = "updated_offers_key";
    private static final String REMOVED_OFFERS_KEY = "removed_offers_key";
    /**
     * UUIDs of offers changed on this screen, without duplicates; created or restored in
     * pullUpdatedOffers.
     */
    private ArrayList<String> updatedOffers;
    private ArrayList<String> removedOffers = new ArrayList<>();

    /**
     * Basket result waiting to be shown. It is set by the async basket callbacks, consumed by
     * showUpdatedItem and saved by name across recreation.
     */
    private AddingItemState addingItem = AddingItemState.None;
    private static final String KEY_ADDING_ITEM = "addingItem";

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    int getBaseLayoutId() {
        return R.layout.base_activity_show_offer;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setOffer returns false after it has already started MainActivity and finished, so none
        // of the setup below may run without an offer.
        if (setOffer(savedInstanceState)) {
            showDialogIfNeeded(savedInstanceState);

            pullUpdatedOffers(savedInstanceState);

            dialogHandler = new DialogHandler();

            actionBar.setDisplayHomeAsUpEnabled(true);

            addItemBusyDialog = dialogController.getBusyDialog();

            // initOffers is false here because onResume, which always follows onCreate, runs
            // setupOffer.
            changeConfiguration(getResources().getConfiguration().orientation, false);
        }
    }

    @Override
    protected void setOrientation() {
        // Lets the device rotate; rotations arrive in onConfigurationChanged, which rebuilds the
        // views in place.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);

        // Unlike onCreate, this passes true because onResume does not run on an in-place
        // configuration change, so the offer fields must be filled here.
        changeConfiguration(newConfiguration.orientation, true);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Analytics run on every start, so returning to the screen reports the offer again.
        offerAnalyticsHelper.sendOfferDetailsSelectedEvent(offer);
        analyticsHelper.trackStateWithOffer(offer);

        testTargetHelper.requestValueFromTestTargetServer("bespoke_nara_offer_clicked_android");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fills the offer fields, then applies any basket add result that arrived while the
        // activity was dead, without animating it.
        setupOffer();
        showUpdatedItem(false);
    }

    private void changeConfiguration(int configuration, boolean initOffers) {
        // Rebinds first because the layout and its views can differ between orientations.
        ButterKnife.bind(this);

        switch (configuration) {
            // Landscape gets only the banner: no pager, tabs or overlay, and the claim button is
            // left untouched.
            case Configuration.ORIENTATION_LANDSCAPE:
                createViews(false);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
            case Configuration.ORIENTATION_SQUARE:
            case Configuration.ORIENTATION_UNDEFINED:
            default:
                createViews(true);
                // Portrait-like orientations require claimButton and tabs to exist in the layout,
                // since they are dereferenced without null checks.
                claimButton.setVisibility(View.VISIBLE);
                tabs.setVisibility(View.VISIBLE);
                if (initOffers) {
                    setupOffer();
                }
                break;
        }
    }

    private void pullUpdatedOffers(Bundle savedInstanceState) {
        // On recreation both lists come from the bundle. On first launch only updatedOffers is
        // created, and removedOffers keeps its empty initial list.
        if (savedInstanceState != null) {
            updatedOffers = savedInstanceState.getStringArrayList(UPDATED_OFFERS_KEY);
            removedOffers = savedInstanceState.getStringArrayList(REMOVED_OFFERS_KEY);
        } else {
            updatedOffers = new ArrayList<>();
        }
    }

    private void setupOffer() {
        // setUpOfferFields reads the basket, so when the model has none it is loaded first and the
        // fields are filled from the load callback.
        if (model.getShoppingBasket() == null) {
            shoppingBasketManager.setListener(new ShoppingBasketListener() {
                @Override
                public void onShoppingBasketLoaded(ShoppingBasket basket, ErrorObject mergeError) {
                    model.setShoppingBasket(basket);
                    setUpOfferFields();
                }
            });
            shoppingBasketManager.loadShoppingBasket();
        } else {
            setUpOfferFields();
        }
    }

    private void showDialogIfNeeded(Bundle savedInstanceState) {
        // On first launch savedInstanceState is null, and the caught exception turns that case
        // into false.
        try {
            loginDialogIsShowing = savedInstanceState.getBoolean(LOGIN_DIALOG_IS_SHOWING);
        } catch (NullPointerException e) {
            loginDialogIsShowing = false;
        }

        // Shows the save-login prompt again if it was visible when state was saved.
        if (loginDialogIsShowing) {
            promptUserToLoginForSaveOffer();
        }
    }

    private void createViews(boolean usePages) {
        setStatusBarColour();
        createFragments(usePages);
        if (usePages) {
            // The basket animation test value selects how the overlay behaves for this user.
            TestTargetHelper.BasketAnimationTestValue animationTestValue = testTargetHelper.getBasketAnimationTarget();
            overlay = BasketAnimationOverlay.getOverlay(this, this, animationOverlay, animationTestValue, model);
            collapsingToolbarLayout.setTitle(getString(R.string.title_activity_offer_details));
            // A transparent expanded title means the title only appears once the toolbar
            // collapses.
            collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.transparent));
        }
    }

    private void setStatusBarColour() {
        // Status bar colouring needs API 21, so older devices keep the theme's colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.blue_dark));
        }
    }

    private void createFragments(boolean usePages) {
        createHeader(usePages);
        if (usePages) {
            createPages();
        }
    }

    /**
     * Affiliate offers always get the single-image prepaid banner. Other offers get the prepaid
     * banner when expired or with at most one image URL, and the multi-image banner otherwise. For
     * example, a live offer with 3 image URLs gets the multi-image banner and, in portrait only, a
     * slideshow. The yellow flag is shifted by the action bar height, except on the prepaid banner
     * in landscape.
     */
    private void createHeader(boolean isPortrait) {
        View view;
        if (offer.getOfferType() != Offer.OfferType.AFFILIATE) {
            float deltaY = getActionBarHeight();
            if (offer.isExpired() || offer.getImageUrls().size() <= 1) {
                view = new PrepaidOfferBannerView(this);
                ((PrepaidOfferBannerView) view).updateViewData(offer, -1);
                if (isPortrait) {
                    ((PrepaidOfferBannerView) view).adjustYellowFlagPosition(deltaY);
                }
            } else {
                view = new MultiImageOfferBannerView(this);
                ((MultiImageOfferBannerView) view).updateViewData(offer, -1);
                ((MultiImageOfferBannerView) view).adjustYellowFlagPosition(deltaY);
                if (isPortrait) {
                    ((MultiImageOfferBannerView) view).startSlideShow(offer.getImageUrls(), analyticsHelper);
                }
            }
        } else {
            view = new PrepaidOfferBannerView(this);
            ((PrepaidOfferBannerView) view).updateViewData(offer, -1);
        }

        // In landscape this hides the flag and footer inside the new banner before it is added.
        setVisibility(view, isPortrait);

        offerBannerLayout.addView(view);
    }

    private float getActionBarHeight() {
        TypedValue tv = new TypedValue();
        // Resolves the theme's actionBarSize to pixels for the current density; for example 56dp
        // at density 2.0 gives 112. It returns 0 if the theme does not define the attribute.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }
        return 0;
    }

    private void setVisibility(View view, boolean isPortrait) {
        if (!isPortrait) {
            // Both ids are looked up in the banner and used without null checks, so each banner
            // view must contain them.
            ButterKnife.findById(view, R.id.lbl_and_default_yellow_flag).setVisibility(View.GONE);
            ButterKnife.findById(view, R.id.footer_layout).setVisibility(View.GONE);
        }
    }

    private void createPages() {

        GenericPagerAdapter adapter = new GenericPagerAdapter(getSupportFragmentManager());

        // Affiliate offers get a single Details page. Other offers get Details, Smallprint and
        // Related, in that order.
        if (isAffiliateLayout()) {
            adapter.addFragment(ShowAffiliateOfferDetailsFragment.newInstance(model, offer), TAB_NAME_DETAILS);
        } else {
            adapter.addFragment(ShowOfferDetailsFragment.newInstance(model, offer), TAB_NAME_DETAILS);
            adapter.addFragment(ShowOfferSmallPrintFragment.newInstance(model, offer, createShowFlags(offer)), TAB_NAME_SMALL_PRINT);
            adapter.addFragment(ShowOfferRelatedFragment.newInstance(model, offer), TAB_NAME_RELATED);
        }

        // Set up the ViewPager with the sections adapter.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // nothing
            }

            @Override
            public void onPageSelected(int position) {
                // Reports the selected page's title so tab changes produce analytics.
                onTabChanged((String) viewPager.getAdapter().getPageTitle(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // nothing
            }
        });

        // Called after the adapter is set, so the tabs are built from the adapter's page titles.
        tabs.setupWithViewPager(viewPager);
    }

    // Bit flags telling the small print fragment which sections to show
    private int createShowFlags(Offer offer) {
        // Free offers leave out merchant terms, and isFlubit() picks that family's variant of each
        // flag set. For example, a paid offer where isFlubit() is false gets SHOW_ALL_FIELDS.
        if (offer.isFree()) {
            return offer.isFlubit() ? ShowOfferSmallPrintFragment.FLUBIT_SHOW_ALL_EXCEPT_MERCHANT_TERMS
                    : ShowOfferSmallPrintFragment.SHOW_ALL_EXCEPT_MERCHANT_TERMS;
        } else {
            return offer.isFlubit() ? ShowOfferSmallPrintFragment.FLUBIT_SHOW_ALL_FIELDS
                    : ShowOfferSmallPrintFragment.SHOW_ALL_FIELDS;
        }
    }

    private Intent createMainActivityIntent() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and removes
        // activities above it, instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    protected boolean setOffer(Bundle savedInstanceState) {
        boolean offerIsValid = true;
        boolean trackPotentialNotification = false;
        String potentialNotification = null;

        if (savedInstanceState != null) {
            // valueOf needs a stored name. onSaveInstanceState always writes KEY_ADDING_ITEM, and
            // restoring depends on that.
            addingItem = AddingItemState.valueOf(savedInstanceState.getString(KEY_ADDING_ITEM));
        }
        // Saved state takes priority over the launch intent, but only when it actually holds an
        // offer.
        if (savedInstanceState != null && model.bundleHasOffer(savedInstanceState)) {
            offer = model.getOfferFromBundle(savedInstanceState);
            if (savedInstanceState.containsKey(EXTRA_FROM_LOCATION_NOTIFICATION)) {
                trackPotentialNotification = true;
                potentialNotification = savedInstanceState.getString(EXTRA_FROM_LOCATION_NOTIFICATION);
            }
        } else {
            offer = model.getOfferFromIntent(getIntent());
            if (getIntent().hasExtra(EXTRA_FROM_LOCATION_NOTIFICATION)) {
                trackPotentialNotification = true;
                potentialNotification = getIntent().getStringExtra(EXTRA_FROM_LOCATION_NOTIFICATION);
            }
        }
        // With an offer present, the notification is reported to analytics. Without one, a server
        // fetch starts, and the null check below still finishes this instance. A successful fetch
        // then opens a new ShowOfferActivity.
        if (trackPotentialNotification) {
            if (offer == null) {
                getOfferFromServer(potentialNotification);
            } else {
                pushHelper.getAnalyticsHelper().trackActionWithLocationOfferReceived(new NotificationContent(potentialNotification, offer.getOfferUUID(), true), consumer);
            }
        }
        // No offer means nothing to show: the user is sent to MainActivity and false tells
        // onCreate to skip setup.
        if (offer == null) {
            startActivity(createMainActivityIntent());
            finish();
            offerIsValid = false;
        }
        return offerIsValid;
    }

    private void getOfferFromServer(final String potentialNotification) {
        // The UUID is always read from the launch intent, even when restoring from saved state.
        // When it is null, nothing is requested.
        final String offerUUID = model.getOfferUUIDFromIntent(getIntent());
        if (offerUUID != null) {
            String url = Offer.buildUrl(offerUUID);
            offerNetworkRequestHelper.setListener(new BaseNetworkRequestHelper.NetworkRequestListener<Offer, ErrorObject>() {
                @Override
                public void onSuccessfulRequest(Offer object) {
                    Logcat.i(TAG, "getOfferFromServer found UUID:" + offerUUID);
                    offer = object;
                    if (offer != null) {
                        // Passes the offer and the notification extra on, so the new instance's
                        // setOffer takes the tracking path with a non-null offer.
                        Intent launchIntent = new Intent(ShowOfferActivity.this, ShowOfferActivity.class);
                        launchIntent.putExtra(EXTRA_FROM_LOCATION_NOTIFICATION, potentialNotification);
                        model.saveOfferToIntent(launchIntent, offer);
                        startActivity(launchIntent);
                    }
                }

                @Override
                public void onFailedRequest(ErrorObject error) {
                    // A failed fetch is only logged; the calling instance has already finished.
                    Logcat.e(TAG, "getOfferFromServer FAILED for UUID:" + offerUUID);
                }
            });

            offerNetworkRequestHelper.getRequest(url, null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Copies the notification extra so the restore path in setOffer can see it.
        if (getIntent().hasExtra(EXTRA_FROM_LOCATION_NOTIFICATION)) {
            outState.putString(EXTRA_FROM_LOCATION_NOTIFICATION, getIntent().getStringExtra(EXTRA_FROM_LOCATION_NOTIFICATION));
        }
        model.saveOfferToBundle(outState, offer);
        try {
            // The caught exception covers both no prompt ever created and a fragment with no
            // dialog; either case records false.
            loginDialogIsShowing = dialog.getDialog().isShowing();
        } catch (NullPointerException e) {
            loginDialogIsShowing = false;
        }
        outState.putBoolean(LOGIN_DIALOG_IS_SHOWING, loginDialogIsShowing);
        outState.putString(KEY_ADDING_ITEM, addingItem.name());
        outState.putStringArrayList(UPDATED_OFFERS_KEY, updatedOffers);
        outState.putStringArrayList(REMOVED_OFFERS_KEY, removedOffers);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // When setupBackStack has started the parent stack, this does nothing further, so no
        // result is set and finish is not called here.
        if (!setupBackStack()) {
            sendUpdatedOffersToCallingActivity();

            finish();
            // Zero animation ids suppress the exit transition.
            overridePendingTransition(0, 0);
        }
    }

    private void sendUpdatedOffersToCallingActivity() {
        // A result is set only if something changed. For example, saving one offer yields
        // RESULT_OK with just the unsaved_offers_key extra. With both lists empty, setResult is
        // not called.
        if (updatedOffers.size() != 0 || !removedOffers.isEmpty()) {
            Intent intent = new Intent();
            if (!updatedOffers.isEmpty()) {
                // The same key that updateOffer reads from returning activities.
                intent.putExtra("unsaved_offers_key", updatedOffers);
            }
            if (!removedOffers.isEmpty()) {
                intent.putExtra("removed_offers_key", removedOffers);
            }
            setResult(Activity.RESULT_OK, intent);
        }
    }

    private boolean setupBackStack() {
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        boolean shouldExit = false;
        // check from deep link
        if ((upIntent != null) && getIntent().hasExtra(EXTRA_FROM_DEEP_LINK)) {
            TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
            shouldExit = true;
        }
        return shouldExit;
    }

    private void setUpOfferFields() {
        Configuration config = getResources().getConfiguration();
        // Only portrait updates the fields, because the overlay and claim button views are set up
        // only there.
        switch (config.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                // Hides the basket overlay while the offer is not in the basket; assumes the
                // basket is loaded.
                if (overlay.getOverlayView() != null && !model.getShoppingBasket().containsOffer(offer)) {
                    overlay.getOverlayView().setVisibility(View.GONE);
                }
                setClaimButtonAttributes();
                invalidateOptionsMenu();
                break;
            default:
                break;
        }
    }

    public void onTabChanged(String tabName) {
        // Compares by reference, so only the constant instances themselves match.
        // sendTabChangedAnalytics below compares by content.
        if (tabName == TAB_NAME_DETAILS) {
            analyticsHelper.trackAction("android:product:details");
        } else if (tabName == TAB_NAME_SMALL_PRINT) {
            analyticsHelper.trackAction("android:product:smallprint");
        } else if (tabName == TAB_NAME_RELATED) {
            analyticsHelper.trackAction("android:product:related");
        }
        sendTabChangedAnalytics(tabName);
    }

    private void sendTabChangedAnalytics(String tabName) {
        if (tabName.equals(TAB_NAME_DETAILS)) {
            offerAnalyticsHelper.sendOfferDetailsSelectedEvent(offer);
        }
    }

    public void showClaimButton(boolean show) {
        if (show) {
            // Public so hosted pages can slide the claim button in or out.
            animationHelperForOfferViews.slideViewInFromBottom(claimButton);
        } else {
            animationHelperForOfferViews.slideViewOutToBottom(claimButton);
        }
    }

    private void setClaimButtonAttributes() {
        // The first match wins: sold out, then purchase limit, then expired, then already in the
        // basket, then redemption type. For example, an offer that is both sold out and expired
        // shows the sold-out text on yellow. The first three states make the button unclickable.
        if (offer.isSoldOut()) {
            claimButtonText.setText(R.string.offer_sold_out_button_text);
            claimButton.setBackgroundColor(getResources().getColor(R.color.yellow));
            claimButtonIcon.setVisibility(View.GONE);
            claimButton.setClickable(false);
        } else if (consumerIsAtPurchaseLimit(offer)) {
            // The limit picks the plural form and is also the format argument; for example, a
            // limit of 2 shows the plural text for 2 with the number 2.
            claimButtonText.setText(getResources().getQuantityString(R.plurals.purchase_limit_button_text,
                    offer.getConsumerPurchaseLimit(), offer.getConsumerPurchaseLimit()));
            claimButton.setBackgroundColor(getResources().getColor(R.color.red));
            claimButtonIcon.setVisibility(View.GONE);
            claimButton.setClickable(false);
        } else if (offer.isExpired()) {
            claimButtonText.setText(R.string.offer_expired_button_text);
            claimButton.setBackgroundColor(getResources().getColor(R.color.red));
            claimButtonIcon.setVisibility(View.GONE);
            claimButton.setClickable(false);
        } else if (basketContainsOffer() && !overlay.shouldAllowRepeatBuyNowAction()) {
            claimButtonText.setText(getString(R.string.view_in_basket));
            claimButton.setBackgroundResource(R.drawable.button_blue);
            claimButtonIcon.setVisibility(View.VISIBLE);
            claimButton.setClickable(true);
        } else {
            // A redemption type outside these three keeps the previous text and icon but still
            // becomes clickable below.
            switch (offer.getRedemptionType()) {
                case CLAIMABLE:
                    claimButton.setBackgroundResource(R.drawable.button_blue);
                    claimButtonText.setText(R.string.offer_button_claim_claimable);
                    claimButtonIcon.setVisibility(View.GONE);
                    break;
                case LINK_ONLY:
                    claimButton.setBackgroundResource(R.drawable.button_blue);
                    claimButtonText.setText(R.string.offer_button_claim_link_only);
                    claimButtonIcon.setVisibility(View.GONE);
                    break;
                case PURCHASABLE:
                    claimButtonText.setText(R.string.buy_now);
                    claimButton.setBackgroundResource(R.drawable.button_blue);
                    claimButtonIcon.setVisibility(View.VISIBLE);
                    break;
            }

            claimButton.setClickable(true);
        }
    }

    private boolean consumerIsAtPurchaseLimit(Offer offer) {
        // True if the server says so, or if basket quantity plus past purchases reaches the limit.
        // For example, a limit of 3 with 1 purchased and 2 in the basket gives 3 >= 3. It requires
        // a loaded basket.
        return offer.isConsumerAtPurchaseLimit()
                || (model.getShoppingBasket().getQuantityForOffer(offer) + offer.getConsumerPurchases()) >= offer.getConsumerPurchaseLimit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.show_offer, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem saveItem = menu.findItem(R.id.action_save);
        // While a save or unsave is in flight, the save item shows a progress view instead of its
        // icon.
        if (saveOfferHelper.isCurrentlyUpdating()) {
            saveItem.setActionView(R.layout.actionbar_indeterminate_progress);
        } else {
            // Otherwise the icon and title offer the opposite of the current saved state.
            if (offer != null && offer.isSaved()) {
                saveItem.setIcon(R.drawable.ic_action_unsave);
                saveItem.setTitle(R.string.action_remove_offer);
            } else {
                saveItem.setIcon(R.drawable.ic_action_save);
                saveItem.setTitle(R.string.action_save_offer);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // When no deep-link stack was started, back handling runs. Its own setupBackStack
                // call returns false again for the same intent, so the activity finishes.
                if (!setupBackStack()) {
                    onBackPressed();
                }
                result = true;
                break;
            case R.id.action_share:
                shareOffer();
                result = true;
                break;
            case R.id.action_save:
                saveOrUnsaveOffer();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void saveOrUnsaveOffer() {
        // Ignores taps while a previous toggle is still updating, so requests never overlap.
        if (offer != null && !saveOfferHelper.isCurrentlyUpdating()) {
            toggleOfferSaved();
        }
    }

    private void toggleOfferSaved() {
        // Sets the listener before toggling so onOfferSaved or onOfferRemoved reach this activity.
        // Position 0 stands for the single offer here, and invalidating the menu shows the
        // progress view at once.
        saveOfferHelper.setListener(this);
        saveOfferHelper.toggleSavedStatus(getSupportFragmentManager(), offer, 0);
        invalidateOptionsMenu();
    }

    private void shareOffer() {
        shareHelper.shareOfferFromBrowsing(consumer, this, offer);
    }

    private void promptUserToLoginForSaveOffer() {
        Intent intent = createAuthenticationIntent();
        dialog = new YesNoPromptDialogFragment();
        // Initialised with the login intent and REQUEST_LOGIN_FOR_SAVING_OFFER, which
        // onActivityResult maps to retrying the save.
        dialog.initialize(YesNoPromptDialogFragment.DialogType.SAVE_OFFER_LOG_IN_PROMPT, intent, REQUEST_LOGIN_FOR_SAVING_OFFER, null, null);
        dialog.show(fragmentManager, SAVE_OFFER_DETAILS_LOGIN_PROMPT_TAG);
        loginDialogIsShowing = true;
    }

    private Intent createAuthenticationIntent() {
        return new Intent(this, LogInOrRegisterActivity.class);
    }

    private void addOrReplaceUpdatedOffer(Offer offer) {
        // Adds a UUID only if absent, so each offer appears once in first-seen order.
        if (!updatedOffers.contains(offer.getUUID())) {
            updatedOffers.add(offer.getUUID());
        }
    }

    @Nullable
    @OnClick(R.id.offer_claim_button)
    public void claimOffer() {
        // Also re-run by onActivityResult after a successful login.
        switch (offer.getRedemptionType()) {
            case CLAIMABLE:
                claimFreeOffer();
                break;
            case LINK_ONLY:
                visitLinkOnlyOffer();
                break;
            case PURCHASABLE:
                claimPrepaidOffer();
                break;
        }
    }

    // Free Offer

    private void claimFreeOffer() {
        // Logged-out users go to login first; the claim resumes from onActivityResult.
        if (!consumer.isLoggedIn()) {
            authenticateToClaimOffer();
        } else {
            obtainFreeVoucher();
        }
    }

    private void obtainFreeVoucher() {
        // The listener is set before claimOffer so the result arrives at this activity's
        // callbacks.
        final BusyDialog busyDialog = dialogController.showBusyDialog();

        analyticsHelper.trackActionWithPrepaidOffer(offer);

        claimManager.setListener(new ClaimManager.ClaimManagerListener() {
            @Override
            public void claimSucceeded(final Voucher voucher) {
                busyDialog.dismiss();
                // Starts the voucher screen first, then refreshes this screen after DELAY_MILLIS
                // with a clone of the voucher's offer, whose banner and flags reflect the claim.
                startActivity(ShowVoucherActivity.buildIntent(ShowOfferActivity.this, voucher.getSavings()));

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Offer updatedOffer = voucher.getOffer().clone();
                        updateOfferView(updatedOffer);
                    }
                }, DELAY_MILLIS);
            }

            @Override
            public void claimFailed(String errorString) {
                busyDialog.dismiss();
                String title = getString(R.string.title_claim_offer_failure);
                String message = getString(R.string.message_claim_offer_failure);
                dialogController.showAlertDialog(title, message);
            }
        });
        claimManager.claimOffer(offer);
    }

    private void updateOffer(Intent data) {
        // Runs for every activity result, OK or not. Each returned UUID is resolved through the
        // model, adopted if it matches the current offer ignoring case, and recorded as updated.
        if (data != null) {
            // This local list shadows the field. addOrReplaceUpdatedOffer still records into the
            // field. The result carries UUIDs; the offers themselves are read from the model.
            ArrayList<String> updatedOffers = data.getStringArrayListExtra("unsaved_offers_key");
            if (updatedOffers != null) {
                for (Offer offer : model.getOffersList(updatedOffers)) {
                    if (offer.getUUID().equalsIgnoreCase(this.offer.getUUID())) {
                        this.offer = offer;
                        invalidateOptionsMenu();
                    }
                    addOrReplaceUpdatedOffer(offer);
                }
            }
        }
    }

    // Link-only Offer

    private void visitLinkOnlyOffer() {
        // Logged-out users go to login first, as with free offers.
        if (!consumer.isLoggedIn()) {
            authenticateToClaimOffer();
        } else {
            obtainOfferLinkURL();
        }
    }

    private void obtainOfferLinkURL() {
        final BusyDialog busyDialog = dialogController.showBusyDialog();

        analyticsHelper.trackActionWithFreeOffer(offer);

        redemptionUrlManager.setListener(new RedemptionUrlManager.RedemptionUrlManagerListener() {
            @Override
            public void redemptionUrlRetrieved(String redemptionUrl) {
                busyDialog.dismiss();
                // The retrieved URL is opened with a generic view intent, leaving the choice of
                // app to the system.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(redemptionUrl));
                startActivity(browserIntent);
            }

            @Override
            public void redemptionUrlRetrievalFail(String errorString) {
                busyDialog.dismiss();

                String title = getString(R.string.title_redemption_url_retrieval_failure);
                String message = getString(R.string.message_redemption_url_retrieval_failure);
                dialogController.showAlertDialog(title, message);
            }
        });
        redemptionUrlManager.getRedemptionURL(offer);
    }

    // Auth

    private void authenticateToClaimOffer() {
        Intent intent = createAuthenticationIntent();
        // REQUEST_LOGIN_FOR_CLAIMING_OFFER makes onActivityResult call claimOffer again after a
        // successful login.
        startActivityForResult(intent, REQUEST_LOGIN_FOR_CLAIMING_OFFER);
    }

    // Prepaid Offer

    private void claimPrepaidOffer() {
        // Mirrors the View in basket state of setClaimButtonAttributes, so the button opens the
        // basket instead of adding again.
        if (basketContainsOffer() && !overlay.shouldAllowRepeatBuyNowAction()) {
            if (model.getShoppingBasket() != null && model.getShoppingBasket().containsOffer(offer)) {
                gotoBasket();
            }
        } else {
            // Both branches request the same test-target value before adding. Offers with variants
            // first go through the selection dialog, which calls back onVariantSelected.
            if (offer.hasVariants()) {
                testTargetHelper.requestValueFromTestTargetServer("bespoke_nara_offer_to_basket_android");
                displayVariantDialog();
            } else {
                testTargetHelper.requestValueFromTestTargetServer("bespoke_nara_offer_to_basket_android");
                addOfferToBasket(offer);
            }
        }
    }

    private boolean basketContainsOffer() {
        // Null-safe: no loaded basket counts as not containing the offer.
        return model.getShoppingBasket() != null && model.getShoppingBasket().containsOffer(offer);
    }

    private void displayVariantDialog() {
        // The dialog reports back through onVariantSelected or onVariantSelectedFailed.
        currentDialog = SelectOfferVariantDialog.newInstance(model, offer);
        currentDialog.show(getSupportFragmentManager(),
                SELECT_QUANTITY_DIALOG_TAG);
    }

    private void gotoBasket() {
        Intent intent = new Intent(this, ViewBasketActivity.class);
        startActivity(intent);
    }

    private void gotoCheckout() {
        // Clears any earlier purchase in the model before checkout starts; CLEAR_TOP reuses an
        // existing checkout screen.
        model.setPurchase(null);
        Intent intent = new Intent(this, CheckoutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onVariantSelected(Offer variant) {
        addOfferToBasket(variant);
    }

    private void showUpdatedItem(boolean animate) {
        // Consumes the pending basket result once and resets it to None. animate is true from the
        // basket callbacks and false from onResume.
        Log.i(TAG, "showUpdatedItem, addingItem:" + addingItem.name() + " addItemBusyDialog " + (addItemBusyDialog == null ? "is NULL" : "is NOT null"));

        if (addItemBusyDialog != null) {
            // Dismissal errors are swallowed so the result is still applied.
            try {
                addItemBusyDialog.dismiss();
            } catch (Exception e) {
                // ignored
            }
            addItemBusyDialog = null;
        }
        switch (addingItem) {
            case Added:
                updateShoppingBasketIconWithCount();
                invalidateOptionsMenu();
                setClaimButtonAttributes();
                if (animate) {
                    // The animation shows the new quantity of the basket item that matches
                    // selectedVariant.
                    showAnimationOverlay(model.getShoppingBasket().findItemByOfferAndVariant(selectedVariant).getQuantity());
                }
                break;
            case Error:
                displayPurchaseError();
                break;
            case None:
                break;
        }
        addingItem = AddingItemState.None;
    }

    private void addOfferToBasket(Offer offer) {
        Log.i(TAG, "addOfferToBasket, isDead " + isDead());
        // The busy dialog stays up until showUpdatedItem dismisses it.
        addItemBusyDialog = dialogController.showBusyDialog();

        analyticsHelper.trackActionBasketButton(offer.getOfferUUID());
        selectedVariant = offer;
        // Each add sends exactly one unit of the chosen offer or variant.
        ShoppingBasketItem item = new ShoppingBasketItem(selectedVariant, 1);

        shoppingBasketManager.setListener(new ShoppingBasketListener() {
            @Override
            public void onItemAdded(ShoppingBasket basket, ShoppingBasketItem item) {
                Log.i(TAG, "add item, isDead " + isDead());

                // The result is recorded before the liveness check, so a dead activity keeps it in
                // addingItem; it is saved with the state and shown by onResume.
                addingItem = AddingItemState.Added;

                // Only a server basket replaces the model's basket; a local basket leaves the
                // model as it was.
                if (!basket.isLocalBasket()) {
                    model.setShoppingBasket(basket);
                }

                // isSingleItem is true only when the whole basket now holds one unit, for example
                // the first add to an empty basket.
                boolean isSingleItem = basket.getQuantityTotal() == 1;
                analyticsHelper.trackActionAddToBasket(item, isSingleItem);
                purchaseAnalyticsHelper.sendAddToBasketEvent(item);
                if (!isDead()) {
                    showUpdatedItem(true);
                }
            }

            @Override
            public void onShoppingBasketError(ErrorObject errorObject) {
                addingItem = AddingItemState.Error;
                if (!isDead()) {
                    showUpdatedItem(true);
                }
            }
        });

        shoppingBasketManager.addItem(model.getShoppingBasket(), item);
    }

    private void showAnimationOverlay(int newQuantity) {
        // Draws over the root view using the chosen variant's image and the new quantity.
        overlay.showOverlay(rootView, imageHelper, newQuantity, selectedVariant);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Applies returned offer updates before handling the request code.
        updateOffer(data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SaveOfferHelper.REQUEST_LOGIN:
                // Both login codes for saving retry the toggle once login succeeds.
                case REQUEST_LOGIN_FOR_SAVING_OFFER:
                    toggleOfferSaved();
                    break;
                case REQUEST_LOGIN_FOR_CLAIMING_OFFER:
                    claimOffer();
                    break;
            }
        } else if (resultCode == 999) {
            switch (requestCode) {
                case REQUEST_PURCHASE_OFFER:
                    displayPurchaseError();
                    break;
            }
        }
    }

    private void displayPurchaseError() {
        dialogController.showAlertDialog(R.string.sorry, R.string.unable_to_continue_with_purchase);
    }

    private void updateOfferView(Offer offer) {
        this.offer = offer;

        // The banner is rebuilt whether or not a location arrives, and no update is accepted once
        // the activity is finishing.
        LocationUpdateListener locationUpdateListener = new LocationUpdateListener() {
            @Override
            public void onLocationAvailable(Location location, boolean isImmediateLocationUpdate) {
                updateBanner(location);
            }

            @Override
            public void onLocationUnavailable() {
                updateBanner(null);
            }

            @Override
            public boolean isReadyForUpdate() {
                return !isFinishing();
            }
        };
        locationHelper.requestLocationUpdate(locationUpdateListener);
    }

    private void updateBanner(Location location) {
        // Recomputes the yellow flag from the location, or from null when none is available, then
        // rebuilds the header for the current orientation.
        offer.setYellowFlagContent(rulesHelper.buildOfferYellowFlagContent(offer, location));
        createHeader(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        setUpOfferFields();
        // Recorded as updated so the caller refreshes this offer on return.
        addOrReplaceUpdatedOffer(offer);
    }

    private boolean isAffiliateLayout() {
        return offer.getOfferType() == Offer.OfferType.AFFILIATE;
    }

    private boolean isNotAffiliateLayout() {
        return !isAffiliateLayout();
    }

    // SaveOfferHelper.Listener implementation
    @Override
    public void onOfferSaved(Offer updatedOffer, int position) {
        // A saved offer goes into the updated list; an unsaved one goes into removedOffers below.
        addOrReplaceUpdatedOffer(updatedOffer);
        invalidateOptionsMenu();
    }

    @Override
    public void onOfferRemoved(Offer updatedOffer, int position) {
        removedOffers.add(updatedOffer.getUUID());
        invalidateOptionsMenu();
    }

    @Override
    public void onSaveOfferHelperFailure(Offer offer, int position) {

    }

    @Override
    public void onViewBasketClicked() {
        gotoBasket();
    }

    @Override
    public void onCheckoutClicked() {
        gotoCheckout();
    }

    // SelectOfferVariantDialog.OfferVariantSelectedListener implementation
    @Override
    public void onVariantSelectedFailed(Offer updatedOffer) {
        // A sold-out result replaces the current offer and is reported back to the caller.
        if (updatedOffer != null) {
            if (updatedOffer.isSoldOut()) {
                offer = updatedOffer;
                addOrReplaceUpdatedOffer(updatedOffer);
                invalidateOptionsMenu();
            }
        }
        // Posted to the handler, so both run after this callback returns, in order: error first,
        // then the variant dialog is dismissed.
        dialogHandler.sendEmptyMessage(DialogHandler.MSG_DISPLAY_PURCHASE_ERROR);
        dialogHandler.sendEmptyMessage(DialogHandler.MSG_DISMISS_DIALOG);
    }

    /**
     * Created in onCreate with no looper argument, so it handles messages on the thread that
     * created it. MSG_DISMISS_DIALOG requires currentDialog to be set.
     */
    protected class DialogHandler extends Handler {

        protected static final int MSG_DISPLAY_PURCHASE_ERROR = 1;
        protected static final int MSG_DISMISS_DIALOG = 0;

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_DISMISS_DIALOG:
                    currentDialog.dismiss();
                    break;
                case MSG_DISPLAY_PURCHASE_ERROR:
                    displayPurchaseError();
                    break;
            }
        }
    }

    /**
     * None means nothing is pending. Added and Error are waiting for showUpdatedItem. The name is
     * stored in saved state.
     */
    private enum AddingItemState {
        None, Added, Error
    }
}
