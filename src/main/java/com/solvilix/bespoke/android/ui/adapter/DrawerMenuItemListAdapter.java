/*
 * Lists drawer menu entries, one row per DrawerMenuItem, all using the list_drawer_item layout.
 * getView reuses a recycled row or inflates a new one with a MenuItemViewHolder in its tag. It
 * then points the holder at the item for that position and renders the label as HTML. A tap on the
 * title calls that item's action.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.ui.fragment.DrawerMenuItem;

import java.util.ArrayList;

import javax.inject.Inject;

public class DrawerMenuItemListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Starts empty and is replaced by reference in setMenuList. It must not be null, since
     * getCount calls size on it.
     */
    protected ArrayList<DrawerMenuItem> menuItems;

    @Inject
    public DrawerMenuItemListAdapter(Context context) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        menuItems = new ArrayList<>();
    }

    public void setMenuList(ArrayList<DrawerMenuItem> mList) {

        menuItems = mList;
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return setupMenuItemView((view != null) ? view : createMenuItemView(parent, position), position);
    }


    private View createMenuItemView(ViewGroup parent, int position) {
        int layoutRes = getLayoutResource(Type.LH_MENU_ITEM);
        View v = inflater.inflate(layoutRes, parent, false);
        // setupMenuItemView replaces this item on every call, for recycled and new rows alike.
        MenuItemViewHolder holder = new MenuItemViewHolder(v, menuItems.get(position));
        v.setTag(holder);

        return v;
    }

    /**
     * Ignores type; every row uses list_drawer_item.
     */
    private int getLayoutResource(int type) {
        return R.layout.list_drawer_item;
    }

    private View setupMenuItemView(View view, int position) {

        MenuItemViewHolder holder = (MenuItemViewHolder) view.getTag();
        holder.drawerMenuItem = menuItems.get(position);
        // Labels are parsed as HTML, so markup such as <b>Home</b> shows as bold text.
        holder.title.setText(Html.fromHtml(menuItems.get(position).getLabel()));
        return view;

    }

    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public Object getItem(int position) {
        return menuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share type 0, so any recycled row can serve any position.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }


    /**
     * Holder for a menu row. Tapping the title runs the action of the item last bound to the row.
     */
    protected class MenuItemViewHolder {

        @Bind(R.id.title)
        protected TextView title;

        /**
         * This is updated on each bind, so a click on a recycled row reaches the item it currently
         * shows.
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

    public interface Type {
        int LH_MENU_ITEM = 3;
    }
}
