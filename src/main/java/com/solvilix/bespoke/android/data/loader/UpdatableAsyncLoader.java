package com.solvilix.bespoke.android.data.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.AsyncTaskLoader;

/**
 * An AsyncTaskLoader that can also hand out intermediate results while loadInBackground is still
 * running, for example cached content before fresh content arrives from the network.
 *
 * @param <T> Object type to load
 */
public abstract class UpdatableAsyncLoader<T> extends AsyncTaskLoader<T> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UpdatableAsyncLoader(Context context) {
        super(context);
    }

    /**
     * Called from loadInBackground. onProgressUpdate receives the content on the main thread,
     * unless the loader has been reset or abandoned by then.
     */
    protected void publishUpdate(final T content) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isReset() && !isAbandoned()) {
                    onProgressUpdate(content);
                }
            }
        });
    }

    /**
     * Receives each published update on the main thread. Does nothing by default.
     */
    protected void onProgressUpdate(T content) {
    }
}
