/*
 * Hosts the main screen's three tabs (found, translator and user centre) in the fl_main container
 * and switches them through a radio group. onCreate sets the layout, binds views, runs init to
 * build the fragments and register with EventBus, then runs initView, whose check of the found tab
 * triggers the first switch. The first switch replaces the container contents. Later switches hide
 * the current fragment and add or show the target, so each fragment is created once and keeps its
 * state. Any Integer event finishes the activity, and the download receiver installs an APK when
 * its tracked download completes.
 */
package com.brarilin.tourism.business.main.view.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.brarilin.framework.utlis.SystemAppUtil;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.main.view.fragment.FoundFragment;
import com.brarilin.tourism.business.main.view.fragment.TranslatorFragment;
import com.brarilin.tourism.business.usercenter.view.fragment.UserCenterFragment;
import com.brarilin.tourism.common.basecall.view.BaseCallTransltorActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.IMManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends BaseCallTransltorActivity implements RadioGroup.OnCheckedChangeListener {
    public FrameLayout mMainFl;
    /**
     * The fragments must be added in the same order as IDS, because the tab index comes from
     * IDS.indexOf.
     */
    public ArrayList<Fragment> mFragments = new ArrayList<>();
    //管理fragment
    public FragmentManager mFragmentManager;
    //当前的fragment
    public Fragment mCurrentFragment;
    /**
     * Maps radio ids to fragment indices: rb_found gives 0, rb_assistant gives 1 and rb_mine gives
     * 2.
     */
    public List<Integer> IDS = Arrays.asList(R.id.rb_found, R.id.rb_assistant, R.id.rb_mine);
    public RadioGroup mRgMain;
    public RadioButton mRbmine;
    public RadioButton mRbassistant;
    public RadioButton mRgFound;
    /**
     * Kept as a separate reference so onActivityResult can forward results to it.
     */
    public UserCenterFragment mUserCenterFragment;
    /**
     * The download id that the completion receiver acts on. Broadcasts carrying any other id are
     * ignored.
     */
    public long mDownAPKId;
    /**
     * Null until apkDownlistener registers it, which is why onDestroy unregisters it only when it
     * is non-null.
     */
    public BroadcastReceiver mDownBroadcastReceiver;

    public void init() {
        mUserCenterFragment = new UserCenterFragment();
        mFragments.add(new FoundFragment());
        mFragments.add(new TranslatorFragment());
        mFragments.add(mUserCenterFragment);
        mFragmentManager = getSupportFragmentManager();
        // This registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        mRgMain.setOnCheckedChangeListener(this);
        // check fires onCheckedChanged, so the listener must be set before this line for the first
        // tab to be shown.
        mRgMain.check(R.id.rb_found);
    }

    @Override
    public void initData() {
    }

    public void getUserStaticsData() {

    }

    @Override
    public void initDateToView() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, whatever its request code, to the user centre fragment. init has
        // already set that field by the time onCreate finishes.
        mUserCenterFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // An id not in IDS gives -1, and mFragments.get(-1) would throw, so only the three listed
        // buttons may belong to this group.
        switchFragment(IDS.indexOf(checkedId));
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mDownBroadcastReceiver != null) unregisterReceiver(mDownBroadcastReceiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        ButterKnife.bind(this);
        // init must run before initView, because the check there calls switchFragment, which needs
        // mFragments and mFragmentManager.
        this.init();
        this.initView();
    }

    private void switchFragment(int index) {
        //新的Fragment
        Fragment to = mFragments.get(index);
        //如果当前的Fragment为空，将新的Fragment添加到容器
        if (mCurrentFragment == null) {
            // mCurrentFragment is null only on the first switch, so this branch runs once.
            mCurrentFragment = to;
            //开始事务
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            // Pops any top back-stack entry before the first fragment is placed. popBackStack is
            // asynchronous and does not belong to the transaction.
            mFragmentManager.popBackStack();
            transaction.replace(R.id.fl_main, to);
            transaction.commit();
            //提交事务
        } else {

            //切换
            switchFragment(mCurrentFragment, to);

        }
    }

    /**
     * @param from 刚显示的Fragment，马上就要被隐藏了
     * @param to   马上要切换到的Fragment，一会要显示
     */
    public void switchFragment(Fragment from, Fragment to) {
        // Selecting the fragment that is already shown does nothing. The transaction is begun but
        // never committed.
        if (from != null && to != null) {
            //开始事务
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();


            //判断是否为同一个Fragment
            if (from != to) {
                mCurrentFragment = to;
                // A fragment is added on its first visit and only shown afterwards, so its views
                // and state survive tab switches.
                if (!to.isAdded()) {
                    //to没有被添加
                    //from隐藏
                    transaction.hide(from);
                    //添加to
                    transaction.add(R.id.fl_main, to);
                    //提交事务
                    transaction.commit();
                } else {
                    //to已经被添加
                    //from隐藏
                    transaction.hide(from);
                    //显示to
                    transaction.show(to);
                    //提交事务
                    transaction.commit();
                }
            }
        }
    }

    /**
     * Any posted Integer finishes the activity. Its value is ignored.
     */
    @Subscribe
    public void onEvent(Integer id) {
        finish();
    }

    private void apkDownlistener() {
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        mDownBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Defaults to -1 when the extra is missing, so such a broadcast matches only if
                // mDownAPKId is also -1.
                long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Installs only when the id matches, no IM call is in progress and the action is a
                // download completion. Otherwise the broadcast is dropped with no retry.
                if (downloadApkId == mDownAPKId
                        && !IMManager.getInstance().isCalling()
                        && DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                    DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    //通过下载的id查找
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadApkId);
                    Cursor c = dManager.query(query);
                    // The query matches at most the one download id, and moveToFirst returns false
                    // when no row is found.
                    if (c != null && c.moveToFirst()) {
                        String filename = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                        if (filename != null) {
                            //下载完自动安装
                            SystemAppUtil.installAPK(MainActivity.this.getApplicationContext(), new File(filename));
                        }
                    }
                }
            }
        };
        // Registered on the activity, and onDestroy unregisters it.
        registerReceiver(mDownBroadcastReceiver, filter);
    }
}
