/*
 * Binds the four scan configuration text views of the debug list header to HeaderViewHolder fields
 * by resource id, and unbind sets those same four fields back to null.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class BeaconDebugAdapter$HeaderViewHolder$$ViewBinder<T extends BeaconDebugAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a header layout that lacks any of these ids fails binding, with
    // the quoted field name in the error.
    view = finder.findRequiredView(source, R.id.scan_duration, "field 'scanDuration'");
    target.scanDuration = finder.castView(view, R.id.scan_duration, "field 'scanDuration'");
    view = finder.findRequiredView(source, R.id.inter_scan_duration, "field 'interScanDuration'");
    target.interScanDuration = finder.castView(view, R.id.inter_scan_duration, "field 'interScanDuration'");
    view = finder.findRequiredView(source, R.id.bluetooth_off_inter_scan_duration, "field 'bluetoothOffinterScanDuration'");
    target.bluetoothOffinterScanDuration = finder.castView(view, R.id.bluetooth_off_inter_scan_duration, "field 'bluetoothOffinterScanDuration'");
    view = finder.findRequiredView(source, R.id.scans_to_live, "field 'scansToLive'");
    target.scansToLive = finder.castView(view, R.id.scans_to_live, "field 'scansToLive'");
  }

  /**
   * After unbind the holder no longer refers to any header view.
   */
  @Override public void unbind(final T target) {
    target.scanDuration = null;
    target.interScanDuration = null;
    target.bluetoothOffinterScanDuration = null;
    target.scansToLive = null;
  }
}
