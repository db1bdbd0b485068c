package com.solvilix.bespoke.android.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Saving;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Lets the user contact the merchant behind a Saving passed as a Parcelable argument. onCreateView
 * inflates the layout, binds the views, reads the Saving, sets the title, shows only the contact
 * links that have values, and tracks an analytics action. Each link starts a dial, browser or
 * email intent and then dismisses the dialog.
 */
public class ContactMerchantDialog extends BaseDialogFragment {

    /**
     * Built in configureDialog and reused as the dialog title and as the chooser title for the
     * phone and email intents.
     */
    private String title;
    private View rootView;
    private static final String SAVINGS_KEY = "savings_key";
    private Saving saving;

    @Bind(R.id.phone)
    TextView phone;

    @Bind(R.id.website)
    TextView website;

    @Bind(R.id.email)
    TextView email;

    @Inject
    protected AnalyticsHelper analyticsHelper;

    @Override
    public void inject(InjectionComponent component) {
        component.inject(this);
    }

    public static ContactMerchantDialog newInstance(Saving saving) {
        ContactMerchantDialog dialog = new ContactMerchantDialog();
        Bundle args = new Bundle();
        args.putParcelable(SAVINGS_KEY, saving);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container because the dialog adds the returned view as its own
        // content.
        rootView = inflater.inflate(R.layout.dialog_contact_merchant, container, false);
        // Binding must come before configureDialog, which sets visibility on the bound views.
        ButterKnife.bind(this, rootView);
        // configureDialog reads saving, so the argument must be present; with no arguments saving
        // stays null.
        unpackArguments();
        configureDialog();
        analyticsHelper.trackAction("android:vouchers:contactmerchant");
        return rootView;
    }

    private void configureDialog() {
        // The formatted title takes the merchant name, using the UK locale so the output does not
        // follow the device locale.
        title = String.format(Locale.UK, getString(R.string.contact_merchant_format), saving.getMerchantName());
        // The dialog already exists here because DialogFragment builds it before it inflates the
        // fragment's view.
        getDialog().setTitle(title);

        // All links are hidden first, then each is shown only when its value is neither null nor
        // empty, which TextUtils.isEmpty checks.
        makeContactLinksGone();

        if (!TextUtils.isEmpty(saving.getMerchantPhoneNumber())) {
            phone.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(saving.getMerchantWebsite())) {
            website.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(saving.getMerchantContactEmailAddress())) {
            email.setVisibility(View.VISIBLE);
        }
    }

    private void makeContactLinksGone() {
        phone.setVisibility(View.GONE);
        website.setVisibility(View.GONE);
        email.setVisibility(View.GONE);
    }

    private void unpackArguments() {
        Bundle args = getArguments();
        if (args != null) {
            saving = (Saving) args.getParcelable(SAVINGS_KEY);
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.phone)
    protected void onPhoneClick() {
        // The intent is started before dismiss, while the fragment is still attached and can call
        // startActivity.
        startPhoneIntent();
        dismiss();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.website)
    protected void onWebsiteClick() {
        startWebIntent();
        dismiss();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.email)
    protected void onEmailClick() {
        startEmailIntent();
        dismiss();
    }

    protected void startEmailIntent() {
        Intent i = new Intent(Intent.ACTION_SEND);
        // This MIME type limits the chooser to apps that handle email, and EXTRA_EMAIL expects an
        // array of addresses.
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{saving.getMerchantContactEmailAddress()});
        i.putExtra(Intent.EXTRA_SUBJECT, saving.getTitle());
        startActivity(Intent.createChooser(i, title));
    }

    private void startWebIntent() {
        // The stored website is parsed exactly as it is, with nothing added.
        Uri uri = Uri.parse(saving.getMerchantWebsite());
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // This is the only intent here not wrapped in a chooser, so a missing handler shows up as
        // ActivityNotFoundException, which is printed and ignored.
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void startPhoneIntent() {
        Intent i = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in from the tel: URI; it does
        // not place the call.
        i.setData(Uri.parse("tel:" + saving.getMerchantPhoneNumber()));
        startActivity(Intent.createChooser(i, title));
    }
}
