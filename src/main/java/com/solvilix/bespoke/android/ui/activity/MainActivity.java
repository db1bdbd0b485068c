/*
 * Main offers screen: chooses the first content fragment from the launching intent, starts
 * location handling, shows any session or intent-carried error dialogs, asks for the location
 * tracking preference, loads mixins (logged-in users only) and collections, and routes navigation
 * drawer choices to fragments or other activities. When the model holds pass-back app info, the
 * options menu gains an item showing that app's icon and label, and a tooltip toast points at it.
 * Choosing that item launches the app and clears the info so the menu is rebuilt without it. The
 * isMyOffers flag is shared by the home, collection and analytics paths. Results from the login
 * screens and from Play services resolution come back through onActivityResult.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.solvilix.bespoke.android.BespokeOffersApplication;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.MixinList;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.model.manager.CollectionListManager;
import com.solvilix.bespoke.android.data.model.manager.MixinListManager;
import com.solvilix.bespoke.android.location.LocationConnectionListener;
import com.solvilix.bespoke.android.location.LocationHelper;
import com.solvilix.bespoke.android.service.urbanairship.location.UALocationHelper;
import com.solvilix.bespoke.android.ui.adapter.OfferListAdapter;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.BespokeAlertDialog;
import com.solvilix.bespoke.android.ui.fragment.BaseOfferListFragment;
import com.solvilix.bespoke.android.ui.fragment.NearMeFragment;
import com.solvilix.bespoke.android.ui.fragment.OffersFragment;
import com.solvilix.bespoke.android.ui.fragment.ProfileFragment;
import com.solvilix.bespoke.android.ui.fragment.SavedOffersFragment;
import com.solvilix.bespoke.android.ui.fragment.SavingsStatementFragment;
import com.solvilix.bespoke.android.ui.fragment.ShowBeatMyPriceMobileWebFragment;
import com.solvilix.bespoke.android.ui.fragment.SubcollectionFragment;
import com.solvilix.bespoke.android.ui.listener.CollectionDisplayListener;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.ui.widget.tooltip.ToolTipView;
import com.solvilix.bespoke.android.utility.Logcat;
import com.solvilix.bespoke.android.utility.helper.PackageHelper;
import com.google.android.gms.common.ConnectionResult;
import com.urbanairship.google.PlayServicesUtils;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Acts as the listener for offer list load failures, location connection events, mixin list
 * results, pass-back expiry and collection selection, so the managers and fragments report back to
 * this activity.
 */
public class MainActivity extends NavDrawerActivity
        implements BaseOfferListFragment.LoadingFailedListener, LocationConnectionListener,
        MixinListManager.Listener, BespokeOffersModel.PassbackExpiryListener, CollectionDisplayListener {

    /**
     * Its value is read from the saved state or the intent extras in showErrorIfExist, but only
     * when the intent itself carries this key.
     */
    public static final String KEY_DISPLAY_INVALID_SESSION_ERROR = "display_invalid_sessions_error";
    private static final String ERROR_TAG = "error_tag";
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Marks an intent built by createDialogErrorIntent; onResume shows the dialog for it and then
     * clears the action.
     */
    private static final String ACTION_SHOW_ERROR_DIALOG = "com.solvilix.bespoke.ACTION_SHOW_ERROR_DIALOG";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_ERROR_MESSAGE = "errorMessage";
    /**
     * Request code handled in onActivityResult, where it reloads mixins and the navigation view.
     */
    public static final int LOGIN_REQUEST = 9001;
    /**
     * Passed to startResolutionForResult in locationHelperConnectFailed and matched again in
     * onActivityResult.
     */
    public static final int CONNECTION_FAILURE_RESOLUTION_REQUEST = 9000;
    public static final String EXTRA_LOCATION_PARAMETER = "EXTRA_LOCATION_PARAMETER";
    public static final String EXTRA_BEACON_PARAMETER = "EXTRA_BEACON_PARAMETER";

    /**
     * The injected fields are filled when inject is called with the component, so they must not be
     * used before that call.
     */
    @Inject
    protected LocationHelper locationHelper;
    @Inject
    protected BespokeOffersModel model;
    @Inject
    protected DialogController dialogController;
    @Inject
    protected MixinListManager mixinListManager;
    @Inject
    protected CollectionListManager collectionListManager;
    /**
     * True while the home offers list is showing. sendAnalytics uses it to choose between home
     * tracking and tracking by collection title. displayCollection sets it to false;
     * clearCollections and the home drawer item set it to true.
     */
    private boolean isMyOffers = true;

    @Override
    public void inject(InjectionComponent component) {
        component.inject(this);
    }

    @Override
    protected List<Object> getModules() {
        return null;
    }

    /**
     * The int extra stored under INTENT_EXTRA is read by setInitialContentFragment. Only NEAR_ME
     * and SAVINGS_STATEMENT have their own branch. Any other value, or no extra at all, takes the
     * default offers branch.
     */
    public interface FragmentToShow {
        String INTENT_EXTRA = "FRAGMENT_TO_SHOW_IN_INTENT";
        int DEFAULT_OFFERS = 1;
        int NEAR_ME = 2;
        int SAVINGS_STATEMENT = 3;
        int MY_PROFILE = 4;
    }

    /**
     * Builds the intent from the static application context, so it needs no activity instance. The
     * title and message travel as extras, and onResume reads them back when it sees the action.
     */
    public static Intent createDialogErrorIntent(String title, String errorMessage) {
        Context context = BespokeOffersApplication.applicationContext;
        Intent intent = new Intent(context, MainActivity.class);
        intent.setAction(ACTION_SHOW_ERROR_DIALOG);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ERROR_MESSAGE, errorMessage);
        return intent;
    }

    /**
     * Each call below depends on the intent or on injected fields, so they run only after
     * super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setInitialContentFragment();
        startLocationHelper();
        showErrorIfExist(savedInstanceState);
        presentAcceptanceCriteria();
        loadMixins();
        loadCollections();
        actionBar.setDisplayShowTitleEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        sendAnalytics();
        invalidateOptionsMenu();
        // The null check on the action avoids a NullPointerException for intents that have no
        // action. The action is cleared before the dialog is posted so that a later resume with
        // the same intent does not show it again.
        if (getIntent().getAction() != null && getIntent().getAction().equals(ACTION_SHOW_ERROR_DIALOG)) {
            getIntent().setAction("");
            runOnUiThread(new Runnable() {
                public void run() {
                    dialogController.showAlertDialog(getIntent().getStringExtra(EXTRA_TITLE),
                            getIntent().getStringExtra(EXTRA_ERROR_MESSAGE),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    getIntent().setAction("");
                                    dialogInterface.dismiss();
                                }
                            });
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The item is added only when the info, its package and the menu are all present. The
        // activity registers itself for expiry first so that passbackExpired can rebuild the menu
        // later.
        PackageHelper.PassBackAppInfo appInfo = model.getPassBackAppInfo();
        if ((null != appInfo) && (null != appInfo.appPackage) && (null != menu)) {
            model.setPassBackExpiryListener(this);
            addPassbackMenuItem(menu, appInfo);
            // The tooltip runs later through the message queue, after this menu creation pass,
            // because it needs the item's on-screen view. The tooltip appears each time the menu
            // is rebuilt while pass-back info exists.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    View menuItemView = findViewById(R.id.passback);
                    String appName = menu.findItem(R.id.passback).getTitle().toString();
                    displayToast(menuItemView, appName);
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Runs on every onStart. When Play services reports anything other than SUCCESS, the Urban
     * Airship helper is left to handle the error.
     */
    private void checkPlayServicesForUA() {
        if (PlayServicesUtils.isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS) {
            PlayServicesUtils.handleAnyPlayServicesError(this);
        }
    }

    /**
     * The anchor is the horizontal centre of the item and one third of its height down. For
     * example, an item at window position (900, 50) that is 96 by 96 gives x = 900 + 48 = 948 and
     * y = 50 + 32 = 82. The toast is then placed top-left at x minus the pointer offset, so the
     * tooltip's pointer lines up with the item.
     */
    private void displayToast(View menuItemView, String appName) {
        int[] viewLocation = new int[2];
        menuItemView.getLocationInWindow(viewLocation);
        int x = viewLocation[0] + menuItemView.getWidth() / 2;
        int y = viewLocation[1] + menuItemView.getHeight() / 3;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FrameLayout parent = (FrameLayout) findViewById(R.id.content_frame);
        // Inflating against content_frame without attaching it gives the tooltip proper layout
        // params, but the view is not added to that frame.
        ToolTipView view = (ToolTipView) inflater.inflate(R.layout.tooltip, parent, false);
        // Locale.UK fixes the formatting of the message, whatever locale the device uses.
        String displayMessage = String.format(Locale.UK, getString(R.string.default_passback_message), appName);
        view.setText(displayMessage);
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.setGravity(Gravity.TOP | Gravity.LEFT, (x - getResources().getDimensionPixelSize(R.dimen.tooltip_pointer_offset)), y);
        toast.show();
    }

    /**
     * Starts from the launcher icon and the default name as a fallback. If the package is not
     * installed, NameNotFoundException is thrown, and the return in the catch block still runs the
     * finally block. The item is therefore shown with the fallback icon and title. The inflate
     * call comes first, so findItem in the finally block has an item to work with.
     */
    private void addPassbackMenuItem(Menu menu, PackageHelper.PassBackAppInfo appInfo) {
        // Fall back if app isn't installed
        Drawable appIcon = getResources().getDrawable(R.drawable.ic_launcher);
        String title = appInfo.defaultAppName;
        try {
            getMenuInflater().inflate(R.menu.passback, menu);
            PackageManager pm = getPackageManager();
            appIcon = pm.getApplicationIcon(appInfo.appPackage);
            ApplicationInfo ai = pm.getApplicationInfo(appInfo.appPackage, 0);
            title = pm.getApplicationLabel(ai).toString();
        } catch (final PackageManager.NameNotFoundException e) {
            return;
        } finally {
            MenuItem menuItem = menu.findItem(R.id.passback);
            menuItem.setIcon(appIcon);
            menuItem.setTitle(title);
            menuItem.setVisible(true);
        }
    }

    /**
     * On the collection path, the action bar title must already be set, or toString fails on null.
     * displayCollection sets the title before it calls this method.
     */
    private void sendAnalytics() {
        if (isMyOffers) {
            analyticsHelper.trackStateWithConsumer("android:home", consumer);
        } else {
            String title = getSupportActionBar().getTitle().toString();
            analyticsHelper.trackStateWithCollection(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items handled here report true; any other item takes its result from the superclass.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.passback:
                // The app is launched first. Then the pass-back info is cleared so the rebuilt
                // menu drops the item, and pending expiry messages are removed.
                launchPassbackApplication();
                removePassbackMenuItem();
                removeTimedExpiryMessage();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void removeTimedExpiryMessage() {
        @SuppressWarnings(value = "ConstantConditions")
        Handler handler = new Handler(getMainLooper());
        handler.removeCallbacksAndMessages(model);
    }

    /**
     * getLaunchIntentForPackage returns null when the package has no launchable activity, and in
     * that case only a warning is logged. This method is reached only from the pass-back item,
     * which exists only while getPassBackAppInfo is non-null.
     */
    private void launchPassbackApplication() {
        PackageManager manager = getPackageManager();
        String packageName = model.getPassBackAppInfo().appPackage;
        if (packageName != null) {
            Intent intent = manager.getLaunchIntentForPackage(packageName);
            if (intent != null) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                startActivity(intent);
            } else {
                Logcat.w(TAG, "Package " + packageName + " not found");
            }
        }
    }

    /**
     * With the info set to null, the next onCreateOptionsMenu skips the pass-back item.
     */
    private void removePassbackMenuItem() {
        model.setPassBackAppInfo(null);
        invalidateOptionsMenu();
    }

    private void loadMixins() {
        // The listener is set before the load so that the result reaches onMixinsLoaded or
        // onMixinsFailed. Logged-out consumers load nothing.
        if (consumer.isLoggedIn()) {
            mixinListManager.setListener(this);
            mixinListManager.loadMyMixinsList(this);
        }
    }

    private void loadCollections() {
        collectionListManager.loadCollectionList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        checkPlayServicesForUA();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with onAppOpened in onAppMoveToForeground; the Aerify delegate is shut down for
        // the application when this activity is destroyed.
        analyticsHelper.getAerifyDelegate().shutdown(getApplication());
    }

    @Override
    protected void onStop() {
        // The location helper is stopped before the superclass stop runs.
        locationHelper.onStop();
        super.onStop();
    }

    /**
     * The saved state is preferred over the intent extras, but the presence test always looks at
     * the intent. For example, on a first launch with the extra set to true, the dialog shows. On
     * recreation, the flag is read from the saved bundle and defaults to false when that bundle
     * does not hold it.
     */
    private void showErrorIfExist(Bundle savedInstanceState) {
        Bundle bundle;
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
        } else {
            bundle = getIntent().getExtras();
        }
        if (bundle != null && getIntent().hasExtra(KEY_DISPLAY_INVALID_SESSION_ERROR)) {
            boolean displayError = bundle.getBoolean(KEY_DISPLAY_INVALID_SESSION_ERROR, false);
            if (displayError) {
                displaySessionError();
            }
        }
    }

    private void displaySessionError() {
        String title = getResources().getString(R.string.invalid_session_title);
        String message = getResources().getString(R.string.invalid_session_message);
        DialogFragment newFragment = BespokeAlertDialog.newInstance(title, message);
        // Shown as a dialog fragment under ERROR_TAG through the support fragment manager.
        newFragment.show(getSupportFragmentManager(), ERROR_TAG);
    }

    private void startLocationHelper() {
        locationHelper.initialiseLocationHelper(this);
    }

    public void setActionBarTitle(String title) {
        // A null title is ignored, so the current title stays.
        if (title != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * For example, an intent extra of 3 opens the savings statement and 2 opens Near Me. A value
     * of 4, or no extra, opens offers. In the default branch, an existing content fragment is left
     * in place and a new OffersFragment is created only when there is none.
     */
    private void setInitialContentFragment() {
        int fragmentToShow = getIntent().getIntExtra(FragmentToShow.INTENT_EXTRA, FragmentToShow.DEFAULT_OFFERS);
        switch (fragmentToShow) {
            case FragmentToShow.SAVINGS_STATEMENT:
                setSavingsStatementFragment();
                break;
            case FragmentToShow.NEAR_ME:
                setNearMeFragment();
                break;
            default:
                configureLoadingView(LoadingListener.Type.OFFER);
                Fragment fragment = getContentFragment();
                if (fragment == null) {
                    Fragment offersFragment = new OffersFragment();
                    setContentFragment(offersFragment);
                }
        }
    }

    public void updateNavMenuWithSavingsStatement(SavingsStatement statement) {
        setNavHeaderSavingsValues(statement);
    }

    /**
     * The collection is stored in the model before either branch runs. A current OffersFragment is
     * reused and handed the collection. Otherwise a new one is created with this activity as its
     * loading-failure listener.
     */
    private void setOffersFragmentWithCollection(CollectionItem collectionItem) {
        configureLoadingView(LoadingListener.Type.OFFER);
        model.setCurrentCollectionItem(collectionItem);
        if (currentContentIsOffersFragment()) {
            OffersFragment offersFragment = (OffersFragment) getContentFragment();
            offersFragment.setCollection(collectionItem);
        } else {
            Fragment offersFragment = new OffersFragment();
            ((OffersFragment) offersFragment).setLoadingFailedListener(this);
            setContentFragment(offersFragment);
        }
    }

    /**
     * Clears the model's current collection and always replaces the content with a new
     * OffersFragment, even if one is already showing.
     */
    protected void setHomeOffersFragment() {
        configureLoadingView(LoadingListener.Type.OFFER);
        model.setCurrentCollectionItem(null);
        OffersFragment offersFragment = new OffersFragment();
        setContentFragment(offersFragment);
        closeNavDrawer();
    }

    private boolean currentContentIsBaseOfferListFragment() {
        Fragment contentFragment = getContentFragment();
        return contentFragment != null && contentFragment instanceof BaseOfferListFragment;
    }

    private boolean currentContentIsOffersFragment() {
        Fragment contentFragment = getContentFragment();
        return contentFragment != null && contentFragment instanceof OffersFragment;
    }

    /**
     * Each set*Fragment method first sets the loading view type, then replaces the content only
     * when it is not already that fragment type. Reselecting the same screen therefore keeps the
     * existing fragment.
     */
    private void setSavingsStatementFragment() {
        configureLoadingView(LoadingListener.Type.BLOCKING);
        Fragment fragment = getContentFragment();
        boolean isNotSavingsStatementFragment = !(fragment != null && fragment instanceof SavingsStatementFragment);
        if (fragment == null || isNotSavingsStatementFragment) {
            Fragment savingsStatementFragment = new SavingsStatementFragment();
            setContentFragment(savingsStatementFragment);
        }
    }

    private void setSavedOffersFragment() {
        // The title is set even when the existing SavedOffersFragment is kept.
        actionBar.setTitle(R.string.title_activity_saved_offers);
        configureLoadingView(LoadingListener.Type.OFFER_REFRESH);
        Fragment fragment = getContentFragment();
        boolean isNotSavedOffersFragment = !(fragment != null && fragment instanceof SavedOffersFragment);
        if (fragment == null || isNotSavedOffersFragment) {
            SavedOffersFragment savedOffersFragment = new SavedOffersFragment();
            setContentFragment(savedOffersFragment);
        }
    }

    private void setProfileFragment() {
        configureLoadingView(LoadingListener.Type.BLOCKING);
        Fragment fragment = getContentFragment();
        boolean isNotProfileFragment = !(fragment != null && fragment instanceof ProfileFragment);
        if (fragment == null || isNotProfileFragment) {
            Fragment profileFragment = new ProfileFragment();
            setContentFragment(profileFragment);
        }
    }

    private void setNearMeFragment() {
        configureLoadingView(LoadingListener.Type.PROGRESS_BAR);
        Fragment fragment = getContentFragment();
        boolean isNotNearMeFragment = !(fragment != null && fragment instanceof NearMeFragment);
        if (fragment == null || isNotNearMeFragment) {
            Fragment nearMeFragment = new NearMeFragment();
            setContentFragment(nearMeFragment);
        }
    }

    @Override
    public void displayCollection(CollectionItem collectionItem) {
        setOffersFragmentWithCollection(collectionItem);
        String title = collectionItem.getName();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
        getSupportActionBar().setDisplayUseLogoEnabled(false);
        closeNavDrawer();
        isMyOffers = false;
        sendAnalytics();
    }

    /**
     * Returns to home offers with a blank title and the logo shown, then tracks the home state.
     */
    public void clearCollections() {
        setHomeOffersFragment();
        String currentTitle = getTitle().toString();
        actionBar.setTitle("");
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        isMyOffers = true;
        sendAnalytics();
    }

    @Override
    public void onCachedListUpdateFailed() {
        // An IllegalStateException from showing the dialog is swallowed, so the failure dialog is
        // skipped rather than crashing the activity.
        try {
            dialogController.showLoadFailureDialog();
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void locationHelperReady(boolean successful) {
    }

    @Override
    public void locationHelperConnectFailed(ConnectionResult connectionResult) {
        // Only failures that offer a resolution start one, and its result arrives in
        // onActivityResult under CONNECTION_FAILURE_RESOLUTION_REQUEST. Other failures are ignored
        // here.
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(this, CONNECTION_FAILURE_RESOLUTION_REQUEST);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void googlePlayServicesError(int errorCode) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The resolution case falls through when it fails. With RESULT_OK, location is initialised
        // again and the switch ends. With any other result code, the code runs on into the
        // LOGIN_REQUEST handling and reloads mixins and the navigation view.
        switch (requestCode) {
            case CONNECTION_FAILURE_RESOLUTION_REQUEST:
                //try to reconnect to location services if available
                if (resultCode == RESULT_OK) {
                    locationHelper.initialiseLocationHelper(this);
                    break;
                }
                // otherwise continue as after a login
            case LOGIN_REQUEST:
                loadMixins();
                configureNavigationView();
                break;
            case REQUEST_LOGIN_FOR_SAVED_OFFERS:
                // returned from the log in screen opened for saved offers
                if (consumer.isLoggedIn()) {
                    setSavedOffersFragment();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The preference is requested only until the shared preferences record it as initialised.
     */
    private void presentAcceptanceCriteria() {
        SharedPreferencesHelper helper = new SharedPreferencesHelper(this);
        if (!helper.isLocationTrackingPreferenceInitialised()) {
            UALocationHelper.requestLocationTrackingPreference(this);
        }
    }

    @Override
    protected void onAppMoveToForeground() {
        super.onAppMoveToForeground();
        // When the current content is the offers list, it is told the app was launched before the
        // Aerify open event is sent.
        if (currentContentIsOffersFragment()) {
            ((OffersFragment) getContentFragment()).applicationLaunched();
        }
        analyticsHelper.getAerifyDelegate().onAppOpened();
    }

    @Override
    public void onMixinsLoaded(MixinList mixinList) {
        // The list is cached in the model first so that updateOffersListView can hand the cache to
        // the adapter.
        model.getMixinCache().setMixinList(mixinList);
        updateOffersListView();
    }

    @Override
    public void onMixinsFailed(ErrorObject error) {
    }

    private void updateOffersListView() {
        // The fragment is captured at call time, and only an OffersFragment is refreshed.
        // runOnUiThread runs the update at once on the UI thread and posts it from any other
        // thread.
        final Fragment fragment = getContentFragment();
        if (fragment instanceof OffersFragment) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    OfferListAdapter adapter = ((OffersFragment) fragment).getAdapter();
                    adapter.setMixinCache(model.getMixinCache());
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void passbackExpired() {
        // The menu is rebuilt only while pass-back info is still set. This shows the tooltip again
        // through onCreateOptionsMenu.
        if (model.getPassBackAppInfo() != null) {
            invalidateOptionsMenu();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // Every selection is tracked before the switch runs. The drawer is closed after any item,
        // and returning false leaves the item not marked as selected.
        analyticsHelper.trackStateForNavigation(menuItem.getItemId());
        switch (menuItem.getItemId()) {
            case R.id.navigation_home:
                setHomeOffersFragment();
                actionBar.setTitle(R.string.app_name);
                // Only the flag is reset here; this item is not tracked again through
                // sendAnalytics.
                isMyOffers = true;
                break;
            case R.id.navigation_profile:
                setProfileFragment();
                break;
            case R.id.navigation_near_me:
                setNearMeFragment();
                break;
            case R.id.navigation_saved_offers:
                if (consumer.isLoggedIn()) {
                    setSavedOffersFragment();
                } else {
                    Intent intent = new Intent(this, LogInOrRegisterActivity.class);
                    // The result of this launch is handled under this request code in
                    // onActivityResult.
                    startActivityForResult(intent, REQUEST_LOGIN_FOR_SAVED_OFFERS);
                }
                break;
            case R.id.navigation_contact_us:
                Intent intent = new Intent(this, ContactUsActivity.class);
                startActivity(intent);
                break;
            case R.id.navigation_browse:
                // Always replaces the content with a new SubcollectionFragment, with no check on
                // the current fragment type.
                Fragment fragment = SubcollectionFragment.instance("Categories", true);
                setContentFragment(fragment);
                actionBar.setTitle(R.string.categories);
                break;
            case R.id.navigation_savings:
                setSavingsStatementFragment();
                break;
            case R.id.navigation_beat_my_price:
                Fragment showBeatMyPriceMobileWebFragment = ShowBeatMyPriceMobileWebFragment.newInstance();
                // Placed on the back stack so that pressing back returns to the previous content.
                setContentFragmentOnBackStack(showBeatMyPriceMobileWebFragment);
                break;
            case R.id.navigation_faq:
                // Each help page opens in ShowHtmlActivity with a title string and a custom-scheme
                // address for that page.
                startNewActivity(ShowHtmlActivity.class, getString(R.string.faq),
                        "help.android.offers.example://app/mobile-api/v3/consumer/faq");
                break;
            case R.id.navigation_terms:
                startNewActivity(ShowHtmlActivity.class, getString(R.string.terms_and_conditions),
                        "help.android.offers.example://app/mobile-api/v3/consumer/terms");
                break;
            case R.id.navigation_website_terms:
                startNewActivity(ShowHtmlActivity.class, getString(R.string.website_terms_of_use),
                        "help.android.offers.example://app/mobile-api/v3/consumer/website_terms");
                break;
            case R.id.navigation_refunds:
                startNewActivity(ShowHtmlActivity.class, getString(R.string.refund_and_cancellation),
                        "help.android.offers.example://app/mobile-api/v3/consumer/refund_cancellation_policy");
                break;
            case R.id.navigation_information_use:
                startNewActivity(ShowHtmlActivity.class, getString(R.string.information_use_title),
                        "help.android.offers.example://app/mobile-api/v3/consumer/use_of_information_policy");
                break;
            case R.id.navigation_about:
                startNewActivity(AboutActivity.class);
                break;
        }
        closeNavDrawer();
        return false;
    }
}
