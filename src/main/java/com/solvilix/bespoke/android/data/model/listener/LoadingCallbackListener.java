/*
 * Callbacks for paged loading: fresh data, empty result, added page, list end, failure.
 */
package com.solvilix.bespoke.android.data.model.listener;

public interface LoadingCallbackListener<T> {
    void onFreshDataLoaded(T data);

    void onNoContentFound();

    void onNewPageAdded();

    void onEndOfListReached();
    
    void onLoadFailed();
}
