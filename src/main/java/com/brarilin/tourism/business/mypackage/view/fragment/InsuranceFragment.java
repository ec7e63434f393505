/*
 * Shows a pull-to-refresh list of insurance packages, and swaps to a blank layout when there are
 * none. onCreateView binds the views, creates a PackagePresenterImpl with this fragment as its
 * view, installs an empty adapter and asks for the first load with code 0. Top and bottom pulls
 * ask with codes 1 and 2. The view callbacks keep mInfoList matching the shown rows, since item
 * clicks read it by position. Tapping tv_go opens the web mall and sets isClick, so onResume
 * reloads with code 1 on return.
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
import com.brarilin.tourism.business.mypackage.data.model.InsuranceEntity;
import com.brarilin.tourism.business.mypackage.presentation.PackagePresenter;
import com.brarilin.tourism.business.mypackage.presentation.adapter.InsuranceAdapter;
import com.brarilin.tourism.business.mypackage.presentation.impl.PackagePresenterImpl;
import com.brarilin.tourism.business.mypackage.view.activity.InsurancePreviewActivity;
import com.brarilin.tourism.business.mypackage.view.activity.PackageWebViewActivity;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.test.AppUtils;
import com.test.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功 能：保险套餐
 */
public class InsuranceFragment extends BaseFragment implements PackagePresenter.InsuranceView {


    /**
     * InsuranceFragment$$ViewBinder assigns these four views, and its unbind sets them to null in
     * onDestroyView.
     */
    public SlideRecyclerListView mSlideRecyclerListView;

    public SwipeRefreshView mSwipeRefreshView;

    public LinearLayout mBlankLayout;

    public TextView mTvGo;

    public Unbinder unbinder;

    public PackagePresenter.Presenter mPresenter;

    /**
     * Holds the rows currently shown; itemClick reads it by position.
     */
    public List<InsuranceEntity.InsuranceInfo> mInfoList = new ArrayList<>();

    public InsuranceAdapter mAdapter;

    /**
     * Set when tv_go opens the web mall; onResume reloads and clears it.
     */
    public boolean isClick = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so container's layout parameters are not applied to the
        // root.
        View view = inflater.inflate(R.layout.fragment_package_insurance, null);
        unbinder = ButterKnife.bind(this, view);
        // Must exist before the loadInsurance call below and before any pull reaches the listener
        // from initView.
        mPresenter = new PackagePresenterImpl(this);
        initView();
        mPresenter.loadInsurance(0);  // 第一次进入时初始化数据
        return view;
    }

    @Override
    public void initView() {
        // Built here too, so a refresh or a page after a failed first load has a list to fill.
        mAdapter = new InsuranceAdapter(getActivity().getApplicationContext(), mInfoList);
        mSlideRecyclerListView.setAdapter(mAdapter);
        // mtemClickListener is initialised when the fragment is constructed, so it is already set
        // at this point.
        mAdapter.setItemClickListener(mtemClickListener);
        //设置刷新
        mSwipeRefreshView.setDirection(SwipyRefreshLayoutDirection.BOTH);
        mSwipeRefreshView.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull asks for code 1 and a bottom pull for code 2; other directions load
                // nothing.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    // 刷新
                    mPresenter.loadInsurance(1);
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    // 加载更多
                    mPresenter.loadInsurance(2);
                }
            }
        });
    }

    @Override
    public void initListView(List<InsuranceEntity.InsuranceInfo> dataList) {
        // A null or empty first list is handled like error 1001 and shows the blank layout.
        if (dataList == null || dataList.size() < 1) {
            loadError(1001);
        } else {
            //刷新列表  结束下刷新
            mInfoList.clear();
            mInfoList.addAll(dataList);
            mBlankLayout.setVisibility(View.GONE);
            mSwipeRefreshView.setVisibility(View.VISIBLE);
            mSwipeRefreshView.setRefreshing(false);
            // Replaced by an adapter over dataList, while mInfoList keeps a copy; the new adapter
            // needs the click listener again, which is set below.
            mAdapter = new InsuranceAdapter(getActivity().getApplicationContext(), dataList);
            mSlideRecyclerListView.setAdapter(mAdapter);
            // 设置分割线
            mSlideRecyclerListView.addItemDecoration(new DividerItemDecoration(SystemUtil.dip2qx(getContext(), 1)));
            mAdapter.setItemClickListener(mtemClickListener);
        }
    }

    /**
     * Appends one page to mAdapter. An empty page only shows a toast.
     */
    @Override
    public void loadMore(List<InsuranceEntity.InsuranceInfo> dataList) {
        // The spinner is stopped and the list shown even for an empty page.
        mSwipeRefreshView.setRefreshing(false);
        mBlankLayout.setVisibility(View.GONE);
        mSwipeRefreshView.setVisibility(View.VISIBLE);
        //加载更多的
        if (dataList == null || dataList.size() < 1) {
            ToastUtil.showMessage(R.string.common_no_more_data);
        } else {
            if (dataList != null) {
                // Appended to mInfoList as well; after 10 rows and a page of 5, position 14 reads
                // the last new row.
                mInfoList.addAll(dataList);
                mAdapter.notifyDataSetChanged(dataList);
            }
        }
    }

    @Override
    public void loadError(int errorCode) {
        // isDetached reports an explicit detach from the activity's UI; while detached, no error
        // code changes the views or shows a toast.
        if (!isDetached()) {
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
    }

    @Override
    public void refreshAll(List<InsuranceEntity.InsuranceInfo> list) {
        //刷新成功
        mSwipeRefreshView.setRefreshing(false);
        // The spinner is already stopped, so an empty refresh ends the pull and then shows the
        // blank layout.
        if (list == null || list.size() < 1) {
            loadError(1001);
        } else {
            mInfoList.clear();
            mInfoList.addAll(list);
            mBlankLayout.setVisibility(View.GONE);
            mSwipeRefreshView.setVisibility(View.VISIBLE);
            // Reuses the existing adapter.
            mAdapter.updateDataAll(list);
        }
    }

    /**
     * The presenter is created in onCreateView, so one passed here is ignored.
     */
    @Override
    public void setPresenter(PackagePresenter.Presenter presenter) {

    }

    public void onViewClicked(View view) {
        // Only tv_go leads anywhere; clicks on the list and refresh views fall to default.
        switch (view.getId()) {
            case R.id.tv_go:
                //跳转web界面购买
                HashMap<String,String> map = new HashMap<>();
                map.put("packageType","Insurance");
                // Insurance is passed as packageType, and the built url goes to
                // PackageWebViewActivity under web_url.
                String url = AppUtils.buildUrl(getContext(), Constants.PACKAGE_MALL_URL,map,true);
                Bundle mBundle = new Bundle();
                mBundle.putString("web_url",url);
                goActivity(PackageWebViewActivity.class,mBundle,false);
                isClick = true;
                break;
            default:
                break;
        }
    }

    /**
     * 每条条目点击监听
     */
    public InsuranceAdapter.ItemClickListener mtemClickListener = new InsuranceAdapter.ItemClickListener() {
        @Override
        public void itemClick(int position) {
                // Every row opens the preview, whatever its status, passing both id and status.
                Bundle bundle = new Bundle();
                //跳转到预览界面
                 bundle.putString("id", mInfoList.get(position).getPackageId());
                 bundle.putString("status", mInfoList.get(position).getStatus());
                goActivity(InsurancePreviewActivity.class, bundle, false);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes this view's binding; a second unbind on it would throw.
        unbinder.unbind();
        mPresenter.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the web mall reloads with code 1, and the flag is cleared so a later
        // resume does not reload again.
        if(isClick){
            //从购买页面返回
            mPresenter.loadInsurance(1);
            isClick = false;
        }
    }
}
