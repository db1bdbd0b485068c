/*
 * Feeds a drawer ListView from one of two lists. When menuItems has been set, every row is a menu
 * entry; otherwise rows come from collectionItems and are split into header, parent and plain list
 * rows. getView reuses a recycled view or inflates one for the row's type, keeps a holder in the
 * view's tag, and then fills it from the current item. getItemViewType picks both the layout used
 * at inflation and, through the ListView's per-type recycling, which recycled views come back for
 * a row.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.data.model.CollectionItem;
import com.solvilix.bespoke.android.ui.fragment.DrawerMenuItem;

import java.util.ArrayList;

import javax.inject.Inject;

public class DrawerListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    protected ArrayList<CollectionItem> collectionItems;
    /**
     * While this is null the adapter works from collectionItems. Once it is set, it takes over
     * getCount, getItem, getItemViewType and getView.
     */
    protected ArrayList<DrawerMenuItem> menuItems;

    @Inject
    public DrawerListAdapter(Context context) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        collectionItems = new ArrayList<CollectionItem>();
    }

    /**
     * Passing null switches the adapter back to collection rows.
     */
    public void setMenuList(ArrayList<DrawerMenuItem> mList) {

        menuItems = mList;
        notifyDataSetChanged();
    }

    public void setNewCollections(ArrayList<CollectionItem> collections) {

        collectionItems = collections;
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so the caller must trigger a redraw. pos must lie
     * between 0 and the current size, or ArrayList throws IndexOutOfBoundsException.
     */
    public void insertCollection(int pos, CollectionItem item) {

        collectionItems.add(pos, item);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // A recycled view is reused as it is, because the ListView hands back only views of the
        // same getItemViewType, so its tag already holds the matching kind of holder.
        return (menuItems != null) ? setupMenuItemView((view != null) ? view : createMenuItemView(parent, position), position) : setupView((view != null) ? view : createView(parent, position), position);
    }

    private View createView(ViewGroup parent, int position) {

        // The type fixes the layout and whether the holder looks for a subtext view; it is not
        // checked again when this view is later recycled.
        int type = getItemViewType(position);
        int layoutRes = getLayoutResource(type);
        View v = inflater.inflate(layoutRes, parent, false);
        ViewHolder holder = new ViewHolder(v, type);
        v.setTag(holder);

        return v;
    }

    private View createMenuItemView(ViewGroup parent, int position) {

        int layoutRes = getLayoutResource(Type.LH_MENU_ITEM);
        View v = inflater.inflate(layoutRes, parent, false);
        // setupMenuItemView replaces this item straight away, and it also runs for recycled views.
        MenuItemViewHolder holder = new MenuItemViewHolder(v, menuItems.get(position));
        v.setTag(holder);

        return v;
    }

    /**
     * HEADER and PARENT_ITEM have their own layouts; every other value, LIST_ITEM and LH_MENU_ITEM
     * included, falls to list_drawer_item.
     */
    private int getLayoutResource(int type) {

        int layoutRes;

        switch (type) {
            case Type.HEADER:
                layoutRes = R.layout.list_drawer_item_header;
                break;

            case Type.PARENT_ITEM:
                layoutRes = R.layout.list_drawer_item_parent;
                break;

            default:
                // list item
                layoutRes = R.layout.list_drawer_item;
                break;
        }

        return layoutRes;
    }

    private View setupView(View view, int position) {

        ViewHolder holder = (ViewHolder) view.getTag();
        CollectionItem item = (CollectionItem) getItem(position);
        holder.setTitle(item.getName());

        // Only plain list rows carry a subtext; header and parent rows show their title alone.
        if (Type.LIST_ITEM == getItemViewType(position)) {
            holder.setSubtext(item.getSubtext());
        }

        return view;
    }

    private View setupMenuItemView(View view, int position) {

        MenuItemViewHolder holder = (MenuItemViewHolder) view.getTag();
        holder.drawerMenuItem = menuItems.get(position);
        // Menu labels are set as plain text here, without the HTML parsing used for collection
        // titles.
        holder.title.setText(menuItems.get(position).getLabel());

        return view;
    }

    @Override
    public int getCount() {

        // Uses the same mode test as getItem and getItemViewType. collectionItems starts empty, so
        // a fresh adapter reports zero rows.
        return menuItems != null ? menuItems.size() : collectionItems.size();
    }

    @Override
    public Object getItem(int position) {

        return menuItems != null ? menuItems.get(position) : collectionItems.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public int getItemViewType(int position) {

        int type;

        if (menuItems != null) {
            type = Type.LH_MENU_ITEM;
        } else {
            CollectionItem item = collectionItems.get(position);
            // Header takes priority over children. isHeader true gives 0 even when the item has
            // children; false with children gives 1; false without children gives 2.
            type = item.isHeader() ? Type.HEADER : item.hasChildren() ? Type.PARENT_ITEM : Type.LIST_ITEM;
        }

        return type;
    }

    @Override
    public int getViewTypeCount() {

        // There are four types, 0 to 3, so every value from getItemViewType stays below this
        // count, as ListView requires.
        return Type.LH_MENU_ITEM + 1;
    }

    protected class ViewHolder {

        @Bind(R.id.title)
        public TextView title;

        public TextView subTitle;

        /**
         * type must be the type the view was inflated for, since only LIST_ITEM looks up the
         * subtext view.
         */
        public ViewHolder(View view, int type) {

            ButterKnife.bind(this, view);

            switch(type) {
                case Type.LIST_ITEM:
                    // If the layout has no subtext view, findViewById returns null, which the null
                    // checks here and in setSubtext allow. Starting hidden keeps the row
                    // title-only until setSubtext receives text.
                    subTitle = (TextView) view.findViewById(R.id.subtext);

                    if (subTitle != null) {
                        subTitle.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }

        public void setTitle(final String title) {

            // A null or empty title leaves the TextView's current text unchanged.
            if (!TextUtils.isEmpty(title)) {
                // The title is parsed as HTML, so markup such as <b>New</b> shows as bold text.
                this.title.setText(Html.fromHtml(title));
            }
        }

        public void setSubtext(final String subtext) {

            // Shown only when there is text. Otherwise it is hidden.
            if (subTitle != null && !TextUtils.isEmpty(subtext)) {
                subTitle.setVisibility(View.VISIBLE);
                subTitle.setText(Html.fromHtml(subtext));
            } else if (subTitle != null) {
                subTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holder for menu rows. Tapping the title runs the action of the item the holder was last
     * bound to.
     */
    protected class MenuItemViewHolder {

        @Bind(R.id.title)
        protected TextView title;

        /**
         * This is reassigned on every bind, so after recycling a click acts on the row's current
         * item.
         */
        private DrawerMenuItem drawerMenuItem;

        @OnClick(R.id.title)
        protected void menuItemClicked() {

            drawerMenuItem.action();
        }

        public MenuItemViewHolder(View view, DrawerMenuItem drawerMenuItem) {

            ButterKnife.bind(this, view);

            this.drawerMenuItem = drawerMenuItem;
        }
    }

    /**
     * These values double as view type indexes, so they must stay consecutive from 0, and
     * LH_MENU_ITEM must remain the largest for getViewTypeCount.
     */
    public interface Type {

        int HEADER = 0;
        int PARENT_ITEM = 1;
        int LIST_ITEM = 2;
        int LH_MENU_ITEM = 3;
    }
}
