package com.brarilin.tourism.business.mypackage.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.mypackage.data.model.DrivingEntity;
import com.brarilin.tourism.business.mypackage.presentation.adapter.DrivingAdapter;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.test.MainThreadScheduler;

import java.util.HashMap;

/**
 * 已提交的驾照套餐：bundle 的 id 从服务器取回套餐，显示状态（bundle 的 status）和提交的表单。
 */
public class DrivingPreviewActivity extends BaseActivity {
    public TextView mTvTitle;
    public TextView mTvContent;
    public String id;
    public String status;
    public DrivingEntity.DrivingInfo mInfo;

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
                .getDrivingList(param)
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
        String delivery = "EMAIL".equals(mInfo.mode) ? getString(R.string.driving_preview_mail, mInfo.mail)
                : getString(R.string.driving_preview_addr, mInfo.addrName, mInfo.addrPhone, mInfo.addrCode, mInfo.addrDes);
        mTvContent.setText(getString(R.string.driving_preview_info, mInfo.name, mInfo.namePinyin, mInfo.phone) + "\n" + delivery);
    }
}
