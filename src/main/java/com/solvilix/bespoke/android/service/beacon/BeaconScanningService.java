package com.solvilix.bespoke.android.service.beacon;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.solvilix.bespoke.android.BuildConfig;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.SharedPreferencesHelper;
import com.solvilix.bespoke.android.data.model.Beacon;
import com.solvilix.bespoke.android.data.model.BeaconInfo;
import com.solvilix.bespoke.android.data.model.BeaconMap;
import com.solvilix.bespoke.android.data.model.BeaconServiceConfiguration;
import com.solvilix.bespoke.android.data.model.BeaconServiceState;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.OfferList;
import com.solvilix.bespoke.android.data.network.SimpleNetworkContentHelper;
import com.solvilix.bespoke.android.data.network.Urls;
import com.solvilix.bespoke.android.receiver.BeaconScanningAlarmReceiver;
import com.solvilix.bespoke.android.service.InjectableService;
import com.solvilix.bespoke.android.service.location.LocationScanner;
import com.solvilix.bespoke.android.utility.Config;
import com.solvilix.bespoke.android.utility.Logcat;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;
import com.solvilix.bespoke.android.utility.helper.PersistentStateHelper;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

/**
 * Scans for beacons and for the location in the background, and notifies the offers the server has
 * for newly entered beacons. BeaconServiceManager drives it through a Messenger (the what codes and
 * Bundle keys below); BeaconScanningAlarmReceiver starts each scan cycle under a wake lock.
 *
 * A cycle scans for beacons while Bluetooth is on and for the location when location tracking is
 * on and the last location scan is at least bluetoothOffInterScanDuration old. At its end the next
 * cycle is set on an alarm: interScanDuration later, or bluetoothOffInterScanDuration later with
 * Bluetooth off. The service state is saved to a file after every change, because the service is
 * destroyed between cycles and whenever the manager unbinds.
 */
public class BeaconScanningService extends InjectableService implements BeaconScanner.Listener,
        LocationScanner.Listener {

    private static final String TAG = BeaconScanningService.class.getSimpleName();

    /**
     * Message.what codes, as BeaconServiceManager sends them. 3, 7 and 8 are answered to replyTo
     * with the state under KEY_STATE and the same what code.
     */
    static final int MSG_START_SCANNING = 1;
    static final int MSG_STOP_SCANNING = 2;
    static final int MSG_REPORT_STATE = 3;
    static final int MSG_CONFIGURE = 4;
    static final int MSG_LOG_IN = 5;
    static final int MSG_LOG_OUT = 6;
    static final int MSG_RELEASE_BEACON = 7;
    static final int MSG_FORGET_BEACON = 8;

    static final String KEY_STATE = "ss";
    static final String KEY_CONFIGURATION = "sc";
    static final String KEY_MOBILE_API_ACCESS_TOKEN = "mt";
    static final String KEY_BEACON = "bk";

    /**
     * The scan run an alarm belongs to. Starting or stopping scanning begins a new run, so an alarm
     * of an earlier run that is already on its way is dropped. A start without it (the start
     * command's own) always runs.
     */
    static final String EXTRA_SCAN_RUN = "sr";

    private static final String SCAN_RUN_KEY = "beacon_scan_run";
    private static final String STATE_FILE_NAME = "beacon_service_state";

    /**
     * LocationScanner posts under 999. One id, so a newer beacon notification replaces the older.
     */
    private static final int BEACON_NOTIFICATION_ID = 998;

    private static final String BEACON_OFFER_PUSH_TYPE = "beacon_offer";

    /**
     * A scan that could not start never reports back; after scanDuration and this margin the cycle
     * goes on without it.
     */
    private static final long SCAN_START_GRACE = 5000L;

    private static final String BEACONS_PARAM = "beacons";

    @Inject
    protected Config config;
    @Inject
    protected DateTimeHelper dateTimeHelper;
    @Inject
    protected SimpleNetworkContentHelper simpleNetworkContentHelper;
    @Inject
    protected OfferList.Parser offerListParser;
    @Inject
    protected AnalyticsHelper analyticsHelper;
    @Inject
    protected BeaconOfferNotificationBuilder beaconOfferNotificationBuilder;
    @Inject
    protected BeaconOfferListNotificationBuilder beaconOfferListNotificationBuilder;
    @Inject
    protected SharedPreferencesHelper sharedPreferencesHelper;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Messenger messenger = new Messenger(new IncomingHandler());

    private PersistentStateHelper<BeaconServiceState> stateHelper;
    /**
     * One object for the life of the service: both scanners hold it.
     */
    private BeaconServiceState state;
    private BeaconScanner beaconScanner;
    private LocationScanner locationScanner;

    /**
     * The cycles whose beacon part and location part are running; null when none is. Main thread
     * only.
     */
    private ScanCycle beaconScanCycle;
    private ScanCycle locationScanCycle;
    private int runningCycles;
    private int lastStartId;

    private final Runnable beaconScanTimeout = new Runnable() {
        @Override
        public void run() {
            ScanCycle cycle = beaconScanCycle;
            if (cycle != null) {
                Logcat.w(TAG, "Beacon scan did not start");
                finishBeaconPart(cycle);
            }
        }
    };

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public void onCreate() {
        // Injects the fields.
        super.onCreate();
        stateHelper = new PersistentStateHelper<BeaconServiceState>(this, STATE_FILE_NAME);
        state = restoreState();
        beaconScanner = new BeaconScanner(this, this, state);
        locationScanner = new LocationScanner(this, state);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    /**
     * Each start is one scan cycle; the alarm brings the next, so the service is not kept
     * alive between cycles.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastStartId = startId;
        if (intent == null || !state.isScanningActive || !isOfCurrentRun(intent)) {
            if (intent != null) {
                WakefulBroadcastReceiver.completeWakefulIntent(intent);
            }
            stopIfIdle();
        } else {
            startScanCycle(intent);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mainHandler.removeCallbacks(beaconScanTimeout);
        if (state != null) {
            saveState();
        }
        super.onDestroy();
    }

    // Commands

    private void startScanning() {
        beginNewRun();
        state.isScanningActive = true;
        state.isFirstScan = true;
        saveState();
        // The first cycle runs at once; it sets the alarm for the next.
        startService(new Intent(this, BeaconScanningService.class));
    }

    private void stopScanning() {
        cancelNextScan();
        beginNewRun();
        state.isScanningActive = false;
        saveState();
    }

    private void configure(BeaconServiceConfiguration configuration) {
        if (configuration != null) {
            state.configuration = configuration;
            saveState();
        }
    }

    private void setMobileApiAccessToken(String mobileApiAccessToken) {
        state.mobileApiAccessToken = mobileApiAccessToken;
        saveState();
    }

    /**
     * Ends the beacon's suppression, so its offers are notified again once it is entered anew.
     */
    private void releaseBeacon(String beaconKey) {
        synchronized (state) {
            Beacon beacon = findKnownBeacon(beaconKey);
            if (beacon != null) {
                beacon.setSuppressed(false);
                beacon.setSuppressionEndDate(0);
                saveState();
            }
        }
    }

    /**
     * The next sighting of the beacon counts as an entry.
     */
    private void forgetBeacon(String beaconKey) {
        synchronized (state) {
            Beacon beacon = findKnownBeacon(beaconKey);
            if (beacon != null) {
                state.knownBeacons.remove(beacon);
                saveState();
            }
        }
    }

    private Beacon findKnownBeacon(String beaconKey) {
        Beacon beacon = null;
        if (beaconKey != null) {
            try {
                beacon = state.knownBeacons.findByParameterString(beaconKey);
            } catch (NumberFormatException e) {
                Logcat.w(TAG, "Not a beacon key: " + beaconKey);
            }
        }
        return beacon;
    }

    private void replyWithState(Message msg) {
        if (msg.replyTo == null) {
            return;
        }
        Message reply = Message.obtain(null, msg.what);
        Bundle data = new Bundle();
        data.putParcelable(KEY_STATE, copyOfState());
        reply.setData(data);
        try {
            msg.replyTo.send(reply);
        } catch (RemoteException e) {
            Logcat.w(TAG, "State reply failed: " + e);
        }
    }

    /**
     * A copy, so the receiver does not see the state change under it while a scan goes on.
     */
    private BeaconServiceState copyOfState() {
        Parcel parcel = Parcel.obtain();
        try {
            synchronized (state) {
                state.writeToParcel(parcel, 0);
            }
            parcel.setDataPosition(0);
            return BeaconServiceState.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    // Scan cycles

    private void startScanCycle(Intent intent) {
        ScanCycle cycle = new ScanCycle(intent, currentRun());
        runningCycles++;
        cycle.bluetoothOn = Build.VERSION.SDK_INT >= 18 && beaconScanner.isBluetoothEnabled();
        // A part still running from an earlier cycle is not started twice.
        if (cycle.bluetoothOn && beaconScanCycle == null) {
            beaconScanCycle = cycle;
            cycle.pendingParts++;
            beaconScanner.startBeaconScan(state, cycle);
            mainHandler.postDelayed(beaconScanTimeout, state.configuration.scanDuration + SCAN_START_GRACE);
        }
        if (isLocationScanDue() && locationScanCycle == null) {
            locationScanCycle = cycle;
            cycle.pendingParts++;
            state.lastLocationScan = dateTimeHelper.currentTimeMillis();
            locationScanner.startLocationScan();
        }
        state.isFirstScan = false;
        saveState();
        if (cycle.pendingParts == 0) {
            finishScanCycle(cycle);
        }
    }

    private boolean isLocationScanDue() {
        long sinceLastScan = dateTimeHelper.currentTimeMillis() - state.lastLocationScan;
        // A clock set back counts as due.
        return sharedPreferencesHelper.isLocationTrackingEnabled()
                && (state.isFirstScan || sinceLastScan < 0
                        || sinceLastScan >= state.configuration.bluetoothOffInterScanDuration);
    }

    /**
     * Called on the main thread when the scan's time is up. Newly entered beacons are looked up on
     * the server off the main thread; the cycle's beacon part ends when that is done.
     */
    @Override
    public void onScanUpdate(BeaconMap entry, BeaconMap exit, Object parameter) {
        final ScanCycle cycle = (ScanCycle) parameter;
        if (cycle == beaconScanCycle) {
            mainHandler.removeCallbacks(beaconScanTimeout);
        }
        Logcat.d(TAG, "Entered %s; left %s", entry, exit);
        saveState();
        if (entry == null || entry.isEmpty()) {
            finishBeaconPart(cycle);
            return;
        }
        final BeaconMap entered = entry;
        AsyncTaskInstrumentation.execute(new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... voids) {
                requestBeaconOffers(entered);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                saveState();
                finishBeaconPart(cycle);
            }
        }, new Void[0]);
    }

    /**
     * May be called on any thread.
     */
    @Override
    public void onLocationScanCompleted() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ScanCycle cycle = locationScanCycle;
                locationScanCycle = null;
                if (cycle != null) {
                    partFinished(cycle);
                }
            }
        });
    }

    private void finishBeaconPart(ScanCycle cycle) {
        if (cycle.beaconPartFinished) {
            return;
        }
        cycle.beaconPartFinished = true;
        if (beaconScanCycle == cycle) {
            beaconScanCycle = null;
            mainHandler.removeCallbacks(beaconScanTimeout);
        }
        partFinished(cycle);
    }

    private void partFinished(ScanCycle cycle) {
        cycle.pendingParts--;
        if (cycle.pendingParts == 0) {
            finishScanCycle(cycle);
        }
    }

    /**
     * Sets the next alarm (unless scanning was stopped or restarted meanwhile), then lets the wake
     * lock go.
     */
    private void finishScanCycle(ScanCycle cycle) {
        saveState();
        if (state.isScanningActive && cycle.run == currentRun()) {
            scheduleNextScan(cycle.bluetoothOn
                    ? state.configuration.interScanDuration
                    : state.configuration.bluetoothOffInterScanDuration);
        }
        WakefulBroadcastReceiver.completeWakefulIntent(cycle.intent);
        runningCycles--;
        stopIfIdle();
    }

    private void stopIfIdle() {
        if (runningCycles == 0 && beaconScanCycle == null && locationScanCycle == null) {
            // Stays alive while the manager is bound.
            stopSelf(lastStartId);
        }
    }

    // Offers

    /**
     * Runs off the main thread. The offers for all entered beacons come in one request; each
     * offer's matched beacons are then suppressed for the offer's quiet period.
     */
    private void requestBeaconOffers(BeaconMap entered) {
        String beaconParameter = entered.getParameterString();
        simpleNetworkContentHelper.setMobileApiAccessToken(state.mobileApiAccessToken);
        simpleNetworkContentHelper.setConfig(new Config(state.configuration.domain));
        String url = Uri.parse(Urls.BEACON_URL).buildUpon()
                .appendQueryParameter(BEACONS_PARAM, beaconParameter)
                .build().toString();
        try {
            OfferList offerList = (OfferList) simpleNetworkContentHelper.getContent(url, offerListParser);
            if (offerList != null && offerList.getCurrentCount() != 0) {
                suppressMatchedBeacons(offerList);
                notifyOffers(offerList, beaconParameter);
            }
        } catch (TimeoutException e) {
            Logcat.w(TAG, "Beacon offers request timed out");
        } catch (ExecutionException e) {
            Logcat.w(TAG, "Beacon offers request failed: " + e.getCause());
        } catch (RuntimeException e) {
            Logcat.e(TAG, "Beacon offers not notified: " + e);
        }
    }

    private void suppressMatchedBeacons(OfferList offerList) {
        long now = dateTimeHelper.currentTimeMillis();
        synchronized (state) {
            for (Offer offer : offerList.getOffers()) {
                BeaconInfo beaconInfo = offer.getBeaconInfo();
                if (beaconInfo == null || beaconInfo.getMatchedBeacons() == null) {
                    continue;
                }
                long suppressionEndDate = now + beaconInfo.getSuppressionPeriod() * 1000L;
                for (String beaconKey : beaconInfo.getMatchedBeacons()) {
                    Beacon beacon = findKnownBeacon(beaconKey);
                    if (beacon != null) {
                        beacon.setNotificationDate(now);
                        // Two offers on one beacon: the longer quiet period wins.
                        if (!beacon.isSuppressed() || beacon.getSuppressionEndDate() < suppressionEndDate) {
                            beacon.setSuppressionEndDate(suppressionEndDate);
                        }
                        beacon.setSuppressed(true);
                    }
                }
            }
        }
    }

    /**
     * One offer gets the offer's own notification; several get the list notification, which opens
     * the offers of the same beacons.
     */
    private void notifyOffers(OfferList offerList, String beaconParameter) {
        Notification notification;
        if (offerList.getCurrentCount() == 1) {
            beaconOfferNotificationBuilder.setData(offerList.getOffer(0));
            notification = beaconOfferNotificationBuilder.build();
        } else {
            beaconOfferListNotificationBuilder.setData(offerList, beaconParameter);
            notification = beaconOfferListNotificationBuilder.build();
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(BEACON_NOTIFICATION_ID, notification);
        trackOffersNotified(offerList);
    }

    private void trackOffersNotified(OfferList offerList) {
        StringBuilder offerUuids = new StringBuilder();
        StringBuilder beaconIds = new StringBuilder();
        for (Offer offer : offerList.getOffers()) {
            if (offerUuids.length() != 0) {
                offerUuids.append(',');
            }
            offerUuids.append(offer.getOfferUUID());
            String offerBeaconIds = analyticsHelper.createBeaconIdString(offer);
            if (offerBeaconIds.length() != 0) {
                if (beaconIds.length() != 0) {
                    beaconIds.append(',');
                }
                beaconIds.append(offerBeaconIds);
            }
        }
        HashMap<String, Object> contextData = new HashMap<>();
        contextData.put(AnalyticsHelper.AdobeParams.PUSH_ACTION, AnalyticsHelper.AdobeParams.PUSH_RECEIVED);
        contextData.put(AnalyticsHelper.AdobeParams.PUSH_TYPE, BEACON_OFFER_PUSH_TYPE);
        contextData.put(AnalyticsHelper.AdobeParams.PUSH_SKU, offerUuids.toString());
        // The beacons stand where a location offer has its position.
        contextData.put(AnalyticsHelper.AdobeParams.PUSH_GEO, beaconIds.toString());
        analyticsHelper.trackAction(AnalyticsHelper.AdobeAction.PUSH_RECEIVED, contextData);
    }

    // Alarms

    private void scheduleNextScan(long delay) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay,
                createAlarmIntent());
    }

    private void cancelNextScan() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(createAlarmIntent());
    }

    /**
     * One PendingIntent (extras do not tell PendingIntents apart), so at most one alarm is set.
     */
    private PendingIntent createAlarmIntent() {
        Intent intent = new Intent(this, BeaconScanningAlarmReceiver.class);
        intent.putExtra(EXTRA_SCAN_RUN, currentRun());
        return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private int currentRun() {
        return sharedPreferencesHelper.getIntPref(SCAN_RUN_KEY, 0);
    }

    private void beginNewRun() {
        sharedPreferencesHelper.setIntPref(SCAN_RUN_KEY, currentRun() + 1);
    }

    private boolean isOfCurrentRun(Intent intent) {
        return !intent.hasExtra(EXTRA_SCAN_RUN) || intent.getIntExtra(EXTRA_SCAN_RUN, 0) == currentRun();
    }

    // State

    private BeaconServiceState restoreState() {
        BeaconServiceState restored = stateHelper.restoreState();
        if (restored == null) {
            restored = new BeaconServiceState();
            restored.isFirstScan = true;
        }
        if (restored.configuration == null) {
            restored.configuration = createDefaultConfiguration();
        }
        if (restored.knownBeacons == null) {
            restored.knownBeacons = new BeaconMap();
        }
        return restored;
    }

    /**
     * The values BeaconServiceManager configures, for a state that has not been configured yet.
     */
    private BeaconServiceConfiguration createDefaultConfiguration() {
        BeaconServiceConfiguration configuration = new BeaconServiceConfiguration();
        configuration.scanDuration = BuildConfig.BEACON_SCAN_DURATION;
        configuration.interScanDuration = BuildConfig.BEACON_INTER_SCAN_DURATION;
        configuration.bluetoothOffInterScanDuration = BuildConfig.BEACON_BLUETOOTH_OFF_INTER_SCAN_DURATION;
        configuration.scansToLive = 3;
        configuration.domain = config.getDomain();
        return configuration;
    }

    private void saveState() {
        synchronized (state) {
            stateHelper.saveState(state);
        }
    }

    /**
     * One start of the service: its intent (with the wake lock), the run it belongs to and the
     * parts still running.
     */
    private static class ScanCycle {
        final Intent intent;
        final int run;
        boolean bluetoothOn;
        int pendingParts;
        boolean beaconPartFinished;

        ScanCycle(Intent intent, int run) {
            this.intent = intent;
            this.run = run;
        }
    }

    /**
     * Runs the manager's commands on the main thread, where the scans run too.
     */
    private class IncomingHandler extends Handler {

        IncomingHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.getData();
            data.setClassLoader(BeaconServiceConfiguration.class.getClassLoader());
            switch (msg.what) {
                case MSG_START_SCANNING:
                    startScanning();
                    break;
                case MSG_STOP_SCANNING:
                    stopScanning();
                    break;
                case MSG_REPORT_STATE:
                    replyWithState(msg);
                    break;
                case MSG_CONFIGURE:
                    configure((BeaconServiceConfiguration) data.getParcelable(KEY_CONFIGURATION));
                    break;
                case MSG_LOG_IN:
                    setMobileApiAccessToken(data.getString(KEY_MOBILE_API_ACCESS_TOKEN));
                    break;
                case MSG_LOG_OUT:
                    setMobileApiAccessToken(null);
                    break;
                case MSG_RELEASE_BEACON:
                    releaseBeacon(data.getString(KEY_BEACON));
                    replyWithState(msg);
                    break;
                case MSG_FORGET_BEACON:
                    forgetBeacon(data.getString(KEY_BEACON));
                    replyWithState(msg);
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }
}
