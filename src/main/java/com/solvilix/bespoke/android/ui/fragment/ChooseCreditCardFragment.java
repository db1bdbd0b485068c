/*
 * Shows the consumer's saved credit cards as a single-choice list, along with a form for adding a
 * card with a billing address, and offers deletion of the selected card when the fragment is
 * opened from the profile. onStart resets the widgets and asks CreditCardListManager for the list.
 * Its callback builds one ViewHolder per card, picks a default selection and calls setVisibility.
 * setVisibility derives every panel's visibility from the holder list, isAddingCard,
 * billingAddress and the entry point. Saving validates through AddCreditCardErrorManager and then
 * hands the form to CreditCardManager, whose success callback appends the new card and selects it.
 * The postcode lookup and manual address dialogs report back through listener methods that store
 * the address and run setVisibility again.
 */
package com.solvilix.bespoke.android.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.analytics.AnalyticsHelper;
import com.solvilix.bespoke.android.analytics.FacebookAnalyticsHelper;
import com.solvilix.bespoke.android.analytics.PurchaseAnalyticsHelper;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Consumer;
import com.solvilix.bespoke.android.data.model.CreditCard;
import com.solvilix.bespoke.android.data.model.CreditCardList;
import com.solvilix.bespoke.android.data.model.ErrorObject;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.manager.CreditCardListManager;
import com.solvilix.bespoke.android.data.model.manager.CreditCardManager;
import com.solvilix.bespoke.android.ui.activity.BaseActivity;
import com.solvilix.bespoke.android.ui.controller.DialogController;
import com.solvilix.bespoke.android.ui.dialog.BespokeAlertDialog;
import com.solvilix.bespoke.android.ui.dialog.ManualAddressDialog;
import com.solvilix.bespoke.android.ui.dialog.PostcodeLookupDialogV2;
import com.solvilix.bespoke.android.ui.dialog.YesNoPromptDialogFragment;
import com.solvilix.bespoke.android.ui.error.manager.AddCreditCardErrorManager;
import com.solvilix.bespoke.android.ui.listener.CreditCardTextSpacingWatcher;
import com.solvilix.bespoke.android.ui.listener.LoadingListener;
import com.solvilix.bespoke.android.ui.view.HidePasswordTransformation;
import com.solvilix.bespoke.android.ui.widget.SpinnerWithHint;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

public class ChooseCreditCardFragment extends BaseFragment implements
        CreditCardListManager.Listener, CreditCardManager.CreditCardListener, PostcodeLookupDialogV2.Listener, ManualAddressDialog.Listener {

    /**
     * Key for the RequestedFrom entry point, used in both the fragment arguments and the saved
     * instance state.
     */
    public static final String FROM_KEY = "from_key";

    /**
     * Request code for password verification; in onActivityResult a cancelled result with this
     * code finishes the host activity.
     */
    protected static final int VERIFY_PASSWORD_REQUEST = 2;

    private static final String TAG = ChooseCreditCardFragment.class.getSimpleName();
    /**
     * Kept so that errorManager can look up the form fields under the same root in onStart.
     */
    protected View rootView;

    @Inject
    protected Consumer consumer;
    @Inject
    protected AddCreditCardErrorManager errorManager;
    @Inject
    protected LoadingListener loadingListener;
    @Inject
    protected DialogController dialogController;
    @Inject
    protected CreditCardManager creditCardManager;
    @Inject
    protected CreditCardListManager creditCardListManager;

    @Inject
    protected AnalyticsHelper analyticsHelper;
    @Inject
    protected FacebookAnalyticsHelper facebookAnalyticsHelper;
    @Inject
    protected PurchaseAnalyticsHelper purchaseAnalyticsHelper;


    @Bind(R.id.credit_card_list) protected ViewGroup creditCardListView;
    @Bind(R.id.existing_cards_layout) protected ViewGroup existingCardsLayout;
    @Bind(R.id.add_card_layout) ViewGroup addCardLayout;
    @Bind(R.id.expiry_month) SpinnerWithHint expiryMonth;
    @Bind(R.id.expiry_year) SpinnerWithHint expiryYear;
    @Bind(R.id.card_cvv) EditText cardCvv;
    @Bind(R.id.card_number) EditText cardNumber;
    @Bind(R.id.card_name) EditText cardName;
    @Bind(R.id.logo_bar)  View logoBar;
    @Bind(R.id.use_registered_address) CheckBox useRegisteredAddress;
    @Bind(R.id.billing_address) TextView billingAddressView;
    @Bind(R.id.credit_card_delete_button) TextView deleteCardView;
    @Bind(R.id.post_code_entry) TextView postcodeView;
    @Bind(R.id.add_card) TextView addCard;
    @Bind(R.id.save_card) TextView saveCard;

    /**
     * One holder per card row, in the same order as the rows added to creditCardListView;
     * setVisibility and the selection logic read this list rather than the view group.
     */
    private ArrayList<ViewHolder> creditCardViewHolders;
    /**
     * Set by a row tap, by the first holder after a load or a delete, or to a newly added card; it
     * is null when there are no cards.
     */
    private CreditCard selectedCard;
    /**
     * When true, setVisibility shows the add-card form and the Save button; setVisibility also
     * forces it to true whenever the holder list is empty.
     */
    private boolean isAddingCard;
    /**
     * Address for the card being added. Null hides the address text, and the value is passed to
     * addCard as it is.
     */
    private PostalAddress billingAddress;
    /**
     * Chooses between the checkout and profile analytics names and decides whether the delete
     * button can appear.
     */
    private RequestedFrom from;

    public interface Listener {
        void creditCardAdded(CreditCard newCard);
    }

    public enum RequestedFrom {
        PROFILE,
        CHECKOUT
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * The entry point goes into the arguments so that pullArgs can read it again after the
     * fragment is recreated.
     */
    public static ChooseCreditCardFragment newInstance(RequestedFrom source) {
        ChooseCreditCardFragment fragment = new ChooseCreditCardFragment();

        Bundle args = new Bundle();
        args.putSerializable(FROM_KEY,source);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle saveInstanceState){
        super.onSaveInstanceState(saveInstanceState);
        // Saved next to the arguments; pullArgs prefers this copy when the fragment is recreated.
        saveInstanceState.putSerializable(FROM_KEY,from);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        pullArgs(savedInstanceState);
        // Keeps an existing holder list if onCreate runs again on the same instance, but always
        // clears the selection and add mode.
        initialiseData();
    }

    @Override
    public void onStart(){
        super.onStart();
        setupSpinners();
        setViewWatchers();
        // Both panels stay hidden until the card-list callback calls setVisibility.
        hideEverything();
        setEditorActionListeners();
        // errorManager looks up the form fields under rootView, so onCreateView must already have
        // run.
        errorManager.setViews(rootView);
        loadingListener.configureLoadingView(LoadingListener.Type.BLOCKING);
        // Drops the old rows from the view group before the list is requested again.
        creditCardListView.removeAllViews();
        loadCreditCardList();
        sendStartChooseCreditCardAnalytics();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_choose_credit_card, container, false);
        // Sets every @Bind field and click handler through ChooseCreditCardFragment$$ViewBinder,
        // so nothing that touches those fields may run earlier.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    private void pullArgs(Bundle savedInstanceState){
        Bundle args = getArguments();

        // Saved state takes precedence over the arguments. If neither holds the key, from stays
        // null: the delete button stays hidden, no start state is tracked, and the add-card
        // analytics use the profile names.
        if(savedInstanceState !=null && savedInstanceState.containsKey(FROM_KEY)) {
            from = (RequestedFrom) savedInstanceState.getSerializable(FROM_KEY);
        }else if(args.getSerializable(FROM_KEY) != null){
            from = (RequestedFrom) args.getSerializable(FROM_KEY);
        }

    }

    private void initialiseData(){
        if (creditCardViewHolders == null) {
            creditCardViewHolders = new ArrayList<>(5);
        }
        selectedCard  = null;
        isAddingCard = false;

    }

    /**
     * The holder inflates its own row; adding the holder and its view together keeps the list and
     * the view group in the same order.
     */
    private void addCreditCardToList(CreditCard creditCard) {
        ViewHolder viewHolder = new ViewHolder(creditCard);
        creditCardViewHolders.add(viewHolder);
        creditCardListView.addView(viewHolder.view);
    }

    /**
     * Checks only the row whose card equals selectedCard; with a null selection every row is
     * unchecked.
     */
    private void updateRadioButtonSelection() {
        for (ViewHolder viewHolder : creditCardViewHolders) {
            viewHolder.radioButton.setChecked(viewHolder.creditCard.equals(selectedCard));
        }
    }

    private void setupSpinners() {
        // saveCardToServer turns the month position into the month number, so month_array must
        // begin with January.
        expiryMonth.setObjects(getActivity().getResources().getStringArray(R.array.month_array));
        expiryYear.setObjects(getActivity().getResources().getStringArray(R.array.year_array));
    }

    private void setNewAddressAndUpdateViews(PostalAddress address) {
        billingAddress = address;
        setVisibility();
    }

    /**
     * Call this after any change to the holder list, the selection, isAddingCard or
     * billingAddress, because every panel is derived from them. An empty list forces add mode, so
     * a consumer with no cards lands straight on the form.
     */
    public void setVisibility() {
        if (creditCardViewHolders.isEmpty()) {
            isAddingCard = true;
            existingCardsLayout.setVisibility(View.GONE);
        } else {
            existingCardsLayout.setVisibility(View.VISIBLE);
            updateRadioButtonSelection();
        }

        if (isAddingCard) {
            addCardLayout.setVisibility(View.VISIBLE);
            saveCard.setVisibility(View.VISIBLE);
            addCard.setVisibility(View.GONE);
        } else {
            addCardLayout.setVisibility(View.GONE);
            addCard.setVisibility(View.VISIBLE);
            // clearTextFields also nulls billingAddress, so outside add mode the address check
            // below always hides the address text.
            clearTextFields();
        }

        if (creditCardViewHolders.isEmpty()) {
            logoBar.setVisibility(View.VISIBLE);
        } else {
            logoBar.setVisibility(View.GONE);
        }


        // With no registered address the shortcut is hidden and unticked, so a tick left from
        // earlier cannot survive.
        if (consumer.getAddress().isBlank()) {
            useRegisteredAddress.setVisibility(View.GONE);
            useRegisteredAddress.setChecked(false);
        } else {
            useRegisteredAddress.setVisibility(View.VISIBLE);
        }

        if (billingAddress == null) {
            billingAddressView.setVisibility(View.GONE);
        } else {
            billingAddressView.setText(billingAddress.toFormattedString());
            billingAddressView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            billingAddressView.setVisibility(View.VISIBLE);
        }

        // Delete is offered only from the profile and only when at least one card exists; from
        // checkout it is always hidden.
        if (creditCardViewHolders.isEmpty()) {
            deleteCardView.setVisibility( View.GONE);
        }else if( from == RequestedFrom.PROFILE) {
            deleteCardView.setVisibility( View.VISIBLE);
        }else {
            deleteCardView.setVisibility( View.GONE);
        }

    }

    private void hideEverything() {
        existingCardsLayout.setVisibility(View.GONE);
        addCardLayout.setVisibility(View.GONE);
    }

    /**
     * Clears the lookup inputs once an address has been accepted; the address itself stays in
     * billingAddress.
     */
    private void resetAddressInputViews() {
        postcodeView.setText("");
        useRegisteredAddress.setChecked(false);
    }

    /**
     * When the validator found nothing, as after a server-side failure in addCardFailed, a generic
     * message is used instead.
     */
    private String buildErrorMessage() {
        return errorManager.noErrorsFound() ?
                getResources().getString(R.string.credit_card_popup_error_message) : errorManager.buildErrorMessage();
    }

    private void setEditorActionListeners() {
        // if post code box not empty find address when enter key pressed of soft keyboard.
        postcodeView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for an empty postcode leaves the keyboard action to its default
                // handling.
                boolean findAddress = false;
                if (!v.getText().toString().equals("")) {
                    findAddress = true;
                    findPostcodeAddress();
                }
                return findAddress;
            }
        });

        // close keyboard when done button pressed in security code field.
        cardCvv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                ((BaseActivity) getActivity()).hideKeyboard(cardCvv);
                // Returning true consumes the action, so the keyboard's default handling does not
                // run after it is hidden.
                return true;
            }
        });
    }

    private void setViewWatchers() {
        cardNumber.addTextChangedListener(new CreditCardTextSpacingWatcher(new CreditCardTextSpacingWatcher.CreditCardTextSpacingListener() {
            @Override
            public void onCreditCardSpacingSet(String numberWithSpacing) {
                // The watcher reports the reformatted number. Writing it back and moving the
                // cursor to its end keeps typing appending at the end.
                cardNumber.setText(numberWithSpacing);
                cardNumber.setSelection(numberWithSpacing.length());
            }
        }));

        // Masks the security code as it is typed.
        cardCvv.setTransformationMethod(new HidePasswordTransformation());
    }


    /**
     * Also nulls billingAddress and refills the spinners, so leaving add mode discards everything
     * that was entered.
     */
    private void clearTextFields() {
        cardNumber.setText("");
        cardCvv.setText("");
        cardName.setText("");
        postcodeView.setText("");
        useRegisteredAddress.setChecked(false);
        billingAddress = null;
        setupSpinners();
    }

    @OnClick(R.id.use_registered_address)
    protected void useRegisteredAddressClicked() {
        // The checkbox has already toggled when this runs: ticked copies the registered address
        // into billingAddress, and unticked clears it.
        if (useRegisteredAddress.isChecked()) {
            setNewAddressAndUpdateViews(consumer.getAddress());
        } else {
            setNewAddressAndUpdateViews(null);
        }
    }

    @OnClick(R.id.find_address)
    protected void findPostcodeAddress() {
        String postcode = postcodeView.getText().toString();
        // An empty postcode does nothing, matching the guard in the keyboard action.
        if (postcode.length() != 0) {
            dialogController.showPostcodeLookupDialogV2(postcode, this);
        }
    }

    @OnClick(R.id.manual_address)
    protected void enterManualAddress() {
        // Passes the current address, which may be null, so the dialog can start from it.
        dialogController.showManualAddressDialog(billingAddress, this);
    }

    @OnClick(R.id.save_card)
    protected void saveCard() {

        // Validation runs first and marks the field errors; only a form with no errors reaches the
        // server.
        errorManager.checkForAndDisplayErrors();

        if (errorManager.noErrorsFound()) {
            saveCardToServer();
        } else {
            showAddCardErrorDialog();
        }
    }

    @OnClick(R.id.add_card)
    protected void addCardClicked() {
        sendAddCardClickedAnalytics();
        // Add mode stays on until a save succeeds or the list becomes non-empty and another path
        // turns it off.
        isAddingCard = true;
        setVisibility();
    }

    @OnClick(R.id.credit_card_delete_button)
    public void deleteCardClicked() {
        // The message is built from the selection at the time of the tap, while Yes deletes
        // whatever selectedCard holds when Yes is pressed.
        String message = createDeleteMessage(selectedCard);

        YesNoPromptDialogFragment dialog = new YesNoPromptDialogFragment();
        dialog.initialize(YesNoPromptDialogFragment.DialogType.CONFIRM_DELETE_CREDIT_CARD, null, 1, new YesNoPromptDialogFragment.YesNoDialogListener() {
            @Override
            public void onYesClicked(YesNoPromptDialogFragment.DialogType dialogType, int code) {
                deleteCreditCard(selectedCard);
            }

            @Override
            public void onNoClicked(YesNoPromptDialogFragment.DialogType dialogType, int code) {
            }
        }, this, message);
        // The dialog type's name doubles as the fragment tag.
        dialog.show(getFragmentManager(), YesNoPromptDialogFragment.DialogType.CONFIRM_DELETE_CREDIT_CARD.name());
    }


    private String createDeleteMessage(CreditCard creditCard) {
        String lastFourDigits = creditCard.getNumber();
        // Keeps the last four characters of the stored number; for example, "4111111111111234"
        // gives "1234".
        lastFourDigits = lastFourDigits.substring(lastFourDigits.length() - 4);
        String expiryDateMessage = "";
        // The expiry part stays empty when the card has no expiry string, so the prompt still
        // formats.
        if(creditCard.getExpiryDateString() != null) {
            expiryDateMessage = String.format(Locale.UK, getString(R.string.card_expiry_dialog_format), creditCard.getExpiryDateString());
        }
        String message = String.format(Locale.UK, getResources().getString(R.string.delete_card_prompt), creditCard.getType(), lastFourDigits, expiryDateMessage);
        return message;
    }

    public void deleteCreditCard(CreditCard creditCard) {
        // The fragment registers itself so that deleteCardSucceeded or deleteCardFailed is called
        // on it.
        creditCardManager.setListener(this);
        creditCardManager.deleteCard(creditCard);
    }

    private void saveCardToServer() {
        // Spinner positions are zero-based, so position 0 gives "01" and position 11 gives "12".
        // The year is sent as the selected item's own text.
        String expirationMonth =
                String.format(Locale.UK, "%02d", expiryMonth.getSelectedItemPosition() + 1);
        String expirationYear = (String) expiryYear.getSelectedItem();
        String number = cardNumber.getText().toString();
        String cvv = cardCvv.getText().toString();
        String name = cardName.getText().toString();

        creditCardManager.setListener(this);
        creditCardManager.addCard(number, expirationMonth, expirationYear, cvv, name, billingAddress);

        // Loading is shown after the request is issued; both add-card callbacks hide it.
        loadingListener.showLoading();
    }

    @Override
    public void addCardSucceeded(CreditCard card) {
        // Hiding the loading view and sending analytics happen even when the fragment is detached.
        // The list is touched only while the fragment is added, because its views may be gone.
        // Selecting the new card and leaving add mode make setVisibility collapse and clear the
        // form.
        loadingListener.hideLoading();
        isAddingCard = false;
        sendAddCardAnalytics();

        if(isAdded()) {
            addCreditCardToList(card);
            selectedCard = card;
            setVisibility();
        }
    }

    @Override
    public void addCardFailed(ErrorObject error) {
        // Add mode and the form contents are kept, so the user can correct the card and save
        // again.
        loadingListener.hideLoading();
        showAddCardErrorDialog();
        sendAddCardFailedAnalytics();
    }

    @Override
    public void deleteCardSucceeded() {
        if(isAdded()) {
            // Matches the row by reference against selectedCard. The break right after removal
            // stops iteration over the list that was just modified. The selection then moves to
            // the first remaining card, or to null when none are left.
            for (ViewHolder viewHolder : creditCardViewHolders) {
                if (viewHolder.creditCard == selectedCard) {
                    creditCardViewHolders.remove(viewHolder);
                    creditCardListView.removeView(viewHolder.view);
                    if (!creditCardViewHolders.isEmpty()) {
                        selectedCard = creditCardViewHolders.get(0).creditCard;
                    } else {
                        selectedCard = null;
                    }
                    break;
                }
            }
            setVisibility();
            // Makes the list re-measure after a row has been removed.
            creditCardListView.requestLayout();
        }
    }

    @Override
    public void deleteCardFailed() {
        // Failure is only logged; the row stays and the user is shown nothing.
        Log.e(TAG, "Could not delete the credit card!");
    }


    @Override
    public void onAddressFound(Dialog dialog, PostalAddress address) {
        setNewAddressAndUpdateViews(address);
        resetAddressInputViews();
    }

    @Override
    public void onAddressEntered(PostalAddress address) {
        // Same handling as a looked-up address.
        setNewAddressAndUpdateViews(address);
        resetAddressInputViews();
    }

    private void showAddCardErrorDialog() {
        String title = getResources().getString(R.string.credit_card_popup_error_title);
        String message = buildErrorMessage();
        dialogController.showAlertDialog(title, message);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case VERIFY_PASSWORD_REQUEST:
                        break;
                    default:
                        super.onActivityResult(requestCode, resultCode, data);
                        break;
                }
                break;
            case Activity.RESULT_CANCELED:
                switch (requestCode) {
                    case VERIFY_PASSWORD_REQUEST:
                        getActivity().setResult(Activity.RESULT_CANCELED);
                        getActivity().finish();
                        super.onActivityResult(requestCode, resultCode, data);
                        break;
                    default:
                        super.onActivityResult(requestCode, resultCode, data);
                        break;
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    public void loadCreditCardList() {
        // The listener is registered before the load, so the result reaches this fragment.
        creditCardListManager.setListener(this);
        creditCardListManager.loadCreditCardList();
    }

    @Override
    public void creditCardListLoadSuccessful(CreditCardList creditCardList) {
        // The callback may arrive after the fragment has detached; the isAdded check skips all
        // view work in that case.
        if(isAdded()) {
            // Remove existing cards.
            creditCardListView.removeAllViews();

            for (CreditCard creditCard : creditCardList.getCreditCards()) {
                addCreditCardToList(creditCard);
            }
            // setVisibility runs before the default selection is chosen, so
            // updateRadioButtonSelection runs again below to check the new default.
            setVisibility();

            // Set up the default selection for the cards.
            if (!creditCardViewHolders.isEmpty()) {
                // An existing selection survives a reload; otherwise the first card is chosen.
                if (selectedCard == null) {
                    selectedCard = creditCardViewHolders.get(0).creditCard;
                }
            } else {
                selectedCard = null;
            }
            updateRadioButtonSelection();
        }
    }

    @Override
    public void creditCardListLoadFailed(String errorMessage) {
        // The alert's dismissal finishes the host activity, but only if the fragment is still
        // attached at that point.
        if(isAdded()) {
            String title = getString(R.string.credit_card_list_load_error_title);
            String message = getString(R.string.credit_card_list_load_error_message);
            BespokeAlertDialog.BespokeAlertDialogListener dialogListener = new BespokeAlertDialog.BespokeAlertDialogListener() {
                @Override
                public void onDialogDismissed() {
                    if(isAdded()) {
                        getActivity().finish();
                    }
                }
            };

            dialogController.showAlertDialog(title, message, dialogListener);
        }
    }


    private void sendStartChooseCreditCardAnalytics() {
        // Only the profile entry tracks a screen state; checkout and null send nothing.
        if(from == RequestedFrom.PROFILE){
            analyticsHelper.trackState("android:profile:choosecard");
        }
    }

    private void sendAddCardAnalytics() {
        // Any entry point other than CHECKOUT, including null, uses the profile name. The Facebook
        // event below is logged for both.
        if (from == RequestedFrom.CHECKOUT) {
            analyticsHelper.trackAction("android:buy:addcard:success");
        } else {
            analyticsHelper.trackAction("android:profile:addcard:success");
        }
        facebookAnalyticsHelper.logEvent("fb_mobile_add_payment_info");
    }

    private void sendAddCardFailedAnalytics() {
        if (from == RequestedFrom.CHECKOUT) {
            analyticsHelper.trackAction("android:buy:addcard:fail");
        } else {
            analyticsHelper.trackAction("android:profile:addcard:fail");
        }
    }

    private void sendAddCardClickedAnalytics() {
        if (from == RequestedFrom.CHECKOUT) {
            analyticsHelper.trackAction("android:buy:addcard");
        } else {
            analyticsHelper.trackAction("android:profile:addcard");
        }
    }

    /**
     * Getters and Setters
     */

    public CreditCard getSelectedCreditCard() {
        return selectedCard;
    }

    /**
     * Only stores the card; the radio buttons follow the new value after the next
     * updateRadioButtonSelection or setVisibility.
     */
    public void setSelectedCreditCard(CreditCard selectedCard) {
        this.selectedCard = selectedCard;
    }

    public boolean isAddingCard() { return isAddingCard;  }

    /**
     * Owns one card row: the constructor inflates it, binds its views, fills them from the card
     * and makes a tap on the row select that card.
     */
    protected class ViewHolder {
        protected CreditCard creditCard;
        protected View view;
        @Bind(R.id.lbl_and_credit_card_number)
        protected TextView creditCardNumber;
        @Bind(R.id.lbl_and_scheme_logo)
        protected ImageView schemeLogo;
        @Bind(R.id.radioButton)
        protected RadioButton radioButton;
        @Bind(R.id.lbl_and_credit_card_expiry_date)
        protected TextView expiryDate;


        public ViewHolder(final CreditCard creditCard) {
            this.creditCard = creditCard;
            // Inflated without a parent and attached later by addCreditCardToList; getActivity
            // supplies the context, so the fragment must be attached.
            this.view = View.inflate(ChooseCreditCardFragment.this.getActivity(), R.layout.list_item_credit_card, null);
            ButterKnife.bind(this, view);
            this.radioButton.setChecked(false);
            this.creditCardNumber.setText(creditCard.getFormattedNumber());

            String creditCardType = creditCard.getType();
            // Type names are matched exactly and case-sensitively, so anything else, such as
            // "Visa", falls back to the bespoke_logo drawable.
            if (creditCardType.equals("VISA")) {
                this.schemeLogo.setImageResource(R.drawable.visa);
            } else if (creditCardType.equals("MasterCard")) {
                this.schemeLogo.setImageResource(R.drawable.mastercard);
            } else if (creditCardType.equals("American Express")) {
                this.schemeLogo.setImageResource(R.drawable.amex);
            } else {
                this.schemeLogo.setImageResource(R.drawable.bespoke_logo);
            }

            // INVISIBLE rather than GONE keeps the label's space in the row's layout.
            if (this.creditCard.getExpiryDateString() == null) {
                this.expiryDate.setVisibility(View.INVISIBLE);
            } else {
                this.expiryDate.setVisibility(View.VISIBLE);
                // An expired card shows a fixed label instead of its date.
                if (this.creditCard.isExpired()) {
                    this.expiryDate.setText(R.string.card_expired);
                } else {
                    this.expiryDate.setText(String.format(Locale.UK, getString(R.string.card_expiry_format), this.creditCard.getExpiryDateString()));
                }
            }

            // A tap makes this row's card the selection and redraws. Add mode is left as it is, so
            // tapping a row while adding a card keeps the form open.
            this.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedCard = creditCard;
                    updateRadioButtonSelection();
                    setVisibility();
                }
            });
        }
    }


}
