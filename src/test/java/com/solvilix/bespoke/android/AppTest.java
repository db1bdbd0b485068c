package com.solvilix.bespoke.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Base of the tests that run the app: a fresh shop server on a free port of this machine, and the
 * app's server setting (Config's domain) pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final String[] OUTSIDE_HOSTS = {
            "payments.epdq.co.uk", "events.vendor.example", "ce.events.example"};

    protected ShopServer server;

    /**
     * The device has no Play services: their ad-id service can't be bound, as on such a device.
     * Robolectric gives an activity's own Resources the system class loader, which can't build
     * the framework's drawable classes (a ProgressBar's spinner); they get the app's loader.
     */
    @Before
    public void startServer() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application)
                .declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks() {
            @Override
            public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
                try {
                    Field loader = Resources.class.getDeclaredField("mClassLoader");
                    loader.setAccessible(true);
                    loader.set(activity.getResources(), application.getClassLoader());
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        server = ShopServer.start(0);
        String local = "http://127.0.0.1:" + server.port();
        InjectableApplication.injectionComponent.getConfig().setDomain(local);
        // The card gateway and the events hosts are outside services: their replacements too.
        for (String host : OUTSIDE_HOSTS) {
            System.setProperty("host." + host, local);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds, while the app's network threads work. The
     * looper runs at least once, so what the last tap posted (ButterKnife reopening its tap gate)
     * is done before the next tap, as on a device.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The texts of the visible views under view, one a line, in layout order.
     */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Activity lifecycle callbacks with empty bodies, for overriding the ones a test needs.
     */
    protected static class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
        public void onActivityStarted(Activity activity) { }
        public void onActivityResumed(Activity activity) { }
        public void onActivityPaused(Activity activity) { }
        public void onActivityStopped(Activity activity) { }
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        public void onActivityDestroyed(Activity activity) { }
    }
}
