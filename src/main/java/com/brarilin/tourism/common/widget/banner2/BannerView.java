package com.brarilin.tourism.common.widget.banner2;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A banner pager: one page per item of its SimpleBannerAdapter. Give it a fixed height.
 */
public class BannerView extends ViewPager {

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
