/*
 * A checkout step in which the user picks a saved card or enters a new one with a billing address;
 * the chosen card is then handed to the shopping basket. showDetail starts a chain:
 * loadCreditCardList, then loadPostalAddresses, then configureAndShowDetailView. That last step
 * builds one ViewHolder row per card and switches between the saved-card list and the add-card
 * form. The proceed button either validates the form and posts a new card through
 * creditCardManager, whose success callback selects it and collapses the step, or collapses the
 * step with the chosen saved card. selectedCard is the shared state: it is saved in instance state
 * and read by isDataComplete, updateShoppingBasket and the header summary. isAddingCard decides
 * which branch proceed takes.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.NewRelicAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.CreditCard;
import com.solvilix.bespoke.android.data.model.CreditCardList;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.PostalAddressDescriptor;
import com.solvilix.bespoke.android.data.model.PostalAddressDescriptorList;
import com.solvilix.bespoke.android.data.model.ShoppingBasket;
import com.solvilix.bespoke.android.data.model.manager.CreditCardListManager;
import com.solvilix.bespoke.android.data.model.manager.CreditCardManager;
import com.solvilix.bespoke.android.data.model.manager.PostalAddressDescriptorListManager;
import com.solvilix.bespoke.android.ui.activity.BaseActivity;
import com.solvilix.bespoke.android.ui.animation.AnimationHelper;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.BespokeAlertDialog;
import com.solvilix.bespoke.android.ui.listener.CreditCardTextSpacingWatcher;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.ui.view.HidePasswordTransformation;
import com.solvilix.bespoke.android.utility.helper.AutoCompleteHelper;
import com.solvilix.bespoke.android.utility.helper.DateTimeHelper;
import com.solvilix.bespoke.android.utility.helper.ValidationHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class CheckoutPaymentFragment extends BaseCheckoutFragment implements CheckoutAddressFragment.Listener {

    private static final String TAG = CheckoutPaymentFragment.class.getSimpleName();
    public static final String FROM_KEY = "from_key";

    /**
     * Only the names of these values are used, passed as strings to recordCCValidationError from
     * validateCardDetails.
     */
    private enum CC_ERRORS {None, BadCVV, BadExpiryDateFormat, InvalidExpiryDate, MissingName}

    /**
     * The view fields are filled by ButterKnife.bind in onCreateView and nulled again by the
     * binder's unbind. They are protected or package-private because the binder class in the same
     * package writes them directly.
     */
    @Bind(R.id.checkout_fragment_header_layout)
    protected ViewGroup headerLayout;
    @Bind(R.id.checkout_fragment_detail_layout)
    protected ViewGroup detailView;
    @Bind(R.id.checkout_fragment_header_title)
    TextView headerView;
    @Bind(R.id.checkout_fragment_header_detail)
    View headerDetail;
    @Bind(R.id.checkout_fragment_header_link)
    View headerLink;
    @Bind(R.id.checkout_fragment_header_progress)
    ProgressBar headerProgressBar;
    @Bind(R.id.header_card_logo)
    ImageView headerCardLogo;
    @Bind(R.id.header_card_ending)
    TextView headerCardEndingTextView;
    @Bind(R.id.header_card_expiry_date)
    TextView headerCardExpiryDate;

    @Bind(R.id.existing_cards_layout)
    protected ViewGroup existingCardsLayout;
    @Bind(R.id.credit_card_list)
    protected ViewGroup creditCardListView;

    @Bind(R.id.add_card_layout)
    ViewGroup addCardLayout;

    @Bind(R.id.card_expiry)
    EditText cardExpiryEditText;
    @Bind(R.id.card_cvv)
    EditText cardCvvEditText;
    @Bind(R.id.card_number)
    EditText cardNumberEditText;
    @Bind(R.id.card_name)
    AutoCompleteTextView cardNameACTextView;

    @Bind(R.id.proceed_to_order_review)
    TextView proceedToOrderReviewButton;
    @Bind(R.id.use_a_saved_card)
    TextView useASavedCardTextView;
    @Bind(R.id.use_another_card)
    TextView useAnotherCardTextView;

    /**
     * These dependencies are supplied when inject(InjectionComponent) runs; every method below
     * assumes they are non-null.
     */
    @Inject
    protected AutoCompleteHelper autoCompleteHelper;
    @Inject
    protected DateTimeHelper dateTimeHelper;
    @Inject
    protected AnalyticsHelper analyticsHelper;
    @Inject
    protected Consumer consumer;
    @Inject
    protected CreditCardListManager creditCardListManager;
    @Inject
    protected CreditCardManager creditCardManager;
    @Inject
    protected DialogController dialogController;
    @Inject
    protected LoadingListener loadingListener;
    @Inject
    protected NewRelicAnalyticsHelper newRelicAnalyticsHelper;
    @Inject
    protected PostalAddressDescriptorListManager addressListManager;
    @Inject
    protected FacebookAnalyticsHelper facebookAnalyticsHelper;
    @Inject
    protected PurchaseAnalyticsHelper purchaseAnalyticsHelper;

    /**
     * Bundle key shared by onSaveInstanceState, which writes the selected card, and
     * onActivityCreated, which reads it back.
     */
    private static final String KEY_CREDIT_CARD = "creditCard";
    /**
     * Request code for the password verification result. In onActivityResult, only a cancellation
     * with this code ends the host activity.
     */
    protected static final int VERIFY_PASSWORD_REQUEST = 2;
    /**
     * Holds one row per displayed saved card, in list order. It is assigned only when
     * configureAndShowDetailView receives a non-blank card list, and is rebuilt from scratch each
     * time.
     */
    private ArrayList<ViewHolder> creditCardViewHolders;
    /**
     * The card the step will commit, whether a saved card picked by the user, one picked
     * automatically, or one just added. A null value means the step is incomplete (see
     * isDataComplete).
     */
    private CreditCard selectedCard;
    /**
     * True while the add-card form is showing. onProceedToOrderReviewClicked uses it to choose
     * between validating and saving a new card, and using selectedCard.
     */
    private boolean isAddingCard;
    private CheckoutAddressFragment addressFragment;
    /**
     * Set by onAddressSelected from the child address fragment and sent with the new card in
     * saveCardToServer.
     */
    private PostalAddress billingAddress;
    protected ViewGroup rootView;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public static CheckoutPaymentFragment newInstance() {
        CheckoutPaymentFragment fragment = new CheckoutPaymentFragment();
        return fragment;
    }

    /**
     * Restores selectedCard before any card list loads. configureAndShowDetailView then keeps that
     * restored choice instead of auto-selecting the first unexpired card.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            selectedCard = savedInstanceState.getParcelable(KEY_CREDIT_CARD);
        }
    }

    /**
     * The order matters: ButterKnife.bind must run before setViewWatchers and
     * setEditorActionListeners, because both use the bound EditText fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_checkout_payment, container, false);
        ButterKnife.bind(this, rootView);
        setViewWatchers();
        setEditorActionListeners();
        return rootView;
    }


    /**
     * A cancelled password verification sets RESULT_CANCELED on the host activity and finishes it.
     * A successful one is swallowed without calling super. Every other request code, or any other
     * result code, goes to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case VERIFY_PASSWORD_REQUEST:
                        break;
                    default: {
                        super.onActivityResult(requestCode, resultCode, data);
                        break;
                    }
                }
                break;
            case Activity.RESULT_CANCELED:
                switch (requestCode) {
                    case VERIFY_PASSWORD_REQUEST:
                        getActivity().setResult(Activity.RESULT_CANCELED);
                        getActivity().finish();
                        super.onActivityResult(requestCode, resultCode, data);
                        break;
                    default: {
                        super.onActivityResult(requestCode, resultCode, data);
                        break;
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Stores the card only when one is selected, so onActivityCreated finds no entry and leaves
     * selectedCard null otherwise.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (selectedCard != null) {
            outState.putParcelable(KEY_CREDIT_CARD, selectedCard);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Name auto-completion is reconfigured each time the step opens. If the summary of a
     * previously chosen card is showing, it is animated away first and loading starts in the
     * animation callback; otherwise loading starts immediately.
     */
    @Override
    public void showDetail() {
        headerLayout.setBackgroundResource(R.color.checkout_blue_light);
        autoCompleteHelper.configureConsumerNameAutoCompletion(getActivity(), cardNameACTextView, consumer);
        if (headerDetail.getVisibility() == View.VISIBLE) {
            animationHelper.hideViewInline(headerLayout, headerDetail, new AnimationHelper.Listener() {
                @Override
                public void animationComplete() {
                    hideAllDetailViewsAndStartCardDataLoad();
                }
            });
        } else {
            hideAllDetailViewsAndStartCardDataLoad();
        }
    }

    /**
     * The card summary is filled and animated in only when a card is selected. Otherwise the
     * header shows just the edit link.
     */
    @Override
    public void hideDetail(boolean isListenerCalledOnAnimationEnd) {
        headerLayout.setBackgroundResource(R.color.checkout_blue_light);
        headerLink.setVisibility(View.VISIBLE);
        if (isDataComplete()) {
            populateHeaderDetail();
            animationHelper.showViewInline((ViewGroup)(headerDetail.getParent()), headerDetail, null);
        }
        super.hideDetail(isListenerCalledOnAnimationEnd);
    }

    /**
     * Proceed stays disabled while loading. configureAndShowDetailView re-enables it when a saved
     * card gets selected, and otherwise onUseAnotherCardClicked, onUseASavedCardClicked or
     * onAddressSelected do.
     */
    private void hideAllDetailViewsAndStartCardDataLoad() {
        addCardLayout.setVisibility(View.GONE);
        headerLink.setVisibility(View.GONE);
        headerDetail.setVisibility(View.GONE);
        headerProgressBar.setVisibility(View.VISIBLE);
        proceedToOrderReviewButton.setEnabled(false);
        loadCreditCardList();
    }

    /**
     * Once the detail collapse finishes, the step reports itself completed.
     */
    @Override
    public void detailHidden() {
        stepCompleted();
    }

    /**
     * Records which view the user landed on. Only one of the two layouts is normally visible after
     * configureAndShowDetailView.
     */
    @Override
    public void detailShown() {
        if(existingCardsLayout.getVisibility() == View.VISIBLE) {
            analyticsHelper.trackAction("android:buy:choosecard");
        }
        if(addCardLayout.getVisibility() == View.VISIBLE) {
            analyticsHelper.trackAction("android:buy:addcard");
        }
    }

    /**
     * The title string takes the step number as a format argument, so step 3 produces the title
     * with 3 substituted. Locale.UK fixes how the number is formatted.
     */
    @Override
    public void initialiseHeader(int stepNumber) {
        headerView.setText(String.format(Locale.UK, getString(R.string.checkout_payment_details_title), stepNumber));
    }

    /**
     * Copies the current selection, possibly null, into the basket the caller passes in.
     */
    @Override
    public void updateShoppingBasket(ShoppingBasket shoppingBasket) {
        shoppingBasket.setCreditCard(selectedCard);
    }

    /**
     * Adds the holder and its row view in the same call, so creditCardViewHolders and the children
     * of creditCardListView stay in the same order.
     */
    private void addCreditCardToList(CreditCard creditCard) {
        ViewHolder viewHolder = new ViewHolder(creditCard);
        creditCardViewHolders.add(viewHolder);
        creditCardListView.addView(viewHolder.view);
    }

    /**
     * Does nothing when no card is selected. Otherwise it checks exactly the rows whose card
     * equals selectedCard by CreditCard.equals, and unchecks the rest.
     */
    private void updateRadioButtonSelection() {
        if (selectedCard != null) {
            for (ViewHolder viewHolder : creditCardViewHolders) {
                viewHolder.radioButton.setChecked(viewHolder.creditCard.equals(selectedCard));
            }
        }
    }

    /**
     * Any keyboard action on the CVV field, such as Done, hides the soft keyboard. Returning true
     * stops the default action from running.
     */
    private void setEditorActionListeners() {
        cardCvvEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                ((BaseActivity)getActivity()).hideKeyboard(cardCvvEditText);
                return true; // consume the event
            }
        });
    }

    /**
     * Each callback sets the reformatted text and moves the cursor to its end. That setText fires
     * the watchers again, but the repeated call does not match their insertion or deletion
     * positions, so it does not loop.
     */
    private void setViewWatchers() {
        cardNumberEditText.addTextChangedListener(new CreditCardTextSpacingWatcher(new CreditCardTextSpacingWatcher.CreditCardTextSpacingListener() {
            @Override
            public void onCreditCardSpacingSet(String numberWithSpacing) {
                cardNumberEditText.setText(numberWithSpacing);
                cardNumberEditText.setSelection(numberWithSpacing.length());
            }
        }));

        // Masks the CVV characters on screen; the text read later by getText is still the real
        // digits.
        cardCvvEditText.setTransformationMethod(new HidePasswordTransformation());

        cardExpiryEditText.addTextChangedListener(new ExpiryTextSpacingWatcher(new ExpiryTextSpacingWatcher.ExpiryTextSpacingListener() {
            @Override
            public void onExpirySlashSet(String mmyyWithSlash) {
                cardExpiryEditText.setText(mmyyWithSlash);
                cardExpiryEditText.setSelection(mmyyWithSlash.length());
            }
        }));
    }

    /**
     * Reopens the step with proceed disabled until loading finishes, then tells the parent
     * listener that this step's header link was used.
     */
    @Override
    public void edit() {
        proceedToOrderReviewButton.setEnabled(false);
        showDetail();
        listener.onHeaderLinkClicked(this);
    }

    @OnClick(R.id.checkout_fragment_header_link)
    protected void onHeaderLinkClicked() {
        edit();
    }

    /**
     * Clears the form and swaps the saved-card list for it. Proceed is enabled straight away
     * because validation only happens when it is clicked.
     */
    @OnClick(R.id.use_another_card)
    protected void onUseAnotherCardClicked() {
        analyticsHelper.trackState("android:buy:useanothercard");
        hideKeyboard(rootView);
        isAddingCard = true;
        resetCardDetails();
        animationHelper.replaceViewInline((ViewGroup)(existingCardsLayout.getParent()), existingCardsLayout, addCardLayout, null);
        analyticsHelper.trackAction("android:buy:addcard");
        proceedToOrderReviewButton.setEnabled(true);
    }

    /**
     * Going back to the saved list leaves the form text in place. Proceed is enabled only if a
     * card is already selected.
     */
    @OnClick(R.id.use_a_saved_card)
    protected void onUseASavedCardClicked() {
        hideKeyboard(rootView);
        isAddingCard = false;
        animationHelper.replaceViewInline((ViewGroup)(addCardLayout.getParent()), addCardLayout, existingCardsLayout, null);
        analyticsHelper.trackAction("android:buy:choosecard");
        proceedToOrderReviewButton.setEnabled(selectedCard != null);
    }

    /**
     * In form mode it validates and posts the card; the step closes only in the success callback.
     * In saved mode with no selection it shows an alert; otherwise it collapses and fills the
     * header summary.
     */
    @OnClick(R.id.proceed_to_order_review)
    protected void onProceedToOrderReviewClicked() {
        hideKeyboard(rootView);
        if (isAddingCard) {
            if (validateCardDetails()) {
                saveCardToServer();
            } else {
                // Keeps proceed usable after a validation failure, so the user can correct the
                // fields and try again.
                proceedToOrderReviewButton.setEnabled(true);
            }
        } else {
            if (selectedCard == null) {
                dialogController.showAlertDialog(R.string.missing_payment_details_dialog_title,
                        R.string.select_a_saved_card);
            } else {
                hideDetail(true);
                populateHeaderDetail();
                headerLink.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Acts only when the CVV field gains focus. The length limit follows the card number's first
     * character: "3782…" allows 4, while "4111…" or an empty number allows 3. The new filter array
     * replaces any filters set earlier.
     */
    @OnFocusChange(R.id.card_cvv)
    protected void onCvvFocusChanged() {
        if (cardCvvEditText.hasFocus()) {
            if (cardNumberEditText.getText().length() != 0 && cardNumberEditText.getText().charAt(0) == '3') {
                cardCvvEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            } else {
                cardCvvEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            }
        }
    }

    /**
     * Resolves the string resource and shows it as the field's inline error.
     */
    private void setErrorMessage(int messageId, EditText view) {
        String message = getResources().getString(messageId);
        view.setError(message);
    }

    /**
     * Writes into the model's own basket, unlike updateShoppingBasket, which fills a basket
     * supplied by the caller.
     */
    private void saveCardTobasket() {
        this.model.getShoppingBasket().setCreditCard(selectedCard);
    }

    /**
     * The raw field text is sent as typed, including any spaces the card number watcher inserted.
     * A new listener replaces the previous one on each call, so only the latest request's
     * callbacks reach this fragment.
     */
    private void saveCardToServer() {
         String expiryDate = cardExpiryEditText.getText().toString();
         String number = cardNumberEditText.getText().toString();
         String cvv = cardCvvEditText.getText().toString();
         String name = cardNameACTextView.getText().toString();

         creditCardManager.setListener(new CreditCardManager.CreditCardListener() {
             @Override
             public void addCardSucceeded(CreditCard creditCard) {
                 // Analytics are sent even when the fragment is no longer resumed. The view and
                 // state updates below are skipped in that case, so selectedCard stays unchanged.
                 sendAddCardAnalytics();
                 if (isResumed()) {
                     headerProgressBar.setVisibility(View.GONE);
                     selectedCard = creditCard;
                     saveCardTobasket();
                     hideDetail(true);
                 }
             }

             @Override
             public void addCardFailed(ErrorObject errorObject) {
                 sendAddCardFailedAnalytics();
                 if (isResumed()) {
                     headerProgressBar.setVisibility(View.GONE);
                     showAddCardErrorDialog();
                 }
             }

             @Override
             public void deleteCardSucceeded() {
             }

             @Override
             public void deleteCardFailed() {
             }
         });

         // The progress bar is shown before the request starts, and each callback hides it again
         // only if the fragment is resumed.
         headerProgressBar.setVisibility(View.VISIBLE);
         creditCardManager.addCard(number, expiryDate, cvv, name, billingAddress);
     }

    /**
     * Does nothing without a selection. The logo and the card-ending text are set only for the
     * three recognised type strings, so any other type leaves them as they were. For the first two
     * types, a toString ending in 1234 yields 1234 through substring(length - 4, length); the
     * third type takes the last five characters.
     */
    private void populateHeaderDetail() {
        if (selectedCard != null) {
            if (selectedCard.getType().equals("VISA")) {
                headerCardLogo.setImageResource(R.drawable.visa);
                headerCardEndingTextView.setText(
                        String.format(
                                Locale.UK, getString(R.string.card_ending),
                                selectedCard.toString().substring(selectedCard.toString().length() - 4, selectedCard.toString().length())
                        ));
            }
            if (selectedCard.getType().equals("MasterCard")) {
                headerCardLogo.setImageResource(R.drawable.mastercard);
                headerCardEndingTextView.setText(
                        String.format(
                                Locale.UK, getString(R.string.card_ending),
                                selectedCard.toString().substring(selectedCard.toString().length() - 4, selectedCard.toString().length())
                        ));
            }
            if (selectedCard.getType().equals("American Express")) {
                headerCardLogo.setImageResource(R.drawable.amex);
                headerCardEndingTextView.setText(
                        String.format(
                                Locale.UK, getString(R.string.card_ending),
                                selectedCard.toString().substring(selectedCard.toString().length() - 5, selectedCard.toString().length())
                        ));
            }
            // A card with no expiry string gets an empty expiry line instead of a formatted one.
            if(selectedCard.getExpiryDateString() != null) {
                headerCardExpiryDate.setText(String.format(getString(R.string.card_expiry_format), selectedCard.getExpiryDateString()));
            } else {
                headerCardExpiryDate.setText("");
            }
        }
    }

    /**
     * Proceed is disabled after a failed add. It stays disabled until onAddressSelected or one of
     * the layout switches enables it again.
     */
    private void showAddCardErrorDialog() {
        String title = getResources().getString(R.string.credit_card_popup_error_title);
        String message = getResources().getString(R.string.credit_card_popup_error_message);
        dialogController.showAlertDialog(title, message);
        proceedToOrderReviewButton.setEnabled(false);
    }

    /**
     * Shows a blocking loading view and replaces the list manager's listener, then starts the
     * load. A successful load goes on to fetch addresses; a failure shows a dialog that ends the
     * activity.
     */
    public void loadCreditCardList() {
        loadingListener.configureLoadingView(LoadingListener.Type.BLOCKING);
        creditCardListManager.setListener(new CreditCardListManager.Listener() {
            @Override
            public void creditCardListLoadSuccessful(CreditCardList creditCardList) {
                headerProgressBar.setVisibility(View.GONE);
                loadPostalAddresses(creditCardList);
            }

            @Override
            public void creditCardListLoadFailed(String title) {
                headerProgressBar.setVisibility(View.GONE);
                displayLoadCardFailureDialogAndFinish(title);
            }
        });
        creditCardListManager.loadCreditCardList();
    }

    /**
     * Returns early if the fragment has been detached by the time the async results arrive. With a
     * blank card list it shows the add-card form. Otherwise it rebuilds all rows and, if nothing
     * is selected yet, picks the first unexpired card: for [expired A, valid B, valid C] that is
     * B.
     */
    private void configureAndShowDetailView(CreditCardList creditCardList,
                                                              ArrayList<PostalAddressDescriptor> addresses) {
        if (!isAdded()) {
            return;
        }

        headerProgressBar.setVisibility(View.GONE);
        // The address fragment is added again on every load and seeded with the current
        // billingAddress; addresses is null when the address request failed.
        this.addressFragment = addAddressFragment(addresses, billingAddress);

        if (creditCardList.isBlank()) {
            isAddingCard = true;
        } else {
            // add views to layout
            isAddingCard = false;
            creditCardListView.removeAllViews();
            // getCurrentCount only sizes the list's initial capacity; the rows actually come from
            // getCreditCards.
            creditCardViewHolders = new ArrayList<>(creditCardList.getCurrentCount());
            for (CreditCard creditCard : creditCardList.getCreditCards()) {
                addCreditCardToList(creditCard);
            }
            if (selectedCard == null) {
                for (ViewHolder viewHolder : creditCardViewHolders) {
                    if (!viewHolder.creditCard.isExpired()) {
                        selectedCard = viewHolder.creditCard;
                        break;
                    }
                }
            }
            updateRadioButtonSelection();
            proceedToOrderReviewButton.setEnabled(selectedCard != null);
        }

        if (isAddingCard) {
            addCardLayout.setVisibility(View.VISIBLE);
            existingCardsLayout.setVisibility(View.GONE);
        } else {
            addCardLayout.setVisibility(View.GONE);
            existingCardsLayout.setVisibility(View.VISIBLE);
        }

        // The link back to saved cards is hidden only when the list holds no cards at all, so it
        // is shown after switching to the form from a non-empty list.
        if(creditCardList.getCreditCards().isEmpty()) {
            useASavedCardTextView.setVisibility(View.GONE);
        } else {
            useASavedCardTextView.setVisibility(View.VISIBLE);
        }

        // Calls the base class's showDetail, not this class's override, which would start another
        // card load.
        super.showDetail();
    }

    /**
     * A failed address request does not stop the step: the card list is still shown, with null
     * passed as the address list.
     */
    private void loadPostalAddresses(final CreditCardList creditCardList) {
        addressListManager.setListener(new PostalAddressDescriptorListManager.Listener() {
            @Override
            public void onAddressDescriptorListSuccess(PostalAddressDescriptorList result) {
                configureAndShowDetailView(creditCardList, result.getAddresses());
            }

            @Override
            public void onAddressDescriptorListError(String message) {
                configureAndShowDetailView(creditCardList, null);
            }
        });
        headerProgressBar.setVisibility(View.VISIBLE);
        addressListManager.getAddressList();
    }

    /**
     * Shows fixed title and message strings. Dismissing the dialog finishes the host activity, but
     * only if the fragment is still resumed at that moment.
     */
    public void displayLoadCardFailureDialogAndFinish(String error) {
        if (isResumed()) {
            String title = getString(R.string.credit_card_list_load_error_title);
            String message = getString(R.string.credit_card_list_load_error_message);
            BespokeAlertDialog.BespokeAlertDialogListener dialogListener = new BespokeAlertDialog.BespokeAlertDialogListener() {
                @Override
                public void onDialogDismissed() {
                    if (isResumed()) {
                        getActivity().finish();
                    }
                }
            };
            dialogController.showAlertDialog(title, message, dialogListener);
        }
    }

    private void sendAddCardAnalytics() {
        analyticsHelper.trackAction("android:buy:addcard:success");
        facebookAnalyticsHelper.logEvent("fb_mobile_add_payment_info");
    }

    private void sendAddCardFailedAnalytics() {
        analyticsHelper.trackAction("android:buy:addcard:fail");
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

    /**
     * Called back by the address fragment. The billing address follows its current selection, and
     * proceed is enabled exactly when an address is selected.
     */
    @Override
    public void onAddressSelected(boolean isSelected) {
        if (isSelected) {
            this.billingAddress = addressFragment.getSelectedAddress();
        } else {
            this.billingAddress = null;
        }
        proceedToOrderReviewButton.setEnabled(isSelected);
    }

    /**
     * An inner class, so it can reach getActivity, getString, selectedCard and
     * updateRadioButtonSelection on the enclosing fragment.
     */
    protected class ViewHolder {

        protected CreditCard creditCard;
        protected View view;

        @Bind(R.id.lbl_and_credit_card_number)
        protected TextView creditCardNumber;

        @Bind(R.id.lbl_and_scheme_logo)
        protected ImageView schemeLogo;

        @Bind(R.id.lbl_and_credit_card_expiry_date)
        protected TextView creditCardExpiryDate;

        @Bind(R.id.radioButton)
        protected RadioButton radioButton;

        /**
         * Inflates one row with no parent, so addCreditCardToList has to add it to the list. An
         * expired card gets an INVISIBLE radio button, which keeps its space in the row, and any
         * type string other than the three known ones falls back to the app logo.
         */
        public ViewHolder(CreditCard creditCard) {
            this.creditCard = creditCard;
            view = View.inflate(getActivity(), R.layout.list_item_credit_card, null);
            ButterKnife.bind(this, view);

            radioButton.setChecked(false);
            if (creditCard.isExpired()) {
                radioButton.setVisibility(View.INVISIBLE);
            }
            else {
                radioButton.setVisibility(View.VISIBLE);
            }

            creditCardNumber.setText(creditCard.getFormattedNumber());

            String creditCardType = creditCard.getType();

            if (creditCardType.equals("VISA")) {
                schemeLogo.setImageResource(R.drawable.visa);
            } else if (creditCardType.equals("MasterCard")) {
                schemeLogo.setImageResource(R.drawable.mastercard);
            } else if (creditCardType.equals("American Express")) {
                schemeLogo.setImageResource(R.drawable.amex);
            } else {
                schemeLogo.setImageResource(R.drawable.bespoke_logo);
            }

            // With no expiry string the label is hidden. With one, an expired card shows the
            // expired text instead of its date.
            if (creditCard.getExpiryDateString() != null) {
                creditCardExpiryDate.setVisibility(View.VISIBLE);
                if (creditCard.isExpired()) {
                    creditCardExpiryDate.setText(R.string.card_expired);
                } else {
                    creditCardExpiryDate.setText
                            (String.format(Locale.UK, getString(R.string.card_expiry_format), creditCard.getExpiryDateString()));
                }
            } else {
                creditCardExpiryDate.setVisibility(View.INVISIBLE);
            }

            // Tapping the row of an expired card does nothing. Any other card becomes
            // selectedCard, and every row's radio button is refreshed.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!creditCard.isExpired()) {
                        selectedCard = creditCard;
                        updateRadioButtonSelection();
                    }
                }
            });
        }
    }

    /**
     * Clearing the expiry field fires its watcher with start 0 and count 0, which matches neither
     * branch, so no slash callback runs.
     */
    private void resetCardDetails() {
        cardNumberEditText.setText("");
        cardNameACTextView.setText("");
        cardExpiryEditText.setText("");
        cardCvvEditText.setText("");
    }

    /**
     * Runs every check without stopping at the first failure. Each failure sets an inline error,
     * requests focus and records an analytics code. The last failing field keeps focus: with a bad
     * CVV and a missing name, focus ends on the name field. The expiry must be exactly five
     * characters, such as 12/25.
     */
    private boolean validateCardDetails() {
        boolean result = true;

        if (TextUtils.isEmpty(cardCvvEditText.getText().toString())) {
            setErrorMessage(R.string.credit_card_cvv_length_error, cardCvvEditText);
            cardCvvEditText.requestFocus();
            result = false;
            newRelicAnalyticsHelper.recordCCValidationError(CC_ERRORS.BadCVV.name());
        } else if (cardCvvEditText.getText().length() < 3 || cardCvvEditText.getText().length() > 4) {
            setErrorMessage(R.string.credit_card_cvv_length_error, cardCvvEditText);
            cardCvvEditText.requestFocus();
            result = false;
            newRelicAnalyticsHelper.recordCCValidationError(CC_ERRORS.BadCVV.name());
        }

        if (TextUtils.isEmpty(cardExpiryEditText.getText().toString())) {
            setErrorMessage(R.string.credit_card_expiration_required_error, cardExpiryEditText);
            cardExpiryEditText.requestFocus();
            result = false;
            newRelicAnalyticsHelper.recordCCValidationError(CC_ERRORS.BadExpiryDateFormat.name());
        } else if (cardExpiryEditText.getText().length() != 5) {
            setErrorMessage(R.string.credit_card_expiration_required_error, cardExpiryEditText);
            cardExpiryEditText.requestFocus();
            result = false;
            newRelicAnalyticsHelper.recordCCValidationError(CC_ERRORS.BadExpiryDateFormat.name());
        }

        // Runs even after a format error. setError replaces the field's earlier message, so an
        // empty expiry ends up showing the expired-date message.
        Date cardExpiryDate = dateTimeHelper.parseCardExpiryDate(cardExpiryEditText.getText().toString());
        if (cardExpiryDate == null || dateTimeHelper.getCurrentDate().after(cardExpiryDate)) {
            setErrorMessage(R.string.credit_card_expiration_expired_error, cardExpiryEditText);
            cardExpiryEditText.requestFocus();
            result = false;
            newRelicAnalyticsHelper.recordCCValidationError(CC_ERRORS.InvalidExpiryDate.name());
        }

        if (TextUtils.isEmpty(cardNameACTextView.getText().toString())) {
            result = false;
            setErrorMessage(R.string.credit_card_name_required_error, cardNameACTextView);
            cardNameACTextView.requestFocus();
            newRelicAnalyticsHelper.recordCCValidationError(CC_ERRORS.MissingName.name());
        }

        // The error code recorded for the card number comes from this ValidationHelper instance
        // after its check fails.
        ValidationHelper validationHelper = new ValidationHelper();
        if (!validationHelper.validateCardNumber(cardNumberEditText.getText().toString())) {
            setErrorMessage(R.string.credit_card_number_length_error, cardNumberEditText);
            cardNumberEditText.requestFocus();
            result = false;
            newRelicAnalyticsHelper.recordCCValidationError(validationHelper.getValidationError().name());
        }

        return result;
    }

    /**
     * The base class uses this, for example in hideDetail, to decide whether the card summary can
     * be shown.
     */
    @Override
    protected boolean isDataComplete() {
        return selectedCard != null;
    }

    public CreditCard getSelectedCreditCard() {
        return selectedCard;
    }

    public PostalAddress getBillingAddress() {
        return billingAddress;
    }

    /**
     * Inserts and removes the slash between month and year as the user types in the expiry field,
     * and hands the new text to the listener to apply.
     */
    public static class ExpiryTextSpacingWatcher implements TextWatcher {

        private final ExpiryTextSpacingListener listener;

        public ExpiryTextSpacingWatcher(ExpiryTextSpacingListener listener) {
            this.listener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Typing "2" after "1" gives start 1 and count 1, so the listener gets "12/". Deleting the
         * slash from "12/" gives start 2 and count 0, so the listener gets "1", which also drops
         * the second month digit. The text the listener sets back arrives with start 0 and
         * triggers nothing.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count > 0) { // added character
                if (start == 1) {
                    listener.onExpirySlashSet(s.toString() + "/");
                }
            } else { // removed character
                if (start == 2) {
                    listener.onExpirySlashSet(s.subSequence(0, 1).toString());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        /**
         * The implementer must set this text on the field itself, since the watcher only computes
         * it.
         */
        public interface ExpiryTextSpacingListener {
            void onExpirySlashSet(String mmyyWithSlash);
        }

    }
}
