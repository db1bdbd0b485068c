/*
 * Sorts Volley errors by who should deal with them. A 503 status is passed to
 * APIMaintenanceManager. An error whose parsed ErrorObject reports an authentication failure goes
 * to AuthFailureManager. In both cases handleError returns null. Any other error is returned to
 * the caller as the parsed ErrorObject.
 */
package com.solvilix.bespoke.android.data.network;

import android.content.res.Resources;

import com.android.volley.VolleyError;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.ui.listener.RetryListener;

import javax.inject.Inject;

public class NetworkErrorHelper {

    private static final int MAINTENANCE_RESPONSE_CODE = 503;

    protected AuthFailureManager authFailureManager;
    protected Resources resources;
    protected APIMaintenanceManager apiMaintenanceManager;

    @Inject
    public NetworkErrorHelper(Resources resourcesArg, AuthFailureManager authFailureManagerArg, APIMaintenanceManager apiMaintenanceManagerArg) {
        resources = resourcesArg;
        authFailureManager = authFailureManagerArg;
        apiMaintenanceManager = apiMaintenanceManagerArg;
    }

	public ErrorObject handleError(VolleyError volleyError) {

        // Only the exact status 503 counts as maintenance; other 5xx codes are parsed as ordinary
        // errors.
        if (volleyError.getResponseStatusCode() == MAINTENANCE_RESPONSE_CODE) {
            apiMaintenanceManager.handleMaintenance();
            return null;

        } else {

            // A new parser is built on every call from the injected Resources.
            ErrorObject errorObject = new ErrorObject.Parser(resources).parse(volleyError);

            if (errorObject.isAuthenticationFailure()) {
                authFailureManager.manageFailure(errorObject);
                return null;
            }

            return errorObject;

        }
	}

    public void setRetryListener(RetryListener listenerArg) {
        // Forwards the listener to AuthFailureManager. BaseNetworkRequestHelper implements
        // RetryListener, so it can be passed here.
        authFailureManager.setListener(listenerArg);
    }
}
