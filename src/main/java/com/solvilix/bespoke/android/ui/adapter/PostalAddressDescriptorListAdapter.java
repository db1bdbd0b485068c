/*
 * Shows postal address descriptors as rows with a type header and the formatted address. Each row
 * has an edit control whose taps hand that row's address to an EditAddressListener. The adapter
 * starts with an empty descriptor list; setAddressDescriptorList swaps in a new one and refreshes
 * the list. Views are recycled through a ViewHolder kept as the row's tag. The holder also records
 * the address currently shown, so an edit tap always reports the address bound most recently to
 * that row.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.PostalAddress;
import com.solvilix.bespoke.android.data.model.PostalAddressDescriptor;
import com.solvilix.bespoke.android.data.model.PostalAddressDescriptorList;

import javax.inject.Inject;

public class PostalAddressDescriptorListAdapter extends BaseAdapter {
    
    private Context context;
    private LayoutInflater inflater;
    private PostalAddressDescriptorList addressDescriptorList;
    private EditAddressListener listener;

    @Inject 
    public PostalAddressDescriptorListAdapter(Context context) { 
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Starting with an empty list lets getCount work before any data is set.
        addressDescriptorList = new PostalAddressDescriptorList();
    }
    
    @Override
    public int getCount() {
        return addressDescriptorList.getAddresses().size();
    }

    @Override
    public Object getItem(int position) {
        return addressDescriptorList.getAddresses().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {
            // The holder is created and tagged only for a new view; recycled views get it back
            // from their tag.
            view = createView(viewGroup);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        PostalAddressDescriptor descriptor = addressDescriptorList.getAddresses().get(position);
        PostalAddress address = descriptor.getAddressFields();

        // The address is rebound on every call, so a recycled row's edit button reports the
        // address now shown, not the one it was first created for.
        holder.address = address;
        holder.addressText.setText(address.toFormattedString());
        // The header comes from the descriptor's type, while the body comes from its address
        // fields.
        holder.header.setText(addressTypeAsString(descriptor));
        return view;
    }

    private String addressTypeAsString(PostalAddressDescriptor descriptor) {
        String header;
        switch (descriptor.getAddressType()) {
            case HOME:
                header = context.getResources().getString(R.string.home_address_label);
                break;
            case BILLING:
                header = context.getResources().getString(R.string.billing_address_label);
                break;
            // Every type other than HOME and BILLING, delivery included, gets the delivery label.
            default:
                header = context.getResources().getString(R.string.delivery_address_label);
                break;
        }
        return header;
    }

    private View createView(ViewGroup parent) {
        return inflater.inflate(R.layout.list_address_item, parent, false);
    }
    
    public void setAddressDescriptorList(PostalAddressDescriptorList addressDescriptorList) {
        this.addressDescriptorList = addressDescriptorList;
        // The list is replaced by reference and the view is refreshed at once.
        notifyDataSetChanged();
    }

    public void setListener(EditAddressListener listener) {
        // The listener must be set before any edit tap, since editAddress calls it directly.
        this.listener = listener;
    }

    protected class ViewHolder {
        @Bind(R.id.lbl_and_as_header)
        protected TextView header;

        @Bind(R.id.lbl_and_as_address)
        protected TextView addressText;

        protected PostalAddress address;

        protected ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.lbl_and_as_edit_address)
        public void editAddress() {
            // address holds whatever getView last bound to this holder.
            listener.editAddress(address);
        }

    }

    public interface EditAddressListener {
        public void editAddress(PostalAddress address);
    }
}
