/*
 * Shows a feedback form with three parts: a content box with a live character count, a phone box
 * prefilled from the stored user, and an ad image chosen by app language. onCreate sets the
 * layout, binds the views and only then calls initView, which reads those bound fields. Clicks
 * reach onViewClicked through the view binder. Submit checks the content length and then calls
 * addFeedback, which closes the screen only when the server answers with result 1.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.image.ImageLoader;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.framework.widget.RippleView;
import com.brarilin.tourism.R;
import com.brarilin.tourism.TeApplication;
import com.brarilin.tourism.common.BaseHttpResultBean;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.test.AppHolder;
import com.test.ApiConstants;
import com.test.IoSchedulerProvider;
import com.test.StatisticsUtil;
import com.test.UiSchedulerProvider;
import com.test.UserManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity---意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    public ImageView mCommonTitleIvLeft;
    public RippleView mCommonTitleRvLeft;
    public TextView mCommonTitleTvLeft;
    public TextView mCommonTitleTvTitle;
    public ImageView mCommonTitleIvRight;
    public RippleView mCommonTitleRvRight;
    public TextView mCommonTitleTvRight;
    public ImageView mIvAd;
    public EditText mEtContent;
    public EditText mEtPhone;
    public TextView mTvSubmit;
    public TextView mTvLength;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must come before initView, which reads mEtPhone, mTvLength and the other view
        // fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        // The phone is prefilled only when a user is stored and the phone has at least two
        // characters; an empty or one-character phone leaves the box blank.
        if (UserManager.getInstance(getApplicationContext()).getUser() != null && UserManager.getInstance(getApplicationContext()).getUser().getPhone() != null && UserManager.getInstance(getApplicationContext()).getUser().getPhone().length() > 1) {
            mEtPhone.setText("" + UserManager.getInstance(getApplicationContext()).getUser().getPhone());
        }
        mCommonTitleTvTitle.setText(R.string.feedback_title);
        // The hint resource is used as a format string, filled with the count and rendered as
        // HTML. It shows 0 before any typing.
        mTvLength.setText(Html.fromHtml(String.format(getResources().getString(R.string.feedback_inputlength_hint), "0")));

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text, not just the changed range. Pasting "hello" into
                // an empty box shows 5, and spaces count too.
                int size = mEtContent.getText().toString().length();
                mTvLength.setText(Html.fromHtml(String.format(getResources().getString(R.string.feedback_inputlength_hint), "" + size)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        String jsonData;
        // Any language value containing zh picks the Chinese ad setting; every other value uses
        // the English one.
        if (UserManager.getInstance(getApplicationContext()).getAppLanguage().contains("zh")) {
            jsonData = "" + ((TeApplication) AppHolder.getInstance().getContext()).getConfig().getFeedbackAD();
        } else {
            jsonData = "" + ((TeApplication) AppHolder.getInstance().getContext()).getConfig().getEnFeedbackAD();
        }

        // falls back to the raw config value when it is not JSON
        String url = jsonData;
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // getString also throws when the JSON has no imageUrl key, so that case too leaves url
            // as the raw config text.
            url = jsonObject.getString("imageUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The ad image loads once, here. Tapping it later does nothing, because the iv_ad case
        // below is empty.
        ImageLoader.with(getApplicationContext(), mIvAd, url);

    }

    @Override
    public void initDateToView() {

    }

    @Override
    public void initData() {

    }

    /**
     * Receives clicks from the binder for the back icon, the ad image, the phone box and the
     * submit text; only back and submit act.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_iv_left:
                finish();
                break;
            case R.id.iv_ad:
                break;
            case R.id.et_phone:
                break;
            case R.id.tv_submit:
                // Whitespace-only content is cleared from the box before the toast, so the user
                // starts again from an empty field.
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    mEtContent.setText("");
                    ToastUtil.showMessage(R.string.feedback_input_toast);
                    return;
                } else if (("" + mEtContent.getText()).length() < 5) {
                    ToastUtil.showMessage(getString(R.string.input_cant_less_than));
                    return;
                } else if (("" + mEtContent.getText()).length() > 500) {
                    ToastUtil.showMessage(getString(R.string.input_cant_more_than));
                    return;
                } else {
                    //utm模块手机号提交点位

                    StatisticsUtil.onEvent(getApplicationContext(), "A_pcenter_feedback_phone", "");

                    //utm模块提交意见反馈点位

                    StatisticsUtil.onEvent(getApplicationContext(), "A_pcenter_feedback_submit", "意见反馈提交信息");

                    // The phone is sent as typed and may be empty; no format check is made.
                    addFeedback(mEtContent.getText().toString(), "" + mEtPhone.getText().toString());
                }
                break;
        }
    }

    /**
     * Sends the feedback together with the default request parameters. The result is observed on
     * the UI scheduler, so the toast and finish() run on the main thread. A network error shows the
     * busy message, and the screen stays open with the text kept.
     */
    public void addFeedback(String text, String phone) {
        HashMap<String, String> defaultParam = RetrofitUtlis.getDefaultParam(AppHolder.getInstance().getContext());
        // The request runs on the network scheduler, and unsubscribing happens on the IO
        // scheduler.
        RetrofitUtlis.getInstance().getTeServceRetrofit()
                .addFeedback(ApiConstants.FEEDBACK_PATH, defaultParam, text, phone)
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .unsubscribeOn(IoSchedulerProvider.get())
                .observeOn(UiSchedulerProvider.get())
                .subscribe(new FlexObserver<BaseHttpResultBean>() {

                    @Override
                    public boolean doInBackground(BaseHttpResultBean responseBody) {
                        return false;
                    }

                    @Override
                    public void onNext(BaseHttpResultBean responseBody) {
                        // Only result 1 counts as success. Any other value shows the server's msg
                        // and keeps the form open with its text for another try.
                        if (1 == responseBody.getResult()) {
                            ToastUtil.showMessage(R.string.feedback_success);
                            FeedbackActivity.this.finish();
                        } else {
                            ToastUtil.showMessage(responseBody.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showMessage(R.string.common_net_busy);
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }
}
