/*
 * Saves an offer for the user or removes it, and reports the outcome through toasts and an
 * optional Listener. toggleSavedStatus chooses save or remove from the offer's current saved flag.
 * Either path first records the offer and position in fields, then shows a login prompt for a
 * logged-out consumer or hands the request to SavedOfferManager. The manager calls back
 * onOfferSaved or onOfferRemoved, which clear currentlyUpdating and notify the listener. The
 * recorded offer and position can be kept in a Bundle and restored, so continueToggleOperation can
 * repeat the last requested toggle.
 */
package com.solvilix.bespoke.android.utility.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.manager.SavedOfferManager;
import com.solvilix.bespoke.android.ui.activity.LogInOrRegisterActivity;
import com.solvilix.bespoke.android.ui.dialog.YesNoPromptDialogFragment;

import javax.inject.Inject;

public class SaveOfferHelper
    implements SavedOfferManager.OfferSaveListener
{
    /**
     * Request code passed with the login intent to the prompt dialog.
     */
    public static final int REQUEST_LOGIN = 2956;

    protected static final String OFFER_KEY = "offer_key";

    /**
     * Bundle key for the position; the offer itself is written and read by the model.
     */
    protected static final String POSITION_KEY = "position_key";

    private Context context;

    protected BespokeOffersModel model;

    private Consumer consumer;

    private SavedOfferManager savedOfferManager;

    private AnalyticsHelper analyticsHelper;

    private FacebookAnalyticsHelper facebookAnalyticsHelper;

    /**
     * Last offer requested, read by continueToggleOperation and the Bundle methods.
     */
    protected Offer offer;

    protected int position;

    private Listener listener;

    /**
     * True from the moment a request is handed to SavedOfferManager until its callback arrives; it
     * is not set when the login prompt is shown instead.
     */
    private boolean currentlyUpdating;

    public interface Listener
    {
        void onOfferSaved(Offer offer, int position);

        void onOfferRemoved(Offer offer, int position);

        void onSaveOfferHelperFailure(Offer offer, int position);
    }

    @Inject
    public SaveOfferHelper(Context context, BespokeOffersModel model,
            Consumer consumer, SavedOfferManager savedOfferManager,
            AnalyticsHelper analyticsHelper,
            FacebookAnalyticsHelper facebookAnalyticsHelper)
    {
        this.context = context;
        this.model = model;
        this.consumer = consumer;
        this.savedOfferManager = savedOfferManager;
        // Registers this helper as the manager's callback target, so results reach onOfferSaved
        // and onOfferRemoved.
        this.savedOfferManager.setOfferSaveListener(this);
        this.analyticsHelper = analyticsHelper;
        this.facebookAnalyticsHelper = facebookAnalyticsHelper;

        currentlyUpdating = false;
    }

    public void pullFromSavedInstanceState(Bundle savedInstanceState)
    {
        // A null bundle leaves the current fields untouched.
        if (savedInstanceState != null)
        {
            offer = model.getOfferFromBundle(savedInstanceState);
            // getInt returns 0 if the key is absent.
            position = savedInstanceState.getInt(POSITION_KEY);
        }
    }

    public void saveToInstanceState(Bundle instanceState)
    {
        model.saveOfferToBundle(instanceState, offer);
        instanceState.putInt(POSITION_KEY, position);
    }

    public void toggleSavedStatus(FragmentManager fragmentManager, Offer offer, int position)
    {
        // Saved offers are removed and others are saved, so the offer's saved flag must be
        // current.
        if (offer.isSaved())
        {
            removeOffer(fragmentManager, offer, position);
        }
        else
        {
            saveOffer(fragmentManager, offer, position);
        }
    }

    public void continueToggleOperation(FragmentManager fragmentManager)
    {
        // Repeats the toggle for the offer and position last recorded by saveOffer, removeOffer or
        // pullFromSavedInstanceState.
        toggleSavedStatus(fragmentManager, offer, position);
    }

    public void saveOffer(FragmentManager fragmentManager, Offer offer, int position)
    {
        // Recorded before the login check so the same request can be repeated through
        // continueToggleOperation.
        this.offer = offer;
        this.position = position;

        if (!consumer.isLoggedIn())
        {
            promptUserToLoginOrRegister(fragmentManager, offer, position);
        }
        else
        {
            currentlyUpdating = true;

            savedOfferManager.saveOffer(offer, position);
        }

        // Both analytics events fire on every save attempt, including when only the login prompt
        // is shown.
        analyticsHelper.trackActionWithOfferSaved(offer.getOfferUUID());
        facebookAnalyticsHelper.logEventWithOffer("fb_mobile_add_to_wishlist", offer);
    }

    private void removeOffer(FragmentManager fragmentManager, Offer offer, int position)
    {
        this.offer = offer;
        this.position = position;

        if (!consumer.isLoggedIn())
        {
            promptUserToLoginOrRegister(fragmentManager, offer, position);
        }
        else
        {
            currentlyUpdating = true;

            savedOfferManager.removeOffer(offer, position);
        }
    }

    /**
     * Shows a dialog asking the user to log in or register. If the listener is a fragment, it is passed to the dialog as its target.
     */
    protected void promptUserToLoginOrRegister(FragmentManager fragmentManager, Offer offer, int position)
    {
        Fragment fragment = null;
        // Only a listener that is a Fragment becomes the dialog's target; otherwise null is
        // passed.
        if (listener instanceof Fragment)
        {
            fragment = (Fragment) listener;
        }

        Intent intent = new Intent(context, LogInOrRegisterActivity.class);
        YesNoPromptDialogFragment dialog = new YesNoPromptDialogFragment();
        dialog.initialize(YesNoPromptDialogFragment.DialogType.SAVE_OFFER_LOG_IN_PROMPT, intent, REQUEST_LOGIN, null, fragment);
        dialog.show(fragmentManager, null);
    }

    @Override
    public void onOfferSaved(Offer offer, int position, boolean success)
    {
        // Cleared before the listener runs, so isCurrentlyUpdating already reads false inside the
        // callback.
        currentlyUpdating = false;

        if (success)
        {
            Toast.makeText(context, R.string.offer_saved, Toast.LENGTH_SHORT).show();

            // The listener is optional; the toast shows even without one.
            if (listener != null)
            {
                listener.onOfferSaved(offer, position);
            }
        }
        else
        {
            // Save and remove failures share the same long toast and the same listener callback.
            notifyFailure(offer, position);
        }
    }

    @Override
    public void onOfferRemoved(Offer offer, int position, boolean success)
    {
        currentlyUpdating = false;

        if (success)
        {
            Toast.makeText(context, R.string.offer_removed, Toast.LENGTH_SHORT).show();

            if (listener != null)
            {
                listener.onOfferRemoved(offer, position);
            }
        }
        else
        {
            notifyFailure(offer, position);
        }
    }

    private void notifyFailure(Offer offer, int position)
    {
        Toast.makeText(context, R.string.unable_to_save_offer, Toast.LENGTH_LONG).show();

        if (listener != null)
        {
            listener.onSaveOfferHelperFailure(offer, position);
        }
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    // ************************************************************************************
    // Getters
    // ************************************************************************************

    public boolean isCurrentlyUpdating()
    {
        return currentlyUpdating;
    }
}
