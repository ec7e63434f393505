package com.brarilin.tourism.business.mypackage.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.mypackage.data.model.InsuranceEntity;
import com.brarilin.tourism.business.mypackage.presentation.adapter.DrivingAdapter;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.test.MainThreadScheduler;

import java.util.HashMap;

/**
 * 保险套餐：bundle 的 id 从服务器取回套餐，显示状态（bundle 的 status）、购买时间和保障期限。
 */
public class InsurancePreviewActivity extends BaseActivity {
    public TextView mTvTitle;
    public TextView mTvContent;
    public String id;
    public String status;
    public InsuranceEntity.InsuranceInfo mInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_preview);
        Bundle bundle = getIntent().getBundleExtra(BUNDLE);
        id = bundle.getString("id");
        status = bundle.getString("status");
        mTvTitle = (TextView) findViewById(R.id.preview_tv_title);
        mTvContent = (TextView) findViewById(R.id.preview_tv_content);
        initView();
        initData();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.common_title_tv_title)).setText(R.string.package_preview_title);
        findViewById(R.id.common_title_rv_left).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        HashMap<String, String> param = RetrofitUtlis.getDefaultParam(this);
        param.put("packageId", id);
        RetrofitUtlis.getInstance().getTeServceRetrofit()
                .getInsuranceList(param)
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(MainThreadScheduler.get())
                .subscribe(result -> {
                    if (1 == result.getResult() && result.data != null && !result.data.isEmpty()) {
                        mInfo = result.data.get(0);
                        initDateToView();
                    } else {
                        ToastUtil.showMessage(result.getErrorMsg());
                    }
                }, e -> ToastUtil.showMessage(R.string.common_net_busy));
    }

    @Override
    public void initDateToView() {
        mTvTitle.setText(mInfo.title + "  " + getString(DrivingAdapter.statusText(status)));
        mTvContent.setText(getString(R.string.package_buy_time, mInfo.buyTime) + "\n" + getString(R.string.insurance_preview_period, mInfo.period));
    }
}
