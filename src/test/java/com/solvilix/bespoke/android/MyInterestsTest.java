/*
 * Robolectric test of the interests screen for the seeded account. It reads the five interests as
 * switch rows, flips two of them and saves through the menu. It then checks that a freshly built
 * screen shows the saved choices, which can only come back from the server.
 */
package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.MyInterestsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/**
 * A screen tall enough for the five seeded interests.
 */
@Config(qualifiers = "h900dp")
public class MyInterestsTest extends AccountAppTest {

    /**
     * ListView makes views only for rows that fit on screen; the tall-screen qualifier lets all
     * five be laid out before this wait ends.
     */
    private static ListView loadedList(MyInterestsActivity interests) {
        ListView list = (ListView) interests.findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() == 5);
        return list;
    }

    /**
     * Scans only the rows currently laid out and matches the title exactly. When no row matches,
     * it fails the test instead of returning null.
     */
    private static Switch row(ListView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.title)).getText().toString().equals(title)) {
                return (Switch) row.findViewById(R.id.selected);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void interestsAreShownChangedAndKept() {
        logIn("test@shop.example", "password1");
        MainActivity main = startMain();
        main.onNavigationItemSelected(new RoboMenuItem(R.id.navigation_profile));
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.profile_my_interests);
        MyInterestsActivity interests = follow(main, MyInterestsActivity.class);
        ListView list = loadedList(interests);
        assertTrue(row(list, "Food & Drink").isChecked());
        assertTrue(row(list, "Health & Beauty").isChecked());
        assertFalse(row(list, "Travel").isChecked());

        // Clicking a Switch toggles it, so Health & Beauty goes off and Travel goes on.
        row(list, "Health & Beauty").performClick();
        row(list, "Travel").performClick();
        shadowOf(interests).clickMenuItem(R.id.action_update);
        waitFor(() -> interests.getString(R.string.interests_updated).equals(ShadowToast.getTextOfLatestToast()));

        // A new activity keeps nothing from the first, so the checks below pass only if the update
        // reached the server.
        ListView again = loadedList(Robolectric.buildActivity(MyInterestsActivity.class).setup().get());
        assertTrue(row(again, "Food & Drink").isChecked());
        assertFalse(row(again, "Health & Beauty").isChecked());
        assertTrue(row(again, "Travel").isChecked());
    }
}
