/*
 * Declares how app-wide objects for analytics, caching, storage, location, beacons, push messaging
 * and UI helpers are built, for Dagger to wire together. Each method is a @Provides method marked
 * @Singleton, so a component that includes this module keeps one instance per type and hands that
 * same instance to every dependent. Several providers take other provided types as parameters,
 * which links them: OfferAnalyticsHelper, UrbanAirshipManager and TestTargetHelper all receive the
 * shared AnalyticsHelper, and Config is shared by BeaconServiceManager and TestTargetHelper.
 */
package com.solvilix.bespoke.android.dagger.module;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;

import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.NewRelicAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.OfferAnalyticsHelper;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.local.BitmapLruCache;
import com.solvilix.bespoke.android.data.local.MixinCache;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.location.LocationHelper;
import com.solvilix.bespoke.android.service.beacon.BeaconServiceManager;
import com.solvilix.bespoke.android.service.urbanairship.UrbanAirshipManager;
import com.solvilix.bespoke.android.service.urbanairship.location.UALocationHelper;
import com.solvilix.bespoke.android.service.urbanairship.push.UAPushHelper;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.TimeDelaySingleton;
import com.solvilix.bespoke.android.utility.helper.AutoCompleteHelper;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;
import com.solvilix.bespoke.android.utility.helper.DeliveryHelper;
import com.solvilix.bespoke.android.utility.helper.FacebookHelper;
import com.solvilix.bespoke.android.utility.helper.ScreenSizeHelper;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;
import com.solvilix.bespoke.android.utility.helper.TextLayoutHelper;
import com.facebook.appevents.AppEventsLogger;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
@Singleton
public class SingletonModule {

	@Provides
	@Singleton
	ContentResolver provideContentResolver(Application application) {
		return application.getContentResolver();
	}

	/**
	 * Being a singleton, the database is given the Application, whose lifetime matches the
	 * process, rather than a shorter-lived context.
	 */
	@Provides
	@Singleton
	BespokeDatabase provideBespokeDatabase(Application application,
			DateTimeHelper dateTimeHelper) {
		return BespokeDatabase.newInstance(application, dateTimeHelper);
	}

	/**
	 * The cache size comes from the static Config.getBitmapCacheSizeInKb, not from the Config
	 * instance provided below, so this method takes no parameters and does not depend on
	 * provideConfig.
	 */
	@Provides
	@Singleton
	BitmapLruCache provideBitmapLruCache() {
		return new BitmapLruCache(Config.getBitmapCacheSizeInKb());
	}

	/**
	 * The analytics helpers use application.getApplicationContext(), a context that stays valid
	 * for the whole process, which suits objects kept for the component's lifetime.
	 */
	@Provides
	@Singleton
	AnalyticsHelper provideAnalyticsHelper(Application application) {
		return new AnalyticsHelper(application.getApplicationContext());
	}

	@Provides
	@Singleton
	FacebookAnalyticsHelper provideFacebookAnalyticsHelper(Application application) {
		return new FacebookAnalyticsHelper(AppEventsLogger.newLogger(application.getApplicationContext()));
	}
	
	@Provides
	@Singleton
	NewRelicAnalyticsHelper provideNewRelicAnalyticsHelper(Application application) {
		return new NewRelicAnalyticsHelper();
	}
	
	/**
	 * Because both parameters come from the singleton providers above, offer analytics report
	 * through the same AnalyticsHelper and FacebookAnalyticsHelper instances that other classes
	 * inject.
	 */
	@Provides
	@Singleton
	OfferAnalyticsHelper provideOfferAnalyticsHelper(AnalyticsHelper analyticsHelper, FacebookAnalyticsHelper facebookAnalyticsHelper) {
		return new OfferAnalyticsHelper(analyticsHelper, facebookAnalyticsHelper);
	}
	
	@Provides
	@Singleton
	MixinCache provideMixinCache() {
		return new MixinCache();
	}
	
	@Provides
	@Singleton
	BeaconServiceManager provideBeaconServiceManager(Context context, Config config) {
		return new BeaconServiceManager(context, config);
	}

	@Provides
	@Singleton
	LocationHelper provideLocationHelper(Context context, SharedPreferencesHelper preferencesHelper){
		return new LocationHelper(context, preferencesHelper);
	}

	@Provides
	@Singleton
	UAPushHelper provideUAPushHelper(Context context) {
		return new UAPushHelper(context);
	}

	@Provides
	@Singleton
	UALocationHelper provideUALocationHelper(Context context) {
		return new UALocationHelper(context);
	}

	/**
	 * Wires the UAPushHelper and UALocationHelper singletons provided just above, plus the shared
	 * AnalyticsHelper, into one manager; any class injecting either helper directly gets the same
	 * object this manager holds.
	 */
	@Provides
	@Singleton
	UrbanAirshipManager provideUrbanAirshipManager(Context context, UAPushHelper uaPushHelper,
			UALocationHelper uaLocationHelper, AnalyticsHelper analyticsHelper) {
		return new UrbanAirshipManager(context, uaPushHelper, uaLocationHelper,
				analyticsHelper);
	}

	@Provides
	@Singleton
	AutoCompleteHelper provideAutoCompleteHelper() {
		return new AutoCompleteHelper();
	}
	
	/**
	 * The single Config built here is the one injected into BeaconServiceManager and
	 * TestTargetHelper.
	 */
	@Provides
	@Singleton
	Config provideConfig() {
		return new Config();
	}
	
	@Provides
	@Singleton
	FacebookHelper provideFacebookHelper() {
		return new FacebookHelper();
	}
	
	@Provides
	@Singleton
	DeliveryHelper provideDeliveryHelper(Application application) {
		return new DeliveryHelper(application);
	}
	
	/**
	 * Dagger matches providers by return type, not method name, so this method is what supplies
	 * every ScreenSizeHelper injection.
	 */
	@Provides
	@Singleton
	ScreenSizeHelper provideScreenWidthHelper() {
		return new ScreenSizeHelper();
	}
	
	@Provides
	@Singleton
	TestTargetHelper provideTestTargetHelper(AnalyticsHelper analyticsHelper, Config config) {
		return new TestTargetHelper(analyticsHelper, config);
	}

	@Provides
	@Singleton
	TimeDelaySingleton provideTimeDelaySingleton() {
		return new TimeDelaySingleton();
	}

	@Provides
	@Singleton
	TextLayoutHelper provideTextLayoutHelper() {
		return new TextLayoutHelper();
	}
	
}
