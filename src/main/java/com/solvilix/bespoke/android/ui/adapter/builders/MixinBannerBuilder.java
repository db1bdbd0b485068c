/*
 * Inflates a banner view for one Mixin and reports accept and decline taps to a single Listener.
 * buildBannerWithMixin inflates the layout and binds a fresh MixinViewHolder to it. It fills the
 * name and message from the Mixin, tags both buttons with that holder and routes their clicks to
 * this builder. onClick reads the holder back from the tapped button to pass its Mixin and
 * position to the listener. Every build call makes a new view and holder; nothing is reused.
 */
package com.solvilix.bespoke.android.ui.adapter.builders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.Mixin;

import javax.inject.Inject;

/**
 * This class is responsible for building and populating the view based on the banner data
 */
public class MixinBannerBuilder implements View.OnClickListener {

    public enum MixinAction {
        MIXIN_YES,
        MIXIN_NO,
        MIXIN_SELECTED
    }

    public interface Listener {
        void onMixinActionClicked(MixinAction mixinAction, Mixin mixin, int position);
    }

    /**
     * Not stored as the view's tag. Only the two buttons carry it, and onClick recovers the Mixin
     * and position from it.
     */
    protected class MixinViewHolder {
        @Bind(R.id.mixin_name)
        public TextView name;

        @Bind(R.id.mixin_message)
        public TextView message;

        @Bind(R.id.accept_button)
        ImageView acceptButton;

        @Bind(R.id.decline_button)
        ImageView declineButton;

        Mixin mixin;
        int position;

        public MixinViewHolder(View view, Mixin mixin, int position) {
            this.mixin = mixin;
            this.position = position;
            ButterKnife.bind(this, view);
        }
    }

    private LayoutInflater inflater;
    private Context context;
    /**
     * Null until setListener is called, and taps made before then are ignored.
     */
    private Listener listener;

    @Inject
    public MixinBannerBuilder(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        listener = null;
    }

    public View buildBannerWithMixin(Mixin mixin, int position, ViewGroup viewParent) {
        View view = createMixinView(mixin, position, viewParent);
        return view;
    }

    protected View createMixinView(Mixin mixin, int position, ViewGroup viewParent) {
        // Inflated against the parent so layout parameters apply, but not attached; the caller
        // adds the returned view.
        View view = inflater.inflate(R.layout.list_offer_item_mixin, viewParent, false);

        MixinViewHolder holder = new MixinViewHolder(view, mixin, position);

        setMixinViewData(holder, mixin, position);
        setTagsAndClickListeners(holder);

        return view;
    }

    private void setMixinViewData(MixinViewHolder holder, Mixin mixin, int position) {
        holder.position = position;
        holder.mixin = mixin;

        holder.name.setText(mixin.getName(context));
        holder.message.setText(mixin.getMessage(context));
    }

    private void setTagsAndClickListeners(MixinViewHolder holder) {
        // These tags must be in place before any click, since onClick casts the tag straight back
        // to MixinViewHolder.
        holder.acceptButton.setTag(holder);
        holder.declineButton.setTag(holder);
        holder.acceptButton.setOnClickListener(this);
        holder.declineButton.setOnClickListener(this);
    }


    @Override
    public void onClick(View buttonView) {
        if(listener != null) {
            MixinViewHolder holder = (MixinViewHolder) buttonView.getTag();

            // Only two ids produce a callback: accept maps to MIXIN_YES and decline to MIXIN_NO.
            // Any other id does nothing.
            switch (buttonView.getId()) {
                case R.id.accept_button:
                    listener.onMixinActionClicked(MixinAction.MIXIN_YES, holder.mixin, holder.position);
                    break;

                case R.id.decline_button:
                    listener.onMixinActionClicked(MixinAction.MIXIN_NO, holder.mixin, holder.position);
                    break;

                default:
                    break;
            }
        }
    }

    public void setListener(MixinBannerBuilder.Listener listener) {
        this.listener = listener;
    }
}
