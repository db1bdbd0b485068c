/*
 * Runs the order review step of checkout: it lists the basket, shows the total split into pounds
 * and pence, lets the user apply or remove a promo incentive, and starts payment. Incentive
 * changes go through shoppingBasketManager, and its replies are applied to the shared model's
 * basket before the incentive and total views are redrawn. Payment flows from startPaymentProcess
 * to purchaseManager and then to checkPurchaseOutcome, which runs a PurchaseStatusManager. That
 * check branches to order completion, a payment identification screen whose result re-enters the
 * check, a time-out screen, or a failure dialog. The purchase's complete flag in the model decides
 * whether a status check runs at all.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.local.BespokeDatabase;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.Purchase;
import com.solvilix.bespoke.android.data.model.SavingsStatement;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.listener.ShoppingBasketListener;
import com.solvilix.bespoke.android.data.model.manager.PurchaseManager;
import com.solvilix.bespoke.android.data.model.manager.PurchaseStatusManager;
import com.solvilix.bespoke.android.data.model.manager.SavingsStatementManager;
import com.solvilix.bespoke.android.data.model.manager.ShoppingBasketManager;
import com.solvilix.bespoke.android.ui.activity.CheckoutActivity;
import com.solvilix.bespoke.android.ui.activity.OrderCompleteActivity;
import com.solvilix.bespoke.android.ui.activity.PaymentIdentificationActivity;
import com.solvilix.bespoke.android.ui.activity.PaymentTimedOutActivity;
import com.solvilix.bespoke.android.ui.activity.ViewBasketActivity;
import com.solvilix.bespoke.android.ui.adapter.CheckoutShoppingBasketAdapter;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.BespokeAlertDialog;
import com.solvilix.bespoke.android.ui.dialog.IncentivesOptionsDialog;
import com.solvilix.bespoke.android.ui.dialog.PaymentProgressDialog;
import com.solvilix.bespoke.android.utility.Logcat;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class CheckoutOrderReviewFragment extends BaseCheckoutFragment
    implements IncentivesOptionsDialog.IncentivesOptionsListener {

  /**
   * Request code that ties the payment identification screen's result back to onActivityResult.
   */
  private static final int PAYMENT_IDENTIFICATION = 3002;
  private static final String TAG = "CheckoutOrderReviewFragment";

  @Inject
  protected BespokeDatabase database;
  @Inject
  protected AnalyticsHelper analyticsHelper;
  @Inject
  protected PurchaseAnalyticsHelper purchaseAnalyticsHelper;
  @Inject
  protected CheckoutShoppingBasketAdapter adapter;
  @Inject
  protected ShoppingBasketManager shoppingBasketManager;
  @Inject
  protected PurchaseManager purchaseManager;
  @Inject
  protected SavingsStatementManager savingsStatementManager;
  /**
   * A provider rather than a single instance, so each status check takes its manager from it at
   * the moment the check starts.
   */
  @Inject
  protected Provider<PurchaseStatusManager> purchaseStatusManagerInjector;
  @Inject
  protected AnimationHelper animationHelper;
  @Inject
  protected DialogController dialogController;

  @Bind(R.id.checkout_fragment_header_layout)
  protected ViewGroup headerLayout;

  @Bind(R.id.checkout_fragment_header_title)
  TextView headerView;
  @Bind(R.id.checkout_fragment_header_link)
  View headerLink;

  @Bind(R.id.checkout_fragment_detail_layout)
  protected ViewGroup detailView;

  @Bind(R.id.edit_basket)
  View editBasketLink;

  @Bind(R.id.lbl_and_total_pounds)
  protected TextView pounds;
  @Bind(R.id.lbl_and_total_cents)
  protected TextView cents;
  @Bind(R.id.list_shopping_basket_items)
  protected ListView listView;
  @Bind(R.id.confirm_order_legalese)
  protected TextView legalese;
  @Bind(R.id.btn_and_make_payment)
  protected ViewGroup paymentButton;
  @Bind(R.id.layout_and_promo_code)
  protected ViewGroup incentivesOptions;
  @Bind(R.id.confirm_incentives_results)
  protected ViewGroup incentivesResults;
  @Bind(R.id.incentive_code)
  protected TextView promoCode;
  @Bind(R.id.incentive_discount)
  protected TextView promoDiscount;

  private PaymentProgressDialog paymentProgressDialog;

  /**
   * Set by setForUpdate; when true, onActivityCreated opens the detail view straight away.
   */
  private boolean isUpdateFromBasket;

  private ViewGroup rootView;
  /**
   * Turns further remove-incentive taps into no-ops while a removal request is pending, and both
   * reply callbacks clear it. It is volatile because taps read it and the callbacks write it.
   */
  private volatile boolean removePromoLock;

  @Override
  public void inject(InjectionComponent injectionComponent) {
    injectionComponent.inject(this);
  }

  public static BaseCheckoutFragment newInstance() {
    return new CheckoutOrderReviewFragment();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (isUpdateFromBasket) {
      showDetail();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView = (ViewGroup) inflater.inflate(R.layout.fragment_checkout_order_review, container, false);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  /**
   * Chooses one of three incentive states from the model's basket. When promos are unavailable,
   * both the apply option and the result row are hidden. When a promo is applied, its code and
   * discount are shown and the apply option is hidden; otherwise the apply option is shown and the
   * result fields are emptied. The total is redrawn every time because an incentive can change it.
   */
  protected void configureIncentivesViews() {

    if (model.getShoppingBasket().isPromoAvailable()) {
      if (model.getShoppingBasket().hasIncentive()) {
        promoCode.setText(model.getShoppingBasket().getIncentiveCode());
        promoDiscount.setText(model.getShoppingBasket().getBasketIncentiveText());
        incentivesOptions.setVisibility(View.GONE);
        incentivesResults.setVisibility(View.VISIBLE);
      } else {
        // Emptying the code matters because updateShoppingBasket copies this label's text back
        // into the basket.
        promoCode.setText("");
        promoDiscount.setText("");
        incentivesOptions.setVisibility(View.VISIBLE);
        incentivesResults.setVisibility(View.GONE);
      }
    } else {
      incentivesOptions.setVisibility(View.GONE);
      incentivesResults.setVisibility(View.GONE);
    }
    showTotal();
  }

  private void configureLayout() {
    adapter.setContainer(listView);
    listView.setAdapter(adapter);
    adapter.notifyDataSetChanged();

    // The legal text is HTML, and the link movement method makes its anchors tappable.
    legalese.setText(Html.fromHtml(getString(R.string.confirm_order_legalese)));
    legalese.setLinksClickable(true);
    legalese.setMovementMethod(LinkMovementMethod.getInstance());
    // A basket that already carries a code sends it to the server again, and the views are then
    // configured from the reply through incentiveAdded. A basket without a code has its views
    // configured directly.
    if(model.getShoppingBasket().hasIncentive()) {
      updateBasketWithIncentive(model.getShoppingBasket().getIncentiveCode());
    } else {
      configureIncentivesViews();
    }
  }

  @Override
  public ViewGroup getRootView() {
    return rootView;
  }

  @Override
  public ViewGroup getHeaderLayout() {
    return headerLayout;
  }

  @Override
  public ViewGroup getDetailView() {
    return detailView;
  }

  @Override
  public void detailHidden() {
    // Not used in this fragment
  }

  @Override
  public void detailShown() {
    // Not used in this fragment
  }

  @Override
  public void edit() {
    showDetail();
  }

  @Override
  public void hideDetail(boolean isListenerCalledOnAnimationEnd) {
    // Showing the header link again lets the user reopen this step; showDetail is what hides it.
    headerLink.setVisibility(View.VISIBLE);
    super.hideDetail(isListenerCalledOnAnimationEnd);
  }

  @Override
  @SuppressLint("StringFormatMatches")
  public void initialiseHeader(int stepNumber) {
    // Inserts the step number into the header text, with a fixed UK locale so number formatting
    // does not depend on the device.
    headerView.setText(String.format(Locale.UK, getString(R.string.checkout_order_review_header), stepNumber));
  }

  @OnClick(R.id.edit_basket)
  protected void editBasket() {
    // Disabled so a second tap cannot open the basket screen twice; onResume enables it again when
    // the user returns.
    editBasketLink.setEnabled(false);

    listener.populatePurchase(true);

    startActivity(ViewBasketActivity.createViewBasketIntentForCheckout(getActivity()));
  }

  @OnClick(R.id.checkout_fragment_header_link)
  protected void onHeaderLinkClicked() {
    showDetail();
    listener.onHeaderLinkClicked(this);
  }

  @OnClick(R.id.layout_and_promo_code)
  public void doApplyIncentives() {
    // Opens the incentives dialog with this fragment as its listener, so an entered code comes
    // back through onPromoCodeEntered.
    dialogController.showIncentivesOptionsDialog(null, this);
  }

  @OnClick(R.id.incentive_remove_view)
  public void onRemoveIncentives() {
    if (!removePromoLock) {
      removePromoLock = true;
      removeIncentive();
    }
  }

  @OnClick(R.id.btn_and_make_payment)
  public void startPaymentProcess() {
    // The payment button stays disabled until dismissProgressDialog, the dismissal of a failure
    // dialog, or showDetail enables it again.
    setPurchaseInProgress(true);
    startPayment();
  }

  @Override
  public void onResume() {
    super.onResume();
    editBasketLink.setEnabled(true);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case PAYMENT_IDENTIFICATION:
        // A successful identification resumes status checking for the same purchase. Any other
        // result, including a cancelled screen, is treated as an unknown failure and marks the
        // purchase complete, so a later check only dismisses the dialog.
        if (resultCode == Activity.RESULT_OK) {
          checkPurchaseOutcome();
        } else {
          dismissProgressDialog();
          configureUnknownFailureStatus();
          model.getPurchase().setComplete(true);
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override
  public void onPromoCodeEntered(String incentiveCode) {
    // Null and empty codes are ignored, but a code made only of spaces is still sent.
    if(!TextUtils.isEmpty(incentiveCode)) {
      updateBasketWithIncentive(incentiveCode);
    }
  }

  protected void incentiveAdded(ShoppingBasket updatedShoppingBasket) {
    incentiveUpdated(updatedShoppingBasket);
    // The analytics event is sent after the model has been updated, with no error attached; the
    // error path in updateBasketWithIncentive sends the same event with the error.
    purchaseAnalyticsHelper.sendAddIncentiveEvent(updatedShoppingBasket, null);
  }

  protected void incentiveRemoved(ShoppingBasket updatedShoppingBasket) {
    incentiveUpdated(updatedShoppingBasket);
  }

  private void incentiveUpdated(ShoppingBasket updatedShoppingBasket) {
    // The server's basket is applied to the model's basket through updateFieldsWithBasket before
    // the views read from it.
    model.getShoppingBasket().updateFieldsWithBasket(updatedShoppingBasket);
    configureIncentivesViews();
  }

  private void removeIncentive() {
    // The code is cleared locally first, and then the basket is fetched again from the server. The
    // reply then drives the incentive fields and the redraw.
    model.getShoppingBasket().setIncentiveCode("");
    // The listener is set just before each request so that the reply reaches the handler for this
    // operation.
    shoppingBasketManager.setListener(new ShoppingBasketListener() {
      @Override
      public void onShoppingBasketLoaded(ShoppingBasket updatedShoppingBasket, ErrorObject mergeError) {
        incentiveRemoved(updatedShoppingBasket);
        removePromoLock = false;
      }

      @Override
      public void onShoppingBasketError(ErrorObject errorObject) {
        dialogController.showAlertDialog(getString(R.string.unable_to_remove_promo), errorObject.getMessage());
        removePromoLock = false;
      }
    });
    shoppingBasketManager.getServerShoppingBasket();
  }

  private void updateBasketWithIncentive(String incentiveCode) {
    shoppingBasketManager.setListener(new ShoppingBasketListener() {
      @Override
      public void onShoppingBasketUpdated(ShoppingBasket updatedShoppingBasket) {
        incentiveAdded(updatedShoppingBasket);
      }

      @Override
      public void onShoppingBasketError(ErrorObject errorObject) {
        // On failure the model's basket is left unchanged, while the error is shown to the user
        // and reported to analytics.
        dialogController.showAlertDialog(getString(R.string.invalid_promo_code), errorObject.getMessage());
        purchaseAnalyticsHelper.sendAddIncentiveEvent(model.getShoppingBasket(), errorObject);
      }
    });
    shoppingBasketManager.addIncentive(model.getShoppingBasket(), incentiveCode);
  }

  private void setPurchaseInProgress(boolean inProgress) {
    // The button is enabled exactly when no purchase is in progress.
    paymentButton.setEnabled(!inProgress);
  }

  @Override
  public void showDetail() {
    // Guarded by isAdded because getString and the views need an attached fragment. Setting
    // isCompleted marks this step as done before the layout and incentives are configured, and the
    // payment button is re-enabled for a fresh attempt.
    if (isAdded()) {
      analyticsHelper.trackStateWithOrderSummary(model.getShoppingBasket());
      isCompleted = true;
      headerLayout.setBackgroundResource(R.color.checkout_blue_light);
      headerLink.setVisibility(View.GONE);
      configureLayout();
      setPurchaseInProgress(false);
      super.showDetail();
    }
  }

  private void showTotal() {
    // Pounds and pence are drawn separately from the total in cents. The pence label shows the
    // remainder modulo 100, padded to two digits: 1234 cents gives .34, 1205 gives .05 and 100
    // gives .00. Only a total of exactly zero hides the pence label.
    pounds.setText(String.format(Locale.UK, "\u00A3%1.0f", (float) (model.getShoppingBasket().getBasketTotalCents() / 100)));

    if (model.getShoppingBasket().getBasketTotalCents() == 0) {
      cents.setVisibility(View.GONE);
    } else {
      cents.setVisibility(View.VISIBLE);
      cents.setText(String.format(Locale.UK, ".%02.0f", (model.getShoppingBasket().getBasketTotalCents() % 100.0f)));
    }
  }

  private void configureFailedStatus(String title, String message) {
    // Dismissing the failure dialog re-enables payment and asks the host to show its payment
    // fragment. The host must be a CheckoutActivity, or the cast fails.
    dialogController.showAlertDialog(title, message, new BespokeAlertDialog.BespokeAlertDialogListener() {
      @Override
      public void onDialogDismissed() {
        setPurchaseInProgress(false);
        ((CheckoutActivity) getActivity()).showPaymentFragment();
      }
    });
    analyticsHelper.trackActionPurchaseError(message);
  }

  private void configureUnknownFailureStatus() {
    configureFailedStatus(getString(R.string.payment_unknown_error_title), getString(R.string.payment_unknown_error_message));
  }

  private void startPayment() {
    // The listener fills in the purchase, which is then marked incomplete before the request,
    // because checkPurchaseOutcome only polls an incomplete purchase.
    listener.populatePurchase(false);
    model.getPurchase().setComplete(false);
    paymentProgressDialog = dialogController.showPaymentProgressDialog();
    // The purchase listener is attached before makePayment so that its callbacks arrive here.
    purchaseManager.setListener(new PurchaseManager.PurchaseListener() {
      @Override
      public void paymentCreated(Purchase purchase) {
        Logcat.i(TAG, "Payment created:  status: " + purchase.getStatus());
        // The server's purchase is applied to the model's purchase, and polling starts from it.
        model.getPurchase().update(purchase);
        checkPurchaseOutcome();
      }

      @Override
      public void paymentFailed(ErrorObject status) {
        dismissProgressDialog();
        Logcat.i(TAG, "Payment failed: " + status.getMessage());
        model.getPurchase().setErrorMessage(status.getMessage());
        // A failed creation records the message and a failed status, shows the unknown-failure
        // dialog and marks the purchase complete.
        model.getPurchase().setStatus("failed");
        configureUnknownFailureStatus();
        model.getPurchase().setComplete(true);
      }
    });
    model.getPurchase().setInitial(false);
    purchaseManager.makePayment(model.getPurchase());
    purchaseAnalyticsHelper.sendPurchaseInitiatedEvent(model.getShoppingBasket());
  }

  private void checkPurchaseOutcome() {
    // An already complete purchase only has its dialog dismissed, so a repeat call after a
    // finished attempt starts no new check.
    if (!model.getPurchase().isComplete()) {
      Logcat.i(TAG, "Starting status check:  status: " + model.getPurchase().getStatus());
      final PurchaseStatusManager purchaseStatusManager = purchaseStatusManagerInjector.get();
      purchaseStatusManager.setListener(new PurchaseStatusManager.Listener() {
        @Override
        public void onReceivingPurchaseCompletion(Purchase purchaseResponse) {
          Logcat.i(TAG, "Payment response -- " + purchaseResponse.toString());
          // A settled purchase ends the flow: the dialog is dismissed, the savings statement is
          // refreshed and the order-complete screen opens. A purchase needing identification
          // stores the reply and opens the identification screen, whose result returns through
          // onActivityResult. A time-out replaces the model's basket and purchase with new ones
          // before leaving checkout. Anything else is reported as an unknown failure.
          if (purchaseResponse.isSettled()) {
            dismissProgressDialog();
            refreshSavingsStatement();
            completePurchase();
          } else if (purchaseResponse.requiresIdentification()) {
            model.getPurchase().update(purchaseResponse);
            startPaymentIdentificationActivity();
          } else if (purchaseResponse.isTimedOut()) {
            model.setShoppingBasket(new ShoppingBasket());
            model.setPurchase(new Purchase());
            startPaymentTimedOutActivity();
          } else {
            dismissProgressDialog();
            configureUnknownFailureStatus();
            model.getPurchase().setComplete(true);
          }
        }

        @Override
        public void onFailedPurchaseStatusRequest() {
          Logcat.i(TAG, "Failed status request");
          dismissProgressDialog();
          configureUnknownFailureStatus();
          model.getPurchase().setComplete(true);
        }

        @Override
        public void onPurchaseStatusUpdate(Purchase purchaseResponse) {
          Logcat.i(TAG, "model.getPurchase() status update:  status: " + purchaseResponse.getStatus());
          // The status text changes only while the fragment is attached and a dialog is held.
          // pending and captured each get their own message, and any other status clears the text.
          if (isAdded() && paymentProgressDialog != null) {
            Logcat.i(TAG, "Updating dialog status:  status: " + purchaseResponse.getStatus());
            if (purchaseResponse.getStatus().equals("pending")) {
              paymentProgressDialog.setPaymentStatus(getString(R.string.contacting_your_bank));
            } else if (purchaseResponse.getStatus().equals("captured")) {
              paymentProgressDialog.setPaymentStatus(getString(R.string.completing_purchase));
            } else {
              paymentProgressDialog.setPaymentStatus("");
            }
          }
        }
      });
      Purchase[] data = new Purchase[] {model.getPurchase()};
      // When the manager is an AsyncTask it is started through the instrumentation wrapper;
      // otherwise its own execute is called. Either way the model's current purchase is its only
      // input.
      if (purchaseStatusManager instanceof AsyncTask) {
        AsyncTaskInstrumentation.execute((AsyncTask) purchaseStatusManager, data);
      } else {
        purchaseStatusManager.execute(data);
      }
    } else {
      dismissProgressDialog();
    }
  }

  private void dismissProgressDialog() {
    // Payment is re-enabled even when the fragment is detached. If the field holds no dialog, the
    // fragment manager is searched by tag so that a dialog the field does not hold can still be
    // dismissed.
    setPurchaseInProgress(false);
    if (isAdded()) {
      if (paymentProgressDialog == null) {
        paymentProgressDialog = (PaymentProgressDialog) getFragmentManager().findFragmentByTag("PaymentProgressDialog");
      }
      if (paymentProgressDialog != null) {
        paymentProgressDialog.dismiss();
      }
    }
  }

  protected void refreshSavingsStatement() {
    savingsStatementManager.setListener(new SavingsStatementManager.Listener() {
      @Override
      public void savingsStatementLoadSuccessful(SavingsStatement savingsStatement) {
        // The loaded statement is saved to the database, and the model is then given the copy read
        // back from it. Any exception is printed and the model keeps its old statement, and a
        // failed load is ignored.
        try {
          savingsStatement.save(database);
          model.setSavingsStatement(SavingsStatement.load(database));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void savingsStatementLoadFailed(String message) {
      }
    });
    savingsStatementManager.loadSavingsStatement(model.getSavingsStatement());
  }

  private void startPaymentIdentificationActivity() {
    // Skipped when the fragment is detached, since the intent needs a context.
    if (getActivity() != null) {
      startActivityForResult(new Intent(getActivity(), PaymentIdentificationActivity.class), PAYMENT_IDENTIFICATION);
    }
  }

  private void startPaymentTimedOutActivity() {
    Intent i = new Intent(getActivity(), PaymentTimedOutActivity.class);
    startActivity(i);
    getActivity().finish();
  }

  private void completePurchase() {
    // The completion event is sent even when the fragment is detached. The complete flag is set
    // and the host finished only when an activity is present.
    purchaseAnalyticsHelper.sendPurchaseCompletedEvent(model.getShoppingBasket());
    if (getActivity() != null) {
      Intent i = new Intent(getActivity(), OrderCompleteActivity.class);
      startActivity(i);
      model.getPurchase().setComplete(true);
      getActivity().finish();
    }
  }

  @Override
  public void setForUpdate(ShoppingBasket shoppingBasket) {
    // Only the flag that onActivityCreated checks is set here.
    isUpdateFromBasket = true;
  }

  @Override
  public void updateShoppingBasket(ShoppingBasket shoppingBasket) {
    // Copies the promo label's text, trimmed, into the given basket. configureIncentivesViews
    // leaves that label empty when no incentive is applied.
    shoppingBasket.setIncentiveCode(promoCode.getText().toString().trim());
  }
}
