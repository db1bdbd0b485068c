package com.solvilix.bespoke.android.ui.listener;

import android.view.ViewGroup;

public interface LoadingListener {

  /**
   * Kinds of content a loading view can be configured for. Both configureLoadingView overloads
   * take one.
   */
  enum Type {
    OFFER, OFFER_REFRESH, VOUCHER, BLOCKING, PROGRESS_BAR, RELATED_OFFER, SAVINGS_STATEMENT, NONE
  }

  void showLoading();

  void hideLoading();

  /**
   * Configure the loading view with some data
   *
   * @param loadingView the loading view
   * @param type        the type of data to configure
   */
  void configureLoadingView(ViewGroup loadingView, Type type);

  /**
   * Configure the loading view using data collated by the loader
   *
   * @param type the type of data to configure
   */
  void configureLoadingView(Type type);

  /**
   * Get the Loading View associated with the listener implementation.
   *
   * @return The loading view
   */
  ViewGroup getLoadingView();
}
