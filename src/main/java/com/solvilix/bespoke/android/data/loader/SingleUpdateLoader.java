/*
 * Loads from one source per run: local storage when it is enabled, falling back to the network
 * only if the local read throws InvalidDataException, and otherwise the network alone.
 */
package com.solvilix.bespoke.android.data.loader;

import android.content.Context;

import com.solvilix.bespoke.android.data.error.LoadError;
import com.solvilix.bespoke.android.data.local.LocalContentHelper;
import com.solvilix.bespoke.android.data.model.ModelParser;
import com.solvilix.bespoke.android.data.model.SerializableModel;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.exception.InvalidDataException;

public abstract class SingleUpdateLoader<T extends SerializableModel> extends BaseLoader<T> {

    /**
     * Declared separately from BaseLoader's error field, which is the one loadNetworkData sets and
     * deliverResult reads.
     */
    protected LoadError error;

    public SingleUpdateLoader(Context context, LocalContentHelper localContentHelper, NetworkContentHelper networkContentHelper, ModelParser<T> parser) {
        super(context, localContentHelper, networkContentHelper, parser);
    }

    @Override
    protected void loadContent() {
        if (!localContentIsEnabled()) {
            retrieveNetworkContent();
        } else {
            try {
                // A successful local read, even one that returns empty content, skips the network.
                retrieveLocalContent();
            } catch (InvalidDataException e) {
                retrieveNetworkContent();
            }
        }
    }
}
