/*
 * Builds each banner page in code from the item at its position, and leaves the subclass to fill
 * in the image, the title and the tap action. The page view itself is the key object returned to
 * the ViewPager. That is why isViewFromObject compares identity and destroyItem removes the same
 * view.
 */
package com.brarilin.tourism.common.widget.banner2;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * The pages of a BannerView, one per item: its picture with its title over the bottom. A tap on a
 * page reports its item.
 */
public abstract class SimpleBannerAdapter<T> extends PagerAdapter {

    private final List<T> mItems;

    /**
     * The list is kept by reference, so changing it later needs notifyDataSetChanged, as with any
     * PagerAdapter.
     */
    public SimpleBannerAdapter(List<T> items) {
        mItems = items;
    }

    public abstract void bindImage(ImageView imageView, T item);

    public abstract void bindTitle(TextView textView, T item);

    public abstract void onItemClicked(int position, T item);

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Context context = container.getContext();
        final T item = mItems.get(position);
        FrameLayout page = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        // ARGB with alpha 0x80 gives a half-transparent black behind the white title.
        title.setBackgroundColor(0x80000000);
        // Padding is in raw pixels, not density-scaled.
        title.setPadding(16, 8, 16, 8);
        page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        page.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bindImage(image, item);
        bindTitle(title, item);
        // The click reports the position and item captured when this page was built.
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClicked(position, item);
            }
        });
        // The page must be in the container before it is returned as the key.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
