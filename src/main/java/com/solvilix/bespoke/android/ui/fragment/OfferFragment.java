package com.solvilix.bespoke.android.ui.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.utility.helper.TextFormatHelper;
import com.solvilix.bespoke.android.utility.helper.TextLayoutHelper;

import javax.inject.Inject;

/**
 * Base of the fragments that show one offer. The offer is read in onCreate from the arguments the
 * subclasses' newInstance methods fill through the model, so it survives recreation.
 */
public abstract class OfferFragment extends BaseFragment {

    /**
     * How setTextAndVisibility renders its text; each maps onto TextLayoutHelper.Format.
     */
    protected enum Format {
        TEXT(TextLayoutHelper.Format.TEXT),
        HTML(TextLayoutHelper.Format.HTML),
        TEXTILE(TextLayoutHelper.Format.TEXTILE);

        private final TextLayoutHelper.Format layoutFormat;

        Format(TextLayoutHelper.Format layoutFormat) {
            this.layoutFormat = layoutFormat;
        }
    }

    @Inject
    protected TextFormatHelper textFormatHelper;
    @Inject
    protected BespokeOffersModel model;

    protected Offer offer;

    private TextLayoutHelper textLayoutHelper;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An offer already handed over with a setter is kept when there are no arguments.
        if (getArguments() != null) {
            Offer fromArguments = model.getOfferFromBundle(getArguments());
            if (fromArguments != null) {
                offer = fromArguments;
            }
        }
    }

    /**
     * Hides wrapper when text is empty; otherwise shows it and puts text, rendered as format
     * says, into target.
     */
    protected void setTextAndVisibility(ViewGroup wrapper, TextView target, CharSequence text, Format format) {
        // Built on first use: its no-argument constructor injects itself, which needs the
        // application to be running.
        if (textLayoutHelper == null) {
            textLayoutHelper = new TextLayoutHelper();
        }
        textLayoutHelper.setTextAndVisibility(wrapper, target, text, format.layoutFormat, getActivity());
    }
}
