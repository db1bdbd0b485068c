/*
 * Shows the help screen and routes its two taps: contact-us opens ContactUsActivity, while FAQ
 * opens ShowHtmlActivity with a title and a URL passed as extras. onCreateView inflates the
 * layout, and ButterKnife then binds the @OnClick handlers through the generated view binder. The
 * analytics helper arrives by Dagger field injection through inject.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.ui.activity.ContactUsActivity;
import com.solvilix.bespoke.android.ui.activity.ShowHtmlActivity;

import javax.inject.Inject;

public class HelpFragment extends BaseFragment {
    @Inject protected AnalyticsHelper analyticsHelper;

    private View rootView;

    @Override
    public void inject(final InjectionComponent injectionComponent) { injectionComponent.inject(this); }

    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_help, container, false);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick(R.id.contact_us)
    protected void contactUsClicked() {
        Intent intent = new Intent(getActivity(), ContactUsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.faq)
    protected void faqClicked() {
        Intent intent = new Intent(getActivity(), ShowHtmlActivity.class);
        // The extras travel under the string keys title_key and url_key, so the receiving activity
        // has to read the same keys.
        intent.putExtra("title_key", getString(R.string.faq));
        String urlStr = "help.android.app.example://app/mobile-api/v3/consumer/faq";
        intent.putExtra("url_key", urlStr);
        startActivity(intent);
    }
}
