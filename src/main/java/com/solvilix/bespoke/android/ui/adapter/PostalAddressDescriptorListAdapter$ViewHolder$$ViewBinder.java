/*
 * Fills an address row holder's header and address text views from their ids in the source, then
 * wires the edit-address view's clicks to the holder's editAddress through a debouncing listener.
 * The edit view is not stored in a field, and unbind clears only the two text fields.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solvilix.bespoke.android.R;

public class PostalAddressDescriptorListAdapter$ViewHolder$$ViewBinder<T extends PostalAddressDescriptorListAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        View view = (View)finder.findRequiredView(source, R.id.lbl_and_as_header, "field 'header'");
        target.header = (TextView)finder.castView(view, R.id.lbl_and_as_header, "field 'header'");
        // The same local is reused for each lookup; every call fails with the quoted description
        // if its id is absent.
        view = (View)finder.findRequiredView(source, R.id.lbl_and_as_address, "field 'addressText'");
        target.addressText = (TextView)finder.castView(view, R.id.lbl_and_as_address, "field 'addressText'");
        // This lookup is only for the click listener, so the view is not kept afterwards.
        view = (View)finder.findRequiredView(source, R.id.lbl_and_as_edit_address, "method 'editAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.editAddress();
            }

        });
    }

    @Override
    public void unbind(T target)
    {
        target.header = null;
        target.addressText = null;
    }
}
