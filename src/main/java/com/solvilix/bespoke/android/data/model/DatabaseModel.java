/*
 * Contract for models that write themselves to and remove themselves from a BespokeDatabase, plus
 * a no-argument onLoaded hook.
 */
package com.solvilix.bespoke.android.data.model;

import com.solvilix.bespoke.android.data.local.BespokeDatabase;

import java.sql.SQLException;

public interface DatabaseModel
{
    abstract void save(BespokeDatabase bespokeDatabase) throws SQLException, Exception;

    abstract void delete(BespokeDatabase bespokeDatabase) throws SQLException;

    abstract void onLoaded();
}
