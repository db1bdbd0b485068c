/*
 * Loads a savings statement by publishing local content first as an interim update and then
 * fetching from the network, with a one-minute network timeout.
 */
package com.solvilix.bespoke.android.data.loader;

import android.content.Context;

import com.solvilix.bespoke.android.data.local.LocalContentHelper;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SavingsStatementLoader extends MultipleUpdateLoader<SavingsStatement> {

    public final static short ID = 6661;
    private static final int TIMEOUT = (int) TimeUnit.MINUTES.toMillis(1);

    @Inject
    public SavingsStatementLoader(Context context, LocalContentHelper localContentHelper, NetworkContentHelper networkContentHelper, SavingsStatement.Parser parser) {
        super(context, localContentHelper, networkContentHelper, parser);
        // Sets the network flag directly without a URL, so the network fetch uses whatever
        // networkUrl holds, which is null unless setUrl has been called.
        networkEnabled = true;
        enableLocalContentRetrieval(SavingsStatement.URI);
        setTimeout(TIMEOUT);
    }

}
