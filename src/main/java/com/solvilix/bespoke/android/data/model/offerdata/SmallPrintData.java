/*
 * Plain string accessors for an offer's fine print: merchant, dates, usage instructions and two
 * kinds of terms.
 */
package com.solvilix.bespoke.android.data.model.offerdata;

public interface SmallPrintData {

    /*
        Small print data
    */
    String getMerchantName();

    String getStartDate();

    String getVoucherExpiryDate();

    String getHowToUse();

    String getMerchantTerms();

    String getTerms();

}
