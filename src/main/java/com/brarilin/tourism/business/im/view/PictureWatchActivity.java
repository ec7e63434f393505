/*
 * Displays one picture full screen, chosen from a list passed in the launching intent's bundle,
 * and tapping the picture closes the activity. onCreate binds the ImageView, then initData reads
 * the list and the index, initView sets up the close-on-tap, and initDateToView loads the chosen
 * path. initData must run before initDateToView because the latter reads mPictures and mIndex.
 */
package com.brarilin.tourism.business.im.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.image.ImageLoader;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.im.bean.PicturePathBean;

import java.util.ArrayList;

/**
 * 看大图：bundle 的 im_picture_data 是图片列表，current_picture_index 是要看的那张；点击关闭。
 */
public class PictureWatchActivity extends BaseActivity {
    public ImageView mPictureWatchIv;
    public ArrayList<PicturePathBean> mPictures;
    public int mIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_watch);
        mPictureWatchIv = (ImageView) findViewById(R.id.picture_watch_iv);
        initData();
        initView();
        initDateToView();
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra(BUNDLE);
        mPictures = bundle.getParcelableArrayList("im_picture_data");
        mIndex = bundle.getInt("current_picture_index");
    }

    @Override
    public void initView() {
        mPictureWatchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initDateToView() {
        String path = mPictures.get(mIndex).getPath();
        ImageLoader.with(this, mPictureWatchIv, path.startsWith("/") ? "file://" + path : path);
    }
}
