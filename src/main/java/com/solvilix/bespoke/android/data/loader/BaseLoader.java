/*
 * Runs a background load that reads content from a local store, the network, or both, and then
 * sends the outcome either to a FailureListener or to the normal loader result. loadInBackground
 * checks that at least one source is enabled, clears the previous error and calls the subclass's
 * loadContent. loadContent uses retrieveLocalContent and retrieveNetworkContent to fill the shared
 * content and error fields. deliverResult then chooses failure, no-content or normal delivery from
 * those fields. A source must be enabled before the first load, or loadInBackground throws.
 */
package com.solvilix.bespoke.android.data.loader;

import android.content.Context;
import android.net.Uri;

import com.solvilix.bespoke.android.data.error.LoadError;
import com.solvilix.bespoke.android.data.local.LocalContentHelper;
import com.solvilix.bespoke.android.data.model.DatabaseModel;
import com.solvilix.bespoke.android.data.model.ModelParser;
import com.solvilix.bespoke.android.data.model.SerializableModel;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.exception.InvalidDataException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * The base loader for all application loaders. It is responsible for selecting the
 * content source (online or offline) and sending content to the loader listener.
 * When sending content, it ensures the content is not null or empty and if it is
 * then sends an event to notify listener that no content was found.
 * <p/>
 * The loader can be overridden and adjusted for specific needs, for example to load
 * data of different types or for different URLs.
 *
 * @param <T> Object type to load
 */
public abstract class BaseLoader<T extends SerializableModel> extends UpdatableAsyncLoader<T> {

    private static final String NO_DATA_ACCESS_ENABLED = "BaseLoader - No local or remote data access enabled";

    private LocalContentHelper localContentHelper;
    private NetworkContentHelper networkContentHelper;

    public interface FailureListener {
        void onLoadFailed(LoadError error);
        void onNoContentFound();
    }

    protected ModelParser<T> parser;

    /**
     * Reset to null at the start of every load and set only when a network fetch throws
     * ExecutionException or TimeoutException; deliverResult reads it to decide on failure
     * delivery.
     */
    protected LoadError error;
    protected String networkUrl;
    private Uri localUri;

    protected boolean
            localContentEnabled,
            networkEnabled;

    /**
     * Holds the result of the latest retrieval step; a later step overwrites it, and
     * loadInBackground returns whatever it holds when loadContent finishes.
     */
    private T content;
    private FailureListener failureListener;
    /**
     * Private and set only by markDataAsStale, so once marked it stays true for the life of this
     * loader.
     */
    private boolean dataStale;

    public BaseLoader(Context context, LocalContentHelper localContentHelper, NetworkContentHelper networkContentHelper, ModelParser<T> parser) {
        super(context);
        this.parser = parser;
        this.localContentEnabled = false;
        this.networkEnabled = false;
        this.localContentHelper = localContentHelper;
        this.networkContentHelper = networkContentHelper;
    }

    public void setFailureListener(FailureListener listener) {
        failureListener = listener;
    }

    @Override
    protected void onStartLoading() {
        // Starts a fresh background load on every start instead of reusing an earlier result.
        forceLoad();
    }

    @Override
    public T loadInBackground() {
        throwExceptionIfNoOptionsEnabled();
        error = null;
        loadContent();
        return content;
    }

    @Override
    public void deliverResult(T content) {
        // The checks run in this order: null or blank content with no error reports no content;
        // any error reports failure, even when content is present; only otherwise does the result
        // reach the superclass, and neither failure path passes anything to it.
        boolean dataNullOrEmpty = content == null || content.isBlank();
        if (dataNullOrEmpty && error == null) {
            deliverNoContentFound();
        } else if(error != null) {
            deliverFailure();
        } else {
            super.deliverResult(content);
        }
    }

    private void deliverNoContentFound() {
        if (failureListener != null) {
            failureListener.onNoContentFound();
        }
    }

    protected abstract void loadContent();

    protected void throwExceptionIfNoOptionsEnabled() {
        if (!localContentEnabled && !networkEnabled) {
            throw new RuntimeException(NO_DATA_ACCESS_ENABLED);
        }
    }

    /**
     * Content is cleared before rethrowing, so a caller that falls back to the network starts from
     * null rather than from stale local data.
     */
    protected void retrieveLocalContent() throws InvalidDataException {
        try {
            content = (T) localContentHelper.getContent(localUri);
        } catch (InvalidDataException e) {
            content = null;
            throw e;
        }
    }

    protected void retrieveNetworkContent() {
        if (networkEnabled) {
            loadNetworkData();
            storeNetworkData();
        }
    }

    /**
     * On failure, content keeps its earlier value, such as data read locally, but the error makes
     * deliverResult report failure.
     */
    protected void loadNetworkData() {
        try {
            content = (T) networkContentHelper.getContent(networkUrl, parser);
        } catch (ExecutionException | TimeoutException e) {
            error = new LoadError();
        }
    }

    protected void setTimeout(int milliseconds) {
        networkContentHelper.setTimeout(milliseconds);
    }

    protected void storeNetworkData() {
        // Writes back only a successful network result and only when local retrieval is enabled;
        // the content must also be a DatabaseModel for the cast to succeed.
        if (localContentEnabled && content != null && error == null) {
            localContentHelper.storeContent(localUri, (DatabaseModel) content);
        }
    }

    protected void deliverFailure() {
        if (failureListener != null) {
            failureListener.onLoadFailed(error);
        }
    }

    public void enableLocalContentRetrieval(Uri localUri) {
        localContentEnabled = true;
        this.localUri = localUri;
    }

    protected void enableNetworkContentRetrieval(String networkUrl) {
        networkEnabled = true;
        this.networkUrl = networkUrl;
    }

    /**
     * Replaces the URL without enabling the network source, unlike enableNetworkContentRetrieval.
     */
    public void setUrl(String url) {
        networkUrl = url;
    }

    public void setLocalUri(Uri uri) {
        this.localUri = uri;
    }

    public String getUrl() {
        return networkUrl;
    }

    public void markDataAsStale() {
        dataStale = true;
    }

    public boolean dataIsStale()
    {
        return dataStale;
    }

    public boolean dataIsFresh()
    {
        return !dataStale;
    }

    protected boolean localContentIsEnabled() {
        return localContentEnabled;
    }

    public T getContent()
    {
        return content;
    }

    public boolean networkContentIsEnabled() {
        return networkEnabled;
    }

}
