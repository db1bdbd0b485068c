/*
 * Loads the user's interest list from the server, sends back the ids of the selected interests and
 * reports each outcome to a Listener. Both requests go through one NetworkRequestHelper with this
 * manager as its listener. The opcode field records which kind of request was started last, so the
 * shared callbacks can route the response. A load result is cast to InterestList, while an update
 * result is checked as a JSONObject for a fixed confirmation message.
 */
package com.solvilix.bespoke.android.data.model.manager;

import android.content.Context;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.Interest;
import com.solvilix.bespoke.android.data.model.InterestList;
import com.solvilix.bespoke.android.data.network.BaseNetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InterestListManager implements BaseNetworkRequestHelper.NetworkRequestListener<Object, ErrorObject> {

    private static final String MY_INTERESTS_UPDATE_MESSAGES_NAME = "messages";
    private static final String MY_INTERESTS_UPDATE_SUCCESS_MESSAGE = "my interests have been updated.";
    private Listener listener;
    private NetworkRequestHelper networkRequestHelper;
    private InterestList.Parser parser;
    private Context context;

    public interface Listener {
        void interestLoadSuccessful(InterestList interestList);

        void interestLoadFailed(String errorMessage);

        void interestUpdateSuccessful();

        void interestUpdateFailed(String errorMessage);
    }

    private enum Opcode {LOAD, UPDATE}

    /**
     * Set at the start of update and loadMyInterestsList; if calls overlap, every response is
     * routed by the most recent one.
     */
    private Opcode opcode;

    @Inject
    public InterestListManager(Context context, NetworkRequestHelper networkRequestHelper, InterestList.Parser parser) {
        this.context = context;
        this.networkRequestHelper = networkRequestHelper;
        this.parser = parser;
        this.networkRequestHelper.setListener(this);
    }

    public void update(InterestList interestList) {
        opcode = Opcode.UPDATE;
        try {
            JSONArray selectedJSON = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ids", selectedJSON);
            populateInterestsArray(interestList, selectedJSON);
            HashMap<String, String> params = new HashMap<String, String>(1);
            networkRequestHelper.putJSONObjectRequest("/mobile-api/v3/consumer/my_interests.json", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the id of each selected interest in list order; e.g. ids 3 (selected), 5 (not) and 8
     * (selected) give [3, 8], and an empty or all-unselected list leaves the array empty.
     */
    private void populateInterestsArray(InterestList interestList, JSONArray selectedJSON) {
        for (Interest interest : interestList.getList()) {
            if (interest.getSelected())
                selectedJSON.put(interest.getId());
        }
    }

    public void loadMyInterestsList() {
        opcode = Opcode.LOAD;
        HashMap<String, String> params = new HashMap<String, String>(0);
        networkRequestHelper.getRequest("/mobile-api/v3/consumer/my_interests.json", params, InterestList.class
                , parser);
    }

    @Override
    public void onSuccessfulRequest(Object responseObject) {
        if (opcode == Opcode.LOAD) {
            listener.interestLoadSuccessful((InterestList) responseObject);
        } else {
            // An update reply is judged by its content, so a successful request alone does not
            // count as a successful update.
            if (updateIsSuccessful((JSONObject) responseObject)) {
                listener.interestUpdateSuccessful();
            } else {
                // The failure text comes from a string resource, because this reply carries no
                // error object.
                listener.interestUpdateFailed(context.getString(R.string.my_interests_update_error));
            }
        }
    }

    /**
     * Succeeds only when the first entry of the messages array equals the fixed confirmation text,
     * ignoring case. For example, {"messages":["My Interests Have Been Updated."]} returns true. A
     * missing key, a non-array value, an empty array or different text returns false.
     */
    private boolean updateIsSuccessful(JSONObject responseObject) {
        boolean result = true;
        JSONArray messagesObject = null;

        try {
            messagesObject = (JSONArray) responseObject.get(MY_INTERESTS_UPDATE_MESSAGES_NAME);
            result = (messagesObject.getString(0).compareToIgnoreCase(MY_INTERESTS_UPDATE_SUCCESS_MESSAGE) == 0);
        } catch (JSONException e) {
            result = false;
        } catch (Throwable t) {
            // any other failure also counts as failure
            result = false;
        }
        return result;
    }

    @Override
    public void onFailedRequest(ErrorObject errorObject) {
        // Uses the same opcode routing as onSuccessfulRequest and passes the error's message to
        // the matching failure callback.
        if (opcode == Opcode.LOAD) {
            listener.interestLoadFailed(errorObject.getMessage());
        } else {
            listener.interestUpdateFailed(errorObject.getMessage());
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
