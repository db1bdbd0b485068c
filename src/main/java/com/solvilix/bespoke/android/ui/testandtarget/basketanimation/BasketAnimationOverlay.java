/*
 * Base class and factory for the overlay shown after an offer is bought. getOverlay picks a
 * subclass by comparing the test value's animation string with the constants below. Subclasses
 * override showOverlay to draw a panel and must set overlayView, which getOverlayView exposes. The
 * base version draws nothing and goes straight to the basket through the listener.
 */
package com.solvilix.bespoke.android.ui.testandtarget.basketanimation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;
import com.solvilix.bespoke.android.utility.helper.TestTargetHelper;

public class BasketAnimationOverlay {

  public static final String FLY_DOWN = "fly_down";
  public static final String BUTTON_BAR = "button_bar";
  public static final String IMAGE_ANIMATION = "image_animation";
  public static final String CONTROL = "control";
  public static final String TOAST = "toast";
  protected static final long ANIMATION_DURATION_MILLIS = 1000L;
  protected Listener listener;
  protected ViewGroup overlayContainer;
  protected View overlayView;
  protected Context context;
  protected BespokeOffersModel model;

  public BasketAnimationOverlay(Context context, Listener listener, ViewGroup overlayContainer,
                                BespokeOffersModel model) {
    this.context = context;
    this.listener = listener;
    this.overlayContainer = overlayContainer;
    this.model = model;
  }

  /**
   * When false, a further buy-now action is not allowed while this overlay is in use. Subclasses
   * that keep their panel on screen return true.
   */
  public boolean shouldAllowRepeatBuyNowAction() {
    return false;
  }

  /**
   * Without an animation the user is sent straight to the basket; overlayView stays null here.
   */
  public void showOverlay(ViewGroup mainView, ImageHelper imageHelper, int quantity, Offer offer) {
    if (listener != null) {
      listener.onViewBasketClicked();
    }
  }

  public static BasketAnimationOverlay getOverlay(Context context, BasketAnimationOverlay.Listener listener,
                                                  ViewGroup overlayView,
                                                  TestTargetHelper.BasketAnimationTestValue testValue,
                                                  BespokeOffersModel model) {
    // testValue and its animation must be non-null, because equals is called on the string.
    // CONTROL and any unmatched value fall through to the plain base overlay.
    if (testValue.animation.equals(TOAST)) {
      return new ToastAnimation(context, listener, overlayView, model);
    } else if (testValue.animation.equals(BUTTON_BAR)) {
      return new ButtonBarAnimation(context, listener, overlayView, model);
    } else if (testValue.animation.equals(FLY_DOWN)) {
      return new FlyDownAnimation(context, listener, overlayView, model);
    } else if (testValue.animation.equals(IMAGE_ANIMATION)) {
      return new ImageAnimation(context, listener, overlayView, model);
    }
    return new BasketAnimationOverlay(context, listener, overlayView, model);
  }

  public View getOverlayView() {
    return overlayView;
  }

  public interface Listener {
    void onViewBasketClicked();

    void onCheckoutClicked();
  }
}
