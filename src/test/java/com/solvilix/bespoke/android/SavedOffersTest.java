/*
 * Robolectric tests of saving and unsaving offers from swipe actions in the offer list, from the
 * same actions in the saved offers list, and from the save item of an offer's toolbar. Each change
 * is checked first in the server state's saved offers for EMAIL and then in what the screens show.
 * The tests poll with waitFor and settle because the answers arrive later. Saves made while logged
 * out go through a yes/no prompt and the login screen, and the pending save completes once
 * RESULT_OK comes back. Static helpers here find views, rows and toolbars, and play a left swipe
 * as touch events.
 */
package com.solvilix.bespoke.android;

import static com.solvilix.bespoke.android.OfferDetailsTest.DINNER;
import static com.solvilix.bespoke.android.OfferDetailsTest.logIn;
import static com.solvilix.bespoke.android.OfferDetailsTest.openFromList;
import static com.solvilix.bespoke.android.OfferDetailsTest.settle;
import static com.solvilix.bespoke.android.OfferDetailsTest.startMain;
import static com.solvilix.bespoke.android.OfferDetailsTest.started;
import static com.solvilix.bespoke.android.OfferDetailsTest.startedForResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solvilix.bespoke.android.data.model.Mixin;

import com.solvilix.bespoke.android.ui.activity.LogInOrRegisterActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.SavedOffersActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.fragment.SavedOffersFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Saving and unsaving offers, and the saved offers list.
 */
public class SavedOffersTest extends AppTest {

    @Before
    public void clicksEnabled() throws ReflectiveOperationException {
        HelpContactTest.acceptTaps();
    }

    /**
     * The spa offer's id, matched against the unsaved ids the saved screen returns.
     */
    static final String SPA = "a1000000-0000-4000-8000-000000000002";
    /**
     * The account whose saved offers are read from the server state.
     */
    static final String EMAIL = "test@shop.example";

    /**
     * Reads the save item's title from the first Toolbar in the screen's view tree; the title
     * switches between the save and remove strings.
     */
    static CharSequence saveTitle(ShowOfferActivity details) {
        Toolbar toolbar = find(details.getWindow().getDecorView(), Toolbar.class);
        return toolbar.getMenu().findItem(R.id.action_save).getTitle();
    }

    /** Waits until the app has heard the server's answer to a save or unsave and shows title. */
    static void waitForSaveTitle(ShowOfferActivity details, int title) {
        // settle runs inside each poll, so pending work can change the title between checks.
        waitFor(() -> {
            settle();
            return details.getString(title).equals(saveTitle(details).toString());
        });
    }

    /**
     * Depth-first search in pre-order: the view itself first, then each child's whole subtree in
     * turn. It returns the first match, or null when nothing matches.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of list showing title. */
    static View row(ListView list, String title) {
        // Only rows currently attached to the list are searched, so the tests scroll with
        // setSelection when a row may be out of view.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists all the text the list shows.
        throw new AssertionError(title + " is not in " + texts(list));
    }

    /** A finger sliding the row of title to the left, and the actions it uncovers. */
    static View swipeLeft(ListView list, String title) {
        View row = row(list, title);
        // The gesture runs along the row's middle. For a list 1000 pixels wide it starts at x 800
        // and moves ten times by 20 pixels, one step every 10 ms, to x 600. It lifts there at 120
        // ms, 200 pixels left of the start.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() * 0.8f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x - step * 20, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x - 200, y, 0));
        // After the events are handled, the row's back layer must be showing; it is returned so
        // callers can reach save, unsave and share in it.
        settle();
        View back = row.findViewById(R.id.swipe_back);
        assertTrue(back.isShown());
        return back;
    }

    @Test
    public void swipeSavesAndUnsavesFromTheList() {
        logIn();
        MainActivity main = startMain();
        ListView list = (ListView) main.findViewById(R.id.list_view);
        waitFor(() -> texts(list).contains("Three-course dinner for two"));

        View actions = swipeLeft(list, "Three-course dinner for two");
        TextView save = (TextView) actions.findViewById(R.id.swipe_save);
        assertEquals(main.getString(R.string.list_action_save), save.getText().toString());
        // The label reads save before the press; the press then sends the save to the server.
        save.performClick();
        waitFor(() -> server.state().savedOffersOf(EMAIL).contains(DINNER));
        // actions is reassigned below, so the lambda needs this copy that never changes.
        View opened = actions;
        // The row closes a moment after the app hears that the save went through.
        waitFor(() -> {
            settle();
            return !opened.isShown();
        });

        // On the next swipe the same action reads unsave, and pressing it removes the offer on the
        // server.
        actions = swipeLeft(list, "Three-course dinner for two");
        save = (TextView) actions.findViewById(R.id.swipe_save);
        assertEquals(main.getString(R.string.list_action_unsave), save.getText().toString());
        save.performClick();
        waitFor(() -> !server.state().savedOffersOf(EMAIL).contains(DINNER));
        View unsaved = actions;
        waitFor(() -> {
            settle();
            return !unsaved.isShown();
        });

        // Share starts a chooser whose inner intent carries text containing the offer's path.
        swipeLeft(list, "Three-course dinner for two").findViewById(R.id.swipe_share).performClick();
        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("/consumer/offers/dinner-for-two-bistro-lumiere"));
    }

    @Test
    public void swipeUnsaveInTheSavedListDropsTheOfferAndTellsTheOffersList() {
        logIn();
        MainActivity main = startMain();
        ListView offers = (ListView) main.findViewById(R.id.list_view);
        // The spa, second, is below the category scroller's fold.
        offers.setSelection(1);
        waitFor(() -> texts(offers).contains("Spa day with treatment"));
        // Started from the content fragment for a result; the test then builds the saved screen
        // from the started intent.
        main.getContentFragment().startActivityForResult(new Intent(main, SavedOffersActivity.class), 0);
        Intent next = started(main);
        SavedOffersActivity saved = Robolectric.buildActivity(SavedOffersActivity.class, next).setup().get();
        ListView list = (ListView) saved.findViewById(R.id.list_view);
        // The list fills after setup, so it is polled until it is shown with the spa offer.
        waitFor(() -> list.isShown() && texts(list).contains("Spa day with treatment"));

        TextView unsave = (TextView) swipeLeft(list, "Spa day with treatment").findViewById(R.id.swipe_save);
        assertEquals(saved.getString(R.string.list_action_unsave), unsave.getText().toString());
        unsave.performClick();
        // Unsaving the only saved offer empties the server's list, then the adapter, and the empty
        // view appears.
        waitFor(() -> server.state().savedOffersOf(EMAIL).isEmpty());
        waitFor(() -> {
            settle();
            return list.getAdapter().getCount() == 0;
        });
        assertTrue(saved.findViewById(R.id.empty_list_frame).isShown());

        // Back finishes the saved screen with the unsaved ids under unsaved_offers_key.
        saved.onBackPressed();
        assertTrue(saved.isFinishing());
        assertEquals(List.of(SPA), shadowOf(saved).getResultIntent().getStringArrayListExtra("unsaved_offers_key"));
        // Once main receives that result, its spa row offers save again.
        shadowOf(main).receiveResult(next, shadowOf(saved).getResultCode(), shadowOf(saved).getResultIntent());
        settle();
        TextView save = (TextView) swipeLeft(offers, "Spa day with treatment").findViewById(R.id.swipe_save);
        assertEquals(main.getString(R.string.list_action_save), save.getText().toString());
    }

    @Test
    public void swipeSaveWhileLoggedOutAsksToLogInThenSaves() {
        // While logged out, a swipe save shows a prompt; confirming it starts the login screen for
        // a result.
        MainActivity main = startMain();
        ListView list = (ListView) main.findViewById(R.id.list_view);
        waitFor(() -> texts(list).contains("Three-course dinner for two"));
        swipeLeft(list, "Three-course dinner for two").findViewById(R.id.swipe_save).performClick();
        settle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        ShadowActivity.IntentForResult login = startedForResult(main);
        assertEquals(LogInOrRegisterActivity.class.getName(), login.intent.getComponent().getClassName());

        // Logging in and returning RESULT_OK lets the pending save reach the server.
        logIn();
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> server.state().savedOffersOf(EMAIL).contains(DINNER));
    }

    @Test
    public void savedOffersWhileLoggedOutStayOnTheOffersWhenTheLogInIsLeft() {
        // Choosing saved offers while logged out starts the login screen for a result; leaving it
        // with back keeps main off the saved offers content.
        MainActivity main = startMain();
        HelpContactTest.navigate(main, R.id.navigation_saved_offers);
        ShadowActivity.IntentForResult login = startedForResult(main);
        assertEquals(LogInOrRegisterActivity.class.getName(), login.intent.getComponent().getClassName());
        LogInOrRegisterActivity screen = Robolectric.buildActivity(LogInOrRegisterActivity.class, login.intent).setup().get();
        OfferDetailsTest.back(main, screen, login.intent);
        assertFalse(main.getContentFragment() instanceof SavedOffersFragment);
    }

    @Test
    public void saveFromDetailsAsksToLogInThenSavesAndUnsaves() {
        ShowOfferActivity details = openFromList(startMain(), "Three-course dinner for two");
        // While logged out, saving from details asks first. The prompt carries the log-in message,
        // its positive button starts the login screen, and the dinner is not saved yet.
        shadowOf(details).clickMenuItem(R.id.action_save);
        settle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains(details.getString(R.string.yes_no_save_offer_log_in_message)));
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        ShadowActivity.IntentForResult login = startedForResult(details);
        assertEquals(LogInOrRegisterActivity.class.getName(), login.intent.getComponent().getClassName());
        assertTrue(server.state().savedOffersOf(EMAIL).isEmpty() || !server.state().savedOffersOf(EMAIL).contains(DINNER));

        // After login the save completes and the title turns to remove; pressing it again unsaves
        // the offer and the title returns to save.
        logIn();
        shadowOf(details).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> server.state().savedOffersOf(EMAIL).contains(DINNER));
        waitForSaveTitle(details, R.string.action_remove_offer);

        shadowOf(details).clickMenuItem(R.id.action_save);
        waitFor(() -> !server.state().savedOffersOf(EMAIL).contains(DINNER));
        waitForSaveTitle(details, R.string.action_save_offer);
    }

    @Test
    public void savedOffersListFromTheReminderDropsAnOfferUnsavedInItsDetails() {
        logIn();
        MainActivity main = startMain();
        ListView offers = (ListView) main.findViewById(R.id.list_view);
        // Polls the adapter for its first Mixin item and scrolls to it, so its accept button is
        // laid out and can be clicked.
        waitFor(() -> {
            for (int i = 0; i < offers.getAdapter().getCount(); i++) {
                if (offers.getAdapter().getItem(i) instanceof Mixin) {
                    offers.setSelection(i);
                    return true;
                }
            }
            return false;
        });
        settle();
        // That button starts the saved offers screen.
        main.findViewById(R.id.accept_button).performClick();
        settle();
        Intent next = started(main);
        assertEquals(SavedOffersActivity.class.getName(), next.getComponent().getClassName());

        SavedOffersActivity saved = Robolectric.buildActivity(SavedOffersActivity.class, next).setup().get();
        ListView list = (ListView) saved.findViewById(R.id.list_view);
        // The saved list holds the spa offer but not the dinner.
        waitFor(() -> list.isShown() && list.getChildCount() > 0);
        String shown = texts(list);
        assertTrue(shown, shown.contains("Spa day with treatment"));
        assertFalse(shown, shown.contains("Three-course dinner for two"));

        // The first row opens the offer's details; the test waits for their Buy now text before
        // reading the toolbar.
        list.getChildAt(0).performClick();
        settle();
        Intent detailsIntent = started(saved);
        ShowOfferActivity details = Robolectric.buildActivity(ShowOfferActivity.class, detailsIntent).setup().get();
        waitFor(() -> texts(details.getWindow().getDecorView()).contains("Buy now"));
        settle();
        // An offer that is already saved shows remove as the toolbar title, and unsaving it
        // switches the title back to save.
        assertEquals(details.getString(R.string.action_remove_offer), saveTitle(details));
        shadowOf(details).clickMenuItem(R.id.action_save);
        waitFor(() -> server.state().savedOffersOf(EMAIL).isEmpty());
        waitForSaveTitle(details, R.string.action_save_offer);
        // Back hands the details' result to the saved screen, which then drops the unsaved offer
        // from its list.
        details.onBackPressed();
        shadowOf(saved).receiveResult(detailsIntent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        settle();
        assertFalse(texts(list).contains("Spa day with treatment"));
    }
}
