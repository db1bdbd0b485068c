/*
 * Wires a beacon debug row holder to its layout. bind looks up each of ten views by resource id,
 * casts it to the type of the holder field and stores it there. It also gives the release and
 * forget buttons click listeners that call back into the holder, and unbind clears the same ten
 * fields.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class BeaconDebugAdapter$BeaconViewHolder$$ViewBinder<T extends BeaconDebugAdapter.BeaconViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source
    // layout, so a layout missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.short_id, "field 'shortId'");
    target.shortId = finder.castView(view, R.id.short_id, "field 'shortId'");
    view = finder.findRequiredView(source, R.id.uuid, "field 'beaconUuid'");
    target.beaconUuid = finder.castView(view, R.id.uuid, "field 'beaconUuid'");
    view = finder.findRequiredView(source, R.id.beacon_state, "field 'beaconState'");
    target.beaconState = finder.castView(view, R.id.beacon_state, "field 'beaconState'");
    view = finder.findRequiredView(source, R.id.tx_power, "field 'txPower'");
    target.txPower = finder.castView(view, R.id.tx_power, "field 'txPower'");
    view = finder.findRequiredView(source, R.id.rssi, "field 'rssi'");
    target.rssi = finder.castView(view, R.id.rssi, "field 'rssi'");
    view = finder.findRequiredView(source, R.id.lifetime, "field 'lifetime'");
    target.lifetime = finder.castView(view, R.id.lifetime, "field 'lifetime'");
    view = finder.findRequiredView(source, R.id.notification_date, "field 'notificationDate'");
    target.notificationDate = finder.castView(view, R.id.notification_date, "field 'notificationDate'");
    view = finder.findRequiredView(source, R.id.time_to_unsuppression, "field 'timeToUnsuppression'");
    target.timeToUnsuppression = finder.castView(view, R.id.time_to_unsuppression, "field 'timeToUnsuppression'");
    // The same view serves as both the field and the click target, so one lookup feeds the cast
    // and the listener below, and the description names both.
    view = finder.findRequiredView(source, R.id.button_release, "field 'releaseButton' and method 'releaseButtonClicked'");
    target.releaseButton = finder.castView(view, R.id.button_release, "field 'releaseButton'");
    // DebouncingOnClickListener drops further clicks that arrive while one is being handled, so a
    // quick double tap on release calls releaseButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.releaseButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_forget, "field 'forgetButton' and method 'forgetButtonClicked'");
    target.forgetButton = finder.castView(view, R.id.button_forget, "field 'forgetButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forgetButtonClicked();
      }
    });
  }

  /**
   * Only the holder fields are cleared; the click listeners attached in bind stay on the button
   * views.
   */
  @Override public void unbind(final T target) {
    target.shortId = null;
    target.beaconUuid = null;
    target.beaconState = null;
    target.txPower = null;
    target.rssi = null;
    target.lifetime = null;
    target.notificationDate = null;
    target.timeToUnsuppression = null;
    target.releaseButton = null;
    target.forgetButton = null;
  }
}
