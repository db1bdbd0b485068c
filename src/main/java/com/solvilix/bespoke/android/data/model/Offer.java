/*
 * Models one offer as Gson decodes it from the offers API JSON, and exposes it to the UI through
 * the banner, analytics, share and small-print interfaces. Parser.parse decodes a response and
 * then calls sanitiseReceivedData, which rewrites priceDisplay from the offer type and, for offers
 * with variants, from the cheapest active variant. Most status answers are derived on each call
 * rather than stored: getOfferType reads the raw type string and the isFlubit flag,
 * getRedemptionType builds on it with claimable, and isSoldOut, isClaimable, isLinkOnly and
 * isPurchasable build on those. Variants are nested Offers that getVariantOffer turns into clones
 * carrying the parent's UUID, fulfillment options and redemption URL.
 */
package com.solvilix.bespoke.android.data.model;

import android.text.TextUtils;

import com.solvilix.bespoke.android.data.model.offerdata.MultiImageBannerData;
import com.solvilix.bespoke.android.data.model.offerdata.OfferAnalyticsData;
import com.solvilix.bespoke.android.data.model.offerdata.ShareData;
import com.solvilix.bespoke.android.data.model.offerdata.SmallPrintData;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.lang3.time.DateUtils;

public class Offer extends SerializableModel implements Cloneable, MultiImageBannerData, OfferAnalyticsData, ShareData, SmallPrintData {

    /**
     * Upper bound on the quantity getPurchaseableQuantity returns, whatever the stock and the
     * per-consumer limit are.
     */
    public static final int MAX_PURCHASEABLE_QUANTITY = 100;

    /**
     * One day in milliseconds, 86,400,000, which fits in an int, so the constant arithmetic does
     * not overflow.
     */
    private static final long K_24_HOURS_IN_MILLIS = 24 * 60 * 60 * 1000;
    private static final int FIRST_INDEX = 0;

    private float discountFloat = 0;
    @SerializedName("available_count")
    protected int availableCount;
    @SerializedName("consumer_purchase_limit")
    private int consumerPurchaseLimit;
    @SerializedName("consumer_purchases")
    private int consumerPurchases;
    /**
     * Keys missing from the JSON leave these empty-string defaults in place, because the class has
     * only the implicit no-argument constructor, which Gson uses before it fills the fields.
     */
    private String discount = "";
    private String uuid = "";
    /**
     * Marked transient, so Gson skips it when decoding and encoding; it holds only what
     * setYellowFlagContent assigns.
     */
    private transient String yellowFlagContent;
    private String title = "";
    @SerializedName("price_cents")
    private int priceCents = 0;
    @SerializedName("original_price_cents")
    private int originalPriceCents = 0;
    @SerializedName("price_display")
    private String priceDisplay = "";
    @SerializedName("price_display_addition")
    private String priceDisplayAddition = "";
    @SerializedName("voucher_expiry")
    protected String voucherExpiry = "";
    // Full list of images used within the image slide show
    private String[] images;
    /**
     * Lazily built copy of images, made by getImageUrls; once it exists it is not rebuilt when
     * images changes.
     */
    private ArrayList<String> imageUrls;
    /**
     * Set on Offers produced by configureVariantOffer, where it holds the variant's own UUID while
     * uuid holds the parent's; isVariant tests it.
     */
    private String variantUuid;

    // location of the merchant logo
    @SerializedName("merchant_logo")
    private String merchantLogoUrl = "";

    @SerializedName("merchant_terms")
    String merchantTerms;

    // description of the offer
    private String description = "";

    @SerializedName("merchant_name")
    private String merchantName = "";

    @SerializedName("merchant_contact_email_address")
    private String merchantEmailAddress = "";

    @SerializedName("merchant_contact_phone_number")
    private String merchantContactPhoneNumber = "";

    @SerializedName("merchant_website")
    private String merchantWebsite = "";

    @SerializedName("terms_of_service")
    private String termsOfService = "";

    @SerializedName("how_to_use")
    private String howToUse = "";

    @SerializedName("redemption_url")
    private String redemptionUrl = "";

    @SerializedName("purchase_url")
    private String purchaseUrl = "";

    @SerializedName("earliest_redemption_date")
    private String earliestRedemptionDate = "";

    @SerializedName("end_date")
    private String endDate = "";

    @SerializedName("ends_at")
    private String endsAt = "";

    @SerializedName("latest_marketable_date")
    private String latestMarketableDate = "";

    private byte[] qrCodeBitmap = null;

    private String imageBitmap = null;

    // offer type; typical values are free or pre-paid.
    private String type = "";

    private ArrayList<Store> stores = new ArrayList<>();

    @SerializedName("fulfillment_options")
    private ArrayList<Fulfillment> fulfillmentOptions = new ArrayList<>();

    @SerializedName("collect_consumer_delivery_details")
    private boolean deliveryAddressRequired;

    @SerializedName("roundel_url")
    private String roundelUrl = "";

    /**
     * Checked before the type string in getOfferType, so a true value makes the offer FLUBIT
     * whatever type says.
     */
    @SerializedName("is_flubit")
    private boolean isFlubit;

    private String slug = "";

    @SerializedName("related_offers")
    private ArrayList<Offer> relatedOffers;

    private boolean trending;
    private boolean saved;

    // Variants
    @SerializedName("offer_variants")
    protected  ArrayList<Offer> variants = new ArrayList<>();
    /**
     * Server-sent flag read by hasVariantsForLocationOffer; it is separate from hasVariants(),
     * which counts the variants list.
     */
    @SerializedName("has_variants")
    private boolean hasVariants;

    /**
     * Read on each variant by getActiveVariantCount and getActiveVariantOffers to decide which
     * variants count.
     */
    protected boolean active = false;
    /**
     * Raw claim flag; getRedemptionType combines it with the offer type, and isClaimable reports
     * that derived result rather than this field.
     */
    protected boolean claimable;

    @SerializedName("beacon_info")
    BeaconInfo beaconInfo;

    /**
     * Collects the small-print texts into a new SmallPrint; the how-to-use text goes through
     * getHowToUse, so it is never null here, and the start date is the earliest redemption date.
     */
    public SmallPrint getSmallPrint() {
        SmallPrint smallPrint = new SmallPrint();

        smallPrint.setHowToUse(getHowToUse());
        smallPrint.setTerms(getTerms());
        smallPrint.setMerchantName(getMerchantName());
        smallPrint.setMerchantTerms(getMerchantTerms());
        smallPrint.setStartDate(getStartDate());

        return smallPrint;
    }

    /**
     * Builds the relative API path for an offer's detail JSON, formatting with Locale.US so the
     * result does not depend on the device locale.
     */
    public static String buildUrl(String uuid){
        return String.format(Locale.US,"/mobile-api/v3/offers/%s.json", uuid);
    }

    /**
     * Returns the first variant whose UUID equals the argument, prepared by configureVariantOffer,
     * or null if none matches.
     */
    public Offer getVariantOffer(String uuid) {
        Offer offer = null;
        for (Offer variant : variants) {
            if (variant.getUUID().equals(uuid)) {
                offer = configureVariantOffer(variant);
                break;
            }
        }
        return offer;
    }

    /**
     * Indices at or past the end of the list give null; a negative index is not checked and
     * reaches ArrayList.get, which throws.
     */
    public  Offer getVariantOffer(int index) {
        Offer offer = null;
        if (index < variants.size()) {
            Offer entry = variants.get(index);
            offer = configureVariantOffer(entry);
        }
        return offer;
    }

    /**
     * Example: a parent with UUID P and a variant with UUID V give an offer whose getUUID is P and
     * getVariantUuid is V, so isVariant is true and URLs built from uuid point at the parent,
     * while the parent's fulfillment list and redemption URL replace the variant's own.
     */
    protected Offer configureVariantOffer(Offer variant) {
        Offer entry = variant.clone();
        entry.fulfillmentOptions = fulfillmentOptions;
        entry.redemptionUrl = redemptionUrl;
        entry.setVariantUuid(variant.getUUID());
        entry.setUUID(getUUID());
        return entry;
    }

    public String buildVisitSiteUrl() {
        return String.format(Locale.US,"/mobile-api/v3/offers/%s/visit_site.json", uuid);
    }

    public String buildClaimUrl() {
        return String.format(Locale.US,"/mobile-api/v3/offers/%s/claim.json", uuid);
    }

    /**
     * Prints the stack trace and returns null if super.clone throws CloneNotSupportedException.
     */
    @Override
    public Offer clone() {
        Offer cloned = null;
        try {
            cloned = (Offer) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cloned;
    }

    @Override
    public boolean isBlank() {
        // Treats a null, empty or whitespace-only UUID as a blank offer.
        return uuid == null || TextUtils.isEmpty(uuid.trim());
    }

    public String getVariantUuid() {
        return variantUuid;
    }

    public void setVariantUuid(String uuid) {
        variantUuid = uuid;
    }

    public byte[] getQrCodeBitmap() {
        return qrCodeBitmap;
    }

    public void setQrCodeBitmap(byte[] bitmap) {
        qrCodeBitmap = bitmap;
    }

    public String getMerchantPhoneNumber() {
        return merchantContactPhoneNumber;
    }

    public void setMerchantPhoneNumber(String merchant_contact_phone_number) {
        this.merchantContactPhoneNumber = merchant_contact_phone_number;
    }

    public String getMerchantWebsite() {
        return merchantWebsite;
    }

    public void setMerchantWebsite(String merchantWebsite) {
        this.merchantWebsite = merchantWebsite;
    }

    @Override
    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(String imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    @Override
    public String getTerms() {
        return termsOfService;
    }

    public void setTerms(String terms) {
        this.termsOfService = terms;
    }

    public String getDescription(){
        return description;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public String getUUID(){
        return uuid;
    }

    @Override
    public String getOfferUUID(){
        return getUUID();
    }

    public synchronized void setUUID(String goodsoffersuuid){
        uuid = goodsoffersuuid;
    }

    @Override
    public synchronized String getHowToUse(){
        // Replaces a null value with "" and stores it, so callers always get a non-null string.
        if (howToUse == null){
            howToUse = "";
        }
        return howToUse;
    }

    public synchronized void setHowToUse(String howtouse){
        this.howToUse = howtouse;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }

    public int getPurchaseableQuantity() {
        // Takes the smallest of stock, per-consumer limit and the cap of 100; for example 7 in
        // stock with a limit of 3 gives min(7, min(3, 100)) = 3. Purchases already made are not
        // subtracted.
        return Math.min(getAvailableCount(), Math.min(getConsumerPurchaseLimit(), MAX_PURCHASEABLE_QUANTITY));
    }

    public int getConsumerPurchaseLimit() {
        return consumerPurchaseLimit;
    }

    public void setConsumerPurchaseLimit(int consumerPurchaseLimit) {
        this.consumerPurchaseLimit = consumerPurchaseLimit;
    }

    public int getConsumerPurchases() {
        return consumerPurchases;
    }

    public void setConsumerPurchases(int consumerPurchases) {
        this.consumerPurchases = consumerPurchases;
    }

    public boolean isConsumerAtPurchaseLimit() {
        // True once purchases reach the limit; with a limit of 0 it is true from the start.
        return getConsumerPurchases() >= getConsumerPurchaseLimit();
    }

    @Override
    public synchronized String getTitle(){
        return title;
    }

    public synchronized void setTitle(String title){
        this.title = title;
    }

    public synchronized String getMerchantLogoURL() {
        return merchantLogoUrl;
    }

    @Override
    public synchronized String getStartDate(){
        return earliestRedemptionDate;
    }

    public synchronized void setStartDate(String startdate){
        earliestRedemptionDate = startdate;
    }

    @Override
    public String getVoucherExpiryDate() {
        return voucherExpiry;
    }

    public void setVoucherExpiryDate(String expiryDate) {
        this.voucherExpiry = expiryDate;
    }

    @Override
    public synchronized String getEndDate(){
        return endDate;
    }

    public synchronized void setEndDate(String endDate){
        this.endDate = endDate;
    }

    public synchronized String getEndsAt(){
        return endsAt;
    }

    @Override
    public synchronized ArrayList<String> getImageUrls(){
        // The first call builds the list from images, or an empty list when images is null, and
        // caches it; later calls return that same mutable list.
        if (imageUrls == null) {
            imageUrls = images == null? new ArrayList<String>(): new ArrayList<>(Arrays.asList(images));
        }
        return imageUrls;
    }

    @Override
    public synchronized String getFeaturedImageUrl() {
        // Reads images directly rather than the cached list, returning "" when there are no
        // images.
        return (images != null && images.length > 0)? images[FIRST_INDEX]: "";
    }

    public synchronized String getRoundelImageUrl(){
        return roundelUrl;
    }

    public synchronized String getDiscount(){
        return discount;
    }

    public synchronized void setDiscount(String dis){
        discount = dis;
    }

    public float getDiscountFloat(){
        return discountFloat;
    }

    public void setDiscountFloat(float dis){
        discountFloat = dis;
    }


    public String getMerchantContactEmailAddress(){
        return merchantEmailAddress;
    }

    @Override
    public String getPriceDisplay() {
        return priceDisplay;
    }

    public void setPriceDisplay(String price) {
        priceDisplay = price;
    }

    public int getPriceCents() {
        return priceCents;
    }

    public void setPriceCents(int price) {
        priceCents = price;
    }

    @Override
    public String getPriceDisplayAddition() {
        return priceDisplayAddition;
    }

    public String getPrice() {
        // Formats whole cents as pounds with two decimals, so 1299 cents becomes "£12.99";
        // Locale.UK keeps the decimal point whatever the device settings are.
        return String.format(Locale.UK, "£%.2f", getPriceCents()/100.0f);
    }

    public int getOriginalPriceCents(){
        return originalPriceCents;
    }

    public void setOriginalPriceCents(int price) {
        this.originalPriceCents = price;
    }

    public String getRedemptionWebsiteUrl(){
        return redemptionUrl;
    }

    public void setRedemptionWebsiteUrl(String url){ redemptionUrl = url; }

    public String getPurchaseUrl(){
        return purchaseUrl;
    }

    public void setPurchaseUrl(String url){ purchaseUrl = url; }

    public ArrayList<Store> getStores() {
        if(stores == null){
            stores = new ArrayList<Store>();
        }
        return stores;
    }

    public void setStores(ArrayList<Store> stores) {
        this.stores = stores;
    }

    public boolean isSoldOut() {
        // All four conditions must hold: no stock, no active variant, redemption not LINK_ONLY and
        // type not AFFILIATE. So a link-only free offer with zero stock is never reported sold
        // out.
        return availableCount == 0 && getActiveVariantCount() == 0 && getRedemptionType() != RedemptionType.LINK_ONLY && getOfferType() != OfferType.AFFILIATE;
    }

    @Override
    public boolean isExpired(){
        // The offer is expired only after the instant from getEndDateMillis has passed; an
        // unparseable end date yields 0 and so counts as expired.
        final Date currentDate = new Date();
        return getEndDateMillis() < currentDate.getTime();
    }

    public long getEndDateMillis() {
        // Starts at 0 and stays 0 when the end date does not match the pattern, which isExpired
        // treats as long past.
        long timeInMillis = 0;
        try {
            // The dd/MM/yyyy pattern carries no time, so the parsed Date is midnight at the start
            // of that day; adding a day keeps the offer live through its last day.
            final Date endDate = DateUtils.parseDate(this.endDate, new String[]{"dd/MM/yyyy"});
            final Date currentDate = new Date();
            // add an extra 24 hours so that the offer is not deemed expired if its end date is today
            timeInMillis = endDate.getTime() + K_24_HOURS_IN_MILLIS;
        } catch (ParseException ignored) {
        }

        return timeInMillis;
    }

    @Override
    public boolean isTrending(){
        return trending;
    }

    @Override
    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean value) {
        saved = value;
    }

    public String getLocationImageUrlPath() {
        return String.format(Locale.US,"/mobile-api/v3/offers/%s/map.json", uuid);
    }

    public boolean isDeliveryAddressRequired(){
        return deliveryAddressRequired;
    }

    public void setDeliveryAddressRequired(boolean value){
        deliveryAddressRequired = value;
    }

    @Override
    public String getSlug(){
        return slug;
    }

    @Override
    public OfferType getOfferType(){
        final OfferType offerType;

        // A null type yields OTHER without looking at the isFlubit flag.
        if (type == null) { offerType = OfferType.OTHER; }
        else {
            // Matches case-insensitively in this order, with the flubit flag taking precedence;
            // both "free" and "free_with_enhanced_targeting" map to FREE, and an unrecognised
            // string such as "voucher" maps to OTHER.
            offerType = isFlubit() ? OfferType.FLUBIT
                    : type.equalsIgnoreCase("free") ? OfferType.FREE
                    : type.equalsIgnoreCase("free_with_enhanced_targeting") ? OfferType.FREE
                    : type.equalsIgnoreCase("affiliate") ? OfferType.AFFILIATE
                    : type.equalsIgnoreCase("pre-paid") ? OfferType.PRE_PAID
                        : OfferType.OTHER;
        }

        return offerType;
    }

    public void setType(OfferType type) {
        // Writes the JSON spelling back into type. FLUBIT only sets the flag and leaves type
        // untouched, OTHER changes nothing, and a null argument throws from the switch.
        switch (type) {
            case FREE:
                this.type = "free";
                break;
            case FREE_WITH_TARGETING:
                this.type = "free_with_enhanced_targeting";
                break;
            case AFFILIATE:
                this.type = "affiliate";
                break;
            case PRE_PAID:
                this.type = "pre-paid";
                break;
            case FLUBIT:
                isFlubit = true;
                break;
        }
    }

    public BeaconInfo getBeaconInfo() {
        return beaconInfo;
    }

    public void setBeaconInfo(BeaconInfo beaconInfo){
        this.beaconInfo = beaconInfo;
    }

    @Override
    public String getMerchantTerms() {
    	return merchantTerms;
    }
    
    public void setMerchantTerms(String merchantTerms) {
        this.merchantTerms = merchantTerms;
    }
    
    public RedemptionType getRedemptionType() {
        final OfferType offerType = getOfferType();
        final boolean unclaimed = !claimable;
        final boolean isClaimable = offerType == OfferType.FREE ||
                                    offerType == OfferType.AFFILIATE;

        // FREE or AFFILIATE offers are LINK_ONLY unless claimable is set, in which case they are
        // CLAIMABLE; every other type is PURCHASABLE whatever claimable says. Example: an
        // affiliate offer with claimable false is LINK_ONLY.
        final RedemptionType redemptionType = isClaimable && unclaimed ? RedemptionType.LINK_ONLY :
                isClaimable ? RedemptionType.CLAIMABLE :
                        RedemptionType.PURCHASABLE;

        return redemptionType;
    }

    @Override
    public String getYellowFlagContent() {
        return yellowFlagContent;
    }

    public void setYellowFlagContent(String yellowFlagContent) {
        this.yellowFlagContent = yellowFlagContent;
    }

    public boolean isClaimable() {
        final RedemptionType redemptionType = getRedemptionType();
        return redemptionType == RedemptionType.CLAIMABLE;
    }

    public boolean isLinkOnly() {
        final RedemptionType redemptionType = getRedemptionType();
        return redemptionType == RedemptionType.LINK_ONLY;
    }

    public boolean isPurchasable() {
        final RedemptionType redemptionType = getRedemptionType();
        return redemptionType == RedemptionType.PURCHASABLE;
    }

    public  boolean isFulfillmentOptionRequired(){
        // Unlike hasFulfillmentOptions, this expects fulfillmentOptions to be non-null.
        return !fulfillmentOptions.isEmpty();
    }

    public boolean isFree() {
    	return getOfferType() == OfferType.FREE || getOfferType() == OfferType.FREE_WITH_TARGETING;
    }

    // Use this method to see if this offer has variants which are relevant for the location
    // that the offers is being listed in
    public boolean hasVariantsForLocationOffer() {
        return hasVariants;
    }

    public boolean hasVariants() {
        // Counts all variants, active or not.
        return variants.size() > 0;
    }

    public boolean hasFulfillmentOptions() {
        return !(fulfillmentOptions == null || fulfillmentOptions.size() == 0);
    }

    public boolean isVariant(){
        // Only offers prepared by configureVariantOffer, or given a variant UUID through
        // setVariantUuid, report true.
        return variantUuid != null && variantUuid.length()>0;
    }

    public ArrayList<Offer> getVariants() {
        return variants;
    }

    public int getActiveVariantCount() {
        int count = 0;
        // A null variants list gives 0; only variants whose active flag is set are counted.
        if (variants != null) {
            for (Offer variant : variants) {
                if (variant.isActive()) {
                    count++;
                }
            }
        }
        return count;
    }

    public ArrayList<Offer> getActiveVariantOffers() {
        ArrayList<Offer> offers = new ArrayList<>();
        if (variants != null) {
            for (Offer variant : variants) {
                if (variant.isActive()) {
                	// Each active variant is looked up again by UUID through getVariantOffer, so
                	// the list holds prepared copies; if two variants share a UUID, the first one
                	// is returned for both.
                	offers.add(getVariantOffer(variant.getUUID()));
                }
            }
        }
        return offers;
    }

    public boolean isActive() {
        return active;
    }
    public boolean isFlubit() {
        return isFlubit;
    }

    public boolean needsAnimationImageTransform() {
        // Needs more than one image, so an offer with one image or none is never transformed.
        return getOfferType() != OfferType.AFFILIATE && getImageUrls().size() > 1;
    }

    public boolean needsAnimationMarginResize() {
        return getOfferType() != OfferType.AFFILIATE;
    }

    public boolean needsAnimationFooterHide() {
        return getOfferType() != OfferType.AFFILIATE;
    }

    public boolean needsAnimationShowPager() {
        return false;
    }

    public ArrayList<Fulfillment> getFulfillmentOptions() {
        return fulfillmentOptions;
    }

    /**
     * Rewrites priceDisplay in place and must run after decoding, which Parser.parse does. Free
     * offers with a null or empty display price end up with ""; every other case, including free
     * offers that have a display price, falls through to default.
     */
    public void sanitiseReceivedData() {

        String displayPrice = "";

        switch (getOfferType()) {
            case FREE:
            case FREE_WITH_TARGETING:
                // If the display price is empty for freemium offer types
                // then do not process the data any further
                if (getPriceDisplay() == null || getPriceDisplay().isEmpty()) {
                    break;
                }
            // Also reached by fall-through from the free cases when they have a display price.
            default:
                displayPrice = createPriceText();
                break;
        }
        // Runs on every path, so the break above stores "" in place of a null display price.
        setPriceDisplay(displayPrice);
    }

    private String createPriceText() {
        // Offers with variants show the cheapest active variant; the others keep the server's
        // display text.
        return hasVariants() ? findLowestVariantDisplayPrice() : getPriceDisplay();
    }

    private String findLowestVariantDisplayPrice() {

        String priceDisplay = "";
        int lowestPriceCents = Integer.MAX_VALUE;

        ArrayList<Offer> offers = getActiveVariantOffers();

        for (Offer variant : offers) {
            // Only a strictly lower price replaces the current one, so on ties the first active
            // variant wins. Example: active variants at 1500 and 999 cents give "from £9.99"; with
            // no active variant the result is just "from ".
            if (variant.priceCents < lowestPriceCents) {
                priceDisplay = String.format(Locale.UK, "£%.2f", variant.getPriceCents() / 100.0f);
                lowestPriceCents = variant.getPriceCents();
            }
        }

        return "from " + priceDisplay;
    }

    public Fulfillment findFulfillmentById(int index){
        Fulfillment fulfillmentFound = null;
        // Compares the argument with each fulfillment's id, not its list position, and returns the
        // first match or null.
        for (Fulfillment fulfillment: this.fulfillmentOptions){
            if(index == fulfillment.getId()){
                fulfillmentFound = fulfillment;
                break;
            }
        }
        return fulfillmentFound;
    }


    public static class Parser extends ModelParser<Offer> {

        @Inject
        public Parser() {}

        @Override
        public Offer parse(String responseBody) {
            // A new Gson is built on each call, and GsonInstrumentation.fromJson routes the
            // decoding through New Relic's Gson wrapper. The returned offer has already been
            // through sanitiseReceivedData.
            final Gson parser = new Gson();
            final Offer offer = GsonInstrumentation.fromJson(parser, responseBody, Offer.class);

            offer.sanitiseReceivedData();

            return offer;
        }
    }

    public enum RedemptionType {
        LINK_ONLY,
        CLAIMABLE,
        PURCHASABLE
    }

    /**
     * OTHER stands for any type string that getOfferType does not recognise, and also for a null
     * type.
     */
    public enum OfferType {
        FREE, AFFILIATE, PRE_PAID, FREE_WITH_TARGETING, FLUBIT, OTHER;

        @Override
        public String toString() {
            // Lower-cases the constant name with Locale.UK, so PRE_PAID prints as "pre_paid",
            // which is not the "pre-paid" string that getOfferType parses.
            return name().toLowerCase(Locale.UK);
        }

    }
}
