package com.solvilix.bespoke.android.utility.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * Facebook sign-in, sign-out and the user's profile through the Facebook SDK. Needs the SDK
 * initialised (the Application does it). The login screen of the SDK reports back through the
 * activity that started it, so that activity must pass its results to onActivityResult.
 */
public class FacebookHelper {

    /**
     * What the profile forms fill in: the name, e-mail address, birthday and gender.
     */
    private static final List<String> READ_PERMISSIONS = Arrays.asList("public_profile", "email", "user_birthday");

    private static final String GRAPH_FIELDS_PARAMETER = "fields";

    private static final String GRAPH_FIELDS = "id,name,first_name,last_name,email,gender,birthday";

    private CallbackManager callbackManager;

    public interface SignInWithFacebookCallback {

        void onSuccess();

        /**
         * token is the current token, if any; the exception's message describes the failure.
         */
        void onFailure(AccessToken token, Exception e);
    }

    public interface GraphRequestListener {

        void onSuccess(JSONObject userGraph);

        void onError();
    }

    /**
     * With a valid session already in place the callback succeeds at once; otherwise the SDK's
     * login screen is shown and the callback is told its outcome.
     */
    public void signIn(Activity activity, final SignInWithFacebookCallback callback) {
        if (hasActiveSession()) {
            callback.onSuccess();
            return;
        }

        LoginManager loginManager = LoginManager.getInstance();
        loginManager.registerCallback(getCallbackManager(), new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                callback.onSuccess();
            }

            @Override
            public void onCancel() {
                callback.onFailure(getAccessToken(),
                        new FacebookOperationCanceledException("Facebook sign-in was cancelled"));
            }

            @Override
            public void onError(FacebookException error) {
                callback.onFailure(getAccessToken(), error);
            }
        });
        loginManager.logInWithReadPermissions(activity, READ_PERMISSIONS);
    }

    /**
     * Passes an activity result to the SDK. Returns true when it was the result of the SDK's
     * login screen.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return getCallbackManager().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for the signed-in user's profile. Without a session, or when the request fails, the
     * listener's onError is called.
     */
    public void requestUserGraph(final GraphRequestListener listener) {
        if (!hasActiveSession()) {
            listener.onError();
            return;
        }

        GraphRequest request = GraphRequest.newMeRequest(getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject userGraph, GraphResponse response) {
                if (userGraph == null || (response != null && response.getError() != null)) {
                    listener.onError();
                } else {
                    listener.onSuccess(userGraph);
                }
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString(GRAPH_FIELDS_PARAMETER, GRAPH_FIELDS);
        request.setParameters(parameters);
        request.executeAsync();
    }

    public boolean hasActiveSession() {
        AccessToken token = getAccessToken();
        return token != null && !token.isExpired();
    }

    public void logout() {
        LoginManager.getInstance().logOut();
    }

    public AccessToken getAccessToken() {
        return AccessToken.getCurrentAccessToken();
    }

    private CallbackManager getCallbackManager() {
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }
}
