/*
 * Shows the shopping basket as a list with a footer for totals and a delivery disclaimer, and lets
 * the user check out, keep shopping, remove items, change quantities, or open an item's offer
 * details or terms. The host activity hands over the loaded basket through onLoadCompleted, which
 * stores it and either shows the empty layout or fills the adapter; the adapter calls back into
 * the ViewBasketListener methods here. Item edits go through the injected ShoppingBasketManager,
 * with a new listener set before each request, and results are written into the injected model. An
 * update-checkout argument makes the checkout button finish the activity instead of opening
 * CheckoutActivity.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.BespokeOffersModel;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.Offer;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.ShoppingBasketItem;
import com.solvilix.bespoke.android.data.model.listener.ShoppingBasketListener;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;
import com.solvilix.bespoke.android.ui.activity.CheckoutActivity;
import com.solvilix.bespoke.android.ui.activity.MainActivity;
import com.solvilix.bespoke.android.ui.activity.ShowOfferActivity;
import com.solvilix.bespoke.android.ui.activity.ViewBasketActivity;
import com.solvilix.bespoke.android.ui.adapter.ShoppingBasketAdapter;
import com.solvilix.bespoke.android.ui.animation.AnimationListener;
import com.solvilix.bespoke.android.utility.Logcat;

import java.util.Locale;

import javax.inject.Inject;

public class ViewBasketFragment extends BaseFragment implements ViewBasketActivity.BasketLoadListener, ShoppingBasketAdapter.ViewBasketListener {
   public static final String TAG = ViewBasketFragment.class.getSimpleName();
   public static final String SMALL_PRINT_BACKSTACK_TAG = "Small print launched from ViewBasketFragment";
   /**
    * Only the key's presence matters: isUpdateCheckout uses containsKey, not the stored boolean.
    */
   private static final String KEY_UPDATE_CHECKOUT = "updateCheckout";
   /**
    * Last basket passed to onLoadCompleted, replayed by onResume; item edits update the model's
    * basket, not this field.
    */
   protected ShoppingBasket shoppingBasket;
   @Inject
   protected BespokeOffersModel model;
   @Inject
   protected ShoppingBasketManager shoppingBasketManager;
   @Inject
   protected ShoppingBasketAdapter adapter;
   @Bind({ R.id.list_and_shopping_basket })
   protected ListView listView;
   @Bind({ R.id.lbl_and_checkout })
   protected TextView checkout;
   @Bind({ R.id.layout_and_empty })
   protected ViewGroup emptyLayout;
   @Inject
   protected AnalyticsHelper analyticsHelper;
   @Inject
   protected PurchaseAnalyticsHelper purchaseAnalyticsHelper;
   protected ViewHolder holder;
   /**
    * Created lazily in onStart and nulled in onDestroyView, so each new view hierarchy gets its
    * own footer and a ViewHolder bound to it.
    */
   private View footerView;
   private View rootView;

   @Override
   public void inject(InjectionComponent injectionComponent) {
      injectionComponent.inject(this);
   }

   /**
    * Putting the flag in the fragment arguments keeps it across fragment recreation, unlike a
    * plain field.
    */
   public static ViewBasketFragment newInstanceToUpdateCheckout() {
      Bundle args = new Bundle();
      args.putBoolean(KEY_UPDATE_CHECKOUT, true);
      ViewBasketFragment vbf = new ViewBasketFragment();
      vbf.setArguments(args);
      return vbf;
   }

   public static ViewBasketFragment newInstance() {
      return new ViewBasketFragment();
   }

   @Override
   public View onCreateView(final LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {

      // attachToRoot is false because the fragment machinery adds the returned view to the
      // container itself.
      this.rootView = inflater.inflate(R.layout.fragment_view_basket, container, false);
      // Must run before any bound view is used; onStart and onLoadCompleted both rely on these
      // fields.
      ButterKnife.bind(this, rootView);
      return rootView;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      ButterKnife.unbind(this);
      // The old footer belonged to the destroyed ListView, so it is dropped to force onStart to
      // inflate a fresh one.
      footerView = null;
   }

   @Override
   public void onStart() {
      super.onStart();
      if (footerView == null) {
         footerView = LayoutInflater.from(getActivity()).inflate(R.layout.list_view_basket_footer, null);
         // Hidden until configureFooterView finds a non-empty basket.
         footerView.setVisibility(View.GONE);
         holder = new ViewHolder(footerView);
      }
      setHasOptionsMenu(true);
      if (isUpdateCheckout()) {
         checkout.setText(R.string.update);
      }

      analyticsHelper.trackStateBuyBasket();
   }

   @Override
   public void onLoadCompleted(final ShoppingBasket shoppingBasket) {

      // Stored even when the fragment is not added, so onResume can replay it later.
      this.shoppingBasket = shoppingBasket;

      // The basket can arrive while the fragment is detached; touching views then would fail.
      if (isAdded()) {
         if (shoppingBasket.isEmpty()) {
            onBasketEmpty();
         } else {
            // The footer is attached before setAdapter so it is part of the list when the adapter
            // is set.
            configureFooterView();
            listView.setAdapter(adapter);
            adapter.setViewBasketListener(this);
            adapter.setItems(shoppingBasket.getItems());
         }
      }
   }

   private void configureFooterView() {
      // Reads the model's basket rather than the one passed to onLoadCompleted.
      if (model.getShoppingBasket().isEmpty()) {
         footerView.setVisibility(View.GONE);
      } else {
         footerView.setVisibility(View.VISIBLE);

         if (model.getShoppingBasket().isDeliveryAddressRequired()) {
            holder.deliveryDisclaimer.setVisibility(View.VISIBLE);
         } else {
            holder.deliveryDisclaimer.setVisibility(View.GONE);
         }

         // only add the footer if the listview doesn't already have it, don't want it added
         // twice
         if (listView.getFooterViewsCount() == 0) {
            listView.addFooterView(footerView);
         }
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // checkout disables the button before leaving; returning to this screen makes it usable
      // again.
      checkout.setEnabled(true);
      if (shoppingBasket != null) {
         // Replaying the load on each resume is why configureFooterView must not add the footer
         // twice.
         onLoadCompleted(shoppingBasket);
      }
   }

   private boolean isUpdateCheckout() {
      return getArguments() != null && getArguments().containsKey(KEY_UPDATE_CHECKOUT);
   }

   @OnClick(R.id.lbl_and_checkout)
   protected void checkout() {
      // disable the button
      checkout.setEnabled(false);

      if (isUpdateCheckout()) {
         // user is updating checkout so just end this activity
         getActivity().finish();
      } else {
         // Opens checkout; the button stays disabled until onResume runs again.
         startActivity(new Intent(getActivity(), CheckoutActivity.class));
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {

      // Any request code counts: a RESULT_OK result repeats the checkout step, the cancel case
      // leaves the screen as is.
      if (resultCode == Activity.RESULT_OK) {
         checkout();
      }

   }

   @OnClick(R.id.lbl_and_continue_shopping)
   protected void moreShopping() {
      continueShopping();
   }

   /**
    * When updating checkout, returns to the main screen; otherwise just closes the basket
    * screen.
    */
   private void continueShopping() {
      // Skips everything when detached, since getActivity would then return null.
      if (isAdded()) {
         if (isUpdateCheckout()) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // CLEAR_TOP returns to an existing MainActivity in the task and closes the activities
            // above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getActivity().finish();
         } else {
            getActivity().finish();
         }
      }
   }

   @Override
   public void onBasketEmpty() {
      // Nothing here reverses this switch; a later non-empty load only refills the adapter.
      emptyLayout.setVisibility(View.VISIBLE);
      listView.setVisibility(View.GONE);
      checkout.setVisibility(View.GONE);
   }

   @Override
   public void showTotal() {
      // For 1234 cents this shows "£12" and the cents line ".34"; the format has no decimals, so
      // only the whole-pound part is meant to appear here.
      holder.pounds.setText(String.format(Locale.UK, "£%1.0f", Float.valueOf(model.getShoppingBasket().getBasketTotalCents() / 100)));

      // A zero total hides the cents so just "£0" shows; a whole-pound total such as 1200 still
      // shows ".00", and 5 cents pads to ".05".
      if (model.getShoppingBasket().getBasketTotalCents() == 0) {
         holder.cents.setVisibility(View.GONE);
      } else {
         holder.cents.setVisibility(View.VISIBLE);
         holder.cents.setText(String.format(Locale.UK, ".%02.0f", Float.valueOf(model.getShoppingBasket().getBasketTotalCents() % 100.0F)));
      }
   }

   @Override
   public void showOfferMerchantTermsForItem(final ShoppingBasketItem item) {
      Offer offer = item.getOffer();

      // Without merchant terms nothing opens.
      if (offer.getMerchantTerms() != null) {
         Fragment smallPrintFragment = ShowOfferSmallPrintFragment.newInstance(model, offer,
                 ShowOfferSmallPrintFragment.SHOW_ALL_FIELDS);

         // The back-stack tag lets Back pop the terms and bring the basket list back.
         getFragmentManager().beginTransaction().replace(R.id.container, smallPrintFragment).addToBackStack(SMALL_PRINT_BACKSTACK_TAG).commit();
      }
   }

   @Override
   public void showOfferDetailsForItem(final ShoppingBasketItem item) {
      Offer offer = item.getOffer();
      Intent intent = new Intent(getActivity(), ShowOfferActivity.class);

      // The model writes the offer into the intent so ShowOfferActivity can read it back.
      model.saveOfferToIntent(intent, offer);

      getActivity().startActivity(intent);
   }

   @Override
   public void removeItemFromBasket(final ShoppingBasketItem item, final int position) {

      // The listener is installed before deleteItem is called so the result has a handler.
      shoppingBasketManager.setListener(new ShoppingBasketListener() {
         @Override
         public void onShoppingBasketError(final ErrorObject error) {

         }

         @Override
         public void onItemDeleted(final ShoppingBasket shoppingBasket, final ShoppingBasketItem deletedItem) {
            // Logs the deleted line's full quantity, since the whole item leaves the basket.
            analyticsHelper.trackActionRemoveItem(deletedItem, deletedItem.getQuantity());
            // update the basket in the model
            model.setShoppingBasket(shoppingBasket);
            // The view may have been destroyed while the request was in flight.
            if (listView == null) {
               return;
            }

            // Converts the adapter position to a visible child index: position 7 with first
            // visible 5 gives child 2.
            final View view = listView.getChildAt(position - listView.getFirstVisiblePosition());

            Animation alpha = new AlphaAnimation(1F, 0F);
            // A 250 ms fade from opaque to transparent before the row is removed.
            alpha.setDuration(250L);
            alpha.setAnimationListener(new AnimationListener() {
               @Override
               public void onAnimationEnd(final Animation animation) {
                  // force set to visible again after the fade
                  view.setAlpha(1f);
                  // This shoppingBasket is the callback's parameter, not the fragment field.
                  if (shoppingBasket.isEmpty()) {
                     onBasketEmpty();
                  } else {
                     adapter.animateItemRemoval(listView, position);
                  }
               }
            });

            view.startAnimation(alpha);

         }
      });

      shoppingBasketManager.deleteItem(model.getShoppingBasket(), item);
   }

   @Override
   public void updateItem(final ShoppingBasketItem item, final int quantityDelta, final View actionView) {

      // The list and the tapped control stay disabled until the success or error callback
      // re-enables them, blocking overlapping edits.
      listView.setEnabled(false);
      if (actionView != null) {
         actionView.setEnabled(false);
      }

      shoppingBasketManager.setListener(new ShoppingBasketListener() {
         @Override
         public void onItemUpdated(final ShoppingBasket shoppingBasket, final ShoppingBasketItem item) {
            Logcat.i(TAG, "Item updated");
            // A local basket is not copied into the model; only a non-local one replaces it.
            if (!shoppingBasket.isLocalBasket()) {
               model.setShoppingBasket(shoppingBasket);
            }

            // Only a change of exactly +1 or -1 is reported to analytics; other deltas are not
            // tracked.
            switch (quantityDelta) {
            case 1:
               boolean isFirstItem = false;
               // a basket total of 1 means this is the first item added

               if (shoppingBasket.getQuantityTotal() == 1) {
                  isFirstItem = true;
               }

               analyticsHelper.trackActionAddToBasket(item, isFirstItem);

               break;

            case -1:
               // user has attempted to remove a single item from shopping
               // basket
               analyticsHelper.trackActionRemoveItem(item, 1);
               break;
            default:
               // no relevant quantity
               break;
            }

            // Once the view is gone, the list and action view are left as they are.
            if (listView == null) {
               return;
            }
            // Refreshes rows from the basket returned by the callback.
            adapter.setItems(shoppingBasket.getItems());

            listView.setEnabled(true);
            if (actionView != null) {
               actionView.setEnabled(true);
            }
         }

         @Override
         public void onShoppingBasketError(final ErrorObject error) {
            Logcat.i(TAG, "Item update error");
            if (listView == null) {
               return;
            }
            listView.setEnabled(true);
            if (actionView != null) {
               actionView.setEnabled(true);
            }

         }
      });

      shoppingBasketManager.updateItem(model.getShoppingBasket(), item);

   }

   /**
    * Holds the footer's bound text views; a new one is made each time onStart inflates a footer.
    */
   protected class ViewHolder {
      @Bind({ R.id.delivery_disclaimer })
      protected TextView deliveryDisclaimer;
      @Bind({ R.id.lbl_and_total_pounds })
      protected TextView pounds;
      @Bind({ R.id.lbl_and_total_cents })
      protected TextView cents;

      protected ViewHolder(final View v) {
         ButterKnife.bind(this, v);
      }
   }
}
