/*
 * Dialog that asks the user for a savings amount and passes it back as a float to a listener
 * registered through setSavingsValueListener. A positive starting value travels in the fragment
 * arguments and is shown in the field with two decimals. Tapping accept, pressing Enter or D-pad
 * centre, or choosing the keyboard's Done action all lead to returnSavingsValue. That method
 * reports the parsed value and then dismisses the dialog. The listener is cleared in onDetach, so
 * a detached dialog reports nothing.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;

import java.util.Locale;

public class SavingsValueDialog extends BaseDialogFragment implements TextView.OnEditorActionListener,
        DialogInterface.OnClickListener,
        TextWatcher {
    private static final String ARG_SAVINGS_VALUE = "savings_value";

    @Bind(R.id.savings_amount)
    protected EditText savingsAmount;

    private SavingsValueListener listener;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public static SavingsValueDialog newInstance(Float savingsValue) {
        SavingsValueDialog fragment = new SavingsValueDialog();
        Bundle args = new Bundle();
        // Only a value above zero is stored. With null, 0 or a negative value no arguments are set
        // at all, so getArguments() later returns null and the field starts empty.
        if (savingsValue != null && savingsValue > 0) {
            args.putFloat(ARG_SAVINGS_VALUE, savingsValue);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent. Its root layout params come from the dialog
        // window rather than from container.
        View view = inflater.inflate(R.layout.dialog_savings_value, null, false);
        // Binding has to happen before unpackArguments and prepareDialog, because both of them use
        // savingsAmount.
        ButterKnife.bind(this, view);
        unpackArguments();
        prepareDialog();
        return view;
    }

    private void prepareDialog() {
        getDialog().setTitle(R.string.savings_value_title);
        prepareKeyListeners();
    }

    /**
     * Nothing is parsed when no listener is set. Empty text becomes "0", and text that
     * Float.valueOf rejects, such as ".", also yields 0. For example "12.5" is reported as 12.5f
     * and "" is reported as 0.0f.
     */
    public void invokeSavingsAmountEntered() {
        if (listener != null) {
            String strAmount = savingsAmount.getText().toString();
            if (TextUtils.isEmpty(strAmount)) {
                strAmount = "0";
            }
            float fValue;
            try {
                fValue = Float.valueOf(strAmount);
            } catch (NumberFormatException nfe) {
                fValue = 0;
            }
            listener.onSavingsValueEntered(fValue);
        }

    }

    private void unpackArguments() {
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_SAVINGS_VALUE)) {
            Float value = args.getFloat(ARG_SAVINGS_VALUE);
            // The stored value is already positive because of newInstance, but the check also
            // guards arguments that were set some other way.
            if (value > 0) {
                try {
                    // Locale.UK fixes the decimal separator as a dot, so Float.valueOf can read it
                    // back later. For example 12.5f is formatted as "12.50", and the cursor is
                    // then placed at index 5, after the last digit.
                    String formattedValue = String.format(Locale.UK, "%.2f", value);
                    savingsAmount.setText(formattedValue);
                    savingsAmount.setSelection(formattedValue.length());
                } catch (NumberFormatException nfe) {
                    // swallow
                }

            }
        }
    }

    public void setSavingsValueListener(SavingsValueListener listener) {
        this.listener = listener;
    }

    private void prepareKeyListeners() {
        savingsAmount.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter and D-pad centre finish the dialog the same way the accept button does,
                // and the event is consumed. Any other key falls through to the EditText.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        returnSavingsValue();
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
        savingsAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The soft keyboard is forced visible whenever the amount field gains focus.
                if (hasFocus) {
                    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
        savingsAmount.setOnEditorActionListener(this);
        savingsAmount.addTextChangedListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is dropped when the dialog detaches, so later calls to
        // invokeSavingsAmountEntered report nothing.
        listener = null;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the Done action is handled. Other IME actions return false, so the default handling
        // applies to them.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            returnSavingsValue();
            return true;
        }
        return false;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }

    @OnClick(R.id.savings_accept_button)
    public void returnSavingsValue() {
        // The value is reported before dismiss(), while the listener and the EditText are still
        // available.
        invokeSavingsAmountEntered();
        dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    public interface SavingsValueListener {
        void onSavingsValueEntered(Float savings);
    }
}
