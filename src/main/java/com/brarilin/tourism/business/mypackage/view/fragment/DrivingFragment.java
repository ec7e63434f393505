/*
 * Shows a pull-to-refresh list of driving packages, and swaps to a blank layout when there are
 * none. onCreateView binds the views and creates a PackagePresenterImpl with this fragment as its
 * view. It then sets up an empty adapter and asks for the first load with code 0; top and bottom
 * pulls ask with codes 1 and 2. The view callbacks initListView, refreshAll, loadMore and
 * loadError keep mInfoList in step with what is shown, because item clicks read mInfoList by
 * position. The isEdit and isClick flags are set when another screen is opened, and they make
 * onResume reload with code 1.
 */
package com.brarilin.tourism.business.mypackage.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarilin.framework.base.BaseFragment;
import com.brarilin.framework.utlis.SystemUtil;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.framework.widget.DividerItemDecoration;
import com.brarilin.framework.widget.SlideRecyclerListView;
import com.brarilin.framework.widget.SwipeRefreshView;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.mypackage.data.model.DrivingEntity;
import com.brarilin.tourism.business.mypackage.presentation.PackagePresenter;
import com.brarilin.tourism.business.mypackage.presentation.adapter.DrivingAdapter;
import com.brarilin.tourism.business.mypackage.presentation.impl.PackagePresenterImpl;
import com.brarilin.tourism.business.mypackage.view.activity.DrivingEditActivity;
import com.brarilin.tourism.business.mypackage.view.activity.DrivingPreviewActivity;
import com.brarilin.tourism.business.mypackage.view.activity.PackageWebViewActivity;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.test.AppUtils;
import com.test.Constants;
import com.test.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功 能：驾驶套餐
 */
public class DrivingFragment extends BaseFragment implements PackagePresenter.DrivingView{

    /**
     * DrivingFragment$$ViewBinder assigns these four views and its unbind sets them back to null,
     * so they are usable only between onCreateView and onDestroyView.
     */
    public SlideRecyclerListView mSlideRecyclerListView;

    public SwipeRefreshView mSwipeRefreshView;

    public LinearLayout mBlankLayout;

    public TextView mTvGo;

    public PackagePresenter.Presenter mPresenter;

    /**
     * Holds the rows currently shown; itemClick indexes into it, so every change to the adapter's
     * rows is made here too.
     */
    public List<DrivingEntity.DrivingInfo> mInfoList = new ArrayList<>();

    public DrivingAdapter mAdapter;

    public Unbinder unbinder;

    /**
     * Set when a row opens the edit screen; onResume reloads with code 1 and clears it.
     */
    public boolean isEdit = false;

    /**
     * Set when the blank layout opens the web mall; onResume clears it after its reload.
     */
    public boolean isClick = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_package_driving,null);
        // Binding has to come before initView, which uses the bound views right away.
        unbinder = ButterKnife.bind(this, view);
        // Created before the loadDriving call below and before any pull can reach the refresh
        // listener.
        mPresenter = new PackagePresenterImpl(this);
        initView();
        mPresenter.loadDriving(0);  // 第一次进入时初始化数据
        return view;
    }

    @Override
    public void initView() {
        // Built here too, so a refresh or a page after a failed first load has a list to fill.
        mAdapter = new DrivingAdapter(getActivity().getApplicationContext(), mInfoList);
        mSlideRecyclerListView.setAdapter(mAdapter);
        // mtemClickListener is a field initialised when the fragment is constructed, so it is
        // already set here.
        mAdapter.setItemClickListener(mtemClickListener);
        //设置刷新
        mSwipeRefreshView.setDirection(SwipyRefreshLayoutDirection.BOTH);
        mSwipeRefreshView.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull asks for code 1 and a bottom pull for code 2; any other direction
                // value loads nothing.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    // 刷新
                    mPresenter.loadDriving(1);
                } else if(direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    // 加载更多
                    mPresenter.loadDriving(2);
                }
            }
        });
    }

    @Override
    public void initListView(List<DrivingEntity.DrivingInfo> dataList) {
        // A null or empty list is handled like error 1001 and shows the blank layout instead of
        // the list.
        if (dataList == null || dataList.size() < 1) {
            loadError(1001);
        } else {
            //刷新列表  结束下刷新
            mInfoList.clear();
            mInfoList.addAll(dataList);
            mBlankLayout.setVisibility(View.GONE);
            mSwipeRefreshView.setVisibility(View.VISIBLE);
            mSwipeRefreshView.setRefreshing(false);
            // The adapter is replaced with one built over dataList itself, while mInfoList holds a
            // copy of the same rows.
            mAdapter = new DrivingAdapter(getActivity().getApplicationContext(), dataList);
            mSlideRecyclerListView.setAdapter(mAdapter);
            // 设置分割线
            mSlideRecyclerListView.addItemDecoration(new DividerItemDecoration(SystemUtil.dip2qx(getContext(), 1)));
            // The new adapter needs the click listener again, since the old adapter's listener
            // goes with it.
            mAdapter.setItemClickListener(mtemClickListener);
        }
    }

    /**
     * Appends one page to mAdapter. An empty page only shows the no-more-data toast.
     */
    @Override
    public void loadMore(List<DrivingEntity.DrivingInfo> dataList) {
        //加载更多的
        mSwipeRefreshView.setRefreshing(false);
        mBlankLayout.setVisibility(View.GONE);
        mSwipeRefreshView.setVisibility(View.VISIBLE);
        if (dataList == null || dataList.size() < 1) {
            ToastUtil.showMessage(R.string.common_no_more_data);
        } else {
            if (dataList != null) {
                // Rows are appended to mInfoList as well, so clicks past the first page still
                // resolve; for example, after 10 rows and a page of 5, position 12 reads the third
                // new row.
                mInfoList.addAll(dataList);
                mAdapter.notifyDataSetChanged(dataList);
            }
        }
    }

    /**
     * Each code is checked on its own and any code other than 1001 to 1004 changes nothing; 1001
     * swaps to the blank layout without stopping the spinner.
     */
    @Override
    public void loadError(int errorCode) {

        //加载错误
        if (errorCode == 1001) {
            //没有获取到数据，显示空页面
            mBlankLayout.setVisibility(View.VISIBLE);
            mSwipeRefreshView.setVisibility(View.GONE);
        }
        //刷新
        if (errorCode == 1002) {
            mSwipeRefreshView.setRefreshing(false);
        }
        //加载无更多数据
        if (errorCode == 1003) {
            //返回的数据无更多
            ToastUtil.showMessage(R.string.common_no_more_data);
            mSwipeRefreshView.setRefreshing(false);
        }
        if (errorCode == 1004) {
            //网络连接错误
            ToastUtil.showMessage(R.string.common_net_busy);
            mSwipeRefreshView.setRefreshing(false);
        }
    }

    @Override
    public void refreshAll(List<DrivingEntity.DrivingInfo> list) {
        //刷新成功
        mSwipeRefreshView.setRefreshing(false);
        // The spinner is stopped before the empty check, so an empty refresh still ends the pull
        // before the blank layout is shown.
        if (list == null || list.size() < 1) {
            loadError(1001);
        } else {
            mInfoList.clear();
            mInfoList.addAll(list);
            mBlankLayout.setVisibility(View.GONE);
            mSwipeRefreshView.setVisibility(View.VISIBLE);
            // Unlike initListView, this reuses the existing adapter.
            mAdapter.updateDataAll(list);
        }
    }

    /**
     * The presenter is created in onCreateView instead, so one passed here is ignored.
     */
    @Override
    public void setPresenter(PackagePresenter.Presenter presenter) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each onCreateView binds anew, so this unbinds exactly that binding; a second unbind
        // would throw from the binder.
        unbinder.unbind();
        // The presenter ends with the view, and the next onCreateView builds a new one.
        mPresenter.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags lead to the same reload with code 1; if both are set, loadDriving(1) runs
        // twice.
        if(isEdit){
            //如果修改了
            mPresenter.loadDriving(1);
            isEdit = false;
        }
        if(isClick){
            //从购买页面返回
            mPresenter.loadDriving(1);
            isClick = false;
        }
    }

    /**
     * Only the blank layout's id does anything here; clicks on the list and refresh views also
     * arrive through the binder and fall to default.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.blankLayout:
                HashMap<String,String> map = new HashMap<>();
                map.put("packageType","Drivers");
                // The package type Drivers goes to AppUtils.buildUrl as a parameter map, and the
                // resulting url is passed to PackageWebViewActivity under the key web_url.
                String url = AppUtils.buildUrl(getContext(), Constants.PACKAGE_MALL_URL,map,true);
                Bundle mBundle = new Bundle();
                mBundle.putString("web_url",url);
                goActivity(PackageWebViewActivity.class,mBundle,false);
                // Set after the screen is started, so onResume reloads the list when the user
                // comes back.
                isClick = true;
                break;
            default:
                break;
        }
    }

    /**
     * 每条条目点击监听
     */
    public DrivingAdapter.ItemClickListener mtemClickListener = new DrivingAdapter.ItemClickListener() {
        @Override
        public void itemClick(int position) {
            Bundle bundle = new Bundle();
            // UNUSED rows open the editor and set isEdit so the list reloads on return; USED and
            // DONE rows open the preview with their status, and any other status does nothing.
            if(mInfoList.get(position).getStatus().equals("UNUSED")){
                //跳转到编辑界面
                bundle.putString("id",mInfoList.get(position).getPackageId());
                goActivity(DrivingEditActivity.class,bundle,false);
                isEdit = true;
                EventTracker.trackEvent(getContext(), "A_pcenter_tc_drive_use", "");
            }
            if(mInfoList.get(position).getStatus().equals("USED") || mInfoList.get(position).getStatus().equals("DONE")){
                //跳转到预览界面
                bundle.putString("id",mInfoList.get(position).getPackageId());
                bundle.putString("status",mInfoList.get(position).getStatus());
                goActivity(DrivingPreviewActivity.class,bundle,false);
                EventTracker.trackEvent(getContext(), "A_pcenter_tc_drive_used_see", "使用中的套餐，列表点击查看详情");
            }
        }
    };



}
