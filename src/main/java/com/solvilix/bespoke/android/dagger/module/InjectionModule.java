/*
 * Supplies Dagger bindings for Android framework objects, app-wide models and network helpers, all
 * derived from the one Context the module is built with. The constructor goes through setContext,
 * which records that context and resolves the application. Every provider reads those two fields
 * when it is called, so a later setContext call changes what later unscoped injections receive.
 * Providers that cast the context only work when the module was built from an Activity of the
 * matching type. Only the RequestQueue is scoped; every other method runs again for each
 * injection.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.RequestFuture;
import com.solvilix.bespoke.android.BespokeOffersApplication;
import com.solvilix.bespoke.android.InjectableApplication;
import com.solvilix.bespoke.android.data.loader.CollectionListLoader;
import com.solvilix.bespoke.android.data.loader.OfferListLoader;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.local.BitmapLruCache;
import com.solvilix.bespoke.android.data.local.LocalContentHelper;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.CollectionList;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.network.NetworkContentHelper;
import com.solvilix.bespoke.android.data.network.NetworkErrorHelper;
import com.solvilix.bespoke.android.data.network.NetworkRequestHelper;
import com.solvilix.bespoke.android.data.network.OfferRequestHelper;
import com.solvilix.bespoke.android.data.network.RequestQueueFactory;
import com.solvilix.bespoke.android.data.network.SimpleNetworkRequestHelper;
import com.solvilix.bespoke.android.service.beacon.BeaconOfferListNotificationBuilder;
import com.solvilix.bespoke.android.ui.activity.AuthHandlerActivity;
import com.solvilix.bespoke.android.ui.activity.BaseActivity;
import com.solvilix.bespoke.android.ui.listener.BackEnabledListener;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the necessary dependency injection for the application to function.
 */
@dagger.Module(
        includes = {
            SingletonModule.class
        }
)
public class InjectionModule {

    // Resolved in setContext: the context itself when it is an InjectableApplication, otherwise
    // its application context cast to that type.
    private InjectableApplication application;

    // The context the module was constructed or last reset with; it may be an Activity or the
    // application, and the casting providers below depend on which.
    private Context context;

    // Delegates to setContext so that construction and later resets resolve the application the
    // same way.
    public InjectionModule(Context context) {
        setContext(context);
    }

    @Provides Context provideContext() {
        return context;
    }

    // Plain cast, so injecting Activity from a module built on the application context throws
    // ClassCastException; the listener and auth providers inherit this requirement.
    @Provides Activity provideActivity() {
        return (Activity) context;
    }

    @Provides Application provideApplication() {
        return application;
    }

    @Provides Resources provideResources() {
        return context.getResources();
    }

    // Requires an AppCompatActivity; the injected Context comes from provideContext, so it is the
    // same object as the field.
    @Provides ActionBar provideActionBar(Context context) {
        AppCompatActivity activity = (AppCompatActivity) context;
        return activity.getSupportActionBar();
    }

    @Provides LayoutInflater provideLayoutInflater(Context context) {
        return ((Activity) context).getLayoutInflater();
    }

    // The no-argument Handler binds to the Looper of the injecting thread, so injection must
    // happen on a thread that has a Looper, such as the main thread, or construction fails.
    @Provides Handler provideHandler() {
        return new Handler();
    }

    // Narrows the provided Application to BespokeOffersApplication and fails with
    // ClassCastException if the application is of another type.
    @Provides BespokeOffersApplication provideInjectableApplication(Application application) {
        return (BespokeOffersApplication) application;
    }

    // Stores the model on the application the first time it is asked for, so later injections from
    // any activity get that same instance even though this binding is unscoped.
    @Provides BespokeOffersModel providesBespokeOffersModel(BespokeOffersApplication application) {
        if (application.getModel() == null) {
            application.setModel(new BespokeOffersModel());
        }

        return application.getModel();
    }

    // Loads the consumer only when the shared model has none yet, then caches it there. For
    // example, the first injection reads BespokeDatabase, and later ones return
    // model.getConsumer() without touching the database.
    @Provides Consumer providesConsumer(BespokeOffersModel model, BespokeDatabase database) {
        Consumer consumer = model.getConsumer();

        if (consumer == null) {
            consumer = Consumer.load(database);
            model.setConsumer(consumer);
        }

        return consumer;
    }

    @Provides TaskStackBuilder provideTaskStackBuilder(Context context) {
        return TaskStackBuilder.create(context);
    }

    // Both listener bindings return the same BaseActivity, so the activity itself gets the loading
    // and back-enabled callbacks; any other activity type throws ClassCastException.
    @Provides LoadingListener provideLoadingListener(Activity activity) {
        return (BaseActivity) activity;
    }

    @Provides BackEnabledListener provideBackEnabledListener(Activity activity) {
        return (BaseActivity) activity;
    }

    // Checks the type before casting, so a wrong context fails with a message naming its class
    // instead of a bare ClassCastException.
    @Provides FragmentManager provideFragmentManager(Context context) {
        if (context instanceof FragmentActivity) {
            return ((FragmentActivity) context).getSupportFragmentManager();
        } else {
            throw new RuntimeException("Unable to inject SupportFragmentManager - "
                    + "context " + context.getClass().getSimpleName() + " is not a subclass "
                    + "of FragmentActivity");
        }
    }

    @Provides LoaderManager provideLoaderManager(Context context) {
        if (context instanceof FragmentActivity) {
            return ((FragmentActivity) context).getSupportLoaderManager();
        } else {
            throw new RuntimeException("Unable to inject SupportLoaderManager - "
                    + "context " + context.getClass().getSimpleName() + " is not a subclass "
                    + "of FragmentActivity");
        }
    }
    
    @Provides AuthHandlerActivity provideAuthHandlerActivity(Activity activity) {
        return (AuthHandlerActivity) activity;
    }

    // LocalBroadcastManager.getInstance returns one process-wide instance, so broadcasts sent
    // through one injection reach receivers registered through another.
    @Provides LocalBroadcastManager provideLocalBroadcastManager(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }

    // Public so the module can be pointed at a new context after construction; a RequestQueue
    // already built for the component keeps the application it was created with.
    public void setContext(Context context) {
        this.context = context;
        // The application may be passed directly; any other context, such as an Activity, is
        // resolved through getApplicationContext.
        if (context instanceof InjectableApplication) {
            application = (InjectableApplication) context;
        } else {
            application = (InjectableApplication) context.getApplicationContext();
        }
    }

    @Provides CollectionListLoader provideCollectionLoader(Context context,
            LocalContentHelper localContentHelper,
            NetworkContentHelper networkContentHelper,
            CollectionList.Parser parser) {

        return new CollectionListLoader(context, localContentHelper, networkContentHelper, parser);

    }

    @Provides OfferListLoader provideOfferListLoader(Context context,
            LocalContentHelper localContentHelper,
            NetworkContentHelper networkContentHelper,
            OfferList.Parser parser,
            TestTargetHelper testTargetHelper) {

        return new OfferListLoader(context, localContentHelper, networkContentHelper, parser, testTargetHelper);
    }

    // The last two constructor arguments are null here, and OfferRequestHelper below is built the
    // same way.
    @Provides NetworkRequestHelper provideNetworkRequestHelper(RequestQueue queue, Config config,
            Resources resources, Consumer consumer, NetworkErrorHelper networkErrorHelper) {
        return new NetworkRequestHelper(queue, config, resources, consumer, networkErrorHelper, null, null);
    }

    @Provides OfferRequestHelper provideOfferRequestHelper(RequestQueue queue, Config config,
            Resources resources, Consumer consumer, NetworkErrorHelper networkErrorHelper) {
        return new OfferRequestHelper(queue, config, resources, consumer, networkErrorHelper, null, null);
    }

    @Provides SimpleNetworkRequestHelper provideSimpleNetworkRequestHelper(RequestQueue queue, Config config) {
        return new SimpleNetworkRequestHelper(queue, config, null);
    }

    @Provides BeaconOfferListNotificationBuilder provideBeaconOfferListNotificationBuilder(final Context context) {
        return new BeaconOfferListNotificationBuilder(context);
    }

    // Returns the shared instance without calling takeOff; providePushManager is the only provider
    // here that starts it.
    @Provides UAirship provideUAirship() {
        return UAirship.shared();
    }

    // Calls takeOff with the application only when the SDK is not yet flying, so repeated
    // injections start it once before fetching its push manager.
    @Provides PushManager providePushManager(Application application) {
        if(!UAirship.isFlying()) {
            UAirship.takeOff(application);
        }
        return UAirship.shared().getPushManager();
    }

    // textStyle comes from an unqualified int binding, so whatever int the graph provides becomes
    // the appearance style of every injected span.
    @Provides TextAppearanceSpan provideTextAppearanceSpan(Context context, int textStyle){
        return new TextAppearanceSpan(context, textStyle);
    }

    // Each injection builds a new ImageLoader, but all of them share the singleton request queue
    // and the BitmapLruCache the graph supplies.
    @Provides ImageLoader provideImageLoader(RequestQueue requestQueue, BitmapLruCache cache) {
        return new ImageLoader(requestQueue, cache);
    }

    // Gives a fresh future for each injection, because a RequestFuture completes with a single
    // response.
    @Provides RequestFuture<String> provideRequestFuture() {
        return RequestFuture.newFuture();
    }

    // The one scoped binding is built once from the application, so every request helper and image
    // loader in the component shares one Volley queue.
    @Provides @Singleton RequestQueue provideRequestQueue(Application application) {
        return RequestQueueFactory.getRequestQueue(application);
    }
}
