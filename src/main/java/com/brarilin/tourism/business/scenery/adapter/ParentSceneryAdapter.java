/*
 * Fills a RecyclerView with parent scenery entries from the given list, one scenery_parent_item
 * row per entry. Each row shows a picture loaded with Glide, the name and the introduction. The
 * adapter is itself the click listener for every row. onBindViewHolder tags each row with its
 * position, and onClick reads that tag back to fetch the entry and pass it to the
 * ItemClickListener. onClick then reports the click to the Sensors Data tracker.
 */
package com.brarilin.tourism.business.scenery.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarilin.tourism.R;
import com.brarilin.tourism.business.main.bean.SceneryBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 父景点列表适配器
 */

public class ParentSceneryAdapter extends RecyclerView.Adapter<ParentSceneryAdapter.ViewHolder>
        implements View.OnClickListener {

    public interface ItemClickListener{
        void onItemClick(SceneryBean sceneryBean);
    }
    public Context context;
    public List<SceneryBean> mSceneryBeanList;
    public RequestOptions options = new RequestOptions();
    public ItemClickListener mItemClickListener;


    public ParentSceneryAdapter(Context context, List<SceneryBean> mSceneryBeanList, ItemClickListener itemClickListener) {
        options.placeholder(R.drawable.floorplan).error(R.drawable.floorplan).format(DecodeFormat.PREFER_RGB_565).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // This assignment sets the options that onBindViewHolder applies: a bitmap transform that
        // rounds the corners with a radius of 10.
        options = RequestOptions.bitmapTransform(new RoundedCorners(10));
        this.context = context;
        // The list is kept by reference, and getItemCount and both lookups read it directly.
        this.mSceneryBeanList = mSceneryBeanList;
        this.mItemClickListener = itemClickListener;

    }

    @Override
    public int getItemCount() {
        return mSceneryBeanList.size();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The tag is the position stored at the row's last bind. For example, a row bound at
        // position 3 returns the fourth entry. If the listener is null, the callback is skipped
        // but the click is still tracked.
        int position = (Integer) view.getTag();
        if (null != mItemClickListener) mItemClickListener.onItemClick(mSceneryBeanList.get(position));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SceneryBean mSceneryBean = mSceneryBeanList.get(position);
        // Each bind starts a new bitmap request into the row's ImageView, so a recycled row's
        // picture is replaced by the image of its new entry.
        RequestBuilder<Bitmap> requestCreator = Glide.with(context).asBitmap();
        requestCreator.load(mSceneryBean.getImg_path());
        requestCreator.apply(options);
        requestCreator.into(holder.mSceneryPic);
        holder.mSceneryName.setText(mSceneryBean.getName());
        holder.mSceneryContent.setText(mSceneryBean.getIntroduction());
        // Tag and listener are set on every bind, so a recycled row always reports its current
        // position.
        holder.mSceneryItem.setTag(position);
        holder.mSceneryItem.setOnClickListener(this);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scenery_parent_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mSceneryItem;
        public ImageView mSceneryPic;
        public TextView mSceneryName;
        public TextView mSceneryContent;

        public ViewHolder(View view) {
            super(view);
            // Views are looked up once per holder. The casts assume the layout's view types match.
            mSceneryItem = (RelativeLayout) view.findViewById(R.id.layout_scenery_item);
            mSceneryPic = (ImageView) view.findViewById(R.id.img_scenery_pic);
            mSceneryName = (TextView) view.findViewById(R.id.tv_scenery_name);
            mSceneryContent = (TextView) view.findViewById(R.id.tv_scenery_content);
        }
    }

}
