/*
 * Drops a panel describing the bought offer from the top of the main view and slides it back up
 * after a timeout. showOverlay works in three states. With no panel it builds and animates one. If
 * the panel is showing, it updates the quantity, title and price and restarts the timeout. If the
 * panel is sliding away, it tries again after the exit animation. The main-thread handler and the
 * one reused timeout runnable share flyDownView and isRemovingView, which the runnable clears when
 * the panel is finally removed.
 */
package com.solvilix.bespoke.android.ui.testandtarget.basketanimation;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.ui.animation.AnimatorListener;
import com.solvilix.bespoke.android.utility.Logcat;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;

public class FlyDownAnimation extends BasketAnimationOverlay {
  private static final long TIMEOUT_DURATION_MILLIS = 8000L;
  private static final String TAG = FlyDownAnimation.class.getSimpleName();
  /**
   * Bound to the main looper so the timeout and retry runnables touch views on the UI thread.
   */
  protected Handler handler = new Handler(Looper.getMainLooper());
  /**
   * A single instance, so resetTimeout can cancel the pending run with removeCallbacks before
   * posting again.
   */
  protected FlyDownTimeoutRunnable flyDownTimeoutRunnable = new FlyDownTimeoutRunnable();
  protected View flyDownView;

  @Bind(R.id.offer_title)
  TextView offerTitleView;

  @Bind(R.id.offer_price)
  TextView offerPriceView;

  @Bind(R.id.offer_quantity)
  TextView offerQuantityView;

  @Bind(R.id.offer_image)
  ImageView offerImageView;
  /**
   * True from the start of the exit animation until the panel is rebuilt, telling showOverlay not
   * to update a panel on its way out.
   */
  protected boolean isRemovingView;

  public FlyDownAnimation(Context context, Listener listener, ViewGroup overlayView,
                          BespokeOffersModel model) {
    super(context, listener, overlayView, model);
  }

  @Override
  public boolean shouldAllowRepeatBuyNowAction() {
    return true;
  }

  @Override
  public void showOverlay(final ViewGroup mainView, final ImageHelper imageHelper, final int quantity, final Offer offer) {
    if (flyDownView != null) {
      if (isRemovingView) {
        //There is a chance that the view is in the middle of being removed by the time the user clicks the buy button. Rare but possible.
        handler.postDelayed(new Runnable() {
          @Override
          public void run() {
            // Waits one ANIMATION_DURATION_MILLIS, the length of the exit animation, then shows the
            // overlay again, building a fresh panel or updating one already built.
            showOverlay(mainView, imageHelper, quantity, offer);
          }
        }, ANIMATION_DURATION_MILLIS);
      } else {
        // Reusing the showing panel updates its text in place; no entrance animation plays again.
        updateQuantityView(quantity);
        updateOfferViews(offer);
        resetTimeout();
      }
    } else {
      createFlyDownView(mainView, imageHelper, quantity, offer);
    }

    // In the retry branch this is still the panel being removed. The delayed call sets it again
    // once the state is settled.
    overlayView = flyDownView;
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private void createFlyDownView(final ViewGroup mainView, ImageHelper imageHelper, int quantity, Offer offer) {
    // A new panel starts out not removing, which clears any flag left by the previous panel's
    // exit.
    isRemovingView = false;

    Logcat.i(TAG, context.getString(R.string.quantity_format) + quantity);
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    flyDownView = inflater.inflate(R.layout.partial_basket_animation_fly_down,
            overlayContainer,
            false);

    ButterKnife.bind(this, flyDownView);
    // The image view is handed to the helper before the offer's featured image URL is loaded.
    imageHelper.setLoadingImage(offerImageView);
    imageHelper.loadImage(offer.getFeaturedImageUrl(), null);
    updateOfferViews(offer);
    updateQuantityView(quantity);

    final ViewTreeObserver observer = mainView.getViewTreeObserver();
    flyDownView.setVisibility(View.VISIBLE);
    // The panel is added before layout, and the layout callback then reads its measured height.
    mainView.addView(flyDownView);
    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
      @SuppressWarnings("deprecation")
      @Override
      public void onGlobalLayout() {
        if (Build.VERSION.SDK_INT >= 16) {
          observer.removeOnGlobalLayoutListener(this);
        } else {
          observer.removeGlobalOnLayoutListener(this);
        }

        // setY puts the panel one height above the parent's top. Moving it down by that height
        // ends it at y 0; with a 200 px panel it goes from -200 to 0 over
        // ANIMATION_DURATION_MILLIS.
        flyDownView.setY(-flyDownView.getHeight());
        flyDownView.animate().translationYBy(flyDownView.getHeight()).setDuration(ANIMATION_DURATION_MILLIS).start();
        // Posted after the first layout, so the 8000 ms timeout includes the 1000 ms entrance.
        handler.postDelayed(flyDownTimeoutRunnable, TIMEOUT_DURATION_MILLIS);
      }
    });
  }

  private void updateQuantityView(int quantity) {
    offerQuantityView.setText("Quantity: " + quantity);
  }

  private void updateOfferViews(Offer offer) {
    offerTitleView.setText(offer.getTitle());
    offerPriceView.setText(offer.getPriceDisplay());
  }

  private void resetTimeout() {
    handler.removeCallbacks(flyDownTimeoutRunnable);
    // Reposted for 8000 - 1000 = 7000 ms, since an update has no entrance animation to allow for.
    handler.postDelayed(flyDownTimeoutRunnable, TIMEOUT_DURATION_MILLIS - ANIMATION_DURATION_MILLIS);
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

  private class FlyDownTimeoutRunnable implements Runnable {
    @Override
    public void run() {
      // Set before the exit animation starts, so a buy during those 1000 ms goes to the delayed
      // retry in showOverlay.
      isRemovingView = true;

      flyDownView.animate().translationYBy(-flyDownView.getHeight()).setDuration(ANIMATION_DURATION_MILLIS).setListener(new AnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
          ((ViewGroup) flyDownView.getParent()).removeView(flyDownView);
          flyDownView = null;
        }
      }).start();
    }
  }
}
