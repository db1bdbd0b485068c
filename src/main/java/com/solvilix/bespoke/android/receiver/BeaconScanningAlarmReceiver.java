/*
 * Turns an alarm broadcast into a wakeful start of BeaconScanningService. It forwards the integer
 * extra "sr" when that extra is present.
 */
package com.solvilix.bespoke.android.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.solvilix.bespoke.android.service.beacon.BeaconScanningService;

public class BeaconScanningAlarmReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, BeaconScanningService.class);

        // The extra is copied only when present. If the extra exists but is not an int,
        // getIntExtra returns the default 0, which is then forwarded.
        if (intent.hasExtra("sr")) {
            service.putExtra("sr", intent.getIntExtra("sr", 0));
        }

        // The support library holds a wake lock until the service completes the wakeful intent.
        startWakefulService(context, service);
    }
}
