/*
 * Drives the app in Robolectric from the welcome tutorial to the main screen and through the
 * offers it loads from the test server. It first checks that the tutorial's finish button starts
 * MainActivity, then builds that activity from the same intent. It then checks three things: a
 * changed server offer appears after pull to refresh, a category tile narrows the list to that
 * collection and hides the scroller, and the drawer's browse entry shows the categories. A PNG
 * screenshot is written at each main stage.
 */
package com.solvilix.bespoke.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Native graphics make drawing into a Bitmap produce real pixels, which screenshot depends on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void launcherShowsTutorialThenOffers() throws IOException {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        screenshot(welcome.getWindow().getDecorView(), "welcome");
        ViewPager pager = (ViewPager) welcome.findViewById(R.id.pager);
        // Jumps straight to the last page with smooth scrolling off; getCount() - 1 is the last
        // index, so four pages give index 3.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        // Runs the queued main-looper work so the page change has taken effect before the click.
        shadowOf(Looper.getMainLooper()).idle();
        welcome.findViewById(R.id.welcome_finished_button).performClick();

        // Robolectric only records the intent the click asked for, so MainActivity is built from
        // that recorded intent below.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View screen = main.getWindow().getDecorView();
        // The home offers carry the category scroller with the server's collections.
        View scroller = main.findViewById(R.id.layout_and_categories);
        waitFor(() -> texts(screen).contains("Three-course dinner for two") && texts(scroller).contains("Health & Beauty"));
        System.out.println(texts(screen));
        screenshot(screen, "offers");

        // Pull to refresh loads the list again from the server.
        server.state().seededOffer("a1000000-0000-4000-8000-000000000001").addProperty("title", "Dinner for two, new menu");
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager()
                .findFragmentById(R.id.content_fragment_frame)).onRefresh();
        // The changed title can only show up if the list was fetched again instead of reused.
        waitFor(() -> texts(screen).contains("Dinner for two, new menu"));

        // A tile opens its collection's offers, which have no scroller.
        ArrayList<View> tile = new ArrayList<>();
        // The matching label's parent holds the image that takes the click.
        scroller.findViewsWithText(tile, "Health & Beauty", View.FIND_VIEWS_WITH_TEXT);
        ((View) tile.get(0).getParent()).findViewById(R.id.image_view).performClick();
        // The refreshed dinner title disappearing shows the home list was replaced, not extended.
        waitFor(() -> texts(screen).contains("Spa day with treatment") && !texts(screen).contains("Dinner for two, new menu"));
        assertEquals(View.GONE, main.findViewById(R.id.layout_and_categories).getVisibility());

        NavigationView drawer = (NavigationView) main.findViewById(R.id.navigation);
        // Runs the drawer item's action as a tap on it would.
        drawer.getMenu().performIdentifierAction(R.id.navigation_browse, 0);
        waitFor(() -> texts(screen).contains("Food & Drink"));
        System.out.println(texts(screen));
        screenshot(screen, "categories");
    }

    /**
     * Draws the screen into target/screenshots/NAME.png.
     */
    private static void screenshot(View screen, String name) throws IOException {
        // Sized to the laid-out decor view; a view with zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
