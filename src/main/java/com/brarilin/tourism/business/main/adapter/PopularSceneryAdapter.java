/*
 * A RecyclerView adapter for a grid or list of scenic spots, each showing an icon with rounded
 * corners and a name. The caller's list is held by reference and read at bind and click time. The
 * icon view of each row carries its position as a tag, and clicking the icon passes the whole
 * SceneryBean for that position to the ItemClickListener given to the constructor. Clicks
 * elsewhere in the row are not handled.
 */
package com.brarilin.tourism.business.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarilin.tourism.R;
import com.brarilin.tourism.business.main.bean.SceneryBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Description : 热门景区adapter
 * PackageName : com.brarilin.tourism.business.main.adapter
 */
public class PopularSceneryAdapter extends RecyclerView.Adapter<PopularSceneryAdapter.ViewHolder>
        implements View.OnClickListener {
    public Context context;
    public List<SceneryBean> mPopularSceneryBeanList;
    public ItemClickListener mItemClickListener;
    public RequestOptions options = null;

    public PopularSceneryAdapter(Context context, List<SceneryBean> popularSceneryBeanList, ItemClickListener itemClickListener) {
        this.context = context;
        this.mPopularSceneryBeanList = popularSceneryBeanList;
        this.mItemClickListener = itemClickListener;
        RequestOptions options2 = new RequestOptions()
                .error(R.drawable.im_system_message_shape_bg_gray);
        // Each icon load uses only a rounded-corner transform with a 30-pixel radius.
        options = RequestOptions.bitmapTransform(new RoundedCorners(30));
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_found_scenery_item, viewGroup, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        SceneryBean bean = mPopularSceneryBeanList.get(i);
        Glide.with(context).load(bean.getIcon_path()).apply(options).into(holder.mPopularSceneryIcon);
        holder.mPopularSceneryName.setText(bean.getName());
        // Only the icon is clickable; the position tag is refreshed on each bind so recycled views
        // report their current row.
        holder.mPopularSceneryIcon.setTag(i);
        holder.mPopularSceneryIcon.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mPopularSceneryBeanList.size();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Reads back the position set at bind time and passes the matching bean; a null listener
        // would throw here.
        int position = (int) view.getTag();
        mItemClickListener.onItemClick(mPopularSceneryBeanList.get(position));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface ItemClickListener {
        void onItemClick(SceneryBean data);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mPopularSceneryIcon;
        public TextView mPopularSceneryName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mPopularSceneryIcon = (ImageView) itemView.findViewById(R.id.img_found_scenery_icon);
            mPopularSceneryName = (TextView) itemView.findViewById(R.id.tv_found_scenery_name);
        }
    }
}
