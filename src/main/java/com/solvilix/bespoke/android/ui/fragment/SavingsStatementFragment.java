/*
 * Shows the logged-in consumer's savings statement as a list with a total-savings header. Users
 * who are not logged in are sent to the log-in screen first, and loading starts once they return
 * logged in. One loader with id 6661 fetches the statement; when a statement is already cached,
 * the loader URL carries that statement's last update time as last_updated_at. Full loads and
 * later updates both pass through updateSavingsStatement, which stores the statement in the shared
 * model before drawing it. Tapping a row opens its voucher, and editing a row's value sends the
 * new amount through the savings manager, then saves the returned statement to the database and
 * redraws the list from it.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.error.LoadError;
import com.solvilix.bespoke.android.data.loader.BaseLoader;
import com.solvilix.bespoke.android.data.loader.MultipleUpdateLoader;
import com.solvilix.bespoke.android.data.loader.SavingsStatementLoader;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.Saving;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.model.SerializableModel;
import com.solvilix.bespoke.android.data.model.manager.SavingsStatementManager;
import com.solvilix.bespoke.android.ui.activity.LogInOrRegisterActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ShowVoucherActivity;
import com.solvilix.bespoke.android.ui.adapter.SavingsStatementAdapter;
import com.solvilix.bespoke.android.ui.adapter.builders.SavingsBannerBuilder;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.SavingsValueDialog;
import com.solvilix.bespoke.android.ui.widget.SavingsValueView;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;

import javax.inject.Inject;

public class SavingsStatementFragment extends RefreshListFragment<SavingsStatement> implements
        LoaderManager.LoaderCallbacks<SavingsStatement>, BaseLoader.FailureListener,
        MultipleUpdateLoader.UpdateListener, SavingsBannerBuilder.Listener {

    /**
     * Request code for the log-in activity; onActivityResult acts only on results carrying this
     * code.
     */
    public static final int SAVINGS_STATEMENT_REQUEST = 402;
    @Inject
    protected SavingsStatementLoader savingsStatementLoader;
    @Inject
    protected SavingsBannerBuilder timelineBannerBuilder;
    @Inject
    protected ActionBar actionBar;
    @Inject
    protected LoaderManager loaderManager;
    @Inject
    protected SavingsStatementAdapter adapter;
    @Inject
    protected AnalyticsHelper analyticsHelper;
    @Inject
    protected BespokeOffersModel model;
    @Inject
    protected Consumer consumer;
    @Inject
    AnimationHelper animationHelper;
    @Inject
    SavingsStatementManager savingsStatementManager;
    @Inject
    BespokeDatabase bespokeDatabase;
    @Inject
    protected DialogController dialogController;
    private View rootView;
    /**
     * Header view holding the total savings. It is created once in setupListView during onStart
     * and dereferenced by updateSavingsStatement, so drawing a statement depends on onStart having
     * run first.
     */
    private SavingsValueView savingsValueView;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public static SavingsStatementFragment newInstance() {
        SavingsStatementFragment fragment = new SavingsStatementFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the consumer is not logged in nothing loads here; loading waits for the log-in
        // result in onActivityResult.
        if (consumer.isLoggedIn()) {
            loadSavingsStatement();
        } else {
            startLoginActivity();
        }
    }

    private void startLoginActivity() {
        Intent intent = new Intent(getActivity(), LogInOrRegisterActivity.class);
        // Make sure that if user logs in from here they are returned here
        startActivityForResult(intent, SAVINGS_STATEMENT_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the log-in request started by this fragment is handled; results with other request
        // codes are ignored.
        if (SAVINGS_STATEMENT_REQUEST == requestCode) {
            if (consumer.isLoggedIn()) {
                loadSavingsStatement();
            } else {
                // User backed out of log in
                ((MainActivity) getActivity()).clearCollections();
                Toast.makeText(getActivity(), getString(R.string.log_in_to_see_vouchers),
                        Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Shows the loading state, then starts loader 6661. initLoader reuses an existing loader with
     * that id instead of creating one, so onCreateLoader only runs when none exists.
     */
    private void loadSavingsStatement() {
        setRefreshVisibility(RefreshStatus.LOADING);

        loaderManager.initLoader(6661, null, this);
    }

    @Override
    public void onStart() {
        super.onStart();

        setUpActionBar();
        // onStart runs on every start; setupListView guards its own work with null checks, so
        // repeated starts do not add the header or adapter twice.
        setupListView(container);
        timelineBannerBuilder.setListener(this);
        adapter.setTimelineBannerBuilder(timelineBannerBuilder);

        analyticsHelper.trackState("android:savings");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Loader 6661 is released together with the fragment; the same id is used by every load,
        // retry and refresh in this class.
        loaderManager.destroyLoader(6661);
    }

    private void setUpActionBar() {
        showActionBarLogo(actionBar, false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        String title = getString(R.string.title_fragment_savings_statement);
        actionBar.setTitle(title);
    }

    @Override
    public Loader<SavingsStatement> onCreateLoader(int id, Bundle args) {
        // The injected loader instance is returned rather than a new one. Each time onCreateLoader
        // runs, it registers this fragment as listener again and rebuilds the URL from the
        // currently cached statement.
        savingsStatementLoader.setFailureListener(this);
        savingsStatementLoader.setUpdateListener(this);

        setLoaderUrl();

        return savingsStatementLoader;
    }

    /**
     * Starts from SavingsStatement.buildUrl(). When the model already holds a statement, its last
     * update is appended as the last_updated_at query parameter; with no cached statement, the
     * bare base URL is used.
     */
    private void setLoaderUrl() {
        SavingsStatement savingsStatement = model.getSavingsStatement();

        String url = SavingsStatement.buildUrl();

        if (savingsStatement != null) {
            // encodedPath keeps the base URL's characters as given, while appendQueryParameter
            // encodes the timestamp value.
            url = new Uri.Builder()
                    .encodedPath(url)
                    .appendQueryParameter("last_updated_at", savingsStatement.getLastUpdate())
                    .build().toString();
        }

        savingsStatementLoader.setUrl(url);
    }

    @Override
    public void onLoadFinished(Loader<SavingsStatement> loader, SavingsStatement savingsStatement) {
        updateSavingsStatement(savingsStatement);
    }

    @Override
    public void onLoaderReset(Loader<SavingsStatement> loader) {
        /* Do nothing. */
    }

    /**
     * A failed load shows the error view only when no cached statement exists; otherwise the
     * existing list stays on screen.
     */
    @Override
    public void onLoadFailed(LoadError error) {
        if (listIsEmpty()) {
            onLoadFailed();
        }
    }

    @Override
    public void onLoadFailed() {
        setRefreshVisibility(RefreshStatus.ERROR);
    }

    @Override
    public void onNoContentFound() {
        super.onNoContentFound();
    }

    @Override
    public void onUpdate(SerializableModel serializableModel) {
        // Updates that arrive after the fragment is detached are ignored, because the redraw needs
        // resources and views.
        if (isAdded()) {
            SavingsStatement savingsStatement = (SavingsStatement) serializableModel;
            updateSavingsStatement(savingsStatement);
        }

    }

    /**
     * Stores the statement in the model first, because listIsEmpty reads the model. A null or
     * blank statement therefore shows the empty view, and passing null also clears the cached
     * statement. Otherwise the adapter gets the savings and the list is shown. The header slides
     * in with the total when it is above zero, e.g. 1250 cents, and is hidden at 0 or below.
     */
    private void updateSavingsStatement(final SavingsStatement savingsStatement) {
        model.setSavingsStatement(savingsStatement);

        if (listIsEmpty()) {
            setRefreshVisibility(RefreshStatus.EMPTY);
        } else {
            adapter.setNewSavingsList(savingsStatement.getSavings());
            setRefreshVisibility(RefreshStatus.AVAILABLE);

            if (savingsStatement.getSavingsTotalCents() > 0) {
                savingsValueView.setValue(savingsStatement.getSavingsTotalCents());
                float height = getResources().getDimension(R.dimen.savings_statement_calculator_value_height);
                animationHelper.slideViewInFromTop(savingsValueView.container, height);
            } else {
                savingsValueView.container.setVisibility(View.GONE);
            }

            animationHelper.fadeInFromGone(listView);
        }
    }

    /**
     * Retry from the failure view. Destroying the loader before initLoader forces a new
     * onCreateLoader call, which rebuilds the URL; initLoader alone would reuse the existing
     * loader.
     */
    @Override
    protected void onFailureFillerViewClicked() {
        setRefreshVisibility(RefreshStatus.LOADING);
        loaderManager.destroyLoader(6661);
        loaderManager.initLoader(6661, null, this);
    }

    @Override
    protected View createLoadFailureView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.partial_load_failure, this.container, false);
    }

    @Override
    protected View createEmptyListView(LayoutInflater inflater, ViewGroup container) {
        View emptyView = inflater.inflate(R.layout.partial_empty_voucher_list, this.container, false);

        return emptyView;
    }

    /**
     * The null checks make repeated onStart calls harmless. The header is created hidden only
     * once, and the adapter, recycler listener and non-selectable header are attached only while
     * the list has no adapter. The list starts hidden and appears through the fade in
     * updateSavingsStatement.
     */
    private void setupListView(ViewGroup parent) {
        if (savingsValueView == null) {
            savingsValueView = new SavingsValueView(getActivity());
            savingsValueView.container.setVisibility(View.GONE);
        }

        if (listView.getAdapter() == null) {
            listView.setAdapter(adapter);
            listView.setRecyclerListener(adapter);
            listView.setVisibility(View.GONE);
            listView.addHeaderView(savingsValueView, null, false);

            adapter.setContainer(listView);
        }
    }

    @Override
    protected boolean listIsEmpty() {
        return (model.getSavingsStatement() == null || model.getSavingsStatement().isBlank());
    }

    @Override
    protected void onRefreshStarted() {
        // Pull-to-refresh drops the loader and restarts it under the same id. The new loader gets
        // a URL built from the latest cached statement.
        loaderManager.destroyLoader(6661);
        loaderManager.restartLoader(6661, null, this);
    }

    @Override
    protected void onLoadNextPage() {
        // not implemented
    }

    /**
     * Listener callbacks
     */

    @Override
    public void onTimelineItemSelected(int position) {
        // Rows whose saving does not show a voucher do nothing. The statuses available, used and
        // expired each send their own analytics action; any other status, or null, sends none, but
        // the voucher still opens.
        Saving saving = (Saving) adapter.getItem(position);

        if (saving.showVoucher()) {
            if (saving.getVoucherStatus() != null) {
                if (saving.getVoucherStatus().equals("available")) {
                    analyticsHelper.trackAction("android:myvouchers:touse");
                } else if (saving.getVoucherStatus().equals("used")) {
                    analyticsHelper.trackAction("android:myvouchers:used");
                } else if (saving.getVoucherStatus().equals("expired")) {
                    analyticsHelper.trackAction("android:myvouchers:expired");
                }
            }

            startShowVoucherActivity(saving);
        }
    }

    @Override
    public void onTimelineEditSavings(int position) {
        Saving saving = (Saving) adapter.getItem(position);
        editSavingsValue(saving);
    }

    /**
     * View navigation
     */

    protected void startShowVoucherActivity(Saving saving) {
        Intent intent = ShowVoucherActivity.buildIntent(getActivity(), saving);
        intent.putExtra("EXTRA_HOME_IS_BACK", true);
        startActivity(intent);
    }

    /**
     * Sends an edited savings value for one voucher through the manager and handles the reply. The
     * listener is set before update is called, so the reply reaches it. On success the returned
     * statement is saved to the database and the list is redrawn from the reloaded copy. Either
     * outcome returns the list to the available state.
     */
    private void commitSavingsValue(final Saving saving, Float savingsValue) {

        // Captured before the call so that the exception path can put the saving's cents back to
        // this value.
        final Integer savingsAmount = saving.getSavingsCents();

        savingsStatementManager.setListener(new SavingsStatementManager.Listener() {

            @Override
            public void savingsStatementLoadSuccessful(SavingsStatement savingsStatement) {

                // Success, so store it. Throws exceptions
                try {
                    savingsStatement.save(bespokeDatabase);
                    updateSavingsStatement(SavingsStatement.load(bespokeDatabase));

                    // The left-hand menu is refreshed only when the host is MainActivity, because
                    // updateLefthandNav casts to it.
                    if (getActivity() instanceof MainActivity) {
                        updateLefthandNav(savingsStatement);
                    }

                } catch (Exception exception) {
                    saving.setSavingsCents(savingsAmount);
                }

                // Make sure the list is showing
                setRefreshVisibility(RefreshStatus.AVAILABLE);
            }

            @Override
            public void savingsStatementLoadFailed(String errorMessage) {
                // A reply that arrives after the fragment is detached is dropped, because the
                // dialog needs an activity.
                if (!isAdded()) {
                    return;
                }

                // Display the list
                setRefreshVisibility(RefreshStatus.AVAILABLE);

                // A null or empty message shows no dialog. The OK button does nothing beyond the
                // dialog's default dismiss.
                if (!TextUtils.isEmpty(errorMessage)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    AlertDialog alertDialog = builder.setMessage(errorMessage)
                            .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            }).create();
                    alertDialog.show();
                }
            }
        });

        // Rounded to whole pence, e.g. 2.10 becomes 210 pence. The line below reads the cached
        // statement's last update, so the model must hold a statement.
        Integer pence = Math.round(savingsValue * 100.0f);
        // Sends the voucher's UUID and the pence string, together with the cached statement's last
        // update parsed as an ISO 8601 date.
        savingsStatementManager.update(saving.getVoucherUUID(), Integer.valueOf(pence).toString(),
                new DateTimeHelper().parseISO8601Date(model.getSavingsStatement().getLastUpdate()));

        //Put up progress bar
        setRefreshVisibility(RefreshStatus.LOADING);
    }


    /**
     * Opens the value dialog showing the current amount in pounds, e.g. 250 cents shows 2.5. The
     * entry is rounded to pence and committed only when it differs from the current amount.
     * Entering 2.50 or 2.499 gives 250 and sends nothing. The Integer is unboxed for the
     * comparison, so the values compare numerically.
     */
    private void editSavingsValue(Saving saving) {

        final Saving voucher = saving;
        final Integer savingsAmount = saving.getSavingsCents();

        dialogController.showSavingsValueDialog(savingsAmount / 100.0f, new SavingsValueDialog.SavingsValueListener() {

            @Override
            public void onSavingsValueEntered(Float savingsValue) {
                int pence = Math.round(savingsValue * 100.0f);

                if (savingsAmount != pence) {
                    commitSavingsValue(voucher, savingsValue);
                }
            }
        });
    }

    /**
     * Casts the host to MainActivity; its only caller checks the host type first.
     */
    private void updateLefthandNav(SavingsStatement savingsStatement) {
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.updateNavMenuWithSavingsStatement(savingsStatement);
    }
}
