/*
 * Shows the red packet screen. It reads a red packet and a main_call flag from the launching
 * intent, then fills the title with the packet's number. Clicks on the send and close buttons
 * reach onViewClicked through the generated binder. Sending opens sharing with the packet's share
 * data. Closing may store a time and then finishes the activity. finish also updates the activity
 * manager, and onDestroy may post a hangup event.
 */
package com.brarilin.tourism.business.redpackage.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.adhoc.adhocsdk.AdhocTracker;
import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.manager.AppManager;
import com.brarilin.tourism.R;
import com.brarilin.tourism.TeApplication;
import com.brarilin.tourism.business.redpackage.data.model.RedPacketEntity;
import com.brarilin.tourism.business.redpackage.domain.RedPackageUseCase;
import com.test.AppUtils;
import com.test.UserHelper;
import com.test.EventTracker;

import de.greenrobot.event.EventBus;

/**
 * 领红包页面
 */

public class RedPacketActivity extends BaseActivity {
    public TextView mRedPacketTitle;
    public TextView mSendPacket;
    public ImageView mIvClose;

    public RedPacketEntity.RedPacketBean mRedPacketBean;
    public boolean mIsMainCall;

    @Override
    public void initView() {
        // The packet's number is turned into a string and put into the red_packet_title resource
        // format. mRedPacketBean must already be set, which onCreate does before it calls this
        // method.
        mRedPacketTitle.setText(String.format(getResources().getString(R.string.red_packet_title), mRedPacketBean.getNum() + ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket);
        // Binding has to happen before initView, because initView writes to mRedPacketTitle, which
        // the binder fills in.
        ButterKnife.bind(this);

        // The intent must carry this bundle with a "red_packet" entry, or the next line fails on a
        // null bundle. When main_call is absent, getBoolean returns false.
        Bundle bundle = getIntent().getBundleExtra(BUNDLE);
        mRedPacketBean = (RedPacketEntity.RedPacketBean) bundle.getSerializable("red_packet");
        mIsMainCall = bundle.getBoolean("main_call");
        initView();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDateToView() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_packet:
                EventTracker.trackEvent(getApplicationContext(), "A_called_hb_shared_get", "立即按钮点击次数");
                if (mRedPacketBean != null) {
                    // The share URL goes through AppUtils.buildUrl before sharing. When
                    // mRedPacketBean is null, the share is skipped but the click is still tracked
                    // above.
                    RedPackageUseCase.getInstance().goToShare(mRedPacketBean.getShareTitle(),
                            AppUtils.buildUrl(getApplicationContext(), mRedPacketBean.getShareUrl(), null, true),
                            mRedPacketBean.getShareContent(),
                            mRedPacketBean.getShareImage());
                }
                break;
            case R.id.iv_close:
                EventTracker.trackEvent(getApplicationContext(), "A_called_hb_close", "关闭分享页面次数");
                // Extra work runs only when the page was opened with "main_call" set. The time is
                // stored only while getRedPacketTime() returns 0, so later closes keep an earlier stored value.
                if (mIsMainCall) {
                    TeApplication teApplication = (TeApplication) getApplicationContext();
                    if(teApplication.getRedPacketTime() == 0) {
                        teApplication.setRedPacketTime(System.currentTimeMillis());
                    }
                    AdhocTracker.getFlag("main_call", 1).intValue();
                }
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Besides closing, every finish also removes this activity's reference from AppManager.
        AppManager.getInstance().removeActivity(mActivityWeakReference);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reconnect offer ("exception_hangup") is posted only while a translator call is pending.
        if(UserHelper.getApplication(getApplicationContext()).getTranslatorCall() != null) {
            EventBus.getDefault().post("exception_hangup");
        }
    }
}
