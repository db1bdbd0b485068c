/*
 * Base for background tasks that each build one event object and post it as JSON. Each subclass
 * shown passes context, entity id, app id and location flag through the protected constructor,
 * assigns event in doInBackground and calls sendJson with that event's map. sendJson writes the
 * ad-tracking-limited flag into the map's global section, serializes with Gson and hands the text
 * to SendRequestTask.post with the event's referrer.
 */
package com.selbevo.customevent;

import android.content.Context;
import android.os.AsyncTask;

import com.selbevo.customevent.com.selbevo.customevent.request.Event;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.tracing.Trace;

import java.io.IOException;
import java.util.HashMap;

public abstract class EventTask extends AsyncTask implements TraceFieldInterface {

    public Trace _nr_trace;
    protected Context context;
    protected String appId;
    protected String entityId;
    private String domainUrl = "https://events.vendor.example/customevents/eventsprocessor";
    protected Boolean isLocationEnabled = true;
    protected Event event;
    protected String referrer = null;

    /**
     * Being private, it forces every subclass through the constructor that sets context and ids.
     */
    private EventTask(){}

    protected EventTask(Context context, String entityId, String appId, Boolean isLocationEnabled ){
        this.context= context;
        this.entityId = entityId;
        this.appId = appId;
        this.isLocationEnabled = isLocationEnabled;
    }

    /**
     * Returns 1 when the user limits ad tracking, 0 when not, and -1 when the Play services lookup
     * throws one of the three caught exceptions. That lookup blocks and must not run on the main
     * thread, so it belongs in doInBackground.
     */
    private int limitAdTrackingEnabled(){
        AdvertisingIdClient.Info info = null;
        int adLimited = -1;
        try {
           info = AdvertisingIdClient.getAdvertisingIdInfo(context.getApplicationContext());
            adLimited = info.isLimitAdTrackingEnabled() ? 1 : 0;

        } catch (IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
        return adLimited;
    }

    /**
     * Subclasses to override this for i.e networking code
     */
    @Override
    protected abstract Object doInBackground(Object[] params);

    /**
     * Requires event to be set and its map to hold a HashMap under "global"; without that entry
     * put throws. The flag reaches the JSON only if the map passed to sendJson is, or shares, that
     * global map.
     */
    private void modifyEventAdTrackingFlagIfNeeded(){
        HashMap<String, Object> globalAttrs = (HashMap<String, Object>) event.getHashMap().get("global");
        globalAttrs.put("ad_tracking_limited", limitAdTrackingEnabled());
    }

    protected void sendJson(Object hashMap)
    {
        this.modifyEventAdTrackingFlagIfNeeded();

        String eventsJsonToSend = "";
        
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        // With HTML escaping off, characters such as < and & stay literal; serializeNulls keeps
        // null values, so {"referrer": null} is written as {"referrer":null} rather than {}.
        gsonBuilder.serializeNulls();
        Gson gson = gsonBuilder.create();

        eventsJsonToSend = GsonInstrumentation.toJson(gson, hashMap);

        SendRequestTask.post(domainUrl, eventsJsonToSend, event.getReferrer());
    }

    protected void sendReferrerJson(Object hashMap, String referrer)
    {
        String eventsJsonToSend = null;
        try {
            eventsJsonToSend = JsonWriter.objectToJson(hashMap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        AsyncTaskInstrumentation.execute(new SendRequestTask(eventsJsonToSend, referrer), new String[]{domainUrl});
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }
}
