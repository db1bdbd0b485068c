/*
 * Shows a beacon service state as a list with three kinds of row: row 0 is a header with the scan
 * configuration, row 1 is a separator titled with the known-beacon count, and each later row is
 * one known beacon. setServiceState swaps in a new state and refreshes the list, and
 * getItemViewType picks the row kind from the position alone. getView inflates the layout and view
 * holder for that kind on first use, then populateView fills it from getItem. Release and forget
 * buttons carry their row position as a tag, so their handlers can find the beacon and pass its
 * key to the Listener given to setListener.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.Beacon;
import com.solvilix.bespoke.android.data.model.BeaconServiceState;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BeaconDebugAdapter extends BaseAdapter {

    private static final int BEACON = 2;

    /**
     * Number of fixed rows (header and separator) before the first beacon; beacon rows subtract it
     * to index the beacon collection.
     */
    private static final int KNOWN_BEACONS_OFFSET = 2;

    private static final int SEPARATOR = 1;

    private static final int HEADER = 0;

    private Context context;

    LayoutInflater inflater;

    private ViewGroup parent;

    /**
     * UK-locale day-month-year with 24-hour time, used for the notification date of a suppressed
     * beacon.
     */
    private DateFormat dateFormat;

    /**
     * Stays null until setServiceState is called, and while it is null the list is empty.
     */
    private BeaconServiceState serviceState;

    private Listener listener;

    public BeaconDebugAdapter(final Context context, final ViewGroup parent) {
        this.context = context;
        this.parent = parent;

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.UK);
    }

    @Override
    public int getCount() {
        // With no state there are no rows at all, not even the header. With three known beacons
        // there are 3 + 2 = 5 rows, and positions 2 to 4 are beacons.
        return serviceState == null ? 0 : serviceState.knownBeacons.size() + KNOWN_BEACONS_OFFSET;
    }

    @Override
    public int getViewTypeCount() {
        // Android requires each type returned by getItemViewType to be below this count, so the
        // ids 0, 1 and 2 need a count of 3.
        return BEACON + 1; // BEACON has the bigger ID
    }

    @Override
    public Object getItem(final int position) {
        // Returns a different type per row: the state itself for the header, a built title string
        // (intro, count, trailer) for the separator, and otherwise a Beacon taken from the map
        // values in iteration order. With three beacons, position 4 reads element 4 - 2 = 2.
        return position == 0 ? serviceState :
                position == 1 ? context.getString(R.string.known_beacons_intro) + serviceState.knownBeacons.size() + context.getString(R.string.beacons_trailer) : serviceState.knownBeacons.values().toArray()[position
                        - KNOWN_BEACONS_OFFSET];
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // ListView hands back a recycled view of the same view type as this position, so a
        // non-null convertView already carries the matching holder in its tag.
        View view = convertView;

        // Inflate the view if it hasn't been already
        if (convertView == null) {
            view = createView(position);
        }

        // Runs for new and recycled views alike, so every shown value must be set on each call to
        // replace the previous row's content.
        populateView(view, position);

        return view;
    }

    private View createView(final int position) {
        final View view;

        switch (getItemViewType(position)) {
            case SEPARATOR:
                // Inflates against the parent given to the constructor without attaching to it, so
                // layout params come from that parent. The holder stored as the tag lets
                // populateView skip view lookups.
                view = inflater.inflate(R.layout.list_beacon_debug_separator, parent, false);

                view.setTag(new SeparatorViewHolder(view));
                break;
            case HEADER:
                view = inflater.inflate(R.layout.list_beacon_debug_header, parent, false);

                view.setTag(new HeaderViewHolder(view));
                break;

            default:
                view = inflater.inflate(R.layout.list_beacon_debug_beacon, parent, false);

                view.setTag(new BeaconViewHolder(view));
                break;
        }

        return view;
    }

    private void populateView(final View view, final int position) {
        switch (getItemViewType(position)) {
            case SEPARATOR:
                final SeparatorViewHolder separatorHolder = (SeparatorViewHolder) view.getTag();
                
                separatorHolder.title.setText((String) getItem(position));
                
                break;
            case HEADER:
                final HeaderViewHolder headerHolder = (HeaderViewHolder) view.getTag();
                
                // Durations are shown as raw numbers with the ms suffix string appended;
                // scansToLive is shown as a plain count.
                headerHolder.interScanDuration.setText(Long.toString(serviceState.configuration.interScanDuration)+context.getString(R.string.ms));
                headerHolder.bluetoothOffinterScanDuration.setText(Long.toString(serviceState.configuration.bluetoothOffInterScanDuration)+context.getString(R.string.ms));
                headerHolder.scanDuration.setText(Long.toString(serviceState.configuration.scanDuration)+context.getString(R.string.ms));
                headerHolder.scansToLive.setText(Integer.toString(serviceState.configuration.scansToLive));

                break;
            
            default:
                final BeaconViewHolder beaconHolder = (BeaconViewHolder) view.getTag();
                final Beacon beacon = (Beacon) getItem(position);

                beaconHolder.shortId.setText(beacon.toShortString());
                beaconHolder.beaconUuid.setText(beacon.getUuidString());
                beaconHolder.beaconState.setText(beacon.getStateString());
                beaconHolder.txPower.setText(Integer.toString(beacon.getTxPower()));
                beaconHolder.rssi.setText(Integer.toString(beacon.getRssi()));
                beaconHolder.lifetime.setText(Integer.toString(beacon.getScansToLive()));

                // The row position goes on both buttons so their click handlers can find the
                // beacon. It is rewritten on every populate because recycled rows move to new
                // positions.
                beaconHolder.forgetButton.setTag(position);
                beaconHolder.releaseButton.setTag(position);

                final String notificationDateString;
                final String timeToUnsuppressionString;

                // An unsuppressed beacon shows dashes and hides the release button, so release can
                // only be clicked on suppressed beacons.
                if (!beacon.isSuppressed()) {
                    notificationDateString = timeToUnsuppressionString = "  -";

                    beaconHolder.releaseButton.setVisibility(View.GONE);
                } else {
                    notificationDateString = dateFormat.format(new Date(beacon.getNotificationDate()));

                    // Remaining suppression in whole seconds: a suppression end 90000 ms away
                    // gives 90, which formatElapsedTime renders as 01:30.
                    final long timeToGo = (beacon.getSuppressionEndDate() - System.currentTimeMillis()) / 1000;
                    timeToUnsuppressionString = DateUtils.formatElapsedTime(timeToGo);

                    beaconHolder.releaseButton.setVisibility(View.VISIBLE);
                }

                beaconHolder.notificationDate.setText(notificationDateString);
                beaconHolder.timeToUnsuppression.setText(timeToUnsuppressionString);
                break;
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Defaults to BEACON, so every position from 2 upward is a beacon row.
        int retval = BEACON;

        if (position == 0) {
            retval = HEADER;
        } else if (position == 1) {
            retval = SEPARATOR;
        }

        return retval;
    }

    /**
     * notifyDataSetChanged makes the list ask again for its count and rows; passing null empties
     * the list.
     */
    public void setServiceState(final BeaconServiceState serviceState) {
        this.serviceState = serviceState;

        notifyDataSetChanged();
    }

    protected class BeaconViewHolder {
        @Bind(R.id.short_id) TextView shortId;

        @Bind(R.id.uuid) TextView beaconUuid;

        @Bind(R.id.beacon_state) TextView beaconState;

        @Bind(R.id.tx_power) TextView txPower;

        @Bind(R.id.rssi) TextView rssi;

        @Bind(R.id.lifetime) TextView lifetime;

        @Bind(R.id.notification_date) TextView notificationDate;

        @Bind(R.id.time_to_unsuppression) TextView timeToUnsuppression;

        @Bind(R.id.button_release) Button releaseButton;

        @Bind(R.id.button_forget) Button forgetButton;

        public BeaconViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.button_release)
        protected void releaseButtonClicked() {
            // Without a listener the click does nothing. The position tag set in populateView
            // finds the beacon, and the listener receives that beacon's key string.
            if (listener != null) {
                final int position = (Integer) releaseButton.getTag();
                final Beacon beacon = (Beacon) BeaconDebugAdapter.this.getItem(position);

                listener.onReleaseButtonClicked(beacon.getKeyString());
            }
        }

        @OnClick(R.id.button_forget)
        protected void forgetButtonClicked() {
            // Same lookup as release, read through the forget button's own tag.
            if (listener != null) {
                final int position = (Integer) forgetButton.getTag();
                final Beacon beacon = (Beacon) BeaconDebugAdapter.this.getItem(position);

                listener.onForgetButtonClicked(beacon.getKeyString());
            }
        }
    }
    
    protected class SeparatorViewHolder {
        @Bind(R.id.title) TextView title;
        
        public SeparatorViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
        
    }
    
    protected class HeaderViewHolder {
        @Bind(R.id.scan_duration) TextView scanDuration;

        @Bind(R.id.inter_scan_duration) TextView interScanDuration;

        @Bind(R.id.bluetooth_off_inter_scan_duration) TextView bluetoothOffinterScanDuration;

        @Bind(R.id.scans_to_live) TextView scansToLive;

        public HeaderViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives a beacon's key string when its release or forget button is clicked. Only one
     * listener is held, and setting another replaces it.
     */
    public interface Listener {
        public void onReleaseButtonClicked(final String key);

        public void onForgetButtonClicked(final String key);
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

}
