/*
 * Client side of a Messenger link to BeaconScanningService: each public command packs a what code
 * and an optional Bundle into a Message and hands it to sendCommand. sendCommand sends the message
 * if the service is bound; otherwise it starts binding if no bind is running and posts a retry on
 * the connection's handler. Commands with no reply target unbind as soon as they are sent. Report,
 * release and forget pass messenger as replyTo, so the binding stays open until IncomingHandler
 * gets the reply, gives the state to the listener and unbinds. The isBound and isBinding flags and
 * beaconScanningService are shared by the callbacks, sendCommand and unbind.
 */
package com.solvilix.bespoke.android.service.beacon;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.solvilix.bespoke.android.BuildConfig;
import com.solvilix.bespoke.android.data.model.BeaconServiceConfiguration;
import com.solvilix.bespoke.android.data.model.BeaconServiceState;
import com.solvilix.bespoke.android.utility.Config;

public class BeaconServiceManager {
    public static final String TAG = BeaconServiceManager.class.getSimpleName();
    /**
     * Wraps the service binder; it is set in onServiceConnected and nulled on disconnect, so it
     * can only be used while isBound is true.
     */
    private Messenger beaconScanningService;
    private Context context;
    private Listener listener;
    private boolean supportsBluetoothLE = false;
    private boolean isBound = false;
    /**
     * isBound and isBinding are changed by bind, unbind and the connection callbacks; sendCommand
     * uses them to choose between sending, starting a bind, or only queueing a retry.
     */
    private boolean isBinding;
    private ClassLoader classLoader;
    private Config config;
    /**
     * Reply target handed to the service; its handler is created with the constructing thread's
     * looper, so replies are handled on that thread.
     */
    private Messenger messenger = new Messenger(new IncomingHandler());
    BeaconServiceConnection serviceConnection = new BeaconServiceConnection();
    private BeaconScanningService service;

    public BeaconServiceManager(Context context, Config config) {
        this.context = context;
        this.config = config;
        createClassLoader();
        // True on API 18 and later, the level at which the platform Bluetooth LE API was added.
        supportsBluetoothLE = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2);
        isBinding = false;
        isBound = false;
    }

    private void createClassLoader() {
        try {
            // CONTEXT_INCLUDE_CODE lets the package context load classes; on NameNotFoundException
            // the stack trace is printed and classLoader stays null.
            classLoader = context.createPackageContext("com.solvilix.bespoke.android", Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY)
                                 .getClassLoader();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    protected void bind(Context context) {
        final Intent intent = new Intent(context, BeaconScanningService.class);
        // Holding the connection's lock makes the bindService call and the isBinding change one
        // step with respect to unbind.
        synchronized (serviceConnection) {
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            isBinding = true;
        }
    }

    private BeaconServiceConfiguration createConfiguration() {
        BeaconServiceConfiguration configuration = new BeaconServiceConfiguration();
        configuration.scanDuration = BuildConfig.BEACON_SCAN_DURATION;
        configuration.interScanDuration = BuildConfig.BEACON_INTER_SCAN_DURATION;
        configuration.bluetoothOffInterScanDuration = BuildConfig.BEACON_BLUETOOTH_OFF_INTER_SCAN_DURATION;
        // Fixed value; the durations come from build constants, and the domain is the only value
        // read at runtime.
        configuration.scansToLive = 3;
        configuration.domain = config.getDomain();
        return configuration;
    }

    private void sendCommand(final int what, final Object obj, final Bundle data, final Messenger replyTo) {
        try {
            if (isBound) {
                Message msg = Message.obtain();
                msg.what = what;
                msg.obj = obj;
                msg.setData(data);
                msg.replyTo = replyTo;
                beaconScanningService.send(msg);
                // One-shot commands drop the binding right after sending. With a reply target, the
                // binding lasts until IncomingHandler unbinds when the reply arrives.
                if (replyTo == null) {
                    unbind();
                }
            } else {
                // A bind that is already running is not started again; the command only queues a
                // retry.
                if (!isBinding) {
                    bind(context);
                }
                // Retry once the service connection has been established
                serviceConnection.addRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // The retry is posted at once, not on connection. If the bind is still
                        // pending, this call posts itself again, so it repeats on each looper pass
                        // until onServiceConnected sets isBound. Retries posted in order run in
                        // order, so queued commands keep their call order.
                        sendCommand(what, obj, data, replyTo);
                    }
                });
            }
        } catch (RemoteException e) {
            // A failed send is only logged; the command is dropped and the binding is left as it
            // was.
            e.printStackTrace();
        }
    }

    public void startScanning() {
        // These what codes must match the service's handler. The report, release and forget codes
        // are sent with messenger, and IncomingHandler expects a reply for them.
        sendCommand(BeaconScanningService.MSG_START_SCANNING, null, null, null);
    }

    public void stopScanning() {
        sendCommand(BeaconScanningService.MSG_STOP_SCANNING, null, null, null);
    }

    public void configureService() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("sc", createConfiguration());
        // No reply target, so the service is unbound as soon as the configuration is delivered.
        sendCommand(BeaconScanningService.MSG_CONFIGURE, null, bundle, null);
    }

    public void reportState() {
        // Passing messenger as replyTo keeps the binding open until the state reply arrives.
        sendCommand(BeaconScanningService.MSG_REPORT_STATE, null, null, messenger);
    }

    public void logIn(String mobileApiAccessToken) {
        Bundle bundle = new Bundle();
        bundle.putString("mt", mobileApiAccessToken);
        sendCommand(BeaconScanningService.MSG_LOG_IN, null, bundle, null);
    }

    public void logOut() {
        sendCommand(BeaconScanningService.MSG_LOG_OUT, null, null, null);
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void releaseBeacon(String beaconKey) {
        Bundle bundle = new Bundle();
        bundle.putString("bk", beaconKey);
        sendCommand(BeaconScanningService.MSG_RELEASE_BEACON, null, bundle, messenger);
    }

    public void forgetBeacon(String beaconKey) {
        Bundle bundle = new Bundle();
        bundle.putString("bk", beaconKey);
        sendCommand(BeaconScanningService.MSG_FORGET_BEACON, null, bundle, messenger);
    }

    public interface Listener {
        /**
         * The state can be null if the reply bundle holds no ss entry, because getParcelable
         * returns null for a missing key.
         */
        void onScanningServiceStateReceived(BeaconServiceState serviceState);

        /**
         * Called on every successful connection, including each rebind that a one-shot command
         * sets off.
         */
        void onScanningServiceBound();
    }

    class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BeaconScanningService.MSG_REPORT_STATE:
                case BeaconScanningService.MSG_RELEASE_BEACON:
                case BeaconScanningService.MSG_FORGET_BEACON:
                    Bundle data = msg.getData();
                    // The bundle needs a class loader that knows BeaconServiceState; without it,
                    // unparcelling the app's own type can fail.
                    data.setClassLoader(BeaconServiceState.class.getClassLoader());
                    BeaconServiceState serviceState = (BeaconServiceState) data.getParcelable("ss");
                    if (listener != null) {
                        listener.onScanningServiceStateReceived(serviceState);
                    }
                    break;

                default:
                    super.handleMessage(msg);
            }
            // Any reply that reaches this handler, handled or not, ends the binding that the
            // request kept open.
            unbind();
        }
    }

    public void unbind() {
        // Synchronised on the same object as bind()
        synchronized (serviceConnection) {
            // Calling unbind with no bind in place does nothing, which keeps unbindService from
            // throwing IllegalArgumentException for a connection that is not registered.
            if (!isBound && !isBinding) {
                return;
            }
            context.unbindService(serviceConnection);
            isBound = false;
            isBinding = false;
        }
    }

    private class BeaconServiceConnection implements ServiceConnection {

        /**
         * Bound to the looper of the thread that builds the manager, so queued retries run on that
         * thread.
         */
        private Handler handler = new Handler(Looper.myLooper());

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            beaconScanningService = new Messenger(service);
            isBound = true;
            // Clearing isBinding here lets the next command, after an unbind, start a new bind.
            isBinding = false;
            if (listener != null) {
                listener.onScanningServiceBound();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            beaconScanningService = null;
            isBound = false;
            isBinding = false;
        }

        public void addRunnable(Runnable runnable) {
            handler.post(runnable);
        }
    }
}
