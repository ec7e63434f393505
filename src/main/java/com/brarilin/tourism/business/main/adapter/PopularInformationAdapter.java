/*
 * A RecyclerView adapter that lists information entries, each row showing a rounded-corner image,
 * a title and an introduction. The list is kept by reference, so changes the caller makes show
 * after the matching notify call. Each row's position is stored as a view tag in onBindViewHolder
 * and read back in onClick, which hands the entry's id to the ItemClickListener passed in at
 * construction. A single adapter instance is the click handler for every row.
 */
package com.brarilin.tourism.business.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilin.tourism.R;
import com.brarilin.tourism.business.main.bean.InformationBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Description : 热门资讯adapter
 * PackageName : com.brarilin.tourism.business.main.adapter
 */
public class PopularInformationAdapter extends RecyclerView.Adapter<PopularInformationAdapter.ViewHolder>
        implements View.OnClickListener {
    public Context context;
    public List<InformationBean> mInformationBeanList;
    public PopularInformationAdapter.ItemClickListener mItemClickListener;
    public RequestOptions options = null;


    public PopularInformationAdapter(Context context, List<InformationBean> informationBeanList, ItemClickListener itemClickListener) {
        this.context = context;
        this.mInformationBeanList = informationBeanList;
        this.mItemClickListener = itemClickListener;
        RequestOptions options2 = new RequestOptions()
                .placeholder(R.drawable.floorplan)
                .error(R.drawable.floorplan)
                .format(DecodeFormat.PREFER_RGB_565)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The options applied to each load carry only a rounded-corner transform with a 10-pixel
        // radius.
        this.options = RequestOptions.bitmapTransform(new RoundedCorners(10));
    }

    @NonNull
    @Override
    public PopularInformationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_found_information_item, viewGroup, false);
        PopularInformationAdapter.ViewHolder holder = new PopularInformationAdapter.ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PopularInformationAdapter.ViewHolder holder, int i) {
        InformationBean bean = mInformationBeanList.get(i);
        // Loaded as a bitmap so the rounded-corner bitmap transform applies to the decoded image.
        Glide.with(context).asBitmap().load(bean.getImg_path()).apply(options).into(holder.mInformationPic);
        holder.mInformationName.setText(bean.getTitle());
        holder.mInformationContent.setText(bean.getIntroduction());
        // Tag and listener are reset on every bind, because a recycled row would otherwise report
        // the position it held before.
        holder.mInformationItem.setTag(i);
        holder.mInformationItem.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mInformationBeanList.size();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The tag holds the position from the last bind, which indexes the list; the listener must
        // be non-null, since it is called unconditionally.
        int position = (int) view.getTag();
        mItemClickListener.onItemClick(mInformationBeanList.get(position).getId());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Receives only the id of the clicked entry, not the bean.
     */
    public interface ItemClickListener {
        void onItemClick(int infoId);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mInformationItem;
        public ImageView mInformationPic;
        public TextView mInformationName;
        public TextView mInformationContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mInformationItem = (LinearLayout) itemView.findViewById(R.id.layput_found_information_item);
            mInformationPic = (ImageView) itemView.findViewById(R.id.img_found_information_pic);
            mInformationName = (TextView) itemView.findViewById(R.id.tv_found_information_name);
            mInformationContent = (TextView) itemView.findViewById(R.id.tv_found_information_content);
        }
    }
}
