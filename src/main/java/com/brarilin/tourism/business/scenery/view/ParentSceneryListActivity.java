/*
 * Lists top-level scenery entries in a pull-to-refresh list and opens the child list for a tapped
 * entry. onCreate inflates the layout, binds the views and calls initView, which creates the
 * presenter and adapter and starts the first load. initData is empty, so no Intent data is read.
 * The presenter callbacks initListView, loadMore and loadError fill mSceneryBeanList, the list the
 * adapter renders, and switch between the list and an empty-state layout. A tap passes the tapped
 * SceneryBean under the "SceneryBean" key, the key ChildrenSceneryListActivity reads in its
 * initData.
 */
package com.brarilin.tourism.business.scenery.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.framework.widget.RippleView;
import com.brarilin.framework.widget.xrecyclerview.XRecyclerView;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.callrecord.presentation.RecordPresenter;
import com.brarilin.tourism.business.discovery.data.model.LocationBean;
import com.brarilin.tourism.business.main.bean.SceneryBean;
import com.brarilin.tourism.business.scenery.adapter.ParentSceneryAdapter;
import com.brarilin.tourism.business.scenery.presenter.Impl.SceneryListPresenterImpl;
import com.brarilin.tourism.business.scenery.presenter.SceneryListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐景点详情列表
 */

public class ParentSceneryListActivity extends BaseActivity implements SceneryListPresenter.View, RippleView.OnRippleCompleteListener {
    public RippleView mCommonTitleRvLeft;
    public TextView mCommonTitleTvTitle;
    public XRecyclerView mSceneryXcrlv;
    public LinearLayout mCommonEmpty;
    public SceneryListPresenter.Presenter mSceneryListPresenter;
    public ParentSceneryAdapter mSceneryAdapter;
    public List<SceneryBean> mSceneryBeanList = new ArrayList<>();
    public ArrayList<LocationBean> mLocationBeanArrayList;

    /**
     * 设置空页面显示
     */
    private void setEmptyDate(boolean isEmpty) {
        // True shows the empty layout and hides the list with GONE, so the list takes no space.
        // False does the reverse. loadError passes true, and initListView passes false.
        if (isEmpty) {
            mCommonEmpty.setVisibility(View.VISIBLE);
            mSceneryXcrlv.setVisibility(View.GONE);
        } else {
            mCommonEmpty.setVisibility(View.GONE);
            mSceneryXcrlv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void setPresenter(RecordPresenter.Presenter presenter) {

    }

    @Override
    public void initView() {
        mSceneryListPresenter = new SceneryListPresenterImpl(this);
        mCommonTitleRvLeft.setOnRippleCompleteListener(this);
        mCommonTitleTvTitle.setText(R.string.scenery_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSceneryXcrlv.setPullRefreshEnabled(true);
        mSceneryXcrlv.setLayoutManager(layoutManager);
        mSceneryXcrlv.setRefreshProgressStyle(23);
        mSceneryXcrlv.setLoadingMoreProgressStyle(23);
        mSceneryXcrlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh turns load-more on again, after loadMore or initListView may have
                // switched it off. The 0 second argument fills the slot where the child screen
                // passes its parent id.
                mSceneryXcrlv.setLoadingMoreEnabled(true);
                mSceneryListPresenter.start();
                mSceneryListPresenter.loadSceneryList(0, 0);
            }

            @Override
            public void onLoadMore() {
                mSceneryListPresenter.loadSceneryList(2, 0);
            }
        });
        //快速创建适配器
        mSceneryAdapter = new ParentSceneryAdapter(getApplicationContext(), mSceneryBeanList, new ParentSceneryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(SceneryBean sceneryBean) {
                //跳转到子景点列表
                Bundle bundle = new Bundle();
                // The whole bean is passed along. The child screen shows it as its first row and
                // uses its id for its own loads.
                bundle.putSerializable("SceneryBean", sceneryBean);
                goActivity(ChildrenSceneryListActivity.class, bundle, false);
            }
        });
        mSceneryXcrlv.setAdapter(mSceneryAdapter);
        // The first load uses the same arguments as a refresh, but it does not call start().
        mSceneryListPresenter.loadSceneryList(0, 0);
    }

    @Override
    public void initDateToView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenery_parent_activity);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Unbinder returned here is used at once to null the view fields and remove the left
        // icon listener, and then the presenter is destroyed.
        ButterKnife.bind(this).unbind();
        mSceneryListPresenter.destroy();
    }

    @Override
    public void loadError(int errCode) {
        mSceneryXcrlv.loadMoreComplete();
        mSceneryXcrlv.refreshComplete();
        // The empty layout appears only when nothing has been loaded yet. A failed refresh or
        // load-more with rows present keeps those rows visible.
        if (mSceneryBeanList == null || mSceneryBeanList.size() <= 0) {
            setEmptyDate(true);
        }
        if (errCode == 1003) {
            ToastUtil.showMessage(R.string.im_passive_hangup_net_error);
        }
    }

    @Override
    public void loadMore(boolean isNull, List<SceneryBean> mData) {
        // A null or empty page leaves the list unchanged and skips loadMoreComplete.
        if (mData != null && mData.size() > 0) {
            mSceneryBeanList.addAll(mData);
            mSceneryAdapter.notifyDataSetChanged();
            mSceneryXcrlv.loadMoreComplete();
        }
        // When isNull is false, load-more is turned off completely until the next onRefresh turns
        // it on again.
        if (!isNull) {
            mSceneryXcrlv.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void initListView(boolean isNull, List<SceneryBean> mData) {
        // This runs without any size check. The list is shown, the refresh is completed and the
        // rows are replaced by mData, so old rows [A, B, C] with a response [D] become [D].
        setEmptyDate(false);
        mSceneryXcrlv.refreshComplete();
        mSceneryBeanList.clear();
        mSceneryBeanList.addAll(mData);
        mSceneryAdapter.notifyDataSetChanged();
        if (!isNull) {
            mSceneryXcrlv.setLoadingMoreEnabled(false);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the left title icon is bound to this method, and a click on it closes the
            // screen.
            case R.id.common_title_iv_left:
                this.finish();
                break;
        }
    }

    @Override
    public void onComplete(RippleView rippleView) {

    }
}
