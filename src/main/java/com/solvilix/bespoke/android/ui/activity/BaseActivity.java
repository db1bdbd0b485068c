/*
 * Base for the app's activities. It installs a shared layout whose content frame holds each
 * subclass's views, injects shared helpers through the application, and manages a reusable loading
 * overlay, back-press blocking and a shopping-basket menu icon with an item-count badge. onCreate
 * must keep its order: base layout, toolbar, injection, orientation, then view setup, because the
 * loading views depend on the content frame. Subclasses pick a loading style with
 * configureLoadingView and then toggle it with showLoading and hideLoading, which may be called
 * from any thread. Lifecycle callbacks start and stop analytics sessions and Adobe lifecycle
 * collection, and they refresh the basket badge on resume and when the basket screen returns.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.solvilix.bespoke.android.BackgroundTracker;
import com.solvilix.bespoke.android.InjectableApplication;
import com.solvilix.bespoke.android.Injector;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.listener.BackEnabledListener;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.ui.widget.BespokeProgressBar;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.Logcat;
import com.solvilix.bespoke.android.utility.helper.BitmapHelper;
import com.solvilix.bespoke.android.utility.helper.StringHelper;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseActivity extends AuthHandlerActivity implements LoadingListener, BackEnabledListener,
        Injector {

    /**
     * Public request code. The switch in onActivityResult here does not handle it, so callers or
     * subclasses must handle its result.
     */
    public static final int REQUEST_RE_AUTHORIZATION_FOR_REQUEST = 1000;

    /**
     * Request code for the basket screen. handleViewShoppingBasketAction sends it, and
     * onActivityResult matches it to refresh the badge.
     */
    private static final int REQUEST_VIEW_SHOPPING_BASKET = 4;

    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Static, so every activity in the process shares it. Only the first onStart after the process
     * starts sends the "android:start" state, and the flag is not reset when the app comes back
     * from background.
     */
    private static boolean RUN_ONCE = true;

    protected static final int REQUEST_LOGIN_FOR_SAVED_OFFERS = 3;

    /**
     * Parent that the loading overlay is attached to. While it is null, showLoading and
     * hideLoading have no effect. It is set by configureLoadingView or looked up by
     * setLoadingLayout.
     */
    protected ViewGroup loadingContainer;

    /**
     * Holds the subclass content inside the base layout. Both setContentView overrides replace its
     * children, not the whole window.
     */
    protected FrameLayout contentFrame;

    @Inject
    protected AnalyticsHelper analyticsHelper;

    @Inject
    protected Consumer consumer;

    @Inject
    protected Config config;

    @Inject
    protected DialogController dialogController;

    @Inject
    protected Lazy<AnimationHelper> animationHelper;

    @Inject
    protected BespokeOffersModel model;

    @Inject
    protected ActionBar actionBar;

    @Inject
    protected FacebookAnalyticsHelper facebookAnalyticsHelper;

    /**
     * While false, onBackPressed swallows the back key. It is toggled through enableBackPressed
     * and disableBackPressed.
     */
    private boolean backEnabled = true;

    /**
     * One overlay instance is reused for every loading type, and setLoadingLayout moves it between
     * containers.
     */
    private View loadingView;

    private BespokeProgressBar loadingProgressBar;

    private View loadingTabsBackground;

    private View loadingOfferBackground;

    private View loadingBlockingBackground;

    private LoadingListener.Type type;

    /**
     * Cached by onPrepareOptionsMenu. It is null until the menu is prepared, or when the menu has
     * no basket item, and in either case badge updates are skipped.
     */
    protected MenuItem shoppingBasketMenuItem = null;

    protected MenuItem getShoppingBasketMenuItem() {
        return shoppingBasketMenuItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Removing the support library's saved fragment state before super.onCreate means
        // fragments are not restored after recreation, so subclasses must create them again.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        // Calls the superclass version because this class's setContentView overrides write into
        // contentFrame, which is not set yet. The base layout must supply R.id.content_frame and
        // may supply R.id.app_toolbar.
        super.setContentView(getBaseLayoutId());
        setUpActionBar();

        ((InjectableApplication) InjectableApplication.applicationContext).callInject(this, this);

        setOrientation();
        // Runs after the base layout is set, because it looks up the content frame and inflates
        // the loading overlay against it.
        setupViews();

    }

    /**
     * Uses the toolbar as the support action bar when the base layout has one. Otherwise the
     * action bar is left unchanged.
     */
    protected void setUpActionBar() {
        Toolbar appToolbar = (Toolbar) findViewById(R.id.app_toolbar);
        if (appToolbar != null) {
            setSupportActionBar(appToolbar);
        }

    }

    public boolean isDead() {
        // True when the activity is finishing, or when it is destroyed on API 17 and up, where
        // isDestroyed exists. Because && binds tighter than ||, the SDK check guards only
        // isDestroyed.
        return Build.VERSION.SDK_INT >= 17 && isDestroyed() || isFinishing();
    }

    private void setupViews() {

        contentFrame = (FrameLayout) findViewById(R.id.content_frame);

        setupLoadingViews();

        // Starts with no loading style. NONE falls to the default branch, which clears
        // loadingContainer.
        configureLoadingView(Type.NONE);

    }

    protected void setupLoadingViews() {
        loadingContainer = null;
        // Inflated against contentFrame only to get layout parameters; it is not attached here.
        // setLoadingLayout attaches it later, and it starts hidden.
        loadingView = getLayoutInflater().inflate(R.layout.partial_loading_view, contentFrame, false);
        loadingView.setVisibility(View.GONE);

        loadingProgressBar = (BespokeProgressBar) loadingView.findViewById(R.id.loading_progress_bar);
        loadingTabsBackground = loadingView.findViewById(R.id.loading_tabs_background);
        loadingOfferBackground = loadingView.findViewById(R.id.loading_offer_background);
        loadingBlockingBackground = loadingView.findViewById(R.id.loading_blocking_background);
    }

    @Override
    public ViewGroup getLoadingView() {
        return (ViewGroup) loadingView;
    }

    public View getRootView() {
        return contentFrame;
    }

    /**
     * Layout for the whole window. It must contain R.id.content_frame, which setupViews casts to
     * FrameLayout.
     */
    abstract int getBaseLayoutId();

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the Application implements BackgroundTracker. The flag is cleared before the
        // hook runs, so the foreground hook runs once per return from background.
        BackgroundTracker backTrack = (BackgroundTracker) getApplication();
        if (backTrack.isInBackground()) {
            backTrack.setInBackground(false);
            onAppMoveToForeground();
        }
        facebookAnalyticsHelper.activateApp(this, Config.getFacebookAppId());

        com.adobe.mobile.Config.collectLifecycleData(this);
        // Does nothing until onPrepareOptionsMenu has cached the basket item.
        updateShoppingBasketIconWithCount();
    }

    /**
     * Override this in child activities to run logic when the app moves to the foreground
     */
    protected void onAppMoveToForeground() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ensure that Adobe is not collecting data when the app is in background.
        com.adobe.mobile.Config.pauseCollectingLifecycleData();
    }

    @Override
    protected void onStop() {
        // Closes the analytics session before super.onStop, pairing with startSession in onStart.
        analyticsHelper.stopSession(this);
        facebookAnalyticsHelper.onContextStop();
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start new session and pass in the activity
        analyticsHelper.startSession(this);
        checkAppOpen();
        if (!TextUtils.isEmpty("YOUR_HOCKEYAPP_APP_ID")) {
            checkForCrashes();
        }
    }

    private void checkAppOpen() {
        if (RUN_ONCE) {
            analyticsHelper.trackState("android:start");
            RUN_ONCE = false;
        }
    }

    private void checkForCrashes() {
    }

    /**
     * Replaces the content of the content frame with the given layout.
     */
    @Override
    public void setContentView(final int newContentId) {
        contentFrame.removeAllViews();
        LayoutInflater mInflater = LayoutInflater.from(this);
        mInflater.inflate(newContentId, contentFrame);
    }

    /**
     * Replaces the content of the content frame with the given view.
     */
    @Override
    public void setContentView(final View newContentView) {
        contentFrame.removeAllViews();
        contentFrame.addView(newContentView);
    }

    @Override
    public void showLoading() {
        // May post to the UI thread, so the overlay can become visible after this method has
        // returned.
        setLoadingVisibility(View.VISIBLE);

        // The bar is visible only for the BLOCKING, PROGRESS_BAR and RELATED_OFFER styles, so only
        // those styles start the animation.
        if (loadingProgressBar.getVisibility() == View.VISIBLE) {
            loadingProgressBar.startAnimation();
        }
    }

    @Override
    public void hideLoading() {
        loadingProgressBar.stopAnimation();
        setLoadingVisibility(View.GONE);
    }

    @Override
    public void enableBackPressed() {
        backEnabled = true;

    }

    @Override
    public void disableBackPressed() {
        backEnabled = false;
    }

    private void setLoadingVisibility(final int visibility) {

        Logcat.i(TAG, "Setting loading visibility: " + visibility + " On main thread: " + runningOnMainThread());

        // Both branches check loadingContainer on the UI thread itself, so a container cleared in
        // the meantime is respected.
        if (runningOnMainThread()) {
            if (loadingContainer != null) {
                loadingView.setVisibility(visibility);
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingContainer != null) {
                        loadingView.setVisibility(visibility);
                    }
                }
            });
        }

    }

    private boolean runningOnMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        return false;
    }

    @Override
    protected List<Object> getModules() {
        return null;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the basket screen refreshes the badge. Other results and request
        // codes are ignored here once super has seen them.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case REQUEST_VIEW_SHOPPING_BASKET:
                    if (model.getShoppingBasket() != null) {
                        updateShoppingBasketIconWithCount();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /*
    * (non-Javadoc)
    * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
    */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.lbl_and_action_view_shopping_basket:
                handleViewShoppingBasketAction();
                break;
            default:
                break;
        }
        // The basket case also falls through to super, so the return value is whatever super
        // reports.
        return super.onOptionsItemSelected(item);
    }

    private void sendNavigationAnalytics(final int titleResId) {

        String selectedEvent = getResources().getString(titleResId);
        StringHelper stringHelper = new StringHelper();
        stringHelper.formatStringForAnalytics(selectedEvent);

    }

    public void startNewActivity(final Class newActivity) {
        Intent i = new Intent(this, newActivity);
        startActivity(i);
    }

    public void startNewActivity(final Class newActivity, final String title, final String url) {
        Intent i = new Intent(this, newActivity);
        // The extras use the keys "title_key" and "url_key", and the target activity must read the
        // same keys.
        i.putExtra("title_key", title);
        i.putExtra("url_key", url);
        startActivity(i);
    }

    /**
     * Handle shopping basket action.
     */
    protected void handleViewShoppingBasketAction() {
        startActivityForResult(new Intent(this, ViewBasketActivity.class), REQUEST_VIEW_SHOPPING_BASKET);
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // Read again each time the menu is prepared, so the cached item matches the current menu.
        // It is null if this menu has no basket entry.
        shoppingBasketMenuItem = menu.findItem((R.id.lbl_and_action_view_shopping_basket));
        if (shoppingBasketMenuItem != null && model.getShoppingBasket() != null) {
            updateShoppingBasketIconWithCount();
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed() {
        if (backEnabled) {
            super.onBackPressed();
        }
    }

    @Override
    public void configureLoadingView(final ViewGroup loadingView, final Type type) {
        // A container passed in here takes priority over the R.id.loading_container lookup in
        // setLoadingLayout. The exception is a type that falls to the default branch, which clears
        // it.
        loadingContainer = loadingView;
        configureLoadingView(type);
    }

    @Override
    public void configureLoadingView(final Type type) {
        // Hides every part of the overlay first, so each style starts with everything gone and
        // shows only its own parts.
        resetLoadingViews();
        this.type = type;

        switch (type) {
            case OFFER:
                // OFFER and OFFER_REFRESH leave the progress bar hidden and only turn off its
                // continuous display. VOUCHER and SAVINGS_STATEMENT just attach the bare overlay.
                loadingProgressBar.setContinuousDisplay(false);
                setLoadingLayout();
                break;
            case OFFER_REFRESH:
                loadingProgressBar.setContinuousDisplay(false);
                setLoadingLayout();
                break;
            case VOUCHER:
                setLoadingLayout();
                break;
            case SAVINGS_STATEMENT:
                setLoadingLayout();
                break;
            case BLOCKING:
                loadingProgressBar.setVisibility(View.VISIBLE);
                loadingBlockingBackground.setVisibility(View.VISIBLE);
                setLoadingLayout();
                break;
            case PROGRESS_BAR:
                loadingProgressBar.setVisibility(View.VISIBLE);
                setLoadingLayout();
                break;
            case RELATED_OFFER:
                loadingProgressBar.setVisibility(View.VISIBLE);
                loadingOfferBackground.setVisibility(View.VISIBLE);
                setLoadingLayout();
                break;
            // Any other type, such as NONE, drops the container so that showLoading does nothing.
            // The overlay stays in its previous parent.
            default:
                loadingContainer = null;
                break;
        }
    }

    private void resetLoadingViews() {
        loadingProgressBar.setVisibility(View.GONE);
        loadingTabsBackground.setVisibility(View.GONE);
        loadingOfferBackground.setVisibility(View.GONE);
        loadingBlockingBackground.setVisibility(View.GONE);
    }

    protected void setLoadingLayout() {

        // Falls back to a view with id loading_container inside the current content. If there is
        // none, the overlay is not attached and loading calls do nothing.
        if (loadingContainer == null) {
            loadingContainer = (ViewGroup) contentFrame.findViewById(R.id.loading_container);
        }

        if (loadingContainer != null) {
            // A view can have only one parent, and addView throws if it already has one, so the
            // overlay is first detached from its previous container.
            if (loadingView.getParent() != null) {
                ((ViewGroup) loadingView.getParent()).removeView(loadingView);
            }

            loadingContainer.addView(loadingView);
        }
    }

    protected void setOrientation() {
        // Called from onCreate, so subclasses can override it to allow other orientations.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void hideKeyboard(final View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The given view's window token tells the input method which window's keyboard to hide.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void updateShoppingBasketIconWithCount(){

        if(shoppingBasketMenuItem != null && model.getShoppingBasket() != null) {

            // Badge text example: 5 gives "5", and 150 gives "99+". With 0, the plain icon
            // without a badge is shown.
            int itemCnt = model.getShoppingBasket().getQuantityTotal();

            if (itemCnt > 0) {
                String itemCntAsString;
                if (itemCnt > 99) {
                    itemCntAsString = "99+";
                } else {
                    itemCntAsString = String.valueOf(itemCnt);
                }

                // Decodes a fresh base icon on every update and draws the count inside a circle on
                // it.
                Bitmap baseBmp = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.ic_shopping_basket_white_36dp);
                Bitmap resultBmp = BitmapHelper.drawCircleTextOnBitmap(getResources(), baseBmp, itemCntAsString, R.color.shopping_basket_count_fg,
                        R.color.shopping_basket_count_text, R.dimen.text_tiny, BitmapHelper.Placement.BASKET_CENTRED);

                BitmapDrawable bmpDrawable = new BitmapDrawable(getResources(), resultBmp);
                shoppingBasketMenuItem.setIcon(bmpDrawable);
            } else {
                shoppingBasketMenuItem.setIcon(R.drawable.ic_shopping_basket_white_36dp);
            }

            // The count selects the plural form and is also passed as its format argument. So with
            // 150 items the title uses 150 in full while the badge shows "99+".
            String title = getResources().getQuantityString(R.plurals.view_basket_items_menu_title_with_count, itemCnt, itemCnt);

            shoppingBasketMenuItem.setTitle(title);
        }
    }

    public void showError(String title, String errorMessage, DialogInterface.OnClickListener listener){
        // A destroyed or finishing activity cannot host a dialog, so the error is shown by
        // starting MainActivity with an error intent instead. The click listener is not used in
        // that branch.
        if (isDead()) {
            startActivity(MainActivity.createDialogErrorIntent(title, errorMessage));
        } else {
            dialogController.showAlertDialog(title, errorMessage, listener);
        }
    }

    public Consumer getConsumer() {
        return consumer;
    }
}
