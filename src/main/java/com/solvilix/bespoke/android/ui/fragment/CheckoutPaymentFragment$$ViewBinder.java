/*
 * Connects the checkout payment fragment's view fields and handlers to its inflated layout, and
 * clears them again. bind looks up each view by id in source, casts it through the finder to the
 * field's type and stores it on target. It also attaches click or focus listeners that forward to
 * the fragment's handler methods. unbind sets every bound field back to null. ButterKnife.bind in
 * the fragment's onCreateView reaches this bind, so every id here must exist in the payment layout
 * before any fragment method uses the fields.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

// Generated code from Butter Knife. Do not modify!
public class CheckoutPaymentFragment$$ViewBinder<T extends com.solvilix.bespoke.android.ui.fragment.CheckoutPaymentFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * If an id is missing from source, findRequiredView throws an error that names the field from
   * the description string. Binding then stops partway, and the fields bound before it stay set.
   * The single local view variable is reused for each lookup, so each listener is attached before
   * the variable is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkout_fragment_header_layout, "field 'headerLayout'");
    target.headerLayout = finder.castView(view, R.id.checkout_fragment_header_layout, "field 'headerLayout'");
    view = finder.findRequiredView(source, R.id.checkout_fragment_detail_layout, "field 'detailView'");
    target.detailView = finder.castView(view, R.id.checkout_fragment_detail_layout, "field 'detailView'");
    view = finder.findRequiredView(source, R.id.checkout_fragment_header_title, "field 'headerView'");
    target.headerView = finder.castView(view, R.id.checkout_fragment_header_title, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.checkout_fragment_header_detail, "field 'headerDetail'");
    // headerDetail and headerLink are declared as plain View, so they are assigned directly
    // without the castView step that the typed fields use.
    target.headerDetail = view;
    view = finder.findRequiredView(source, R.id.checkout_fragment_header_link, "field 'headerLink' and method 'onHeaderLinkClicked'");
    target.headerLink = view;
    // After one click, the debouncing listener ignores further clicks on any debounced view until
    // a posted re-enable runs. A quick double tap therefore calls onHeaderLinkClicked once. The
    // three click handlers further down behave the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onHeaderLinkClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.checkout_fragment_header_progress, "field 'headerProgressBar'");
    target.headerProgressBar = finder.castView(view, R.id.checkout_fragment_header_progress, "field 'headerProgressBar'");
    view = finder.findRequiredView(source, R.id.header_card_logo, "field 'headerCardLogo'");
    target.headerCardLogo = finder.castView(view, R.id.header_card_logo, "field 'headerCardLogo'");
    view = finder.findRequiredView(source, R.id.header_card_ending, "field 'headerCardEndingTextView'");
    target.headerCardEndingTextView = finder.castView(view, R.id.header_card_ending, "field 'headerCardEndingTextView'");
    view = finder.findRequiredView(source, R.id.header_card_expiry_date, "field 'headerCardExpiryDate'");
    target.headerCardExpiryDate = finder.castView(view, R.id.header_card_expiry_date, "field 'headerCardExpiryDate'");
    view = finder.findRequiredView(source, R.id.existing_cards_layout, "field 'existingCardsLayout'");
    target.existingCardsLayout = finder.castView(view, R.id.existing_cards_layout, "field 'existingCardsLayout'");
    view = finder.findRequiredView(source, R.id.credit_card_list, "field 'creditCardListView'");
    target.creditCardListView = finder.castView(view, R.id.credit_card_list, "field 'creditCardListView'");
    view = finder.findRequiredView(source, R.id.add_card_layout, "field 'addCardLayout'");
    target.addCardLayout = finder.castView(view, R.id.add_card_layout, "field 'addCardLayout'");
    view = finder.findRequiredView(source, R.id.card_expiry, "field 'cardExpiryEditText'");
    target.cardExpiryEditText = finder.castView(view, R.id.card_expiry, "field 'cardExpiryEditText'");
    view = finder.findRequiredView(source, R.id.card_cvv, "field 'cardCvvEditText' and method 'onCvvFocusChanged'");
    target.cardCvvEditText = finder.castView(view, R.id.card_cvv, "field 'cardCvvEditText'");
    // Fires both when the field gains focus and when it loses it, and passes neither argument on.
    // onCvvFocusChanged checks hasFocus itself, so it acts only on gain.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View p0, boolean p1) {
        target.onCvvFocusChanged();
      }
    });
    view = finder.findRequiredView(source, R.id.card_number, "field 'cardNumberEditText'");
    target.cardNumberEditText = finder.castView(view, R.id.card_number, "field 'cardNumberEditText'");
    view = finder.findRequiredView(source, R.id.card_name, "field 'cardNameACTextView'");
    target.cardNameACTextView = finder.castView(view, R.id.card_name, "field 'cardNameACTextView'");
    view = finder.findRequiredView(source, R.id.use_another_card, "field 'useAnotherCardTextView' and method 'onUseAnotherCardClicked'");
    target.useAnotherCardTextView = finder.castView(view, R.id.use_another_card, "field 'useAnotherCardTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUseAnotherCardClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.use_a_saved_card, "field 'useASavedCardTextView' and method 'onUseASavedCardClicked'");
    target.useASavedCardTextView = finder.castView(view, R.id.use_a_saved_card, "field 'useASavedCardTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUseASavedCardClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.proceed_to_order_review, "field 'proceedToOrderReviewButton' and method 'onProceedToOrderReviewClicked'");
    target.proceedToOrderReviewButton = finder.castView(view, R.id.proceed_to_order_review, "field 'proceedToOrderReviewButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onProceedToOrderReviewClicked();
      }
    });
  }

  /**
   * Only nulls the nineteen bound fields, so the fragment stops referencing the views. The click
   * and focus listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.headerLayout = null;
    target.detailView = null;
    target.headerView = null;
    target.headerDetail = null;
    target.headerLink = null;
    target.headerProgressBar = null;
    target.headerCardLogo = null;
    target.headerCardEndingTextView = null;
    target.headerCardExpiryDate = null;
    target.existingCardsLayout = null;
    target.creditCardListView = null;
    target.addCardLayout = null;
    target.cardExpiryEditText = null;
    target.cardCvvEditText = null;
    target.cardNumberEditText = null;
    target.cardNameACTextView = null;
    target.useAnotherCardTextView = null;
    target.useASavedCardTextView = null;
    target.proceedToOrderReviewButton = null;
  }
}
