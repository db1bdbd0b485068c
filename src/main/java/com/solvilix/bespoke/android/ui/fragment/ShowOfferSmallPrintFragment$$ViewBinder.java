/*
 * Wires the fragment's fourteen view fields to views in an inflated layout, and clears them again.
 * bind looks up each view by its resource id in the source object through the Finder, casts it to
 * the field's declared type and stores it on the target. unbind sets the same fields back to null.
 * Keep the two methods in step: a field added to only one of them is either never filled or still
 * held after unbind.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;

public class ShowOfferSmallPrintFragment$$ViewBinder<T extends ShowOfferSmallPrintFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is fetched as a required view, so a layout that lacks any of these ids makes binding
   * fail instead of leaving a field null. The quoted string names the field for that failure
   * message. Container layouts are looked up first, then the text views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView turns the found View into the field's type, a ViewGroup here and a TextView for the
    // text fields, so an element of another type fails at this point.
    view = finder.findRequiredView(source, R.id.how_to_use_layout, "field 'howToUseLayout'");
    target.howToUseLayout = finder.castView(view, R.id.how_to_use_layout, "field 'howToUseLayout'");
    view = finder.findRequiredView(source, R.id.terms_of_use_layout, "field 'termsOfUseLayout'");
    target.termsOfUseLayout = finder.castView(view, R.id.terms_of_use_layout, "field 'termsOfUseLayout'");
    view = finder.findRequiredView(source, R.id.merchant_terms_layout, "field 'merchantTermsLayout'");
    target.merchantTermsLayout = finder.castView(view, R.id.merchant_terms_layout, "field 'merchantTermsLayout'");
    view = finder.findRequiredView(source, R.id.important_dates_layout, "field 'importantDatesLayout'");
    target.importantDatesLayout = finder.castView(view, R.id.important_dates_layout, "field 'importantDatesLayout'");
    view = finder.findRequiredView(source, R.id.merchant_terms_title, "field 'merchantTermsTitle'");
    target.merchantTermsTitle = finder.castView(view, R.id.merchant_terms_title, "field 'merchantTermsTitle'");
    view = finder.findRequiredView(source, R.id.earliest_date_layout, "field 'earliestDateLayout'");
    target.earliestDateLayout = finder.castView(view, R.id.earliest_date_layout, "field 'earliestDateLayout'");
    view = finder.findRequiredView(source, R.id.expiry_date_layout, "field 'expiryDateLayout'");
    target.expiryDateLayout = finder.castView(view, R.id.expiry_date_layout, "field 'expiryDateLayout'");
    view = finder.findRequiredView(source, R.id.offer_smallprint_how_to_use, "field 'howToUse'");
    target.howToUse = finder.castView(view, R.id.offer_smallprint_how_to_use, "field 'howToUse'");
    view = finder.findRequiredView(source, R.id.offer_smallprint_terms_of_use, "field 'termsOfUse'");
    target.termsOfUse = finder.castView(view, R.id.offer_smallprint_terms_of_use, "field 'termsOfUse'");
    view = finder.findRequiredView(source, R.id.merchant_terms, "field 'merchantTerms'");
    target.merchantTerms = finder.castView(view, R.id.merchant_terms, "field 'merchantTerms'");
    view = finder.findRequiredView(source, R.id.lbl_and_offer_smallprint_earliest_date, "field 'earliestDateLabel'");
    target.earliestDateLabel = finder.castView(view, R.id.lbl_and_offer_smallprint_earliest_date, "field 'earliestDateLabel'");
    view = finder.findRequiredView(source, R.id.offer_smallprint_earliest_date, "field 'earliestDate'");
    target.earliestDate = finder.castView(view, R.id.offer_smallprint_earliest_date, "field 'earliestDate'");
    view = finder.findRequiredView(source, R.id.lbl_and_offer_smallprint_expiry_date, "field 'expiryDateLabel'");
    target.expiryDateLabel = finder.castView(view, R.id.lbl_and_offer_smallprint_expiry_date, "field 'expiryDateLabel'");
    view = finder.findRequiredView(source, R.id.offer_smallprint_expiry_date, "field 'expiryDate'");
    target.expiryDate = finder.castView(view, R.id.offer_smallprint_expiry_date, "field 'expiryDate'");
  }

  /**
   * Drops every view reference taken in bind, so the fragment holds no views once its layout is
   * gone. All fourteen fields bound above are cleared here.
   */
  @Override public void unbind(T target) {
    target.howToUseLayout = null;
    target.termsOfUseLayout = null;
    target.merchantTermsLayout = null;
    target.importantDatesLayout = null;
    target.merchantTermsTitle = null;
    target.earliestDateLayout = null;
    target.expiryDateLayout = null;
    target.howToUse = null;
    target.termsOfUse = null;
    target.merchantTerms = null;
    target.earliestDateLabel = null;
    target.earliestDate = null;
    target.expiryDateLabel = null;
    target.expiryDate = null;
  }
}
