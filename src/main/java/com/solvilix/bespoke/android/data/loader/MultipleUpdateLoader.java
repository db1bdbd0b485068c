/*
 * Loads in up to two rounds. It first reads the local store and publishes that content as an
 * interim update. Then, if the network source is enabled, it fetches from the network, stores that
 * result locally and reads the local store again, so the final result comes from local storage.
 * Interim content reaches an optional UpdateListener through onProgressUpdate. A local URI is
 * required; without one the load throws.
 */
package com.solvilix.bespoke.android.data.loader;

import android.content.Context;

import com.solvilix.bespoke.android.data.local.LocalContentHelper;
import com.solvilix.bespoke.android.data.model.ModelParser;
import com.solvilix.bespoke.android.data.model.SerializableModel;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.exception.InvalidDataException;

public class MultipleUpdateLoader<T extends SerializableModel> extends BaseLoader<T> {

    public interface UpdateListener {
        void onUpdate(SerializableModel content);
    }

    private UpdateListener updateListener;

    public MultipleUpdateLoader(Context context, LocalContentHelper localContentHelper, NetworkContentHelper networkContentHelper, ModelParser<T> parser) {
        super(context, localContentHelper, networkContentHelper, parser);
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    protected void loadContent() {
        deliverLocalContent();
        if (networkContentIsEnabled()) {
            retrieveNetworkContent();
            retrieveUpdatedLocalContent();
        }
    }

    /**
     * A local read error is swallowed here, which leaves content null, so deliverResult reports no
     * content unless a network error is set.
     */
    private void retrieveUpdatedLocalContent() {
        try {
            retrieveLocalContent();
        } catch (InvalidDataException ignored) {
        }
    }

    private void deliverLocalContent() {
        if (localContentIsEnabled()) {
            try {
                retrieveLocalContent();
                publishUpdate(getContent());
            } catch (InvalidDataException ignored) {
            }
        } else {
            throw new RuntimeException("Local content URI must be set prior to multiple performUpdate loader running");
        }
    }

    @Override
    protected void onProgressUpdate(T content) {
        // Null content is not forwarded, and nothing happens when no listener is set.
        if (content != null && updateListener != null) {
            updateListener.onUpdate(content);
        }
    }

}
