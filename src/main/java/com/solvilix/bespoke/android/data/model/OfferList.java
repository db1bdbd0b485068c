/*
 * Holds one paged set of offers and related offers parsed from the offers endpoint, and lets pages
 * be appended, refreshed and cleared. page, totalCount and isRefreshing drive paging: getNextPage
 * gives the page to request, addPage merges a response, and finishedLoading compares loaded offers
 * with the server total. Parcelling sends offers as UUID lists that the shared BespokeOffersModel
 * produces and resolves.
 */
package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvilix.bespoke.android.InjectableApplication;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;

import javax.inject.Inject;

public class OfferList extends SerializableModelList<Offer> implements Parcelable {

    public static final int RESULTS_PER_PAGE = 10;

    private static final String URL = "/mobile-api/v3/offers.json";

    public static final Parcelable.Creator<OfferList> CREATOR = new Parser();

    /**
     * Taken from the application's injection component when the fields are initialised, so it is
     * already set before any constructor body runs, including the Parcel constructor that uses it.
     */
    transient BespokeOffersModel model = InjectableApplication.injectionComponent.getModel();

    public interface Params {
        String KEYWORDS = "keywords";
        String UUIDS = "uuids";
        String PAGE = "page";
        String PAGE_SIZE = "page_size";
        String LATITUDE = "latitude";
        String LONGITUDE = "longitude";
        String DISTANCE = "distance";
        String RADIUS = "radius";
        String CAMPAIGN = "campaign";
        String NOTIFICATION_DEVICE_ID = "notification_device_id";
    }

    public static class Parser extends ModelParser<OfferList> implements Creator<OfferList> {
        @Inject
        public Parser() {
        }

        /**
         * Gson fills fields from JSON keys, using SerializedName where the names differ, and each
         * offer is then sanitised. Because the loop goes through getOffers, a response with no
         * offers array gives an empty loop.
         */
        @Override
        public OfferList parse(String json) {
            Gson gsonParser = new Gson();
            OfferList offerList = GsonInstrumentation.fromJson(gsonParser, json, OfferList.class);

            for (Offer offer : offerList.getOffers()) {
                offer.sanitiseReceivedData();
            }
            return offerList;
        }

        @Override
        public OfferList createFromParcel(Parcel source) {
            return new OfferList(source);
        }

        @Override
        public OfferList[] newArray(int size) {
            return new OfferList[size];
        }
    }

    @SerializedName("total_count")
    private int totalCount = 0;
    @SerializedName("page_size")
    private int pageSize;
    // Page you are currently viewing
    protected int page;
    @SerializedName("related_offers")
    protected ArrayList<Offer> relatedOffers;
    private ArrayList<Offer> offers;
    private String title;
    private boolean isRefreshing;
    private transient ArrayList<String> relatedOfferUUIDs;
    private transient ArrayList<String> offerUUIDs;

    @Inject
    public OfferList() {
        super();
    }

    /**
     * Reads in exactly the order writeToParcel writes: three ints, the title, then the offer UUID
     * list and the related UUID list, each resolved back to offers by the model. Changing one
     * method without the other misaligns the stream.
     */
    public OfferList(Parcel source) {
        this();
        totalCount = source.readInt();
        pageSize = source.readInt();
        page = source.readInt();
        title = source.readString();
        offers = new ArrayList<Offer>();
        offerUUIDs = new ArrayList<String>();
        source.readStringList(offerUUIDs);
        offers = model.getOffersList(offerUUIDs);

        relatedOffers = new ArrayList<Offer>();
        relatedOfferUUIDs = new ArrayList<String>();
        source.readStringList(relatedOfferUUIDs);
        relatedOffers = model.getOffersList(relatedOfferUUIDs);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * isRefreshing is not written, so a restored list never resumes in the middle of a refresh.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalCount);
        dest.writeInt(pageSize);
        dest.writeInt(page);
        dest.writeString(title);
        dest.writeStringList(model.saveOfferList(getOffers()));
        dest.writeStringList(model.saveOfferList(getRelatedOffers()));
    }

    public void setOffer(int position, Offer updatedOffer) {
        offers.set(position, updatedOffer);
    }

    @Override
    public boolean isBlank() {
        return getOffers().isEmpty() && getRelatedOffers().isEmpty();
    }

    @Override
    protected ArrayList<Offer> getContent() {
        return getOffers();
    }

    /**
     * Keeps totalCount in step for finishedLoading: with 10 of 25 loaded, removing one leaves 9 of
     * 24.
     */
    public void remove(int position) {
        offers.remove(position);
        totalCount--;
    }

    /**
     * The incoming lists are read before a pending refresh wipes the current content, so a refresh
     * replaces rather than appends. Title and total come from the newest response, and page
     * advances by one. After setAsRefreshing sets page to 0, the first response makes it 1.
     */
    public void addPage(OfferList offerList) {
        ArrayList<Offer> newOffers = offerList.getOffers();
        ArrayList<Offer> newRelatedOffers = offerList.getRelatedOffers();

        clearOffersIfRefreshing();

        getOffers().addAll(newOffers);
        getRelatedOffers().addAll(newRelatedOffers);
        title = offerList.getTitle();
        totalCount = offerList.getTotalCount();
        page++;
    }

    /**
     * The flag is cleared even when it was not set, so only the first addPage after
     * setAsRefreshing clears content.
     */
    private void clearOffersIfRefreshing() {
        if (isRefreshing) {
            clear(true);
        }

        isRefreshing = false;
    }

    /**
     * Resets page so that getNextPage asks for page 1 again. clearCache also drops the model's
     * offer cache, which a refresh in addPage always requests.
     */
    public void clear(boolean clearCache) {
        page = 0;
        getOffers().clear();
        getRelatedOffers().clear();
        if (clearCache) {
            model.clearOfferCache();
        }
        totalCount = 0;
    }

    /**
     * Counts main offers only. With totalCount 0, as after clear, this is already true.
     */
    public boolean finishedLoading() {
        return getCurrentCount() >= totalCount;
    }

    public static String getUrl() {
        return URL;
    }

    public ArrayList<Offer> getOffers() {
        if (offers == null) {
            offers = new ArrayList<Offer>();
        }
        return offers;
    }

    /**
     * Falls back to the related offers only when the main list is empty and the related list is
     * not.
     */
    public ArrayList<Offer> getOffersIncludeRelated() {
        return (getOffers().isEmpty() && !getRelatedOffers().isEmpty()) ? getRelatedOffers() : getOffers();
    }

    public ArrayList<Offer> getRelatedOffers() {
        if (relatedOffers == null) {
            relatedOffers = new ArrayList<Offer>();
        }
        return relatedOffers;
    }

    public void setRelatedOffers(ArrayList<Offer> relatedOffers) {
        this.relatedOffers = relatedOffers;
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    public int getCurrentCount() {
        return getOffers().size();
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHomePageOffers() {
        return getTitle() == null;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return page;
    }

    public int getNextPage() {
        return page + 1;
    }

    /**
     * Defers the clearing. Page 0 makes the next request page 1, and setting totalCount to the
     * current count makes finishedLoading true until addPage receives the fresh page and replaces
     * the content.
     */
    public void setAsRefreshing() {
        page = 0;
        totalCount = getCurrentCount();
        isRefreshing = true;
    }

    public void setOffers(ArrayList<Offer> offers) {
        this.offers = offers;
    }

    public Offer getOffer(int position) {
        return getOffers().get(position);
    }

    public Offer getRelatedOffer(int position) {
        return getRelatedOffers().get(position);
    }
}
