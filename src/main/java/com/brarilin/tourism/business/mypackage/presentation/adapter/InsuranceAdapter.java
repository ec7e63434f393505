/*
 * Adapts the shared package list to insurance packages by filling each row with the package title,
 * status and purchase time.
 */
package com.brarilin.tourism.business.mypackage.presentation.adapter;

import android.content.Context;

import com.brarilin.tourism.business.mypackage.data.model.InsuranceEntity;

import java.util.List;

/**
 * 保险套餐的列表：每行套餐名、状态和购买时间，点一行交给 ItemClickListener。
 */
public class InsuranceAdapter extends PackageAdapter<InsuranceEntity.InsuranceInfo> {

    public InsuranceAdapter(Context context, List<InsuranceEntity.InsuranceInfo> dataList) {
        super(context, dataList);
    }

    /**
     * Status goes through PackageAdapter.statusText, so unknown values show as unused.
     */
    @Override
    public void bind(ViewHolder holder, InsuranceEntity.InsuranceInfo info) {
        holder.bind(mContext, info.title, info.status, info.buyTime);
    }
}
