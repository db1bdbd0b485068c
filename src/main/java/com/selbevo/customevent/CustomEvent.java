package com.selbevo.customevent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.selbevo.customevent.com.selbevo.customevent.request.CartItemEventType;
import com.selbevo.customevent.com.selbevo.customevent.request.CustomEventType;
import com.selbevo.customevent.com.selbevo.customevent.request.MultipleItemsEventType;
import com.selbevo.customevent.com.selbevo.customevent.request.SkuOrderEventType;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class CustomEvent {

	// Instance of this class
	private static CustomEvent customEvent;
	
	// Context of the app
	private Context context;
	
	// Entity and app ID
	private String entityId, appId;
	
	// URL to send events to
	private String domainUrl = "https://ce.events.example/customevents/eventsprocessor";
	
	// Is location enabled?
	private boolean isLocationEnabled = true;
	
	// Shared preferences used to store whether the app has been opened before
	private final String PREFS_NAME = "selbevoInstalls";
	private final String REFERRER_INSTALL = "referrerInstall";
    private final String FIRST_OPEN = "firstOpen";
    
    // Is the user existing or new?
	private boolean isExistingUser = false;

	// Advertising ID of the device
	private String advertisingId = null;
	
	// Environment used for the app
	private RunEnvironment environment = RunEnvironment.Prod;
	
	// Tasks queued until the advertising ID is known
	private ArrayList<AsyncTask> queuedTasks = null;
	
	// Is Google Play Services enabled on the device?
	private boolean isGooglePlayServicesEnabled = false;
	
	// Global properties for the user or the app
	private GlobalProperties globalProperties = null;
	
	/**
	 * Returns the shared @link{CustomEvent} object.
	 * @return @link{CustomEvent} the shared instance
	 */
	public synchronized static CustomEvent getSharedInstance()
	{
		// Synchronized so that concurrent first calls share one instance. Until init runs, context
		// and IDs are null and Play Services counts as disabled, so events execute at once without
		// being queued.
		if (customEvent == null)
		{
			customEvent = new CustomEvent();
		}
		return customEvent;
	}
	
	/**
	 * Initializes the @link{CustomEvent} class.  The entityId and appId are required.
	 * @param entityId    The Entity ID
	 * @param appId       The application ID for this app
	 * @param context     The Context for the Application
	 */
	public void init(String entityId, String appId, Context context) {
		
		this.entityId = entityId;
		this.appId = appId;
		this.context = context;
		
		// The queue must exist before getAdId starts, because its thread drains this list. Calling
		// init again replaces the list and drops any tasks still waiting in the old one.
		queuedTasks = new ArrayList<AsyncTask>();
		
		// Only a SUCCESS result turns on queuing. Any other status sends events immediately,
		// without an Advertising ID.
		if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
			isGooglePlayServicesEnabled = true;
			getAdId();
		}
	}
	
	/**
	 * Defaults to false; set this to true if the user is a returning user
	 */
	public void setExistingUser(boolean isExistingUser) {
		this.isExistingUser = isExistingUser;
	}
		
	/**
	 * @param environment   The target environment to use
	 */
	public void setEnvironment(RunEnvironment environment) {
		this.environment = environment;
	}
	
	/**
	 * @return @link{RunEnvironment}     Returns what environment is currently being used by the application
	 */
	public RunEnvironment getEnvironment() {
		return environment;
	}
	
	/**
	 * This signals to CustomEvents that a SkuOrder was completed.
	 * @param skuOrder   The @link{SkuOrder} instance for this event
	 */
	public void purchaseCompletedEvent(SkuOrder skuOrder) {
		
		// The task captures context, IDs and the location flag now. A later init or
		// disableLocation call does not change tasks already built or queued.
		SkuOrderEventTask skuOrderEventTask = new SkuOrderEventTask(context, entityId, appId, isLocationEnabled, skuOrder, SkuOrderEventType.PurchaseCompletedSkuOrderEvent, null);
		
		// Send at once when the Advertising ID is known or Play Services is absent, since without
		// Play Services the ID is never fetched. Otherwise the task waits in the queue for
		// getAdId. Every tracking method below follows this same rule.
		if(advertisingId != null || !isGooglePlayServicesEnabled) {
			skuOrderEventTask.execute(new Object[0]);
		}
		else {
			queuedTasks.add(skuOrderEventTask);
		}
	}
	
	/**
	 * This signals to CustomEvents that a transaction was completed.
	 * @param orderId      The orderId of the transaction
	 * @param currencyCode The currencyCode of the transaction
	 * @param items        The list of all the @link{CartItem} that were part of this transaction
	 */
	public void transactionCompleted(String orderId, String currencyCode, ArrayList<CartItem> items) {
		
		TransactionCompletedEventTask transactionCompletedEventTask = new TransactionCompletedEventTask(context, entityId, appId, isLocationEnabled, items, orderId, currencyCode);
		
		if(advertisingId != null || !isGooglePlayServicesEnabled) {
			transactionCompletedEventTask.execute(new Object[0]);
		}
		else {
			queuedTasks.add(transactionCompletedEventTask);
		}
	}
	
	/**
	 * This signals to CustomEvents that the user initiated a SkuOrder.
	 * @param skuOrder  The @link{SkuOrder} for this event
	 */
	public void purchaseInitiatedEvent(SkuOrder skuOrder) 
	{
		SkuOrderEventTask skuOrderEventTask = new SkuOrderEventTask(context, entityId, appId, isLocationEnabled, skuOrder, SkuOrderEventType.PurchaseInitiatedSkuOrderEvent, null);
		
		if(advertisingId != null || !isGooglePlayServicesEnabled) {
			skuOrderEventTask.execute(new Object[0]);
		}
		else {
			queuedTasks.add(skuOrderEventTask);
		}
	}
	
	/**
	 * This signals to CustomEvents that the user initiated the purchase of an item.
	 * @param cartItem The @link{CartItem} that is being purchased
	 */
	public void userInitiatedPurchase(CartItem cartItem) {
		
		CartItemEventTask cartItemEventTask = new CartItemEventTask(context, entityId, appId, isLocationEnabled, cartItem, CartItemEventType.UserInitiatedPurchaseItemEvent);
		
		if(advertisingId != null || !isGooglePlayServicesEnabled) {
			cartItemEventTask.execute(new Object[0]);
		}
		else {
			queuedTasks.add(cartItemEventTask);
		}
	}
	
	/**
	 * Retrieves the Advertising Id on a background thread and then sends the queued events
	 */
	public void getAdId() {
		Thread thread = new Thread(new Runnable() {
		    public void run() {
		        String id = null;
		        try {
		        	// Collect the Advertising Id from the device
		            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
		            id = adInfo.getId();
		        } catch (Exception e) {
		            // Advertising Id unavailable; queued events are sent without it
		        }
		        final String adId = id;
		        // Store the ID and drain the queue on the main thread, where events are tracked
		        new Handler(Looper.getMainLooper()).post(new Runnable() {
		            public void run() {
		                // The ID is stored before the queue is drained, so events tracked from here on
		                // execute directly instead of joining the queue.
		                CustomEvent.this.advertisingId = adId;
		                if (adId == null) {
		                    isGooglePlayServicesEnabled = false;
		                }
		                // Send events that were tracked before the Advertising Id was known
		                sendEventsFromMethodCallsArray();
		            }
		        });
		    }
		});
		thread.start();
	}
	
	/**
	 * When an event is tracked before the Advertising Id is known and Google Play Services is enabled, the event is stored in a queue.  After the 
	 * Advertising Id is retrieved, this runs the queued tasks.
	 */
	private void sendEventsFromMethodCallsArray() {
		// Each queued task starts here. An AsyncTask instance can be executed only once, so this
		// list must not be drained a second time.
		for(AsyncTask eventTask: queuedTasks) {
			eventTask.execute(new Object[0]);
		}
	}

	/**
	 * Disables location tracking.  Location is enabled by default.
	 */
	public void disableLocation() {
		isLocationEnabled = false;
	}
	
	/**
	 * Disables location tracking.  Location is enabled by default.
	 */
	public void turnOffLocation() {
		// Same effect as disableLocation. Nothing in this class sets the flag back to true.
		isLocationEnabled = false;
	}
	
	/**
	 * Tracks a custom event with optional properties
	 * @param eventName   The name of the event - User Logged In, Level Reached, etc.
	 * @param properties  The properties of the event - Kind of Item, Level, etc.
	 */
	public void trackCustomEvent(String eventName, HashMap<String, Object> properties) {

		CustomEventTask customEventTask = new CustomEventTask(context, entityId, appId, isLocationEnabled, eventName, properties, CustomEventType.CustomWithOptionalProperties);
		
		if(advertisingId != null || !isGooglePlayServicesEnabled) {
			customEventTask.execute(new Object[0]);
		}
		else {
			queuedTasks.add(customEventTask);
		}
	}
	
	/**
	 * Tracks a custom event with optional parameters
	 * @param eventName   The name of the event - User Logged In, Level Reached, etc.
	 * @param parameters  The parameters of the event - Kind of Item, Level, etc.
	 */
	public void trackEvent(String eventName, HashMap<String, Object> parameters) {
		
		// Builds the same task and type as trackCustomEvent, so the two methods behave
		// identically.
		CustomEventTask customEventTask = new CustomEventTask(context, entityId, appId, isLocationEnabled, eventName, parameters, CustomEventType.CustomWithOptionalProperties);
		
		if(advertisingId != null || !isGooglePlayServicesEnabled) {
			customEventTask.execute(new Object[0]);
		}
		else {
			queuedTasks.add(customEventTask);
		}	
	}

	/**
	 * Use this method to determine if an install has occured for this app on this device.
	 * @return boolean   True if this is the first time this device is opening the app. False if the app has already been opened before
	 */
	private boolean isFirstOpen() {
		// Retrieve shared preferences
		SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
		// A missing key reads as true, so a new install or cleared app data counts as a first
		// open. Mode 0 is MODE_PRIVATE.
		boolean firstOpen = settings.getBoolean(FIRST_OPEN, true);
		Log.d("In install tracking", "first open: " + firstOpen);
		return firstOpen;
	}
	
	/**
	 * If the application is the first time open for this device, this will send an Install event.  Otherwise it will do nothing.
	 */
	public void trackInstallEvent() {
		// The flag is committed synchronously before the task is built. A second call therefore
		// returns early even if this event is still queued or never gets sent.
		if(isFirstOpen()) {
			// Sets the first open to be false after this is called so subsequent calls do not result in new messages sent
			 SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
			 SharedPreferences.Editor editor = settings.edit();
			 editor.putBoolean(FIRST_OPEN, false);
			 editor.commit(); 

			TrackInstallWithNoSkuOrderTask trackInstallEventWithNoSkuOrderTask = new TrackInstallWithNoSkuOrderTask(context, entityId, appId, isLocationEnabled, null);
			
			if(advertisingId != null || !isGooglePlayServicesEnabled) {
				trackInstallEventWithNoSkuOrderTask.execute(new Object[0]);
			}
			else {
				queuedTasks.add(trackInstallEventWithNoSkuOrderTask);
			}
		}
	}
	
	/**
	 * If the application is the first time open for this device, this will send a SkuOrder Install event.  Otherwise it will do nothing.
	 * @param skuOrder          The SkuOrder instance for this event
	 */
	public void trackInstallEvent(SkuOrder skuOrder) 
	{
		if(isFirstOpen()) {
			// Sets the first open to be false after this is called so subsequent calls do not result in new messages sent
			 SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
			 SharedPreferences.Editor editor = settings.edit();
			 editor.putBoolean(FIRST_OPEN, false);
			 editor.commit();

			SkuOrderEventTask skuOrderEventTask = new SkuOrderEventTask(context, entityId, appId, isLocationEnabled, skuOrder, SkuOrderEventType.TrackInstallSkuOrderEvent, null);
			
			if(advertisingId != null || !isGooglePlayServicesEnabled) {
				skuOrderEventTask.execute(new Object[0]);
			}
			else {
				queuedTasks.add(skuOrderEventTask);
			}
		}	
	}
	
	/**
	 * Call this method if you are adding a conversion for the user without the presence of an Android referrer
	 * @param skuOrder      The SkuOrder instance for this event
	 */
	public void trackConversionEvent(SkuOrder skuOrder) {
		// With no intent there is no referrer, so this sends only on a first open.
		trackConversionEvent(null, skuOrder);
	}
	
	/**
	 * If the application is the first time open for this device or if there is a presence of an Android referrer, this will send a SkuOrder Install event.  Otherwise it will do nothing.
	 * @param intent            The intent that may carry the Android referrer, or null
	 * @param skuOrder          The SkuOrder instance for this event
	 */
	public void trackConversionEvent(Intent intent, SkuOrder skuOrder) {
		String referrer = intent != null ? intent.getStringExtra("referrer") : null;
		// A referrer bypasses the first-open check, so every intent carrying one sends another
		// install event. A null intent leaves only the first-open check.
		if(isFirstOpen() || referrer != null) {
			// Sets the first open to be false after this is called so subsequent calls do not result in new messages sent
			 SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
			 SharedPreferences.Editor editor = settings.edit();
			 editor.putBoolean(FIRST_OPEN, false);
			 editor.commit();
			 
			SkuOrderEventTask trackConversionEventTask = new SkuOrderEventTask(context, entityId, appId, isLocationEnabled, skuOrder, SkuOrderEventType.TrackInstallSkuOrderEvent, referrer);
			
			if(advertisingId != null || !isGooglePlayServicesEnabled) {
				trackConversionEventTask.execute(new Object[0]);
			}
			else {
				queuedTasks.add(trackConversionEventTask);
			}
		}
	}
	
	/**
	 * If the application is the first time open for this device, this will send an Install event with plain values.  Otherwise it will do nothing.
	 * @param bundleId        The bundleId of the install
	 * @param details         The CartItem for this install
	 * @param downloadId      The downloadId of the install
	 * @param currencyCode    The currencyCode of the install
	 */
	public void trackConversion(String bundleId, CartItem details, String downloadId, String currencyCode) {
		if(isFirstOpen()) {
			// Sets the first open to be false after this is called so subsequent calls do not result in new messages sent
			 SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
			 SharedPreferences.Editor editor = settings.edit();
			 editor.putBoolean(FIRST_OPEN, false);
			 editor.commit();
			 
			// Uses the plain-values constructor with no referrer, unlike the intent overload
			// below.
			SkuOrderEventTask trackConversionEventTask = new SkuOrderEventTask(context, entityId, appId, isLocationEnabled, bundleId, details, downloadId, currencyCode, SkuOrderEventType.TrackInstallSkuOrderPlainEvent);
			
			if(advertisingId != null || !isGooglePlayServicesEnabled) {
				trackConversionEventTask.execute(new Object[0]);
			}
			else {
				queuedTasks.add(trackConversionEventTask);
			}
		}	
	}
	
	/**
	 * If the application is the first time open for this device, this will send an Install event with plain values and the Android referrer.  Otherwise it will do nothing.
	 * @param intent          The intent from the first open of the app from an activity
	 * @param bundleId        The bundleId of the install
	 * @param details         The CartItem for this install
	 * @param downloadId      The downloadId of the install
	 * @param currencyCode    The currencyCode of the install
	 */
	public void trackConversion(Intent intent, String bundleId, CartItem details, String downloadId, String currencyCode) {
		if(isFirstOpen()) {
			// Sets the first open to be false after this is called so subsequent calls do not result in new messages sent
			 SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
			 SharedPreferences.Editor editor = settings.edit();
			 editor.putBoolean(FIRST_OPEN, false);
			 editor.commit();

			// On a first open the intent must be non-null, because it is dereferenced without a
			// check. A missing referrer extra passes null through.
			SkuOrderEventTask trackConversionEventTask = new SkuOrderEventTask(intent.getStringExtra("referrer"), context, entityId, appId, isLocationEnabled, bundleId, details, downloadId, currencyCode, SkuOrderEventType.TrackInstallSkuOrderPlainEvent);
			
			if(advertisingId != null || !isGooglePlayServicesEnabled) {
				trackConversionEventTask.execute(new Object[0]);
			}
			else {
				queuedTasks.add(trackConversionEventTask);
			}
		}	
	}
	
	public void userDidOpenApp() {
		// The event name is passed to AppEventTask as a fixed string. userDidCloseApp sends
		// "event_user_close" the same way.
		AppEventTask userDidOpenAppTask = new AppEventTask(context, entityId, appId, isLocationEnabled, "event_user_open");
		if(advertisingId != null || !isGooglePlayServicesEnabled) {
			userDidOpenAppTask.execute(new Object[0]);
		}
		else {
			queuedTasks.add(userDidOpenAppTask);
		}
	}
	
	public void userDidCloseApp() {
		AppEventTask userDidCloseAppTask = new AppEventTask(context, entityId, appId, isLocationEnabled, "event_user_close");
		if(advertisingId != null || !isGooglePlayServicesEnabled) {
			userDidCloseAppTask.execute(new Object[0]);
		}
		else {
			queuedTasks.add(userDidCloseAppTask);
		}
	}
	
	public void userLeftCartWithSKU(SkuOrder skuOrder) {
		// skuOrder must be non-null because its items are read here. This sends the same event
		// type as userAbandonedCartWithItems.
		MultipleItemsEventTask multipleItemsEventTask = new MultipleItemsEventTask(context, entityId, appId, isLocationEnabled, skuOrder.getItems(),  MultipleItemsEventType.UserAbandonedCartWithItems);
		
		if(advertisingId != null || !isGooglePlayServicesEnabled) {
			multipleItemsEventTask.execute(new Object[0]);
		}
		else {
			queuedTasks.add(multipleItemsEventTask);
		}	
	}
	
	public void userAbandonedCartWithItems(ArrayList<CartItem> items) {
		MultipleItemsEventTask multipleItemsEventTask = new MultipleItemsEventTask(context, entityId, appId, isLocationEnabled, items,  MultipleItemsEventType.UserAbandonedCartWithItems);
		
		if(advertisingId != null || !isGooglePlayServicesEnabled) {
			multipleItemsEventTask.execute(new Object[0]);
		}
		else {
			queuedTasks.add(multipleItemsEventTask);
		}	
	}
	
	public void userAddedItemToCart(CartItem cartItem) {
		CartItemEventTask cartItemTask = new CartItemEventTask(context, entityId, appId, isLocationEnabled, cartItem, CartItemEventType.UserAddedItemEvent);
		
		if(advertisingId != null || !isGooglePlayServicesEnabled) {
			cartItemTask.execute(new Object[0]);
		}
		else {
			queuedTasks.add(cartItemTask);
		}	
	}
	
	public void userLookedAtItem(CartItem cartItem) {
		// Sends the same event type as userViewedItem.
		CartItemEventTask cartItemTask = new CartItemEventTask(context, entityId, appId, isLocationEnabled, cartItem, CartItemEventType.UserViewedItemEvent);
		
		if(advertisingId != null || !isGooglePlayServicesEnabled) {
			cartItemTask.execute(new Object[0]);
		}
		else {
			queuedTasks.add(cartItemTask);
		}	
	}
	
	public void userViewedItem(CartItem cartItem) {
		CartItemEventTask cartItemTask = new CartItemEventTask(context, entityId, appId, isLocationEnabled, cartItem, CartItemEventType.UserViewedItemEvent);
		
		if(advertisingId != null || !isGooglePlayServicesEnabled) {
			cartItemTask.execute(new Object[0]);
		}
		else {
			queuedTasks.add(cartItemTask);
		}
	}
	
	private void sendJson(Object jsonObj) {
		
		// The following builds the url to send the events
		String jsonString = null;
        // Grab JSON string
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // With HTML escaping disabled, characters such as <, > and & are written literally rather
        // than as Unicode escape sequences.
        jsonString = gson.toJson(jsonObj);
        System.out.println(jsonString);

        // Okay to send http request
        SendRequestTask sendRequestTask = new SendRequestTask(jsonString);
        sendRequestTask.execute(domainUrl);
	}

	/* 
	 * Sends the event JSON together with an install referrer.
	 */
	private void sendReferrerJson(Object jsonObj, String referrer) {

		// The following builds the url to send the events
		String jsonString = null;
        // Grab JSON string
        try {
			// Serialized with JsonWriter rather than the Gson instance used in sendJson, so the
			// output format may differ.
			jsonString = JsonWriter.objectToJson(jsonObj);
		} catch (IOException e) {
			e.printStackTrace();
		}

        // Okay to send http request
        SendRequestTask sendRequestTask = new SendRequestTask(jsonString, referrer);
        sendRequestTask.execute(domainUrl);
	}
	
	private boolean checkPermission(String permission)
	{
		// This counts as granted when either the calling process or this app holds the permission.
		int res = context.checkCallingOrSelfPermission(permission);
		return (res == PackageManager.PERMISSION_GRANTED);
	}
}
