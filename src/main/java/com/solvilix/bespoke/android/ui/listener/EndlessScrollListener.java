package com.solvilix.bespoke.android.ui.listener;

import android.widget.AbsListView;

/**
 * An {@link android.widget.AbsListView.OnScrollListener} which will load pages once the
 * user has 3 items left before the end of the current list.
 * <p/>
 * NB This class fails to consider the following scenarios:
 * <p/>
 * 1. The API returns no data at all (first load)
 * 2. The API returns more data than can fill the screen (need to enable scrolling)
 */
public class EndlessScrollListener implements AbsListView.OnScrollListener {

  protected static final int VIEW_LOADING_THRESHOLD = 3;
  protected boolean loading = false;
  private static final int UNUSED = -1;
  private final LoadPageListener listener;
  /**
   * UNUSED only until the first load records a baseline. After that it holds the total seen when
   * the last load finished.
   */
  private int previousTotal = UNUSED;

  public EndlessScrollListener(LoadPageListener listener) {
    this.listener = listener;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // do nothing
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    if (loading) {
      checkForLoadFinish(totalItemCount);
    } else {
      loadPageIfWithinLoadingThreshold(totalItemCount, firstVisibleItem, visibleItemCount);
    }
  }

  protected void checkForLoadFinish(int totalItemCount) {
    // Only the very first load takes its baseline here. Later loads compare against the total
    // stored when the previous one grew the list.
    if (previousTotal == UNUSED) {
      previousTotal = totalItemCount;
    } else {
      // We've previously started a load, and we're waiting for it to either succeed or fail.
      if (totalItemCount > previousTotal) {
        // Success
        loading = false;
        previousTotal = totalItemCount;
      }
    }
  }

  protected synchronized void loadPageIfWithinLoadingThreshold(int totalItemCount, int firstVisibleItem,
                                                               int visibleItemCount) {
    // Example: 20 items, first visible 10, 7 visible gives 17 >= 17, so a page is requested. The
    // loading flag then blocks further requests until the total grows.
    if (firstVisibleItem + visibleItemCount >= totalItemCount - VIEW_LOADING_THRESHOLD) {
      listener.loadPage();
      loading = true;
    }
  }

  /**
   * An interface which interested parties should implement to handle loading the next page.
   */
  public interface LoadPageListener {
    /**
     * Called when the next page should be loaded.
     */
    void loadPage();
  }
}
