/*
 * Abstract list screen built on a SwipeRefreshLayout, with loading, empty and failure filler
 * frames plus a horizontal category strip. onCreateView inflates the layout, binds views, builds
 * the two filler views through subclass hooks, and wires the pull-to-refresh and failure-tap
 * listeners. Loader callbacks are mapped to a RefreshStatus, and setRefreshVisibility turns that
 * status into exactly one visible frame. Endless-scroll, pull and failure-tap events are forwarded
 * to abstract hooks, so subclasses decide what to load.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.error.LoadError;
import com.solvilix.bespoke.android.data.loader.BaseLoader;
import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.data.model.CollectionList;
import com.solvilix.bespoke.android.data.model.listener.LoadingCallbackListener;
import com.solvilix.bespoke.android.ui.listener.EndlessScrollListener;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;

import javax.inject.Inject;

/**
 * RefreshListFragment that has a list and a swipe to refresh function
 *
 * @param <T> loaded data
 */
public abstract class RefreshListFragment<T> extends BaseFragment implements BaseLoader.FailureListener,
        LoadingCallbackListener<T>,
        EndlessScrollListener.LoadPageListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private static final String TAG = "RefreshListFragment";

    @Bind(R.id.list_frame)
    protected SwipeRefreshLayout listFrame;
    @Bind(R.id.list_view)
    protected ListView listView;
    @Bind(R.id.empty_list_frame)
    protected FrameLayout emptyListFrame;
    @Bind(R.id.load_failure_frame)
    protected FrameLayout loadFailureFrame;
    @Bind(R.id.loading_frame)
    protected LinearLayout loadingFrame;
    @Bind(R.id.layout_and_categories)
    protected ViewGroup layoutCategories;
    @Bind(R.id.layout_and_category_scroller)
    protected ViewGroup layoutCategoryScroller;
    @Bind(R.id.layout_and_scroller_container)
    protected ViewGroup layoutCategoryContainer;
    /**
     * Holds the parent passed to the most recent onCreateView. Android passes null here when the
     * fragment has no container view.
     */
    protected ViewGroup container;

    /**
     * This is added as the list footer only if it is already non-null when setupPullToRefresh runs
     * inside onCreateView. A value set afterwards is never attached.
     */
    protected View progressFooterView;

    @Inject
    protected LoadingListener loadingListener;
    @Inject
    protected ImageLoader imageLoader;

    /**
     * These filler views come from the subclass hooks and are placed inside loadFailureFrame and
     * emptyListFrame. loadFailureView also receives this fragment's click listener.
     */
    private View loadFailureView;
    private View emptyListView;

    /**
     * Inner, not static, so it can reach the fragment's imageLoader, fragment manager and main
     * activity. Each instance binds one category item view, fills in its name and hero image at
     * construction, and handles taps on the image.
     */
    protected class ViewHolder {
        @Bind(R.id.txt_and_category)
        protected TextView txtCategory;
        @Bind(R.id.image_view)
        protected ImageView imgCategory;
        protected CollectionItem collectionRoot;

        public ViewHolder(View view, CollectionItem subcollectionRoot) {
            this.collectionRoot = subcollectionRoot;
            // Binding must come before the next lines, because they dereference the bound views.
            ButterKnife.bind(this, view);
            txtCategory.setText(collectionRoot.getName());

            ImageHelper imageHelper;
            imageHelper = new ImageHelper(imgCategory, imageLoader);
            imageHelper.loadImage(collectionRoot.getHeroImageUrl(), null);
        }

        @OnClick(R.id.image_view)
        protected void gotoSubcollection() {
            if (collectionRoot.hasForeignChildren()) {
                // Replace fragment to show this collection's children
                SubcollectionFragment subcollectionFragment = SubcollectionFragment
                        .instance(collectionRoot.getName(), false);
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // The replace is not added to the back stack, so pressing Back does not restore
                // this fragment.
                ft.replace(R.id.content_fragment_frame, subcollectionFragment);
                ft.commit();
            } else {
                // Navigate to a collection view
                getMainActivity().displayCollection(collectionRoot);
            }
        }
    }

    /*
    Pull to refresh enum
     */
    public enum RefreshStatus {
        /**
         * Each value selects one layout state in setRefreshVisibility. REFRESH_ERROR keeps the
         * current list on screen, while ERROR replaces it with the failure filler.
         */
        REFRESH_ERROR,
        ERROR,
        EMPTY,
        AVAILABLE,
        LOADING
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, so the framework itself adds the
        // returned view to container.
        this.container = container;
        View view = inflater.inflate(R.layout.fragment_offers, container, false);
        // Order matters here. Binding comes first because setupPullToRefresh uses the bound
        // frames. setupPullToRefresh runs before setupClickListeners because it creates
        // loadFailureView, which would otherwise still be null.
        ButterKnife.bind(this, view);

        setupPullToRefresh(inflater, container);
        setupClickListeners();

        return view;
    }

    /**
     * Rebuilds the category strip from collectionList's category children, inflating one item per
     * child and attaching a ViewHolder to each. A null list leaves the strip unchanged and only
     * logs.
     */
    protected void createCategoryScroller(CollectionList collectionList) {
        if (collectionList != null) {
            // Clearing first stops repeated calls from stacking duplicate items.
            layoutCategoryContainer.removeAllViews();
            Log.i(TAG, "createCategoryScroller item categories size:" + collectionList.getCategories().getChildren().size());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Adds ten pixels of left and right margin per item; setMargins takes raw pixels, not
            // density-independent units.
            params.setMargins(10, 0, 10, 0);

            for (CollectionItem subItem : collectionList.getCategories().getChildren()) {
                // Inflating with a null root drops the item layout's own root layout params, so
                // the params passed to addView supply the size and margins instead.
                View categoryView = getActivity().getLayoutInflater().inflate(R.layout.partial_category_scroller_item, null);
                // attach the view holder to the view
                new ViewHolder(categoryView, subItem);
                // The ViewHolder is not stored anywhere. It stays reachable only through the click
                // listener it registers on the item's image view.
                layoutCategoryContainer.addView(categoryView, params);
            }
            layoutCategoryContainer.invalidate();
            layoutCategoryScroller.invalidate();
        } else {
            Log.i(TAG, "createCategoryScroller item COLLECTION LIST NULL");
        }
    }

    /**
     * GONE removes the whole category section and frees its layout space, unlike INVISIBLE.
     */
    protected void showCategoryScroller(boolean isVisible) {
        layoutCategories.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setupClickListeners() {
        loadFailureView.setOnClickListener(this);
    }

    /**
     * Creates the two filler views, places them in their frames, adds the progress footer if one
     * is set, and makes this fragment the swipe-refresh listener so that a pull calls onRefresh.
     */
    private void setupPullToRefresh(LayoutInflater inflater, ViewGroup container) {
        createViews(inflater, container);
        emptyListFrame.addView(emptyListView);
        loadFailureFrame.addView(loadFailureView);

        if (progressFooterView != null) {
            listView.addFooterView(progressFooterView);
        }

        listFrame.setOnRefreshListener(this);
    }


    private void createViews(LayoutInflater inflater, ViewGroup container) {
        loadFailureView = createLoadFailureView(inflater, container);
        emptyListView = createEmptyListView(inflater, container);
    }

    /**
     * Chooses which of the loading, empty, failure and list frames is visible. Every state except
     * AVAILABLE hides the category strip; AVAILABLE leaves the strip as it was. LOADING does not
     * stop the refresh spinner, but every other state does. Example: a failed load arrives as
     * ERROR, which hides the list and shows loadFailureFrame.
     */
    protected void setRefreshVisibility(RefreshStatus refreshStatus) {
        switch (refreshStatus) {
            // Unlike ERROR, this keeps the list visible, so rows already shown stay on screen and
            // only the spinner stops.
            case REFRESH_ERROR:
                showCategoryScroller(false);
                loadingFrame.setVisibility(View.GONE);
                emptyListFrame.setVisibility(View.GONE);
                loadFailureFrame.setVisibility(View.GONE);
                listFrame.setVisibility(View.VISIBLE);
                listFrame.setRefreshing(false);
                // Handle generic/network error
                break;
            case ERROR:
                showCategoryScroller(false);
                loadingFrame.setVisibility(View.GONE);
                emptyListFrame.setVisibility(View.GONE);
                loadFailureFrame.setVisibility(View.VISIBLE);
                listFrame.setVisibility(View.GONE);
                listFrame.setRefreshing(false);
                // Handle generic/network error
                break;

            case EMPTY:
                showCategoryScroller(false);
                loadingFrame.setVisibility(View.GONE);
                emptyListFrame.setVisibility(View.VISIBLE);
                loadFailureFrame.setVisibility(View.GONE);
                listFrame.setRefreshing(false);
                listFrame.setVisibility(View.GONE);
                break;

            case LOADING:
                showCategoryScroller(false);
                loadingFrame.setVisibility(View.VISIBLE);
                emptyListFrame.setVisibility(View.GONE);
                loadFailureFrame.setVisibility(View.GONE);
                listFrame.setVisibility(View.GONE);
                break;

            case AVAILABLE:
                loadingFrame.setVisibility(View.GONE);
                emptyListFrame.setVisibility(View.GONE);
                loadFailureFrame.setVisibility(View.GONE);
                listFrame.setVisibility(View.VISIBLE);
                listFrame.setRefreshing(false);
                break;
        }
    }

    // List page loader callback
    @Override
    public void loadPage() {
        // Implements EndlessScrollListener.LoadPageListener and passes the request unchanged to
        // the subclass's onLoadNextPage.
        onLoadNextPage();
    }

    /**
     * Every view that uses this fragment as its click listener ends up here. setupClickListeners
     * registers it on loadFailureView, so a tap on the failure filler reaches
     * onFailureFillerViewClicked.
     */
    @Override
    public void onClick(View view) {
        onFailureFillerViewClicked();
    }

    // Loading callbacks
    @Override
    public void onNewPageAdded() {
        // A new page, fresh data and the end of the list all lead to AVAILABLE, which reveals the
        // list and stops the spinner. A failure shows the failure filler, and no content shows the
        // empty filler.
        setRefreshVisibility(RefreshStatus.AVAILABLE);
    }

    @Override
    public void onFreshDataLoaded(T freshData) {
        setRefreshVisibility(RefreshStatus.AVAILABLE);
    }

    @Override
    public void onEndOfListReached() {
        setRefreshVisibility(RefreshStatus.AVAILABLE);
    }

    @Override
    public void onLoadFailed(LoadError loadError) {
        setRefreshVisibility(RefreshStatus.ERROR);
    }

    @Override
    public void onNoContentFound() {
        setRefreshVisibility(RefreshStatus.EMPTY);
    }

    // List refresh callback
    @Override
    public void onRefresh() {
        // Runs when the user pulls the SwipeRefreshLayout. The spinner keeps turning until a later
        // setRefreshVisibility call with any state other than LOADING.
        onRefreshStarted();
    }


    /**
     * Returns null until onCreateView has bound the list.
     */
    public ListView getList() {
        return this.listView;
    }


    protected abstract boolean listIsEmpty();

    /**
     * onLoadNextPage, onRefreshStarted and onFailureFillerViewClicked receive the scroll, pull and
     * failure-tap events forwarded above.
     */
    protected abstract void onLoadNextPage();

    protected abstract void onRefreshStarted();

    protected abstract void onFailureFillerViewClicked();

    /**
     * Both view factories run during each onCreateView with the fragment's container as parent.
     * Their views are then added to a frame, so they must not already have a parent, or addView
     * throws.
     */
    protected abstract View createEmptyListView(LayoutInflater inflater, ViewGroup parent);

    protected abstract View createLoadFailureView(LayoutInflater inflater, ViewGroup parent);

}
