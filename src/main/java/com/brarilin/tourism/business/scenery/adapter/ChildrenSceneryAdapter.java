/*
 * Lists sceneries from a list supplied by the caller, showing each with a rounded image, a name
 * and an introduction in Chinese or English, and reports a tap as that scenery's id. The adapter
 * itself is the click listener for every row: the row's position is stored as a tag at bind time
 * and read back on click. setLanguage switches the text fields and rebinds all rows.
 */
package com.brarilin.tourism.business.scenery.adapter;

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
import com.brarilin.tourism.business.main.bean.SceneryBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

/**
 * 子景点列表适配器：父景点在首行，其后为子景点；setLanguage 切换中文（1）与英文（0）。
 */
public class ChildrenSceneryAdapter extends RecyclerView.Adapter<ChildrenSceneryAdapter.ViewHolder>
        implements View.OnClickListener {

    /**
     * Receives the id of the clicked scenery.
     */
    public interface ItemClickListener {
        void onItemClick(int id);
    }

    public Context context;
    public List<SceneryBean> mSceneryBeanList;
    public ItemClickListener mItemClickListener;
    /**
     * One shared Glide option set that rounds image corners with a radius of 10 pixels.
     */
    public RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10));
    /**
     * 1 selects the Chinese fields; any other value selects the English ones.
     */
    public int isChina = 1;

    public ChildrenSceneryAdapter(Context context, List<SceneryBean> sceneryBeanList, ItemClickListener itemClickListener) {
        this.context = context;
        // Keeps the caller's list, not a copy, so changes to it must be followed by a notify call
        // before the adapter reflects them.
        this.mSceneryBeanList = sceneryBeanList;
        this.mItemClickListener = itemClickListener;
    }

    public void setLanguage(int isChina) {
        this.isChina = isChina;
        // Rebinds every row, e.g. setLanguage(0) redraws all names with getName_en.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scenery_children_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SceneryBean bean = mSceneryBeanList.get(position);
        Glide.with(context).load(bean.getImg_path()).apply(options).into(holder.mSceneryPic);
        holder.mSceneryName.setText(isChina == 1 ? bean.getName() : bean.getName_en());
        holder.mSceneryContent.setText(isChina == 1 ? bean.getIntroduction() : bean.getIntroduction_en());
        // The tag carries the position at bind time, which onClick uses to find the bean.
        holder.mSceneryItem.setTag(position);
        holder.mSceneryItem.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return mSceneryBeanList.size();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        // Passes the scenery id, not the position; with no listener, only the tracking call runs.
        if (null != mItemClickListener) mItemClickListener.onItemClick(mSceneryBeanList.get(position).getId());
        // Reports the click to the Sensors Data analytics SDK after the listener has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mSceneryItem;
        public ImageView mSceneryPic;
        public TextView mSceneryName;
        public TextView mSceneryContent;

        public ViewHolder(View view) {
            super(view);
            mSceneryItem = (LinearLayout) view.findViewById(R.id.layout_scenery_children_item);
            mSceneryPic = (ImageView) view.findViewById(R.id.img_scenery_children_pic);
            mSceneryName = (TextView) view.findViewById(R.id.tv_scenery_children_name);
            mSceneryContent = (TextView) view.findViewById(R.id.tv_scenery_children_content);
        }
    }
}
