package com.solvilix.bespoke.android.service.urbanairship.push.launchers;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.solvilix.bespoke.android.Injectable;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.models.NotificationContent;
import com.solvilix.bespoke.android.ui.activity.AuthenticatedNotificationActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;

import javax.inject.Inject;

/**
 * A base class to launch the activities/fragments etc in from the current push notification.
 */
public abstract class BaseLauncher extends Injectable {

    // Context used to build the launch intents.
    protected final Context context;

    // The notification content associated with the launch of the app.
    protected final NotificationContent content;

    /**
     * These fields are set by injection, not by the constructor, and stay null until inject has
     * run.
     */
    @Inject
    protected NetworkContentHelper contentHelper;

    @Inject
    protected BespokeOffersModel model;

    @Inject
    protected Consumer consumer;

    @Inject
    protected TaskStackBuilder taskStackBuilder;

    /**
     * Defaults to true; launchers for screens that work signed-out switch it off in their
     * constructor.
     */
    private boolean requiresAuthentication = true;

    /**
     * Base launcher
     *
     * @param context the context
     * @param content the notification content
     */
    public BaseLauncher(Context context, NotificationContent content) {
        super(context);
        this.context = context;
        this.content = content;
    }

    /**
     * The shopping basket will be set up if necessary, then the taskStackBuilder will be
     * prepared for launch and its activities started
     */
    public void launch() {
        // Ensures the model holds a non-null basket before any screen below is started.
        if (model.getShoppingBasket() == null) {
            model.setShoppingBasket(new ShoppingBasket());
        }

        // Must run before getPendingIntent, which throws IllegalStateException when no intents have
        // been added.
        prepareForLaunch();

        // Through the pending intent, so a signed-out user is asked to log in first where the
        // launcher requires it.
        try {
            getPendingIntent().send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepare the intents that will go in the shared task stack builder. Don't try
     * to start anything here as those could conflict with the pending intent model.
     */
    public abstract void prepareForLaunch();

    /**
     * Get the prepared pending intent for launch
     * @return the pending intent
     */
    public PendingIntent getPendingIntent() {
        if (requiresAuthentication) {
            // Only a signed-out user is diverted. The stack built so far is packed into the
            // "pending_intent" extra, then the authentication screen is pushed on top so it opens
            // first.
            if (!consumer.isLoggedIn()) {
                Intent authenticationActivityIntent =
                        new Intent(context, AuthenticatedNotificationActivity.class);

                authenticationActivityIntent.putExtra("pending_intent",
                        taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT));

                // CLEAR_TASK with NEW_TASK wipes the existing task before the authentication
                // screen starts.
                authenticationActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);

                taskStackBuilder.addNextIntent(authenticationActivityIntent);
            }
        }

        // FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent instead of
        // keeping old ones.
        PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0, PendingIntent
                .FLAG_UPDATE_CURRENT);

        return pendingIntent;
    }

    protected void addMainActivityToBackStack() {
        // Call this before adding the target screen so main sits at the bottom of the back stack.
        Intent mainActivityIntent = createMainActivityIntent();
        taskStackBuilder.addNextIntent(mainActivityIntent);
    }

    protected Intent createMainActivityIntent() {
        Intent viewMainActivityIntent = new Intent(context, MainActivity.class);
        // SINGLE_TOP reuses a main instance already on top rather than creating another.
        viewMainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        return viewMainActivityIntent;
    }

    /**
     * Set whether this launcher requires authentication for access. For some activities
     * this may not be the case.
     */
    public void setRequiresAuthentication(boolean status) {
        this.requiresAuthentication = status;
    }
}
