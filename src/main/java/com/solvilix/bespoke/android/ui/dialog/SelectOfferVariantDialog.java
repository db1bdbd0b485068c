/*
 * Dialog that reloads an offer and lets the user pick one of its active variants. The offer goes
 * into the fragment arguments through the model, and onCreate reads it back. The host activity
 * must implement OfferVariantSelectedListener. The view first shows a loading title and an empty
 * list while a LoaderManager loader fetches fresh offer data. When it finishes, either the
 * variants are listed and made clickable, or the listener is told the selection failed. A tapped
 * variant goes to the listener and the dialog closes.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solvilix.bespoke.android.InjectableApplication;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.error.LoadError;
import com.solvilix.bespoke.android.data.loader.BaseLoader;
import com.solvilix.bespoke.android.data.loader.OfferLoader;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.ui.adapter.OfferVariantAdapter;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

public class SelectOfferVariantDialog extends BaseDialogFragment implements AdapterView.OnItemClickListener,
        LoaderManager.LoaderCallbacks<Offer>, BaseLoader.FailureListener {

    private static final java.lang.String OFFER_KEY = "offer_key";

    @Inject
    LoaderManager loaderManager;

    @Inject
    OfferVariantAdapter adapter;

    @Inject
    AnalyticsHelper analyticsHelper;

    @Inject
    protected BespokeOffersModel model;

    @Inject
    protected Provider<OfferLoader> offerLoader;

    private ListView listView;
    private OfferVariantSelectedListener listener;
    private Offer offer;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public static SelectOfferVariantDialog newInstance(BespokeOffersModel model, Offer offer) {
        SelectOfferVariantDialog dialog = new SelectOfferVariantDialog();
        Bundle args = new Bundle();
        // The offer is written into the arguments by the model, so the same model's
        // getOfferFromBundle must be used to read it back.
        model.saveOfferToBundle(args, offer);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pullArguments uses the injected model, so the model has to be in place by the time
        // onCreate runs.
        pullArguments();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host activity that does not implement the listener interface is rejected at attach
            // time. The RuntimeException message names both the activity class and the interface.
            listener = (OfferVariantSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implement " + OfferVariantSelectedListener.class.getSimpleName());
        }
    }

    private void pullArguments() {
        Bundle args = getArguments();
        offer = model.getOfferFromBundle(args);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every onStart, so analytics is tracked again each time the dialog becomes
        // visible.
        analyticsHelper.trackStateWithVariant(offer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title reads as a loading state until onLoadFinished switches it to the option
        // prompt.
        setTitle(R.string.dialog_loading_options);
        ListView view = createListView(inflater);
        startOfferLoad();
        return view;
    }

    private void startOfferLoad() {
        // initLoader reuses an existing loader with the same ID if one exists. onLoadFinished
        // destroys it, so every new view starts a fresh load.
        loaderManager.initLoader(OfferLoader.ID, null, this);
    }

    private ListView createListView(LayoutInflater inflater) {
        listView = (ListView) inflater.inflate(R.layout.dialog_select_offer_variant, null, false);
        // The list starts empty, with no click listener, so nothing can be selected until the load
        // finishes.
        adapter.setOffer(new ArrayList<Offer>(0));
        listView.setAdapter(adapter);
        return listView;
    }

    private void setTitle(int resourceId) {
        Resources resources = getResources();
        String title = resources.getString(resourceId);
        getDialog().setTitle(title);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Offer offerVariant = (Offer) adapter.getItem(position);
        listener.onVariantSelected(offerVariant);
        dismiss();
    }

    @Override
    public void onLoadFailed(LoadError error) {
        // A load failure is reported with a null offer, which separates it from the sold-out case
        // where the loaded offer is passed.
        listener.onVariantSelectedFailed(null);
    }

    @Override
    public void onNoContentFound() {
        listener.onVariantSelectedFailed(null);
    }

    @Override
    public Loader<Offer> onCreateLoader(int id, Bundle args) {
        // A new OfferLoader is taken from the injected Provider through the application helper. It
        // is set up to reload this dialog's offer and to report failures back here.
        OfferLoader currentLoader = (OfferLoader) InjectableApplication.getProviderObject(offerLoader, getActivity());
        currentLoader.setOfferToReload(offer);
        currentLoader.setFailureListener(this);

        return currentLoader;
    }

    @Override
    public void onLoadFinished(Loader<Offer> loader, Offer offer) {
        // Destroying the loader drops its cached result, so a later initLoader with this ID loads
        // again and does not redeliver old data.
        loaderManager.destroyLoader(OfferLoader.ID);

        // The result can arrive after the fragment has been removed. In that case neither the view
        // nor the listener is touched.
        if (isAdded()) {

            setTitle(R.string.dialog_select_an_option);

            // The offer parameter here is the freshly loaded one, not the field. A sold-out result
            // goes to the failure callback, and otherwise only the active variants are listed.
            if (!offer.isSoldOut()) {
                ArrayList<Offer> variants = offer.getActiveVariantOffers();
                // Item clicks are enabled only now, together with the real data.
                listView.setOnItemClickListener(this);
                adapter.setOffer(variants);
                adapter.notifyDataSetChanged();
            } else {
                listener.onVariantSelectedFailed(offer);
            }

        }
    }

    @Override
    public void onLoaderReset(Loader<Offer> offerLoader) {
    }

    public interface OfferVariantSelectedListener {
        void onVariantSelected(Offer offerVariant);

        void onVariantSelectedFailed(Offer offerVariant);
    }
}
