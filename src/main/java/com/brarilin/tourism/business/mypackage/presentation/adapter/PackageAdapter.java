/*
 * Shared base for both package lists: it owns a copy of the rows, inflates one row layout for
 * every item and lets subclasses fill the row through bind. Both subclasses here call
 * ViewHolder.bind, which renders title, status text and purchase time. Pages append with
 * notifyDataSetChanged(list) or replace everything with updateDataAll, and row taps are reported
 * by current adapter position.
 */
package com.brarilin.tourism.business.mypackage.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarilin.tourism.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐列表（驾照、保险共用）：每行套餐名、状态和购买时间，点一行交给 ItemClickListener。
 */
public abstract class PackageAdapter<T> extends RecyclerView.Adapter<PackageAdapter.ViewHolder> {

    public interface ItemClickListener {
        void itemClick(int position);
    }

    public Context mContext;
    public List<T> mDataList;
    public ItemClickListener mItemClickListener;

    public PackageAdapter(Context context, List<T> dataList) {
        mContext = context;
        // Copies the given list so appends and clears never touch the caller's list.
        mDataList = new ArrayList<>(dataList);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /** 接在末尾的一页。 */
    public void notifyDataSetChanged(List<T> dataList) {
        // Appends a page: 10 rows plus a page of 10 gives 20.
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /** 换成新的整个列表。 */
    public void updateDataAll(List<T> dataList) {
        // Clears before adding, so a refresh with 3 rows leaves exactly 3 even if 20 were shown.
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /** 状态的文字：UNUSED 未使用，USED 办理中，DONE 已完成。 */
    public static int statusText(String status) {
        // USED and DONE map to their own strings; anything else, including null or an unknown
        // value, falls back to the unused text.
        if ("USED".equals(status)) {
            return R.string.package_status_used;
        }
        return "DONE".equals(status) ? R.string.package_status_done : R.string.package_status_unused;
    }

    /** 把一个套餐填进一行。 */
    public abstract void bind(ViewHolder holder, T info);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_package, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        bind(holder, mDataList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Position is read when tapped, not captured at bind time, so it follows later
                    // changes to the list.
                    mItemClickListener.itemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /** 一行套餐（两个套餐列表共用 item_package）。 */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;
        public TextView mTvStatus;
        public TextView mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.package_tv_title);
            mTvStatus = (TextView) itemView.findViewById(R.id.package_tv_status);
            mTvTime = (TextView) itemView.findViewById(R.id.package_tv_time);
        }

        public void bind(Context context, String title, String status, String buyTime) {
            mTvTitle.setText(title);
            mTvStatus.setText(statusText(status));
            // The purchase time is inserted into the package_buy_time format string.
            mTvTime.setText(context.getString(R.string.package_buy_time, buyTime));
        }
    }
}
