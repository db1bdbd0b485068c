/*
 * Wires a ProfileFragment's layout to its fields and click handlers through ButterKnife. bind
 * looks up each view by resource id within source. It stores the five widgets the fragment reads
 * into its fields and attaches debouncing click listeners that forward to the fragment's handler
 * methods. unbind clears those same five fields. bind has to run after the fragment's layout is
 * inflated and before any of those fields is read.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

/**
 * T is bounded by ProfileFragment, so the same binder fills the package-visible fields of the
 * fragment or any subclass of it.
 */
public class ProfileFragment$$ViewBinder<T extends com.solvilix.bespoke.android.ui.fragment.ProfileFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup: each step finds one id, then casts it into a field,
        // attaches a listener, or does both.
        View view;
        // findRequiredView raises an error carrying the quoted description when the id is absent
        // from source, so every id used here must exist in the inflated layout. castView then
        // checks the view against the field's type.
        view = (View) finder.findRequiredView(source, R.id.user_avatar_image, "field 'userAvatarImage'");
        target.userAvatarImage = (ImageView) finder.castView(view, R.id.user_avatar_image, "field 'userAvatarImage'");
        view = (View) finder.findRequiredView(source, R.id.lbl_and_consumer_name, "field 'consumerName'");
        target.consumerName = (TextView) finder.castView(view, R.id.lbl_and_consumer_name, "field 'consumerName'");
        // This id is bound twice, as the savingsAndVouchers field and as a click target, so the
        // listener goes onto the same view instance that was just cast into the field.
        view = (View) finder.findRequiredView(source, R.id.profile_savings_and_vouchers, "field 'savingsAndVouchers' and method 'savingsAndVouchersClicked'");
        target.savingsAndVouchers = (TextView) finder.castView(view, R.id.profile_savings_and_vouchers, "field 'savingsAndVouchers'");
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread runs a re-enable step posted after the first click, so a quick double tap opens
        // the screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.savingsAndVouchersClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.savings_statement_menu_item, "field 'savingsStatementMenuItem' and method 'savingsStatementMenuItemClicked'");
        // No cast is needed because the fragment declares this field as a plain View.
        target.savingsStatementMenuItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.savingsStatementMenuItemClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lbl_and_savings_statement_value_amount, "field 'savingsValue'");
        target.savingsValue = (TextView) finder.castView(view, R.id.lbl_and_savings_statement_value_amount, "field 'savingsValue'");
        // From here on the ids are click targets only; the fragment keeps no field for them, so
        // unbind has nothing to clear for these.
        view = (View) finder.findRequiredView(source, R.id.profile_details, "method 'profileDetailsClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.profileDetailsClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.profile_payment, "method 'profilePaymentClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.profilePaymentClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.profile_my_interests, "method 'profileCategoryPreferencesClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.profileCategoryPreferencesClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.profile_tutorial, "method 'profileTutorialClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.profileTutorialClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.profile_help, "method 'profileHelpClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.profileHelpClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.profile_about, "method 'profileAboutClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.profileAboutClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.profile_logout, "method 'profileLogoutClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.profileLogoutClicked();
            }
        });
    }

    /**
     * Only the five fields are nulled. The listeners stay attached to their views and still reach
     * target through the anonymous classes that captured it.
     */
    @Override
    public void unbind(T target) {
        target.userAvatarImage = null;
        target.consumerName = null;
        target.savingsAndVouchers = null;
        target.savingsStatementMenuItem = null;
        target.savingsValue = null;
    }
}
