package com.solvilix.bespoke.android.ui.listener;

import android.widget.AbsListView;

import com.solvilix.bespoke.android.data.model.manager.OfferListManager;

/**
 * An {@link android.widget.AbsListView.OnScrollListener} which will load pages once the
 * user has 3 items left before the end of the current list. Will take into account if all the offers
 * have been downloaded
 */
public class OfferListScrollListener extends EndlessScrollListener {

  private final OfferListManager offerListManager;

  public OfferListScrollListener(EndlessScrollListener.LoadPageListener listener,
                                 OfferListManager offerListManager) {
    super(listener);
    this.offerListManager = offerListManager;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Once every offer is downloaded, or with no manager, scroll events are dropped entirely.
    // Neither page requests nor the loading bookkeeping run then.
    if (offerListManager != null && !offerListManager.allOffersDownloaded()) {
      super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
  }

}
