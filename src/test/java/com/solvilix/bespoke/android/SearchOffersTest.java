/*
 * Tests searching offers: from the browse screen's toolbar search box, and straight through
 * SearchActivity for a match, for no match and for a query the server cannot answer. searchIntent
 * builds the ACTION_SEARCH intent the system would deliver, and results waits for the result list
 * and returns its joined text. The no-match test keeps one ActivityController so that later
 * queries reach the same SearchActivity through newIntent, as repeated searches from its box
 * would.
 */
package com.solvilix.bespoke.android;

import static com.solvilix.bespoke.android.OfferDetailsTest.settle;
import static com.solvilix.bespoke.android.SavedOffersTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.SearchActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.fragment.SubcollectionFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Searching the offers from the categories' search box, with results and with none.
 */
public class SearchOffersTest extends AppTest {

    /**
     * Runs before each test; acceptTaps works by reflection, hence the checked exception.
     */
    @Before
    public void clicksEnabled() throws ReflectiveOperationException {
        HelpContactTest.acceptTaps();
    }

    /** The search intent the system hands the searchable activity for a query typed in the box. */
    static Intent searchIntent(String query) {
        // Addressing the app's package and SearchActivity directly, with the text in
        // SearchManager.QUERY, matches what the system sends a searchable activity.
        Intent intent = new Intent(Intent.ACTION_SEARCH);
        intent.setClassName("com.solvilix.bespoke.android", SearchActivity.class.getName());
        intent.putExtra(SearchManager.QUERY, query);
        return intent;
    }

    static String results(SearchActivity search) {
        ListView list = (ListView) search.findViewById(R.id.list_view);
        // The results arrive asynchronously, so this waits until the list is visible and has at
        // least one row, then settles before reading.
        waitFor(() -> list.isShown() && list.getChildCount() > 0);
        settle();
        return texts(list);
    }

    @Test
    public void searchFromTheCategoriesShowsTheMatchingOffers() {
        MainActivity main = OfferDetailsTest.startMain();
        NavigationView navigation = find(main.getWindow().getDecorView(), NavigationView.class);
        main.onNavigationItemSelected(navigation.getMenu().findItem(R.id.navigation_browse));
        settle();
        assertTrue(main.getContentFragment() instanceof SubcollectionFragment);
        Toolbar toolbar = find(main.getWindow().getDecorView(), Toolbar.class);
        SearchView box = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Submitting the query exercises the box; the following SearchActivity is then built by
        // hand.
        box.setQuery("spa", true);
        settle();
        // Robolectric's search service knows no searchable activities, so the box starts nothing:
        // the test hands SearchActivity the intent the system would.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, searchIntent("spa")).setup().get();
        String shown = results(activity);
        assertTrue(shown, shown.contains("Spa day with treatment"));
        assertFalse(shown, shown.contains("Three-course dinner for two"));
        // The action bar title repeats the query after "Search results: ".
        assertEquals("Search results: spa", activity.getSupportActionBar().getTitle().toString());

        ((ListView) activity.findViewById(R.id.list_view)).getChildAt(0).performClick();
        settle();
        // Tapping the first row starts ShowOfferActivity, whose details load before "Buy now"
        // appears.
        Intent details = OfferDetailsTest.started(activity);
        assertEquals(ShowOfferActivity.class.getName(), details.getComponent().getClassName());
        ShowOfferActivity offer = Robolectric.buildActivity(ShowOfferActivity.class, details).setup().get();
        waitFor(() -> texts(offer.getWindow().getDecorView()).contains("Buy now"));
        assertTrue(texts(offer.getWindow().getDecorView()).contains("Spa day with treatment"));
    }

    @Test
    public void searchWithNoMatchSaysSoAndSuggestsOffersThenANewQuerySearchesAgain() {
        // The controller is kept so that later newIntent calls deliver fresh queries to this same
        // activity.
        ActivityController<SearchActivity> controller =
                Robolectric.buildActivity(SearchActivity.class, searchIntent("submarine")).setup();
        SearchActivity search = controller.get();
        String shown = results(search);
        // With no match, the list is still filled with suggested offers, such as the dinner, and a
        // dialog explains that nothing was found.
        assertTrue(shown, shown.contains("Three-course dinner for two"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()),
                texts(dialog.getWindow().getDecorView()).contains(search.getString(R.string.no_search_results_dialog_body)));
        dialog.dismiss();

        // The next query replaces the list: the cinema offer appears and the suggestions are gone.
        controller.newIntent(searchIntent("cinema"));
        waitFor(() -> texts(search.findViewById(R.id.list_view)).contains("Free cinema ticket"));
        assertFalse(texts(search.findViewById(R.id.list_view)).contains("Three-course dinner for two"));
        // A query the server can't answer shows no results; once it is back, a query searches again.
        server.setMaintenance(true);
        controller.newIntent(searchIntent("spa"));
        // While the server is in maintenance, the query shows the load failure frame instead of
        // results.
        waitFor(() -> search.findViewById(R.id.load_failure_frame).isShown());
        server.setMaintenance(false);
        controller.newIntent(searchIntent("spa"));
        waitFor(() -> texts(search.findViewById(R.id.list_view)).contains("Spa day with treatment"));
    }
}
