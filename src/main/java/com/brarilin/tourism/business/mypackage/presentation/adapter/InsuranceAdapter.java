package com.brarilin.tourism.business.mypackage.presentation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarilin.tourism.R;
import com.brarilin.tourism.business.mypackage.data.model.InsuranceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险套餐的列表：每行套餐名、状态和购买时间，点一行交给 ItemClickListener。
 */
public class InsuranceAdapter extends RecyclerView.Adapter<DrivingAdapter.ViewHolder> {

    public interface ItemClickListener {
        void itemClick(int position);
    }

    public Context mContext;
    public List<InsuranceEntity.InsuranceInfo> mDataList;
    public ItemClickListener mItemClickListener;

    public InsuranceAdapter(Context context, List<InsuranceEntity.InsuranceInfo> dataList) {
        mContext = context;
        mDataList = new ArrayList<>(dataList);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /** 接在末尾的一页。 */
    public void notifyDataSetChanged(List<InsuranceEntity.InsuranceInfo> dataList) {
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /** 换成新的整个列表。 */
    public void updateDataAll(List<InsuranceEntity.InsuranceInfo> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public DrivingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DrivingAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_package, parent, false));
    }

    @Override
    public void onBindViewHolder(final DrivingAdapter.ViewHolder holder, int position) {
        InsuranceEntity.InsuranceInfo info = mDataList.get(position);
        holder.bind(mContext, info.title, info.status, info.buyTime);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
}
