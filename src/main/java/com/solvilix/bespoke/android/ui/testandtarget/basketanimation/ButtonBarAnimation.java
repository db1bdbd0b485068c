/*
 * Slides a bar with checkout and basket buttons in beside the buy-now button after a purchase.
 * showOverlay inflates the bar, binds its clicks to the listener and adds it to the main view. It
 * then waits for the first layout pass, when the button's size and position are known, before
 * placing and animating the bar. Every call builds a new bar, and repeat buy-now actions are
 * allowed.
 */
package com.solvilix.bespoke.android.ui.testandtarget.basketanimation;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;

public class ButtonBarAnimation extends BasketAnimationOverlay {

  public ButtonBarAnimation(Context context, Listener listener, ViewGroup overlayView,
                            BespokeOffersModel model) {
    super(context, listener, overlayView, model);
  }

  @Override
  public boolean shouldAllowRepeatBuyNowAction() {
    return true;
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  @Override
  public void showOverlay(ViewGroup mainView, ImageHelper imageHelper, int quantity, Offer offer) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated against the container for its layout parameters only, because the bar is added to
    // mainView and not to the container.
    final View buttonBarView = inflater.inflate(R.layout.partial_basket_animation_button_bar,
            overlayContainer,
            false);

    // Binds before the bar is added, so its buttons already call onCheckoutClicked and
    // onBasketClicked.
    ButterKnife.bind(this, buttonBarView);

    final View buyNowButton = mainView.findViewById(R.id.offer_claim_button);

    final ViewTreeObserver observer = mainView.getViewTreeObserver();
    buttonBarView.setVisibility(View.VISIBLE);
    mainView.addView(buttonBarView);
    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
      @SuppressWarnings("deprecation")
      @Override
      public void onGlobalLayout() {
        if (Build.VERSION.SDK_INT > 16) {
          // Removing the listener at once keeps the placement and animation to a single run.
          observer.removeOnGlobalLayoutListener(this);
        } else {
          observer.removeGlobalOnLayoutListener(this);
        }

        // setX sets the translation to the button's width minus the bar's left edge. Moving it
        // back by that width ends the bar at x 0, so it slides in from the right over
        // ANIMATION_DURATION_MILLIS.
        buttonBarView.setX(buyNowButton.getWidth());
        buttonBarView.setY(buyNowButton.getY());
        buttonBarView.animate().translationXBy(-buyNowButton.getWidth()).setDuration(ANIMATION_DURATION_MILLIS).start();
      }
    });

    overlayView = buttonBarView;
  }

  @OnClick(R.id.goto_checkout)
  protected void onCheckoutClicked() {
    if (listener != null) {
      listener.onCheckoutClicked();
    }
  }

  @OnClick(R.id.goto_basket)
  protected void onBasketClicked() {
    if (listener != null) {
      listener.onViewBasketClicked();
    }
  }
}
