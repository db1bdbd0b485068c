/*
 * Stands in for the events library's event processor (/customevents/eventsprocessor), which
 * records the events the app posts. Part of ShopServer.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import shopserver.ShopServer.Reply;
import shopserver.ShopServer.Request;

/**
 * The events library's event processor (the domainUrl of com.selbevo.customevent.CustomEvent and
 * EventTask ends in /customevents/eventsprocessor): an analytics service that records whatever it
 * receives, for tests to read through ShopServer.receivedEvents().
 */
class EventsHandlers extends Handlers {

    static final String PATH = "/customevents/eventsprocessor";

    EventsHandlers(ShopState state) {
        super(state);
    }

    @Override
    void register(ShopServer server) {
        server.route("POST", PATH, this::record);
        server.route("GET", PATH, this::record);
    }

    /**
     * Keeps the request's form fields (ce: the event JSON, g_ref: an install referrer), a JSON
     * body, the query and the time. The "ce" field is also kept parsed, as "event", when it is
     * JSON.
     */
    private Reply record(Request request) {
        JsonObject received = new JsonObject();
        received.addProperty("method", request.method);
        received.addProperty("received_at", ShopState.iso8601(System.currentTimeMillis()));
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, String> entry : request.query.entrySet()) {
            fields.addProperty(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : request.form.entrySet()) {
            fields.addProperty(entry.getKey(), entry.getValue());
        }
        received.add("fields", fields);
        if (request.json != null) {
            received.add("body", request.json);
        }
        String ce = request.param("ce");
        if (ce != null) {
            try {
                JsonElement event = new JsonParser().parse(ce);
                received.add("event", event);
            } catch (RuntimeException notJson) {
                received.addProperty("event_text", ce);
            }
        }
        state.events.add(received);
        return Reply.text("OK");
    }
}
