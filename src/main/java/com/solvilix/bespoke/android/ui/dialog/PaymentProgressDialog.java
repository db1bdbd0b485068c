/*
 * Dialog with a fixed title and a payment status line that can be changed. The content view is
 * inflated and bound in onCreate, then handed to an AlertDialog in onCreateDialog. Because of that
 * order, the status TextView exists before any dialog is built, and setPaymentStatus can update it
 * from onCreate onward.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;

public class PaymentProgressDialog extends BaseDialogFragment {

    @Bind(R.id.payment_status) TextView paymentStatus;

    private View rootView;

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    public static PaymentProgressDialog newInstance()
    {
        return new PaymentProgressDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent, because the AlertDialog takes it later through
        // setView in createNewDialog.
        rootView = createCustomView();
        ButterKnife.bind(this, rootView);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return createNewDialog();
    }

    private View createCustomView()
    {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.dialog_payment_progress, null, false);
        return view;
    }

    private Dialog createNewDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.payment_progress))
                .setView(rootView);

        return builder.create();
    }

    /**
     * Call this only after onCreate has run. Before that, paymentStatus is null.
     */
    public void setPaymentStatus(String status)
    {
        paymentStatus.setText(status);
    }
}
