/*
 * Shared preview screen. onCreate reads id and status from the launch bundle and sets up the title
 * bar. initData then fetches the package by id through the subclass's request and, on success,
 * stores the first returned item in mInfo and calls the subclass's initDateToView to fill the two
 * text views. Subclasses supply only the request, the list extractor and the rendering.
 */
package com.brarilin.tourism.business.mypackage.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.tourism.R;
import com.brarilin.tourism.common.BaseHttpResultBean;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.test.MainThreadScheduler;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 套餐预览（驾照、保险共用）：bundle 的 id 从服务器取回套餐 mInfo，子类把它和状态（bundle 的 status）显示出来。
 */
public abstract class PackagePreviewActivity<E extends BaseHttpResultBean, T> extends BaseActivity {
    public TextView mTvTitle;
    public TextView mTvContent;
    public String id;
    public String status;
    public T mInfo;

    /** 取这类套餐的请求。 */
    public abstract Observable<E> request(HashMap<String, String> param);

    /** 应答里的套餐列表。 */
    public abstract List<T> list(E result);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_preview);
        // The bundle must carry id and status; id has to be read before initData because the
        // request sends it.
        Bundle bundle = getIntent().getBundleExtra(BUNDLE);
        id = bundle.getString("id");
        status = bundle.getString("status");
        mTvTitle = (TextView) findViewById(R.id.preview_tv_title);
        mTvContent = (TextView) findViewById(R.id.preview_tv_content);
        initView();
        // initData runs last, after the text views are found, because a reply renders straight
        // into them.
        initData();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.common_title_tv_title)).setText(R.string.package_preview_title);
        findViewById(R.id.common_title_rv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        HashMap<String, String> param = RetrofitUtlis.getDefaultParam(this);
        param.put("packageId", id);
        request(param)
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(MainThreadScheduler.get())
                .subscribe(new FlexObserver<E>() {
                    @Override
                    public void onNext(E result) {
                        List<T> data = list(result);
                        // Shows the package only when the result is 1 and at least one item came
                        // back; the first item is used even if more arrive.
                        if (1 == result.getResult() && data != null && !data.isEmpty()) {
                            mInfo = data.get(0);
                            initDateToView();
                        } else {
                            // Otherwise the server's message is shown, including for a result of 1
                            // with an empty list, and the screen stays unfilled.
                            ToastUtil.showMessage(result.getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures show the generic busy message instead.
                        ToastUtil.showMessage(R.string.common_net_busy);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public boolean doInBackground(E result) {
                        return false;
                    }
                });
    }
}
