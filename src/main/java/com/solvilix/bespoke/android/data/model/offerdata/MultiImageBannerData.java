/*
 * Banner view of an offer that adds a list of image URLs.
 */
package com.solvilix.bespoke.android.data.model.offerdata;

import java.util.ArrayList;

public interface MultiImageBannerData extends BannerData {

    /*
        Image Urls
    */
    ArrayList<String> getImageUrls();


}
