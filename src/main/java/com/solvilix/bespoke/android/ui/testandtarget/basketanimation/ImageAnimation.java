/*
 * Shows an "added to basket" effect by sliding a copy of the offer image from where it appears on
 * screen to the basket icon while it shrinks. showOverlay inflates and binds an overlay layout,
 * then looks for the basket icon in the window's root view. If there is no basket icon, it shows a
 * toast and stops. Otherwise it fills the animated image with a placeholder or the featured image
 * and adds the overlay to the root view. It then waits for one global layout pass so that
 * on-screen positions are measured before starting the view animation. findOfferImage and the
 * placeholder branch both choose on whether the offer has more than one image URL, so the two must
 * stay in step.
 */
package com.solvilix.bespoke.android.ui.testandtarget.basketanimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;

/**
 * Overlay for showing a scaling image going from the offer image in the view and scaling down to
 * the basket icon.
 */
public class ImageAnimation extends BasketAnimationOverlay {

    /**
     * Replaced by a freshly inflated overlay on each showOverlay call; that overlay is attached to
     * the window's root view.
     */
    protected View imageContainer;

    /**
     * Filled by ButterKnife.bind in showOverlay, so it is null before the first call.
     */
    @Bind(R.id.image_view) ImageView animatedImageView;

    public ImageAnimation(Context context, Listener listener, ViewGroup mainView,
            BespokeOffersModel offersModel) {
        super(context, listener, mainView, offersModel);
    }

    @Override
    public boolean shouldAllowRepeatBuyNowAction() {
        return true;
    }

    @TargetApi(16)
    @Override
    public void showOverlay(ViewGroup mainView, ImageHelper offerImage, int numberOfComponentsInBasket,
            Offer addedOffer) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false: overlayContainer only supplies layout params, and the view is
        // attached to the root view further down.
        imageContainer = inflater.inflate(R.layout.partial_basket_animation_image_animation, overlayContainer,
                false);

        // Must run before animatedImageView is touched below, or that field is still null.
        ButterKnife.bind(this, imageContainer);

        // Get the root view, so that the image can be positioned against the whole window.
        Activity activity = (Activity) context;
        // The decor view's root spans the whole window, so positions from getLocationOnScreen line
        // up with the overlay added to it.
        View rootView = activity.getWindow().getDecorView().getRootView();

        final View basketIconView =
                rootView.findViewById(R.id.lbl_and_action_view_shopping_basket);

        // Fall back to a toast when there is no basket icon to animate to.
        if (basketIconView == null) {
            Toast.makeText(context, addedOffer.getTitle() + context.getString(R.string.added_to_basket),
                    Toast.LENGTH_LONG).show();
            return;
        }

        // Picks the view flipper's current child for multi-image offers, or the default_image view
        // otherwise.
        final ImageView sourceImageView = findOfferImage(mainView, addedOffer);

        // If we have more than one image, just use the current image as placeholder.
        if (addedOffer.getImageUrls().size() > 1) {
            // Use the image on the view as placeholder image.
            animatedImageView.setImageDrawable(sourceImageView.getDrawable());
        } else {
            // Single-image offers load the featured URL through the helper into the animated view;
            // the null argument means no separate unavailable image is supplied.
            offerImage.setLoadingImage(animatedImageView);
            offerImage.loadImage(addedOffer.getFeaturedImageUrl(), /* unavailableImage= */ null);
        }

        // The observer is taken before addView; adding the container triggers a layout pass, and
        // the listener below runs after it.
        final ViewTreeObserver observer = rootView.getViewTreeObserver();

        ((ViewGroup) rootView).addView(imageContainer);

        // One-shot listener: source and basket positions are only valid once layout has happened.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] imageOnScreenPosition = new int[2];
                final int[] basketIconOnScreenPosition = new int[2];

                // Remove the ViewTreeObserver
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removing the listener first keeps it to a single run; otherwise every later
                    // layout pass would restart the animation.
                    observer.removeOnGlobalLayoutListener(this);

                } else {
                    //noinspection deprecation
                    observer.removeGlobalOnLayoutListener(this);
                }

                sourceImageView.getLocationOnScreen(imageOnScreenPosition);
                basketIconView.getLocationOnScreen(basketIconOnScreenPosition);

                // Places the copy over the source image's on-screen top-left corner.
                animatedImageView.setX(imageOnScreenPosition[0]);
                animatedImageView.setY(imageOnScreenPosition[1]);

                // Target = basket left + half basket width − half source width, so the image's
                // centre, which it scales around by default, ends on the basket's centre. For
                // example, basket x=900, width 48, source width 400 gives 900+24−200=724, and
                // 724+200=924 is the basket centre. The same rule applies to Y. Scaling to 0.01
                // makes it nearly vanish.
                animatedImageView.animate()
                        .setDuration(ANIMATION_DURATION_MILLIS)
                        .translationX(basketIconOnScreenPosition[0] +
                                basketIconView.getWidth() / 2 -
                                sourceImageView.getWidth() / 2)
                        .translationY(basketIconOnScreenPosition[1] +
                                basketIconView.getHeight() / 2 -
                                sourceImageView.getHeight() / 2)
                        .scaleX(0.01f)
                        .scaleY(0.01f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // Hides the shrunken copy at the end; the container itself stays
                                // attached to the root view.
                                animatedImageView.setVisibility(View.GONE);
                            }
                        });
            }
        });
    }

    /**
     * rootView here is the screen's main view, not the window root. The image-count test matches
     * the one in showOverlay, so the placeholder comes from the same view whose position is used.
     */
    private ImageView findOfferImage(ViewGroup rootView, Offer addedOffer) {
        ImageView sourceImageView;
        // Get the ImageView on the view to get the position.
        if (addedOffer.getImageUrls().size() > 1) {
            ViewFlipper viewAndFlipper = (ViewFlipper) rootView
                    .findViewById(R.id.view_and_flipper);
            sourceImageView =
                    (ImageView) viewAndFlipper.getCurrentView();

        } else {
            sourceImageView = (ImageView) rootView
                    .findViewById(R.id.default_image);
        }
        return sourceImageView;
    }
}
