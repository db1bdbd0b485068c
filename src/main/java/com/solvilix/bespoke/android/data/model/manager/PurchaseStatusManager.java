package com.solvilix.bespoke.android.data.model.manager;

import android.os.AsyncTask;

import com.solvilix.bespoke.android.data.model.Purchase;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.utility.Logcat;

import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

/**
 * Polls the status of one purchase until the payment has an outcome. Every status read is passed
 * on as an update; the final one, such as settled, waiting for identification, timed out or
 * failed, as the completion. Execute with the purchase as the only argument; one manager polls
 * once.
 */
public class PurchaseStatusManager extends AsyncTask<Purchase, Purchase, Purchase> {

    private static final String TAG = PurchaseStatusManager.class.getSimpleName();
    private static final long POLL_INTERVAL_MILLIS = 2000;
    /**
     * With the interval this gives up after about two minutes of in-flight statuses.
     */
    private static final int MAX_POLLS = 60;

    public interface Listener {
        void onReceivingPurchaseCompletion(Purchase purchase);

        void onFailedPurchaseStatusRequest();

        void onPurchaseStatusUpdate(Purchase purchase);
    }

    private final NetworkContentHelper networkContentHelper;
    private final Purchase.Parser parser;
    private Listener listener;
    private Purchase purchase;

    @Inject
    public PurchaseStatusManager(NetworkContentHelper networkContentHelper, Purchase.Parser parser) {
        this.networkContentHelper = networkContentHelper;
        this.parser = parser;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns the purchase with its final status, or null when a request failed, the answer was
     * empty or the payment was still in flight after the last poll.
     */
    @Override
    protected Purchase doInBackground(Purchase... purchases) {
        purchase = purchases[0];
        String url = String.format(Locale.US, "/mobile-api/v3/basket_purchases/%s.json", purchase.getUuid());
        try {
            for (int poll = 0; poll < MAX_POLLS && !isCancelled(); poll++) {
                if (poll > 0) {
                    Thread.sleep(POLL_INTERVAL_MILLIS);
                }
                Purchase response = (Purchase) networkContentHelper.getContent(url, parser);
                if (response == null) {
                    return null;
                }
                publishProgress(response);
                if (!isInFlight(response)) {
                    return response;
                }
            }
            Logcat.i(TAG, "Purchase still in flight after the last poll");
        } catch (TimeoutException e) {
            Logcat.i(TAG, "Purchase status request timed out");
        } catch (ExecutionException e) {
            Logcat.i(TAG, "Purchase status request failed: " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    /**
     * Pending, captured and processing payments have no outcome yet.
     */
    private boolean isInFlight(Purchase purchase) {
        return purchase.isPending() || purchase.isCaptured() || purchase.isProcessing();
    }

    @Override
    protected void onProgressUpdate(Purchase... purchases) {
        if (listener != null) {
            listener.onPurchaseStatusUpdate(purchases[0]);
        }
    }

    /**
     * The final status and the vouchers go into the polled purchase too, so the order complete
     * screen finds them on the model's purchase.
     */
    @Override
    protected void onPostExecute(Purchase outcome) {
        if (outcome != null) {
            purchase.update(outcome);
        }
        if (listener == null) {
            return;
        }
        if (outcome != null) {
            listener.onReceivingPurchaseCompletion(outcome);
        } else {
            listener.onFailedPurchaseStatusRequest();
        }
    }
}
