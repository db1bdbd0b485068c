/*
 * Maps content URIs to models backed by the database. getContent loads the collection list or the
 * savings statement for a matching URI, and storeContent calls the model's own save method with
 * the shared BespokeDatabase. A load that fails or a URI that matches neither path ends as
 * InvalidDataException.
 */
package com.solvilix.bespoke.android.data.local;

import android.content.ContentResolver;
import android.net.Uri;

import com.solvilix.bespoke.android.data.model.CollectionList;
import com.solvilix.bespoke.android.data.model.DatabaseModel;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.model.SerializableModel;
import com.solvilix.bespoke.android.exception.InvalidDataException;

import java.sql.SQLException;

import javax.inject.Inject;

public class LocalContentHelper {

    private BespokeDatabase database;

    /**
     * The ContentResolver is accepted for injection but not kept.
     */
    @Inject
    public LocalContentHelper(ContentResolver contentResolver, BespokeDatabase database) {
        this.database = database;
    }

    public SerializableModel getContent(Uri uri) throws InvalidDataException {
        DatabaseModel model = null;
        try {
            // URIs are compared by equality with the exact ones Uris builds, so a URI with extra
            // path segments or a query matches neither branch.
            if (uri.equals(Uris.buildUri(Uris.COLLECTIONS_PATH))) {
                model = CollectionList.load(database);
            } else if(uri.equals(Uris.buildUri(Uris.SAVINGS_PATH))) {
                model = SavingsStatement.load(database);
            }
        } catch (SQLException e) {
            // The SQLException is not attached, so callers see the same exception as for an
            // unknown URI.
            throw new InvalidDataException();
        }
        if (model == null) {
            throw new InvalidDataException();
        }
        return (SerializableModel) model;
    }

    /**
     * The uri argument is not used; any exception from save is printed and swallowed.
     */
    public void storeContent(Uri uri, DatabaseModel content) {
        try {
            content.save(database);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
