/*
 * Stands in for the shop server's catalogue paths: offers, collections, related, saved,
 * location and beacon offers, the app config, deep-link lookups, offer images and the offer web
 * pages. Part of ShopServer.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import shopserver.ShopServer.ApiException;
import shopserver.ShopServer.Reply;
import shopserver.ShopServer.Request;
import shopserver.ShopState.Account;
import shopserver.ShopState.Session;

/**
 * Offers, collections and subcollections with paging and search, related offers, saved offers,
 * location and beacon offers, the app config, deep-link lookups and the images the offers name.
 */
class CatalogueHandlers extends Handlers {

    private static final String API = ShopServer.API;
    private static final double EARTH_RADIUS_MILES = 3958.8;
    /**
     * How near a store must be for a location notification, when the request gives no distance.
     */
    private static final double NOTIFICATION_RADIUS_MILES = 1.0;

    CatalogueHandlers(ShopState state) {
        super(state);
    }

    @Override
    void register(ShopServer server) {
        server.route("GET", API + "/offers.json", this::offers);
        server.route("GET", API + "/offers/location_notifications.json", this::locationOffers);
        server.route("GET", API + "/offers/{}/related.json", this::relatedOffers);
        server.route("POST", API + "/offers/{}/visit_site.json", this::visitSite);
        server.route("GET", API + "/offers/{}/visit_site.json", this::visitSite);
        server.route("GET", API + "/offers/{}/map.json", this::map);
        server.route("GET", API + "/offers/{}.json", this::offer);
        server.route("GET", API + "/beacon_offers.json", this::beaconOffers);
        server.route("GET", API + "/offer_collections", this::collections);
        server.route("GET", API + "/offer_collections.json", this::collections);
        server.route("GET", API + "/offer_collections/{}.json", this::collection);
        server.route("GET", API + "/offer_collections/{}", this::collection);
        server.route("GET", API + "/saved_offers.json", this::savedOffers);
        server.route("POST", API + "/saved_offers.json", this::saveOffer);
        server.route("DELETE", API + "/saved_offers/{}.json", this::removeSavedOffer);
        server.route("GET", API + "/config.json", request -> Reply.json(state.appConfig));
        server.route("GET", API + "/lookup_uri.json", this::lookup);
        server.route("GET", "/images/{}.png", this::image);
        server.route("GET", "/consumer/offers/{}", this::offerPage);
        server.route("GET", "/beat_my_price", this::beatMyPricePage);
    }

    private Account account(Request request) {
        Session session = optionalSession(request);
        return session == null ? null : session.account;
    }

    private JsonObject requireOffer(String uuid) {
        JsonObject offer = state.offerOwning(uuid);
        if (offer == null) {
            throw ApiException.of(404, "offer", "Offer " + uuid + " was not found");
        }
        return offer;
    }

    // ---------------------------------------------------------------------------------------------
    // Offer lists

    /**
     * Every offer, or: keywords (search in title, merchant and description; with no match the
     * trending offers come as related_offers), uuids (comma separated), latitude/longitude with
     * distance or radius (miles, nearest first); paged by page (from 1) and page_size. Only the
     * uuids list (the location offers screen) has a title: the app takes a list without one for
     * the home page offers.
     */
    private Reply offers(Request request) {
        List<JsonObject> result = new ArrayList<>();
        String title = null;
        if (request.query.containsKey("uuids")) {
            for (String uuid : ShopServer.split(request.query.get("uuids"))) {
                JsonObject offer = state.offerOwning(uuid);
                if (offer != null && !result.contains(offer)) {
                    result.add(offer);
                }
            }
            title = "Offers near you";
        } else {
            result.addAll(state.offers.values());
        }
        String keywords = request.query.get("keywords");
        if (keywords != null) {
            result = search(result, keywords);
        }
        if (request.query.containsKey("latitude") && request.query.containsKey("longitude")) {
            String distance = request.query.containsKey("distance") ? request.query.get("distance") : request.query.get("radius");
            double miles = distance == null ? 5 : Double.parseDouble(distance);
            result = near(result, request, miles);
        }
        JsonObject list = offerList(result, request, title);
        if (keywords != null && result.isEmpty()) {
            // A search that matches nothing suggests the trending offers instead.
            JsonArray related = new JsonArray();
            for (JsonObject offer : state.offers.values()) {
                if (offer.has("trending") && offer.get("trending").getAsBoolean()) {
                    related.add(state.renderOffer(offer, account(request), request.baseUrl, false));
                }
            }
            list.add("related_offers", related);
        }
        return Reply.json(list);
    }

    private List<JsonObject> search(Collection<JsonObject> offers, String keywords) {
        List<JsonObject> result = new ArrayList<>();
        String[] words = keywords.toLowerCase(Locale.UK).trim().split("\\s+");
        for (JsonObject offer : offers) {
            String text = (ShopState.string(offer, "title") + " " + ShopState.string(offer, "merchant_name") + " "
                    + ShopState.string(offer, "description")).toLowerCase(Locale.UK);
            boolean all = true;
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all) {
                result.add(offer);
            }
        }
        return result;
    }

    /**
     * Offers with a store within the distance of the request's point, nearest first.
     */
    private List<JsonObject> near(Collection<JsonObject> offers, Request request, double miles) {
        double latitude = Double.parseDouble(request.query.get("latitude"));
        double longitude = Double.parseDouble(request.query.get("longitude"));
        Map<JsonObject, Double> nearest = new LinkedHashMap<>();
        for (JsonObject offer : offers) {
            if (!offer.has("stores")) {
                continue;
            }
            double best = Double.MAX_VALUE;
            for (JsonElement element : offer.getAsJsonArray("stores")) {
                JsonObject store = element.getAsJsonObject();
                try {
                    best = Math.min(best, distanceMiles(latitude, longitude,
                            Double.parseDouble(ShopState.string(store, "latitude")),
                            Double.parseDouble(ShopState.string(store, "longitude"))));
                } catch (RuntimeException ignored) {
                    // a store without a position is never near
                }
            }
            if (best <= miles) {
                nearest.put(offer, best);
            }
        }
        List<JsonObject> result = new ArrayList<>(nearest.keySet());
        result.sort((a, b) -> Double.compare(nearest.get(a), nearest.get(b)));
        return result;
    }

    static double distanceMiles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_MILES * Math.asin(Math.sqrt(a));
    }

    /**
     * An OfferList as its parser reads it: offers, total_count, page_size, page and title (none
     * when null). With no page_size every offer is on page 1.
     */
    private JsonObject offerList(List<JsonObject> offers, Request request, String title) {
        Account account = account(request);
        int total = offers.size();
        int pageSize = total;
        int page = 1;
        try {
            if (request.query.containsKey("page_size")) {
                pageSize = Math.max(1, Integer.parseInt(request.query.get("page_size")));
            }
            if (request.query.containsKey("page")) {
                page = Math.max(1, Integer.parseInt(request.query.get("page")));
            }
        } catch (NumberFormatException e) {
            throw ApiException.of(422, "page", "Page and page size must be numbers");
        }
        JsonArray list = new JsonArray();
        int from = Math.min(total, (page - 1) * pageSize);
        int to = Math.min(total, from + pageSize);
        for (JsonObject offer : offers.subList(from, to)) {
            list.add(state.renderOffer(offer, account, request.baseUrl, false));
        }
        JsonObject json = new JsonObject();
        json.add("offers", list);
        json.addProperty("total_count", total);
        json.addProperty("page_size", pageSize);
        json.addProperty("page", page);
        if (title != null) {
            json.addProperty("title", title);
        }
        return json;
    }

    // ---------------------------------------------------------------------------------------------
    // One offer

    private Reply offer(Request request) {
        JsonObject offer = requireOffer(request.arg(0));
        return Reply.json(state.renderOffer(offer, account(request), request.baseUrl, true));
    }

    private Reply relatedOffers(Request request) {
        JsonObject offer = requireOffer(request.arg(0));
        JsonObject list = offerList(state.relatedOffers(offer), request, "Related offers");
        list.add("related_offers", ShopState.copy(list.get("offers")));
        return Reply.json(list);
    }

    /**
     * {"redemption_website_url": ...}: where the merchant's site takes the consumer.
     */
    private Reply visitSite(Request request) {
        JsonObject offer = requireOffer(request.arg(0));
        String url = ShopState.string(offer, "redemption_url");
        if (url == null || url.isEmpty()) {
            url = ShopState.string(offer, "merchant_website");
        }
        if (url == null || url.isEmpty()) {
            throw ApiException.of(422, "redemption_url", "This offer has no website to visit");
        }
        JsonObject json = new JsonObject();
        json.addProperty("redemption_website_url", url);
        return Reply.json(json);
    }

    /**
     * A map picture of the offer's stores: a PNG with one dot per store.
     */
    private Reply map(Request request) throws IOException {
        JsonObject offer = requireOffer(request.arg(0));
        JsonArray stores = offer.has("stores") ? offer.getAsJsonArray("stores") : new JsonArray();
        return Reply.png(Png.map(stores));
    }

    // ---------------------------------------------------------------------------------------------
    // Location and beacon offers

    /**
     * Offers with a store within a mile of latitude/longitude; the app notifies about them.
     */
    private Reply locationOffers(Request request) {
        if (!request.query.containsKey("latitude") || !request.query.containsKey("longitude")) {
            throw ApiException.of(422, "location", "Latitude and longitude are required");
        }
        String distance = request.query.get("distance");
        double miles = distance == null ? NOTIFICATION_RADIUS_MILES : Double.parseDouble(distance);
        List<JsonObject> result = near(state.offers.values(), request, miles);
        return Reply.json(offerList(result, request, "Offers near you"));
    }

    /**
     * beacons=uuid:major:minor[,...]: the offers the seed ties to any of those beacons, each with
     * the beacon_info the app uses for quiet periods and analytics.
     */
    private Reply beaconOffers(Request request) {
        List<String> beacons = new ArrayList<>();
        for (String beacon : ShopServer.split(request.query.get("beacons"))) {
            beacons.add(beacon.toLowerCase(Locale.UK));
        }
        if (beacons.isEmpty()) {
            throw ApiException.of(422, "beacons", "At least one beacon is required");
        }
        Account account = account(request);
        JsonArray list = new JsonArray();
        for (JsonObject offer : state.offers.values()) {
            if (!offer.has("_beacons")) {
                continue;
            }
            JsonArray matched = new JsonArray();
            for (JsonElement element : offer.getAsJsonArray("_beacons")) {
                if (beacons.contains(element.getAsString().toLowerCase(Locale.UK))) {
                    matched.add(element);
                }
            }
            if (matched.size() > 0) {
                JsonObject rendered = state.renderOffer(offer, account, request.baseUrl, false);
                JsonObject beaconInfo = new JsonObject();
                beaconInfo.addProperty("quiet_period_seconds",
                        offer.has("_beacon_quiet_period_seconds") ? offer.get("_beacon_quiet_period_seconds").getAsInt() : 3600);
                beaconInfo.add("matched_beacons", matched);
                rendered.add("beacon_info", beaconInfo);
                list.add(rendered);
            }
        }
        JsonObject json = new JsonObject();
        json.add("offers", list);
        json.addProperty("total_count", list.size());
        json.addProperty("page_size", list.size());
        json.addProperty("page", 1);
        json.addProperty("title", "Offers nearby");
        return Reply.json(json);
    }

    // ---------------------------------------------------------------------------------------------
    // Collections

    private Reply collections(Request request) {
        return Reply.json(ShopState.absolute(ShopState.publicCopy(state.collections), request.baseUrl));
    }

    /**
     * The offers of a collection and its subcollections; a near-me collection with a position
     * keeps only offers with a store within the distance.
     */
    private Reply collection(Request request) {
        JsonObject collection = state.collectionsBySlug.get(request.arg(0));
        if (collection == null) {
            throw ApiException.of(404, "offer_collection", "Collection " + request.arg(0) + " was not found");
        }
        List<JsonObject> result = new ArrayList<>();
        for (String uuid : state.offersInCollection(collection)) {
            JsonObject offer = state.offer(uuid);
            if (offer != null) {
                result.add(offer);
            }
        }
        boolean nearMe = collection.has("is_near_me") && collection.get("is_near_me").getAsBoolean();
        if (nearMe) {
            if (request.query.containsKey("latitude") && request.query.containsKey("longitude")) {
                String distance = request.query.get("distance");
                result = near(result.isEmpty() ? state.offers.values() : result, request,
                        distance == null ? 5 : Double.parseDouble(distance));
            } else if (result.isEmpty()) {
                for (JsonObject offer : state.offers.values()) {
                    if (offer.has("stores") && offer.getAsJsonArray("stores").size() > 0) {
                        result.add(offer);
                    }
                }
            }
        }
        if (request.query.containsKey("keywords")) {
            result = search(result, request.query.get("keywords"));
        }
        return Reply.json(offerList(result, request, ShopState.string(collection, "name")));
    }

    // ---------------------------------------------------------------------------------------------
    // Saved offers

    private Reply savedOffers(Request request) {
        Account account = session(request).account;
        List<JsonObject> result = new ArrayList<>();
        for (String uuid : account.savedOffers) {
            JsonObject offer = state.offer(uuid);
            if (offer != null) {
                result.add(offer);
            }
        }
        return Reply.json(offerList(result, request, "Saved offers"));
    }

    private Reply saveOffer(Request request) {
        Account account = session(request).account;
        String uuid = required(request, "offer_uuid", "Offer");
        requireOffer(uuid);
        if (!account.savedOffers.contains(uuid)) {
            account.savedOffers.add(0, uuid);
        }
        String reminder = "saved_offer_reminder_mixin";
        if (!account.dismissedMixins.contains(reminder)) {
            account.mixins.add(reminder);
        }
        JsonObject json = new JsonObject();
        json.addProperty("message", "Offer saved");
        json.addProperty("offer_uuid", uuid);
        return Reply.json(json);
    }

    private Reply removeSavedOffer(Request request) {
        Account account = session(request).account;
        String uuid = request.arg(0);
        if (!account.savedOffers.remove(uuid)) {
            throw ApiException.of(404, "offer_uuid", "This offer is not among your saved offers");
        }
        JsonObject json = new JsonObject();
        json.addProperty("message", "Offer removed");
        json.addProperty("offer_uuid", uuid);
        return Reply.json(json);
    }

    // ---------------------------------------------------------------------------------------------
    // Deep links

    /**
     * q is a web path such as /consumer/offers/{slug}, /offers/{uuid} or
     * /offer_collections/{slug}: {"subject": "offer" or "offer_collection", "uuid": ...}.
     */
    private Reply lookup(Request request) {
        String path = request.query.get("q");
        if (path == null || path.trim().isEmpty()) {
            throw ApiException.of(422, "q", "A path to look up is required");
        }
        String[] segments = path.replaceAll("/+$", "").split("/");
        String last = segments[segments.length - 1].replaceAll("\\.json$", "");
        boolean collectionPath = path.contains("collection");
        if (!collectionPath) {
            for (JsonObject offer : state.offers.values()) {
                if (last.equals(ShopState.string(offer, "uuid")) || last.equals(ShopState.string(offer, "slug"))) {
                    return Reply.json(lookupResult("offer", ShopState.string(offer, "uuid")));
                }
            }
        }
        if (state.collectionsBySlug.containsKey(last)) {
            return Reply.json(lookupResult("offer_collection", last));
        }
        throw ApiException.of(404, "q", "Nothing was found for " + path);
    }

    private static JsonObject lookupResult(String subject, String uuid) {
        JsonObject json = new JsonObject();
        json.addProperty("subject", subject);
        json.addProperty("uuid", uuid);
        return json;
    }

    /**
     * The web page a shared link (share domain + /consumer/offers/{slug}) opens.
     */
    private Reply offerPage(Request request) {
        JsonObject offer = null;
        for (JsonObject candidate : state.offers.values()) {
            if (request.arg(0).equals(ShopState.string(candidate, "slug"))
                    || request.arg(0).equals(ShopState.string(candidate, "uuid"))) {
                offer = candidate;
            }
        }
        if (offer == null) {
            throw ApiException.of(404, "offer", "Offer " + request.arg(0) + " was not found");
        }
        String image = offer.has("images") && offer.getAsJsonArray("images").size() > 0
                ? request.baseUrl + offer.getAsJsonArray("images").get(0).getAsString() : "";
        return Reply.html("<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + escape(ShopState.string(offer, "title")) + "</title></head><body><h1>"
                + escape(ShopState.string(offer, "title")) + "</h1><h2>" + escape(ShopState.string(offer, "merchant_name"))
                + "</h2><img src=\"" + image + "\" alt=\"\"/><p>" + escape(ShopState.string(offer, "description"))
                + "</p><p>" + escape(ShopState.string(offer, "price_display")) + "</p></body></html>");
    }

    /**
     * The "beat my price" mobile web page: the marketplace offers that beat any price.
     */
    private Reply beatMyPricePage(Request request) {
        StringBuilder html = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Beat my price</title></head><body><h1>Beat my price</h1>"
                + "<p>Found it cheaper elsewhere? These offers beat any UK price.</p><ul>");
        for (JsonObject offer : state.offers.values()) {
            if (offer.has("is_flubit") && offer.get("is_flubit").getAsBoolean()) {
                html.append("<li><a href=\"").append(request.baseUrl).append("/consumer/offers/")
                        .append(escape(ShopState.string(offer, "slug"))).append("\">")
                        .append(escape(ShopState.string(offer, "title"))).append("</a> ")
                        .append(escape(ShopState.string(offer, "price_display"))).append("</li>");
            }
        }
        return Reply.html(html.append("</ul></body></html>").toString());
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------------------------------------
    // Images

    private Reply image(Request request) throws IOException {
        return Reply.png(Png.picture(request.arg(0)));
    }

    /**
     * Small PNG pictures made on the spot, so offers have images without any image files.
     */
    static final class Png {

        static byte[] picture(String name) throws IOException {
            int hash = name.hashCode();
            int[] colour = {96 + (hash & 0x7f), 96 + ((hash >> 8) & 0x7f), 96 + ((hash >> 16) & 0x7f)};
            int width = 320;
            int height = 200;
            byte[][] rows = new byte[height][width * 3];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    boolean stripe = ((x + y) / 20) % 2 == 0;
                    for (int c = 0; c < 3; c++) {
                        rows[y][x * 3 + c] = (byte) (stripe ? colour[c] : colour[c] - 40);
                    }
                }
            }
            return encode(width, height, rows);
        }

        static byte[] map(JsonArray stores) throws IOException {
            int width = 400;
            int height = 240;
            byte[][] rows = new byte[height][width * 3];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    boolean road = x % 80 < 4 || y % 60 < 4;
                    rows[y][x * 3] = (byte) (road ? 250 : 226);
                    rows[y][x * 3 + 1] = (byte) (road ? 250 : 236);
                    rows[y][x * 3 + 2] = (byte) (road ? 250 : 214);
                }
            }
            double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
            List<double[]> points = new ArrayList<>();
            for (JsonElement element : stores) {
                try {
                    double lat = Double.parseDouble(ShopState.string(element.getAsJsonObject(), "latitude"));
                    double lon = Double.parseDouble(ShopState.string(element.getAsJsonObject(), "longitude"));
                    points.add(new double[]{lat, lon});
                    minLat = Math.min(minLat, lat);
                    maxLat = Math.max(maxLat, lat);
                    minLon = Math.min(minLon, lon);
                    maxLon = Math.max(maxLon, lon);
                } catch (RuntimeException ignored) {
                    // no position, no dot
                }
            }
            for (double[] point : points) {
                double fx = maxLon > minLon ? (point[1] - minLon) / (maxLon - minLon) : 0.5;
                double fy = maxLat > minLat ? (maxLat - point[0]) / (maxLat - minLat) : 0.5;
                int cx = 30 + (int) (fx * (width - 60));
                int cy = 30 + (int) (fy * (height - 60));
                for (int y = cy - 6; y <= cy + 6; y++) {
                    for (int x = cx - 6; x <= cx + 6; x++) {
                        if ((x - cx) * (x - cx) + (y - cy) * (y - cy) <= 36) {
                            rows[y][x * 3] = (byte) 210;
                            rows[y][x * 3 + 1] = (byte) 40;
                            rows[y][x * 3 + 2] = (byte) 40;
                        }
                    }
                }
            }
            return encode(width, height, rows);
        }

        private static byte[] encode(int width, int height, byte[][] rows) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            writeInt(header, width);
            writeInt(header, height);
            header.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(raw)) {
                for (byte[] row : rows) {
                    deflater.write(0);
                    deflater.write(row);
                }
            }
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        }

        private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
            writeInt(out, data.length);
            byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
            out.write(typeBytes);
            out.write(data);
            CRC32 crc = new CRC32();
            crc.update(typeBytes);
            crc.update(data);
            writeInt(out, (int) crc.getValue());
        }

        private static void writeInt(ByteArrayOutputStream out, int value) {
            out.write(value >>> 24);
            out.write(value >>> 16);
            out.write(value >>> 8);
            out.write(value);
        }
    }
}
