/*
 * Shows a list of fulfillment options and passes the tapped one back to a listener. The caller
 * creates the dialog with instance() and must call initialize with a context, the options, a
 * listener and an opaque actor object before the view is created. onCreateView reads those fields.
 * The actor is never inspected here; it is only handed back with the selection so that one
 * listener can tell which caller it belongs to.
 */
package com.solvilix.bespoke.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.dagger.component.InjectionComponent;
import com.solvilix.bespoke.android.data.model.Fulfillment;
import com.solvilix.bespoke.android.ui.adapter.FulfillmentListAdapter;

import java.util.ArrayList;

public class SelectFulfillmentOptionDialog extends BaseDialogFragment implements AdapterView.OnItemClickListener {
    private ListView listView;
    private FulfillmentOptionSelectedListener listener;
    private FulfillmentListAdapter adapter;
    private Context context;
    private ArrayList<Fulfillment> fulfillments;
    /**
     * This object is passed back unchanged in onOptionSelected.
     */
    private Object listenerActor;

    public static SelectFulfillmentOptionDialog instance() {
        SelectFulfillmentOptionDialog dialog = new SelectFulfillmentOptionDialog();
        return dialog;
    }

    /**
     * The values are kept only in fields, not in fragment arguments. This call must come before
     * onCreateView, which builds the adapter from context and fulfillments.
     */
    public void initialize(Context context, ArrayList<Fulfillment> fulfillments, Object listenerActor, FulfillmentOptionSelectedListener listener) {
        this.context = context;
        this.fulfillments = fulfillments;
        this.listener = listener;
        this.listenerActor = listenerActor;
    }

    @Override
    public void inject(InjectionComponent injectionComponent) {
        injectionComponent.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle();
        ListView view = createListView(inflater);
        // The adapter is built after createListView because it takes the list view. Attaching it
        // here replaces the value set inside createListView, which is still null at that point.
        adapter = new FulfillmentListAdapter(context, fulfillments, listView);
        view.setAdapter(adapter);
        return view;
    }

    private ListView createListView(LayoutInflater inflater) {
        listView = (ListView) inflater.inflate(R.layout.dialog_select_fulfillment_option, null, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return listView;
    }

    private void setTitle() {
        String title = getResources().getString(R.string.dialog_select_an_option);
        getDialog().setTitle(title);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter built from fulfillments. The listener must already be
        // set through initialize, because it is called without a null check.
        Fulfillment fulfillment = (Fulfillment) adapter.getItem(position);
        listener.onOptionSelected(fulfillment, listenerActor);
        dismiss();
    }

    public interface FulfillmentOptionSelectedListener {
        void onOptionSelected(Fulfillment fulfillment, Object listenerActor);
    }
}
