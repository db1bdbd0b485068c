/*
 * A no-animation basket overlay: each showOverlay call shows a long toast made of the added
 * offer's title followed by the added_to_basket string, ignoring the main view, image helper and
 * basket size.
 */
package com.solvilix.bespoke.android.ui.testandtarget.basketanimation;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;

public class ToastAnimation extends BasketAnimationOverlay {
    public ToastAnimation(Context context, Listener listener,
            ViewGroup overlayContainer, BespokeOffersModel offersModel) {
        super(context, listener, overlayContainer, offersModel);
    }

    @Override
    public void showOverlay(ViewGroup mainView, ImageHelper offerImage,
            int basketSize, Offer addedOffer) {
        // The string resource is appended directly to the title, so any space between them has to
        // come from the resource text.
        Toast.makeText(context, addedOffer.getTitle() + context.getString(R.string.added_to_basket),
                    Toast.LENGTH_LONG).show();
    }
}
