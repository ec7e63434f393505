/*
 * Adapts the shared package list to driving packages by filling each row with the package title,
 * status and purchase time.
 */
package com.brarilin.tourism.business.mypackage.presentation.adapter;

import android.content.Context;

import com.brarilin.tourism.business.mypackage.data.model.DrivingEntity;

import java.util.List;

/**
 * 驾照套餐的列表：每行套餐名、状态和购买时间，点一行交给 ItemClickListener。
 */
public class DrivingAdapter extends PackageAdapter<DrivingEntity.DrivingInfo> {

    public DrivingAdapter(Context context, List<DrivingEntity.DrivingInfo> dataList) {
        super(context, dataList);
    }

    /**
     * Status goes through PackageAdapter.statusText, so unknown values show as unused.
     */
    @Override
    public void bind(ViewHolder holder, DrivingEntity.DrivingInfo info) {
        holder.bind(mContext, info.title, info.status, info.buyTime);
    }
}
