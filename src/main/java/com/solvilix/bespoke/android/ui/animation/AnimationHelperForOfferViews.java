/*
 * Animates an offer row between its place in a list and the top of the screen, for moving into and
 * out of an offer's detail. transitionToOfferDetail inflates a copy of the tapped row, lays it
 * over the decor view at the row's screen position, slides it up while a white cover fades in, and
 * stores the row, the copy, its start Y and the offer in fields of the fragment.
 * transitionFromOfferDetail reads those fields back, fades the cover out and slides the copy down
 * by the same distance; when the copy lands it shows the real row again and removes the copy.
 * Flags on the offer choose whether margins, the image matrix and a page indicator animate along
 * with the slide, each run in reverse on the way back.
 */
package com.solvilix.bespoke.android.ui.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.ui.fragment.BaseOfferListFragment;
import com.solvilix.bespoke.android.ui.view.offer.AffiliateOfferBannerView;
import com.solvilix.bespoke.android.ui.view.offer.PrepaidOfferBannerView;
import com.solvilix.bespoke.android.ui.widget.cardview.CardView;

import javax.inject.Inject;

public class AnimationHelperForOfferViews extends AnimationHelper {
    private Resources mResources;
    /**
     * Half the card shadow size in pixels; the copy's Y and the slide distance are both offset by
     * it so the copy's card lines up with the row's card.
     */
    private int topMarginAdjustment;

    /**
     * Reads the resources once here so later animations do not have to look up the shadow size
     * again.
     */
    @Inject
    public AnimationHelperForOfferViews(Context context) {
        super(context);
        mResources = context.getResources();
        topMarginAdjustment = mResources.getDimensionPixelSize(R.dimen.cardview_shadow_size) / 2;
    }

    /**
     * Needs the fragment's activity, decorView, whiteWallOfFading and list to be set. A
     * NullPointerException anywhere in the body is caught, and the steps after it are skipped.
     */
    public void transitionToOfferDetail(final BaseOfferListFragment offerListFragment,
                                        final Offer offer,
                                        final int selectedOfferIndex,
                                        final AnimatorListener listener) {

        try {
            final Activity context = offerListFragment.getActivity();
            final ViewGroup decorView = offerListFragment.decorView;
            final View whiteWallOfFading = offerListFragment.whiteWallOfFading;

            final View selectedOfferView = getViewAt(selectedOfferIndex, offerListFragment.getList());

            final int selectedOfferLocationY = findYLocation(selectedOfferView);
            // Example: row top at 900, status bar 60, adjustment 4 gives moveBy = -((900 - 60) -
            // 4) = -836; the copy starts at 896 and ends at 60, just under the status bar.
            final int moveBy = -((selectedOfferLocationY - getStatusBarHeight(context)) - topMarginAdjustment);

            int screenHeight = getScreenHeight(context);
            // Duration scales the extra-long time by the share of screen height travelled, with
            // the short time as a floor. With an extra-long time of 800, a move of 836 and a 1920
            // screen: 800 * 836 / 1920 = 348 after integer division.
            final int duration = Math.max(getXxLongAnimTime() * Math.abs(moveBy) / screenHeight, getShortAnimTime());

            final View offerViewToAnimate = createOfferViewToAnimate(offer, selectedOfferIndex, context);
            offerViewToAnimate.setY(selectedOfferLocationY - topMarginAdjustment);
            // The image matrix needs the image view's measured size, so the zoom waits for the
            // copy's first layout and then unregisters itself so it runs only once. It therefore
            // starts a little after the slide.
            if (offer.needsAnimationImageTransform()) {
                offerViewToAnimate.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        transformImageForKenBurnsView(duration, offerViewToAnimate, true);
                        offerViewToAnimate.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });
            }
            // Added to the decor view so the copy draws above the list rather than inside it.
            decorView.addView(offerViewToAnimate);

            // The cover is clickable while it fades in, so taps are absorbed during the move. It
            // stops being clickable when the fade ends but keeps its full alpha.
            whiteWallOfFading.animate()
                    .alpha(1f)
                    .setDuration(duration)
                    .setListener(new AnimatorListener() {
                        @Override
                        public void onAnimationStart(final Animator animation) {
                            whiteWallOfFading.setClickable(true);
                        }

                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            whiteWallOfFading.setClickable(false);
                        }
                    });

            // The caller's listener is attached to the slide, so it hears when the copy reaches
            // the top.
            offerViewToAnimate.animate()
                    .yBy(moveBy)
                    .setDuration(duration)
                    .setListener(listener);

            if (offer.needsAnimationMarginResize()) {
                resizeMargins(duration, offerViewToAnimate, true);
            }

            if (offer.needsAnimationShowPager()) {
                exposePageIndicatorLayout(duration, offerViewToAnimate, true);
            }

            // The real row is hidden so only the moving copy is seen, once nothing above can fail.
            // transitionFromOfferDetail makes it visible again when the copy lands back.
            selectedOfferView.setVisibility(View.INVISIBLE);

            // These fields are what transitionFromOfferDetail reads to reverse this move; they are
            // set only if every step above succeeded.
            offerListFragment.selectedOfferView = selectedOfferView;
            offerListFragment.offerViewToAnimate = offerViewToAnimate;
            offerListFragment.selectedOfferLocationY = selectedOfferLocationY;
            offerListFragment.selectedOffer = offer;
        } catch (NullPointerException e) {
            // views are not available; skip the transition
        }
    }

    /**
     * PRE_PAID and FLUBIT offers use the prepaid row layout and every other type uses the
     * affiliate layout, each filled with the offer and its index. Inflating with a null parent
     * leaves the view unattached and ignores the root's XML layout params.
     */
    @NonNull
    private View createOfferViewToAnimate(Offer offer, int selectedOfferIndex, Activity context) {
        View offerViewToAnimate;
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (offer.getOfferType() == Offer.OfferType.PRE_PAID || offer.getOfferType() == Offer.OfferType.FLUBIT) {
            offerViewToAnimate = inflater.inflate(R.layout.list_offer_item_prepaid, null, false);

            PrepaidOfferBannerView offerBannerView = (PrepaidOfferBannerView) offerViewToAnimate.findViewById(R.id.banner_view);
            offerBannerView.updateViewData(offer, selectedOfferIndex);
        } else {
            offerViewToAnimate = inflater.inflate(R.layout.list_offer_item_affiliate, null, false);
            AffiliateOfferBannerView offerBannerView = (AffiliateOfferBannerView) offerViewToAnimate.findViewById(R.id.banner_view);
            offerBannerView.updateViewData(offer, selectedOfferIndex);
        }
        return offerViewToAnimate;
    }

    /**
     * Reverses transitionToOfferDetail using the fragment fields it stored, with the extra-long
     * time rather than the extra-extra-long time as the base duration.
     */
    public void transitionFromOfferDetail(final BaseOfferListFragment offerListFragment) {
        int duration = getxLongAnimTime();

        Activity context = offerListFragment.getActivity();
        final View whiteWallOfFading = offerListFragment.whiteWallOfFading;
        final View offerViewToAnimate = offerListFragment.offerViewToAnimate;
        int selectedOfferLocationY = offerListFragment.selectedOfferLocationY;
        final View selectedOfferView = offerListFragment.selectedOfferView;

        // Same distance as the forward move, but positive: in the example, 900 - 60 - 4 = 836,
        // which takes the copy from 60 back down to 896. This matches only if the status bar
        // height has not changed in between.
        int moveBy = selectedOfferLocationY - getStatusBarHeight(context) - topMarginAdjustment;
        int screenHeight = getScreenHeight(offerListFragment.getActivity());
        duration =  Math.max((duration*Math.abs(moveBy))/screenHeight, getShortAnimTime());

        if (whiteWallOfFading != null) {
            whiteWallOfFading.animate().alpha(0f)
                    .setDuration(duration)
                    .setListener(new AnimatorListener() {
                        @Override
                        public void onAnimationStart(final Animator animation) {
                            whiteWallOfFading.setClickable(true);
                        }

                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            whiteWallOfFading.setClickable(false);
                        }
                    });
        }

        // selectedOffer is read only when a copy exists, which relies on the forward transition
        // having stored both fields.
        if (offerViewToAnimate != null) {
            if (offerListFragment.selectedOffer.needsAnimationMarginResize()) {
                resizeMargins(duration, offerViewToAnimate, false);
            }
            if (offerListFragment.selectedOffer.needsAnimationImageTransform()) {
                transformImageForKenBurnsView(duration, offerViewToAnimate, false);
            }
            if (offerListFragment.selectedOffer.needsAnimationShowPager()) {
                exposePageIndicatorLayout(duration, offerViewToAnimate, false);
            }
        }

        if (offerViewToAnimate != null) {
            offerViewToAnimate.animate()
                    .yBy(moveBy)
                    .setDuration(duration)
                    .setListener(new AnimatorListener() {
                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            // The row is shown again and the copy removed only when the stored row
                            // is non-null; otherwise the copy stays in the decor view.
                            if (selectedOfferView != null) {
                                selectedOfferView.setVisibility(View.VISIBLE);
                                removeOfferViewToAnimate(offerViewToAnimate, offerListFragment);
                            }
                        }
                    });
        }
    }

    /**
     * Returns the Y of the view's top edge in screen coordinates, which includes the status bar.
     */
    private int findYLocation(View selectedOfferView) {
        int[] locationOnScreen = new int[2];
        selectedOfferView.getLocationOnScreen(locationOnScreen);
        final int selectedOfferLocationY = locationOnScreen[1];
        return selectedOfferLocationY;
    }

    /**
     * Transform image using matrix - like a Ken Burns effect
     */
    private void transformImageForKenBurnsView(final int duration, final View offerViewToAnimate, final boolean transform) {
        // The image view's drawable and its current width and height are read here, so the view
        // must already be laid out and hold a drawable.
        final ImageView imageView = (ImageView) offerViewToAnimate.findViewById(R.id.default_image);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);

        //Account for the full height of the view for the scaling and then couple that with keeping the aspect ratio constant before scaling.
        final Drawable drawable = imageView.getDrawable();

        RectF drawableRect = new RectF(0, 0,
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());

        final Matrix matrix = new Matrix();
        RectF initialBounds = adjustAspectRatio(drawableRect,
                new RectF(0, 0, imageView.getWidth(), imageView.getHeight()));

        final RectF rectA;
        final RectF rectB;

        // The target rectangle is 30 pixels narrower and 40 pixels shorter than the cover
        // rectangle, and a smaller visible region means a larger scale. With transform true the
        // image zooms in from the cover fit; with false it zooms back out.
        if (transform) {
            rectB = new RectF(0, 0,
                    initialBounds.width() - 30,
                    initialBounds.height() - 40);
            rectA = initialBounds;
        } else {
            rectA = new RectF(0, 0,
                    initialBounds.width() - 30,
                    initialBounds.height() - 40);
            rectB = initialBounds;
        }

        // Both rectangles start at the origin, so the centres differ by half the size change: dx =
        // -30 and dy = -40 give dcx = -15 and dcy = -20 when zooming in, with the signs flipped
        // when zooming out.
        final float dx = rectB.width() - rectA.width();
        final float dy = rectB.height() - rectA.height();
        final float dcx = rectB.centerX() - rectA.centerX();
        final float dcy = rectB.centerY() - rectA.centerY();

        ValueAnimator offerButtonAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        offerButtonAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames are skipped while rectA has no area, for example when the view measured
                // zero, which also keeps the divisions below from using a zero size.
                if (!rectA.isEmpty()) {
                    float fraction = (Float) animation.getAnimatedValue();

                    float currentWidth = rectA.width() + dx * fraction;
                    float currentHeight = rectA.height() + dy * fraction;

                    float currentCx = rectA.centerX() + dcx * fraction;
                    float currentCy = rectA.centerY() + dcy * fraction;

                    float translateX = currentCx - (currentWidth / 2),
                            translateY = currentCy - (currentHeight / 2);

                    // The smaller ratio is the one that still fills the current rectangle on both
                    // axes. It is then scaled by the view width over the current width so the
                    // region fills the view.
                    float hscale = drawable.getIntrinsicWidth() / currentWidth;//current scale of the image
                    float vscale = drawable.getIntrinsicHeight() / currentHeight;
                    float finalscale = (hscale > vscale) ? vscale : hscale;//get the smaller scale value.

                    float expandByX = imageView.getWidth() / currentWidth;//as from current you have to scale to fit the full width of the view
                    finalscale = finalscale * expandByX;//getting the final plus the desired scale

                    //here you need to play around to centre crop the image
                    float tx = finalscale * (drawableRect.centerX() - translateX);
                    float ty = finalscale * (drawableRect.centerY() - translateY);

                    // The steps are applied in order: move the drawable's centre to the origin,
                    // scale it, then move the centre to (tx, ty).
                    matrix.reset();
                    matrix.postTranslate(-drawableRect.width()/2, -drawableRect.height()/2);
                    matrix.postScale(finalscale, finalscale);
                    matrix.postTranslate(tx, ty);

                    imageView.setImageMatrix(matrix);
                    imageView.invalidate();
                }
            }
        });
        offerButtonAnimator.setDuration(duration);
        offerButtonAnimator.start();
    }

    /**
     * Builds an origin-based rectangle with the destination's aspect ratio that uses the source's
     * full height or full width. The rectangle's width comes from newHeight and its height from
     * newWidth. Example: source 400x200 and destination 100x100 give 200x200; source 200x400 and
     * destination 100x50 give 200x100.
     */
    private RectF adjustAspectRatio(RectF src, RectF destination) {
        float initialAspect = src.width() / src.height();
        float destinationAspect = destination.width() / destination.height();

        float newHeight, newWidth;
        if (initialAspect > destinationAspect) {
            //use the full source height and crop the width to the destination's aspect ratio
            newHeight = (src.height() / destination.height()) * destination.width();
            newWidth = src.height();
        } else {
            //use the full source width and crop the height to the destination's aspect ratio
            newHeight = src.width();
            newWidth = (src.width() / destination.width()) * destination.height();
        }
        return new RectF(0f, 0f, newHeight, newWidth);
    }

    /**
     * Animates the placeholder's height between 0 and twice (small padding + indicator radius).
     * The pager layout is made visible before it grows, and set to GONE only after it has shrunk,
     * so it is never cut off while moving.
     */
    private void exposePageIndicatorLayout(final int duration, final View offerViewToAnimate, final boolean expose) {
        final View pagerLayoutView = offerViewToAnimate.findViewById(R.id.page_indicator_layout);

        final int heightToStartWith;
        final int heightToFinishWith;

        if (expose) {
            heightToStartWith = 0;
            heightToFinishWith = (mResources.getDimensionPixelSize(R.dimen.padding_small)
                    + mResources.getDimensionPixelSize(R.dimen.pager_indicator_radius)) * 2;
            pagerLayoutView.setVisibility(View.VISIBLE);
        } else {
            heightToFinishWith = 0;
            heightToStartWith = (mResources.getDimensionPixelSize(R.dimen.padding_small)
                    + mResources.getDimensionPixelSize(R.dimen.pager_indicator_radius)) * 2;
        }

        final View placeholder = offerViewToAnimate.findViewById(R.id.page_indicator_placeholder);

        ValueAnimator animator = ValueAnimator.ofInt(heightToStartWith, heightToFinishWith);
        animator.addListener(new AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!expose) {
                    pagerLayoutView.setVisibility(View.GONE);
                }
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The cast requires the placeholder's parent to be a LinearLayout; each frame
                // changes the height in place and asks for a new layout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) placeholder.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                placeholder.requestLayout();            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * shrinkMargin moves the side margins from margin_cardview to minus the shadow size, so the
     * card spreads past the row's edges by its shadow; false runs the same values backwards.
     */
    private void resizeMargins(final int duration, final View offerViewToAnimate, final boolean shrinkMargin) {
        final CardView cardView = (CardView) offerViewToAnimate.findViewById(R.id.card_view);

        int marginToStartWith;
        int marginToFinishWith;

        if (shrinkMargin) {
            marginToStartWith = mResources.getDimensionPixelSize(R.dimen.margin_cardview);
            marginToFinishWith = -mResources.getDimensionPixelSize(R.dimen.cardview_shadow_size);

        } else {
            marginToStartWith = -mResources.getDimensionPixelSize(R.dimen.cardview_shadow_size);
            marginToFinishWith = mResources.getDimensionPixelSize(R.dimen.margin_cardview);
        }

        // Same value as the field; the top margin gets this extra offset, so it is always half a
        // shadow more than the side margins.
        final int topMarginAdjustment = mResources.getDimensionPixelSize(R.dimen.cardview_shadow_size) / 2;
        ValueAnimator animator = ValueAnimator.ofInt(marginToStartWith, marginToFinishWith);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The cast requires the card's parent to be a RelativeLayout; left, top and right
                // margins are rewritten on every frame.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cardView.getLayoutParams();
                int margin = (int) animator.getAnimatedValue();
                params.leftMargin = margin;
                params.topMargin = topMarginAdjustment + margin;
                params.rightMargin = margin;
                cardView.requestLayout();
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Hides the copy, detaches it from whatever parent holds it and clears the fragment's
     * reference, so a second call does nothing.
     */
    private void removeOfferViewToAnimate(View offerViewToAnimate, BaseOfferListFragment fragment) {
        if (offerViewToAnimate != null) {
            offerViewToAnimate.setVisibility(View.GONE);
            ViewGroup parent = (ViewGroup) offerViewToAnimate.getParent();
            if (parent != null) {
                parent.removeView(offerViewToAnimate);
            }
            fragment.offerViewToAnimate = null;
        }
    }
}
