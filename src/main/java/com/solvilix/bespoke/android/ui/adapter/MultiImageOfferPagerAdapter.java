/*
 * Pages through a list of offer image URLs, one inflated layout per page. Each page is bound,
 * added to the pager container and tagged with its index. Its image is then loaded from the URL at
 * that index through the supplied Volley ImageLoader. destroyItem finds pages again by that tag. A
 * tap on any page's image goes to the single Listener given to the constructor.
 */
package com.solvilix.bespoke.android.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.ImageLoader;
import com.solvilix.bespoke.android.R;
import com.solvilix.bespoke.android.utility.helper.ImageHelper;

import java.util.ArrayList;

public class MultiImageOfferPagerAdapter extends PagerAdapter {

    private Context context;
    @Bind(R.id.img_and_offer)
    public ImageView offerImageView;

    private ArrayList<String> imageUrls;
    private ImageLoader imageLoader;
    private Listener listener;
    private LayoutInflater layoutInflater;

    public MultiImageOfferPagerAdapter(Context context,
                                       ArrayList<String> imageUrls,
                                       ImageLoader imageLoader,
                                       Listener listener) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.imageLoader = imageLoader;
        this.listener = listener;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View imageLayout = layoutInflater.inflate(R.layout.partial_multi_image_offer, container, false);
        // Binding to this adapter points offerImageView and the click handler at the page just
        // inflated, so the field always holds the latest page's image view. It must come before
        // the ImageHelper line, which reads that field.
        ButterKnife.bind(this, imageLayout);
        container.addView(imageLayout);
        // The position is stored as a boxed Integer tag, which destroyItem matches to find this
        // page.
        imageLayout.setTag(position);
        ImageHelper imageHelper = new ImageHelper(offerImageView, imageLoader);
        // No callback is passed, so nothing is told when the load finishes or fails.
        imageHelper.loadImage(imageUrls.get(position), null);
        return imageLayout;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough here.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Boxing makes equals compare by value with the Integer tag; for example a page tagged 3
        // matches position 3. A child with no tag or another tag type never matches.
        Integer pos = position;
        for (int i = 0, count = container.getChildCount(); i < count; i++) {
            View child = container.getChildAt(i);

            if (pos.equals(child.getTag())) {
                container.removeViewAt(i);
                // Stops at the first match; if nothing matches, the container is left unchanged.
                break;
            }
        }
    }

    @OnClick(R.id.img_and_offer)
    public void imageClicked() {
        listener.imageClicked();
    }

    public interface Listener {
        void imageClicked();
    }

}
