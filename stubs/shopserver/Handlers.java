/*
 * Stands in for the shop server's common request handling: the base of the handler classes
 * (state, sign-in checks, the JSON of shared models). Part of ShopServer.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import shopserver.ShopServer.ApiException;
import shopserver.ShopServer.Request;
import shopserver.ShopState.Account;
import shopserver.ShopState.Address;
import shopserver.ShopState.Session;

/**
 * What every area's handlers share: the state, sign-in checks and the JSON of the models several
 * areas answer with.
 */
abstract class Handlers {

    protected final ShopState state;

    Handlers(ShopState state) {
        this.state = state;
    }

    abstract void register(ShopServer server);

    /**
     * The session of the request's Authorization header (the app sends the raw token) or of its
     * mobile_api_access_token query parameter; null when there is none or it is unknown, so the
     * public catalogue answers as for a signed-out visitor.
     */
    protected Session optionalSession(Request request) {
        String token = request.authorization;
        if (token == null || token.trim().isEmpty()) {
            token = request.query.get("mobile_api_access_token");
        }
        if (token == null || token.trim().isEmpty()) {
            return null;
        }
        return state.sessions.get(token.trim());
    }

    /**
     * The signed-in session; 401 {"errors":{"authentication":["invalid_mobile_token"]}} when the
     * token is missing or unknown (the app's AuthHandlerActivity signs the consumer out).
     */
    protected Session session(Request request) {
        Session session = optionalSession(request);
        if (session == null) {
            throw invalidToken();
        }
        return session;
    }

    /**
     * As session(), and the password must have been confirmed recently: card and purchase calls
     * answer 401 "reauthorization_required" otherwise, and the app asks for the password again.
     */
    protected Session confirmedSession(Request request) {
        Session session = session(request);
        if (System.currentTimeMillis() - session.passwordConfirmedAt > ShopState.reauthorizeAfterMillis) {
            throw ApiException.of(401, "authentication", "reauthorization_required");
        }
        return session;
    }

    protected static ApiException invalidToken() {
        return ApiException.of(401, "authentication", "invalid_mobile_token");
    }

    protected static String required(Request request, String name, String label) {
        String value = request.param(name);
        if (value == null || value.trim().isEmpty()) {
            // The app puts "Email" before the reasons of the email category itself.
            String category = field(name);
            throw ApiException.of(422, category, "email".equals(category) ? "can't be blank" : label + " can't be blank");
        }
        return value.trim();
    }

    /**
     * "address[postcode]" gives "postcode": the category ErrorObject finds under "errors".
     */
    protected static String field(String name) {
        int open = name.lastIndexOf('[');
        return open >= 0 && name.endsWith("]") ? name.substring(open + 1, name.length() - 1) : name;
    }

    /**
     * The consumer as Consumer.Parser reads it, carrying the caller's token so the app keeps its
     * session when it saves the answer.
     */
    protected JsonObject consumerJson(Account account, String token) {
        JsonObject json = new JsonObject();
        json.addProperty("uuid", account.uuid);
        json.addProperty("email", account.email);
        json.addProperty("title", account.title);
        json.addProperty("first_name", account.firstName);
        json.addProperty("last_name", account.lastName);
        json.addProperty("mobile_api_access_token", token);
        json.addProperty("date_of_birth", account.dateOfBirth);
        json.addProperty("gender", account.gender);
        json.addProperty("offer_email_frequency", account.offerEmailFrequency);
        json.addProperty("opt_out_offer_emails", account.optOutOfferEmails);
        json.addProperty("mobile_number", account.mobileNumber);
        json.addProperty("facebook_id", account.facebookId);
        // An account without an address has a blank one, as the app reads it.
        json.add("address", account.home == null ? new JsonObject() : addressJson(account.home));
        return json;
    }

    /**
     * A PostalAddress as its parser reads it.
     */
    protected static JsonObject addressJson(Address address) {
        JsonObject json = new JsonObject();
        json.addProperty("id", address.id);
        json.addProperty("building_name", address.buildingName);
        json.addProperty("building_number", address.buildingNumber);
        json.addProperty("street", address.street);
        json.addProperty("town", address.town);
        json.addProperty("postcode", address.postcode == null ? null : ShopState.formatPostcode(address.postcode));
        return json;
    }

    /**
     * Reads address[building_name], address[building_number], address[street], address[town] and
     * address[postcode] into a new address; null when none is given.
     */
    protected Address addressFromParams(Request request, String type) {
        String[] keys = {"building_name", "building_number", "street", "town", "postcode"};
        boolean any = false;
        for (String key : keys) {
            any |= request.has("address[" + key + "]");
        }
        if (!any) {
            return null;
        }
        Address address = new Address();
        address.id = state.nextId();
        address.type = type;
        address.buildingName = blankToNull(request.param("address[building_name]"));
        address.buildingNumber = blankToNull(request.param("address[building_number]"));
        address.street = blankToNull(request.param("address[street]"));
        address.town = blankToNull(request.param("address[town]"));
        address.postcode = blankToNull(request.param("address[postcode]"));
        if (address.street == null && address.buildingName == null) {
            throw ApiException.of(422, "street", "Street can't be blank");
        }
        if (address.town == null) {
            throw ApiException.of(422, "town", "Town can't be blank");
        }
        if (address.postcode == null || !validPostcode(address.postcode)) {
            throw ApiException.of(422, "postcode", "Postcode is not a valid UK postcode");
        }
        address.postcode = ShopState.formatPostcode(address.postcode);
        return address;
    }

    protected static boolean validPostcode(String postcode) {
        return ShopState.normalisePostcode(postcode).matches("[A-Z]{1,2}[0-9][0-9A-Z]?[0-9][A-Z]{2}");
    }

    protected static String blankToNull(String value) {
        return value == null || value.trim().isEmpty() || "null".equals(value) ? null : value.trim();
    }

    protected static JsonArray array(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(new JsonPrimitive(value));
        }
        return array;
    }
}
