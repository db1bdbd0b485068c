/*
 * Binds the credit-card fragment's views to its fields and wires up its click handlers. bind looks
 * up each view by resource id in the source, casts it to the field's declared type and stores it
 * on the target. For six clickable views it attaches a debouncing listener that calls the matching
 * fragment method. unbind nulls every field that bind set, so the fragment stops holding the view
 * hierarchy. bind must run after the layout is inflated, which
 * ChooseCreditCardFragment.onCreateView does through ButterKnife.bind.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.ui.widget.SpinnerWithHint;

/**
 * The type bound T lets the same binder serve subclasses of the fragment by writing to the
 * inherited fields directly, so those fields cannot be private.
 */
public class ChooseCreditCardFragment$$ViewBinder<T extends ChooseCreditCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the layout, and
    // the quoted description names the field in that failure.
    view = finder.findRequiredView(source, R.id.credit_card_list, "field 'creditCardListView'");
    // castView checks the view against the requested type, so a layout change that turns this id
    // into something other than a ViewGroup fails here rather than later.
    target.creditCardListView = finder.<ViewGroup>castView(view, R.id.credit_card_list, "field 'creditCardListView'");
    view = finder.findRequiredView(source, R.id.existing_cards_layout, "field 'existingCardsLayout'");
    target.existingCardsLayout = finder.<ViewGroup>castView(view, R.id.existing_cards_layout, "field 'existingCardsLayout'");
    view = finder.findRequiredView(source, R.id.add_card_layout, "field 'addCardLayout'");
    target.addCardLayout = finder.<ViewGroup>castView(view, R.id.add_card_layout, "field 'addCardLayout'");
    view = finder.findRequiredView(source, R.id.expiry_month, "field 'expiryMonth'");
    target.expiryMonth = finder.<SpinnerWithHint>castView(view, R.id.expiry_month, "field 'expiryMonth'");
    view = finder.findRequiredView(source, R.id.expiry_year, "field 'expiryYear'");
    target.expiryYear = finder.<SpinnerWithHint>castView(view, R.id.expiry_year, "field 'expiryYear'");
    view = finder.findRequiredView(source, R.id.card_cvv, "field 'cardCvv'");
    target.cardCvv = finder.<EditText>castView(view, R.id.card_cvv, "field 'cardCvv'");
    view = finder.findRequiredView(source, R.id.card_number, "field 'cardNumber'");
    target.cardNumber = finder.<EditText>castView(view, R.id.card_number, "field 'cardNumber'");
    view = finder.findRequiredView(source, R.id.card_name, "field 'cardName'");
    target.cardName = finder.<EditText>castView(view, R.id.card_name, "field 'cardName'");
    view = finder.findRequiredView(source, R.id.logo_bar, "field 'logoBar'");
    // logoBar is declared as a plain View, so the found view is stored without a cast.
    target.logoBar = view;
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.use_registered_address, "field 'useRegisteredAddress' and method 'useRegisteredAddressClicked'");
    target.useRegisteredAddress = finder.<CheckBox>castView(view, R.id.use_registered_address, "field 'useRegisteredAddress'");
    // DebouncingOnClickListener drops a click that follows another one too quickly, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        // target is captured as final, so the listener always calls back into the fragment
        // instance that was bound.
        target.useRegisteredAddressClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.billing_address, "field 'billingAddressView'");
    target.billingAddressView = finder.<TextView>castView(view, R.id.billing_address, "field 'billingAddressView'");
    view = finder.findRequiredView(source, R.id.credit_card_delete_button, "field 'deleteCardView' and method 'deleteCardClicked'");
    target.deleteCardView = finder.<TextView>castView(view, R.id.credit_card_delete_button, "field 'deleteCardView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.deleteCardClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.post_code_entry, "field 'postcodeView'");
    target.postcodeView = finder.<TextView>castView(view, R.id.post_code_entry, "field 'postcodeView'");
    view = finder.findRequiredView(source, R.id.add_card, "field 'addCard' and method 'addCardClicked'");
    target.addCard = finder.<TextView>castView(view, R.id.add_card, "field 'addCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.addCardClicked();
      }
    });
    // Saving runs validation and a server request, and the debounce stops a fast double tap from
    // reaching saveCard twice.
    view = finder.findRequiredView(source, R.id.save_card, "field 'saveCard' and method 'saveCard'");
    target.saveCard = finder.<TextView>castView(view, R.id.save_card, "field 'saveCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.saveCard();
      }
    });
    // find_address and manual_address are bound only for their clicks; the fragment keeps no field
    // for them, so unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.find_address, "method 'findPostcodeAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.findPostcodeAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.manual_address, "method 'enterManualAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.enterManualAddress();
      }
    });
  }

  /**
   * Only the fragment's references are dropped; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.creditCardListView = null;
    target.existingCardsLayout = null;
    target.addCardLayout = null;
    target.expiryMonth = null;
    target.expiryYear = null;
    target.cardCvv = null;
    target.cardNumber = null;
    target.cardName = null;
    target.logoBar = null;
    target.useRegisteredAddress = null;
    target.billingAddressView = null;
    target.deleteCardView = null;
    target.postcodeView = null;
    target.addCard = null;
    target.saveCard = null;
  }
}
