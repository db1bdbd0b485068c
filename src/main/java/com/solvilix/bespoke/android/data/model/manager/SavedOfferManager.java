package com.solvilix.bespoke.android.data.model.manager;

import android.content.Context;
import android.util.Log;

import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages the saving and removal of saved offers
 */
public class SavedOfferManager implements BaseNetworkRequestHelper.NetworkRequestListener<JSONObject, ErrorObject> {

    private static final String TAG = SavedOfferManager.class.getSimpleName();

    protected Context context;
    protected NetworkRequestHelper networkRequestHelper;
    protected OfferAnalyticsHelper analyticsHelper;

    /**
     * Only one operation is tracked at a time. A new call overwrites offer, position and
     * isSaveOperation, so a response is reported against the offer requested last.
     */
    private OfferSaveListener offerSaveListener;
    private Offer offer;
    private int position;
    private boolean isUpdating;
    private boolean isSaveOperation;

    /**
     * Defines the interface by which callbacks of save operation outcomes can be received
     */
    public interface OfferSaveListener {
        void onOfferSaved(Offer offer, int position, boolean operationSuccess);
        void onOfferRemoved(Offer offer, int position, boolean operationSuccess);
    }

    @Inject
    public SavedOfferManager(Context context, NetworkRequestHelper networkRequestHelper, OfferAnalyticsHelper analyticsHelper) {
        this.context = context;
        this.networkRequestHelper = networkRequestHelper;
        // Registers this manager on the helper, so that helper's responses arrive in
        // onSuccessfulRequest and onFailedRequest below.
        this.networkRequestHelper.setListener(this);
        this.analyticsHelper = analyticsHelper;
        isUpdating = false;
    }

    /**
     * Returns whether there is an update request outstanding
     * @return TRUE is an outstanding update
     */
    public boolean isCurrentlyUpdating() {
        return isUpdating;
    }

    /**
     * Either add or remove this offer from the saved list
     */
    public void toggleSavedState(Offer offer) {
        this.offer = offer;
        // -1 marks a toggle made without a list position, and listeners receive -1 in that case.
        position = -1;

        // The current saved flag chooses the request: a saved offer is removed, and any other
        // offer is saved. The flag itself changes only after a successful server response.
        if (offer.isSaved()) {
            removeOffer();
        } else {
            saveOffer();
        }
    }

    /**
     * Either add or remove this offer from the saved list
     */
    public void toggleSavedState(Offer offer, int position) {

        // Goes through the public overloads, which store offer and position before sending the
        // request.
        if (offer.isSaved()) {
            removeOffer(offer, position);
        } else {
            saveOffer(offer, position);
        }
    }

    public void saveOffer(Offer offer, int position) {
        this.offer = offer;
        this.position = position;
        saveOffer();
    }

    public void removeOffer(Offer offer, int position) {
        this.offer = offer;
        this.position = position;
        removeOffer();
    }

    /**
     * Creates the parameters to perform a request to add a single offer to the saved offers
     */
    private void saveOffer() {
        // Set the update flag
        isUpdating = true;

        // Mark this call as being a 'save' operation
        isSaveOperation = true;

        // Create the parameters to add the selected offer
        final String url = "/mobile-api/v3/saved_offers.json";
        // The offer is identified in the POST body as offer_uuid, while the URL stays fixed.
        HashMap<String, String> params = createSaveParams();

        // Perform the request to add this offer to the saved offers
        networkRequestHelper.postJSONObjectRequest(url, params);
    }

    /**
     * Creates the parameters to perform a request to remove a single offer from the saved offers
     */
    private void removeOffer() {
        // Set the update flag
        isUpdating = true;

        // Mark this call as being a 'remove' operation
        isSaveOperation = false;

        // Create the parameters to remove this offer
        final String url = createRemoveUrl();
        // The remove request sends an empty parameter map, so the offer is identified only by the
        // UUID in the URL.
        HashMap<String, String> params = createRemoveParams();

        // Perform the request to remove this offer from the saved offers
        networkRequestHelper.deleteJSONObjectRequest(url, params);
    }

    /**
     * Creates the full URL to use when removing this offer from those saved
     * @return The URL to use when removing this offer from those saved
     */
    protected String createRemoveUrl() {
        // Example: UUID "abc" gives /mobile-api/v3/saved_offers/abc.json. Locale.US keeps the
        // result independent of the device locale.
        return String.format(Locale.US, "/mobile-api/v3/saved_offers/%s.json", this.offer.getUUID());
    }

    /**
     * Creates the map of parameters to use during a save operation for this offer
     * @return The map of parameters to use during a save operation for this offer
     */
    protected HashMap<String, String> createSaveParams() {
        HashMap<String, String> params = new HashMap<>(1);
        params.put("offer_uuid", offer.getUUID());
        return params;
    }

    /**
     * Creates the map of parameters to use during a remove operation for this offer
     * @return The map of parameters to use during a remove operation for this offer
     */
    protected HashMap<String, String> createRemoveParams() {
        HashMap<String, String> params = new HashMap<>(0);
        return params;
    }

    @Override
    public void onSuccessfulRequest(JSONObject response) {
        // Check whether the server response succeeded or failed
        try {
            // The result is decided by the server's message text, not by isSaveOperation. "saved"
            // is tested first, so a message that contains both words counts as saved.
            String responseMessage = response.getString("message");
            if (responseMessage.contains("saved")) {
                // The record was saved successfully on the server
                offer.setSaved(true);
                callListener(true);

            } else if (responseMessage.contains("removed")) {
                // The record was removed successfully on the server
                offer.setSaved(false);
                callListener(true);

            } else {
                Log.e(TAG, "Unexpected response - " + response.toString());
                callListener(false);
            }
        } catch (JSONException e) {
            // A response without a string "message" field is reported to the listener as a failed
            // operation.
            Log.e(TAG, "Unexpected response - " + response.toString());
            callListener(false);
        }
    }

    /**
     * isUpdating is cleared before the listener runs, so a callback can start another toggle. The
     * callback chosen follows the most recently started operation.
     */
    private void callListener(boolean operationCompleted) {
        isUpdating = false;

        // Send the success status to the listener
        if (offerSaveListener != null) {
            if (isSaveOperation) {
                offerSaveListener.onOfferSaved(offer, position, operationCompleted);
            } else {
                offerSaveListener.onOfferRemoved(offer, position, operationCompleted);
            }
        }
    }

    @Override
    public void onFailedRequest(ErrorObject errorObject) {
        Log.e(TAG, "Save error - " + errorObject.getMessage());
        // Network errors and unparseable responses both end as a failed callback.
        callListener(false);
    }

    /**
     * Only one listener is held. Setting a new one replaces the old one, and null stops all
     * callbacks.
     */
    public void setOfferSaveListener(OfferSaveListener offerSaveListener) {
        this.offerSaveListener = offerSaveListener;
    }
}
