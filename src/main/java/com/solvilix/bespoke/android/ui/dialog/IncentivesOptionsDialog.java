/*
 * Dialog fragment that collects a promo code, optionally pre-filled from its arguments, and hands
 * it to the listener. newInstance stores the starting code in the arguments. onCreateView inflates
 * and binds the layout, copies that code into the field, sets the title, hides the loading view
 * and attaches the key, focus and editor listeners. The Enter or D-pad centre key, the keyboard's
 * Done action and the accept button all end in returnPromoCode, which notifies the listener and
 * then dismisses the dialog.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;

/**
 * Dialog allowing entry of an incentive code, passed to the listener upon completion.
 */
public class IncentivesOptionsDialog extends BaseDialogFragment implements TextView.OnEditorActionListener, DialogInterface.OnClickListener {

    public static final String INCENTIVES_OPTIONS_DIALOG_TAG = "incentives_options_dialog";

    @Bind(R.id.loading_view) FrameLayout loadingView;

    @Bind(R.id.incentive_code) protected EditText promoCode;

    private static final String ARG_PROMO_CODE = "incentive_code";

    private IncentivesOptionsListener listener;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    /**
     * The code travels in the arguments bundle, so it comes back if the system recreates the
     * fragment.
     */
    public static IncentivesOptionsDialog newInstance(String promoCode) {

        IncentivesOptionsDialog fragment = new IncentivesOptionsDialog();

        Bundle args = new Bundle();

        args.putString(ARG_PROMO_CODE, promoCode);

        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent. Binding must come before unpackArguments and prepareDialog,
        // which both use the bound fields.
        View view = inflater.inflate(R.layout.dialog_incentives_options, null, false);

        // Bind views with ButterKnife.
        ButterKnife.bind(this, view);

        unpackArguments();

        prepareDialog();

        return view;

    }

    // **************************************************
    // Dialog setup
    // **************************************************

    private void prepareDialog() {

        // getDialog() is non-null only when the fragment is shown as a dialog, which this code
        // requires.
        getDialog().setTitle(R.string.promo_code_title);

        loadingView.setVisibility(View.INVISIBLE);

        // Configure key listeners for dialog
        prepareKeyListeners();

    }

    /**
     * With no listener set, the entered code is dropped silently.
     */
    public void invokePromoEntered() {

        if (listener != null) {
            listener.onPromoCodeEntered(promoCode.getText().toString());
        }

    }


    // **************************************************
    // Lifecycle methods
    // **************************************************

    private void unpackArguments() {

        Bundle args = getArguments();

        // Written with putString and read with getCharSequence; a String is a CharSequence, so the
        // value comes back unchanged.
        if (args != null && args.containsKey(ARG_PROMO_CODE)) {

            promoCode.setText(args.getCharSequence(ARG_PROMO_CODE));

        }

    }


    public void setIncentivesOptionsListener(IncentivesOptionsListener listener) {
        this.listener = listener;
    }

    private void prepareKeyListeners() {

        promoCode.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                boolean handled = false;

                // Only these two key codes are consumed; returning false for every other key lets
                // the field handle normal typing.
                switch (keyCode) {

                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_DPAD_CENTER:

                        returnPromoCode();

                        handled = true;

                        break;
                }

                return handled;

            }
        });

        promoCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    // Asks the dialog window to show the soft keyboard once the field gains focus.
                    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                }

            }
        });

        promoCode.setOnEditorActionListener(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With the listener dropped, a code entered after detach reaches no one.
        this.listener = null;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {

    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        boolean handled = false;

        // Other IME actions return false so that the default handling applies.
        if (EditorInfo.IME_ACTION_DONE == actionId) {

            returnPromoCode();

            handled = true;

        }

        return handled;

    }

    @OnClick(R.id.quantity_accept_button)
    public void returnPromoCode() {

        // The listener is called before dismiss, so it receives the text while the dialog is still
        // showing.
        invokePromoEntered();

        dismiss();

    }

    public interface IncentivesOptionsListener {

        void onPromoCodeEntered(String promoCode);

    }
}
