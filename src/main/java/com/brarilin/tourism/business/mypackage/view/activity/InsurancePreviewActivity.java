/*
 * Fills the shared preview screen for an insurance package. The insurance list request is reused
 * with a packageId parameter, and the first item returned is shown as title with status, then
 * purchase time and coverage period.
 */
package com.brarilin.tourism.business.mypackage.view.activity;

import com.brarilin.tourism.R;
import com.brarilin.tourism.business.mypackage.data.model.InsuranceEntity;
import com.brarilin.tourism.business.mypackage.presentation.adapter.PackageAdapter;
import com.brarilin.tourism.common.http.RetrofitUtlis;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 保险套餐：bundle 的 id 从服务器取回套餐，显示状态（bundle 的 status）、购买时间和保障期限。
 */
public class InsurancePreviewActivity extends PackagePreviewActivity<InsuranceEntity, InsuranceEntity.InsuranceInfo> {

    @Override
    public Observable<InsuranceEntity> request(HashMap<String, String> param) {
        return RetrofitUtlis.getInstance().getTeServceRetrofit().getInsuranceList(param);
    }

    @Override
    public List<InsuranceEntity.InsuranceInfo> list(InsuranceEntity result) {
        return result.data;
    }

    @Override
    public void initDateToView() {
        // The status shown comes from the launch bundle, not from the fetched package, and goes
        // through the same mapping as the list rows.
        mTvTitle.setText(mInfo.title + "  " + getString(PackageAdapter.statusText(status)));
        mTvContent.setText(getString(R.string.package_buy_time, mInfo.buyTime) + "\n" + getString(R.string.insurance_preview_period, mInfo.period));
    }
}
