/*
 * Loads a paged list of offers from the network, building its request URL from a base URL plus
 * paging and campaign query parameters. setPage and setUrl both rebuild the URL through buildUrl
 * and pass it to BaseLoader's setUrl. The constructor enables the network source with the bare
 * base URL, so the paging parameters appear only after one of those calls.
 */
package com.solvilix.bespoke.android.data.loader;

import android.content.Context;
import android.net.Uri;

import com.solvilix.bespoke.android.data.local.LocalContentHelper;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;

import javax.inject.Inject;

public class OfferListLoader extends SingleUpdateLoader<OfferList> {

    /**
     * The loader ID must be unique, it is used by the support library to
     * locate cached data.
     */
    public static final short ID = 3;

    /**
     * Pages start at 1. setUsePages does not rebuild the URL, so a change takes effect only on the
     * next setPage or setUrl call.
     */
    private int currentPage = 1;
    private boolean usePages = true;

    private String baseUrl = OfferList.getUrl();
    private TestTargetHelper testTargetHelper;

    @Inject public OfferListLoader(Context context, LocalContentHelper localContentHelper, NetworkContentHelper networkContentHelper, OfferList.Parser parser, TestTargetHelper testTargetHelper) {
        super(context, localContentHelper, networkContentHelper, parser);
        this.testTargetHelper = testTargetHelper;
        enableNetworkContentRetrieval(baseUrl);
    }

    public void setPage(int page) {
        this.currentPage = page;
        updateUrl();
    }

    private void updateUrl() {
        String url = buildUrl();
        super.setUrl(url);
    }

    @Override
    public void setUrl(String url) {
        this.baseUrl = url;
        updateUrl();
    }

    public void setUsePages(boolean usePages) {
        this.usePages = usePages;
    }

    /**
     * For example, a base URL of /offers with page 3 and paging on gives
     * /offers?page_size=10&page=3. The page size is fixed at 10, and the campaign parameter is
     * added only when the test target's campaign equals nara.
     */
    private String buildUrl() {
        String pageSize = Integer.toString(10);
        String page = Integer.toString(currentPage);

        Uri.Builder uriBuilder = Uri.parse(baseUrl).buildUpon();

        if (usePages) {
            uriBuilder.appendQueryParameter("page_size", pageSize)
                    .appendQueryParameter("page", page);
        }

        TestTargetHelper.NaraTestValue naraTestValue = testTargetHelper.getNaraCampaignTarget();
        if (naraTestValue.campaign.equals("nara")) {
            uriBuilder.appendQueryParameter("campaign", naraTestValue.campaign);
        }

        return uriBuilder.build().toString();
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
