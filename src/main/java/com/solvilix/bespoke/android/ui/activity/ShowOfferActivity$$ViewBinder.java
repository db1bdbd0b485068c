/*
 * Copies views found by id in the source into ShowOfferActivity's fields, and clears those fields
 * again on unbind. The root view and banner layout lookups are required. Every other lookup is
 * optional and leaves its field null when the current layout lacks that id. Only the claim button
 * gets a click handler, and only when it is present, so a layout without it never triggers
 * claimOffer.
 */
package com.solvilix.bespoke.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

@SuppressWarnings("ConstantConditions")
public class ShowOfferActivity$$ViewBinder<T extends ShowOfferActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.offer_banner_layout, "field 'offerBannerLayout'");
    target.offerBannerLayout = finder.castView(view, R.id.offer_banner_layout, "field 'offerBannerLayout'");
    // Stored as a plain View, without a cast. DebouncingOnClickListener filters rapid repeat
    // clicks, so one burst of taps calls claimOffer once.
    view = finder.findOptionalView(source, R.id.offer_claim_button, null);
    target.claimButton = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.claimOffer();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.offer_claim_button_text, null);
    target.claimButtonText = finder.castView(view, R.id.offer_claim_button_text, "field 'claimButtonText'");
    view = finder.findOptionalView(source, R.id.offer_claim_button_icon, null);
    target.claimButtonIcon = finder.castView(view, R.id.offer_claim_button_icon, "field 'claimButtonIcon'");
    view = finder.findOptionalView(source, R.id.tabs, null);
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findOptionalView(source, R.id.animation_overlay, null);
    target.animationOverlay = finder.castView(view, R.id.animation_overlay, "field 'animationOverlay'");
    view = finder.findOptionalView(source, R.id.pager, null);
    target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findOptionalView(source, R.id.collapsing_toolbar, null);
    target.collapsingToolbarLayout = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'");
  }

  /**
   * Nulls each field that bind assigned, so the activity keeps no references to the views once
   * unbound.
   */
  @Override public void unbind(T target) {
    target.rootView = null;
    target.offerBannerLayout = null;
    target.claimButton = null;
    target.claimButtonText = null;
    target.claimButtonIcon = null;
    target.tabs = null;
    target.animationOverlay = null;
    target.viewPager = null;
    target.collapsingToolbarLayout = null;
  }
}
