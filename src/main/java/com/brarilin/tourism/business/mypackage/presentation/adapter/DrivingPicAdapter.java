/*
 * Shows the chosen photos as a row of thumbnails loaded from their local file paths. Taps on a
 * photo or on its delete button are reported as adapter positions to two separate listeners. The
 * caller adds photos with notifyDataSetChanged(list) and takes them out with removeItem.
 */
package com.brarilin.tourism.business.mypackage.presentation.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brarilin.framework.image.ImageLoader;
import com.brarilin.tourism.R;
import com.test.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选好的驾照照片，横排：点照片交给 PicClickListener（查看），点删除交给 ItemClickListener。
 */
public class DrivingPicAdapter extends RecyclerView.Adapter<DrivingPicAdapter.ViewHolder> {

    public interface ItemClickListener {
        void itemClick(int position);
    }

    public interface PicClickListener {
        void itemClick(int position);
    }

    public Context mContext;
    public List<PhotoInfo> mDataList;
    public ItemClickListener mItemClickListener;
    public PicClickListener mPicClickListener;

    public DrivingPicAdapter(Context context, List<PhotoInfo> dataList) {
        mContext = context;
        // Copies the list, so the adapter owns its items and the caller's list is not changed by
        // adds or removals.
        mDataList = new ArrayList<>(dataList);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setPicClickListener(PicClickListener picClickListener) {
        mPicClickListener = picClickListener;
    }

    /** 接在末尾的照片。 */
    public void notifyDataSetChanged(List<PhotoInfo> dataList) {
        // Appends rather than replaces: two calls with two photos each leave four items.
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Removes by position with an item-removed notice, so later photos shift down by one.
        // Clicks read positions at tap time and report the shifted values.
        mDataList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_driving_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Turns the file path into a file URI string for the image loader.
        ImageLoader.with(mContext, holder.mIvPic, Uri.fromFile(new File(mDataList.get(position).getPath())).toString());
        holder.mIvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPicClickListener != null) {
                    // getAdapterPosition is read at tap time rather than using the bound position,
                    // so it stays right after removals. RecyclerView returns NO_POSITION (-1) for
                    // a holder being removed.
                    mPicClickListener.itemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.itemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvPic;
        public View mTvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvPic = (ImageView) itemView.findViewById(R.id.driving_pic_iv);
            mTvDelete = itemView.findViewById(R.id.driving_pic_tv_delete);
        }
    }
}
