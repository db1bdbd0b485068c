/*
 * Logs the user out by ending the server session and then wiping local state: Facebook login, the
 * stored user image, the beacon service, authentication preferences, the database and the offers
 * model. Its collaborators are injected into fields after construction, so logout may only be
 * called once injection has filled them.
 */
package com.solvilix.bespoke.android.data.model.manager;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;
import com.solvilix.bespoke.android.utility.helper.FacebookHelper;
import com.solvilix.bespoke.android.utility.helper.UserImageHelper;

import java.util.HashMap;

import javax.inject.Inject;

public class LogoutManager {

    @Inject
    protected FacebookHelper facebookHelper;

    @Inject
    protected AnalyticsHelper analyticsHelper;

    @Inject
    protected SharedPreferencesHelper sharedPreferenceHelper;

    @Inject
    protected NetworkRequestHelper networkRequestHelper;
    @Inject
    protected BeaconServiceManager beaconServiceManager;
    @Inject
    protected UserImageHelper userImageHelper;
    @Inject
    protected BespokeDatabase database;
    @Inject
    protected BespokeOffersModel model;

    @Inject
    public LogoutManager() {
    }

    /**
     * Ends the server session and clears the locally stored user data, the database and the
     * bespoke offers model.
     */
    public void logout() {
        // The null cast gives the argument a type, which fixes which overload of
        // deleteJSONObjectRequest is picked.
        networkRequestHelper.deleteJSONObjectRequest("/mobile-api/v3/sessions.json", (HashMap<String, String>) null);
        facebookHelper.logout();
        userImageHelper.deleteUserImage();
        // the beacon service manager may not be available
        if (beaconServiceManager != null) {
            beaconServiceManager.logOut();
        }
        sharedPreferenceHelper.clearAuthenticationPreferences();
        // logout never looks at the outcome of the session request, so local data is cleared
        // whatever the server answers.
        database.deleteAll();
        model.reset();
    }

}
