/*
 * Shows one parent scenery entry followed by its child sceneries in a pull-to-refresh list, with a
 * title icon that switches the shown names between two languages. onCreate inflates the layout and
 * binds the views. Next, initData reads the SceneryBean from the launching Intent, and initView
 * builds the presenter and adapter and starts the first load. That order is needed because
 * initView reads both the bound views and mSceneryBean. The presenter answers through
 * initListView, loadMore and loadError, which update mSceneryBeanList, the list the adapter
 * renders. Tapping a row opens a web detail page whose URL carries the current isChina value.
 */
package com.brarilin.tourism.business.scenery.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.netutils.NetworkUtils;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.framework.widget.RippleView;
import com.brarilin.framework.widget.xrecyclerview.XRecyclerView;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.callrecord.presentation.RecordPresenter;
import com.brarilin.tourism.business.main.bean.SceneryBean;
import com.brarilin.tourism.business.scenery.adapter.ChildrenSceneryAdapter;
import com.brarilin.tourism.business.scenery.presenter.Impl.SceneryListPresenterImpl;
import com.brarilin.tourism.business.scenery.presenter.SceneryListPresenter;
import com.test.ApiConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 景点详情列表
 */

public class ChildrenSceneryListActivity extends BaseActivity implements SceneryListPresenter.View, RippleView.OnRippleCompleteListener {
    public RippleView mCommonTitleRvLeft;
    public TextView mCommonTitleTvTitle;
    public RippleView mCommonTitleRvRight;
    public ImageView mCommonTitleIvRight;
    public XRecyclerView mSceneryXcrlv;
    public SceneryListPresenter.Presenter mSceneryListPresenter;
    public ChildrenSceneryAdapter mChildrenSceneryAdapter;
    /**
     * This is the parent entry passed in by the launching screen, and it always stays the first
     * element of mSceneryBeanList.
     */
    public SceneryBean mSceneryBean;
    public List<SceneryBean> mSceneryBeanList = new ArrayList<>();
    /**
     * A value of 1 pairs with the scenery_list_zh icon and getName, and 0 pairs with
     * scenery_list_en and getName_en. onViewClicked toggles it, and it is read again on each row
     * tap.
     */
    public int isChina = 1;

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra(BaseActivity.BUNDLE);
        // initView reads this bean's name and id, so initData must run before initView.
        mSceneryBean = (SceneryBean) bundle.getSerializable("SceneryBean");
    }

    @Override
    public void setPresenter(RecordPresenter.Presenter presenter) {

    }

    @Override
    public void initView() {
        // The parent entry is shown as the first row before any network data arrives.
        mSceneryBeanList.add(mSceneryBean);
        mSceneryListPresenter = new SceneryListPresenterImpl(this);
        mCommonTitleTvTitle.setText(mSceneryBean.getName());
        mCommonTitleRvRight.setVisibility(View.VISIBLE);
        mCommonTitleRvRight.setOnRippleCompleteListener(this);
        mCommonTitleIvRight.setImageResource(R.drawable.scenery_list_zh);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSceneryXcrlv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh turns load-more on again and restarts the presenter before it reloads.
                // The first argument is 0 for refresh loads and 2 for load-more loads, and both
                // pass the parent's id.
                mSceneryXcrlv.setLoadingMoreEnabled(true);
                mSceneryListPresenter.start();
                mSceneryListPresenter.loadSceneryList(0, mSceneryBean.getId());
            }

            @Override
            public void onLoadMore() {
                mSceneryListPresenter.loadSceneryList(2, mSceneryBean.getId());
            }
        });
        mSceneryXcrlv.setLayoutManager(layoutManager);
        mSceneryXcrlv.setRefreshProgressStyle(23);
        mSceneryXcrlv.setLoadingMoreProgressStyle(23);
        mChildrenSceneryAdapter = new ChildrenSceneryAdapter(getApplicationContext(), mSceneryBeanList, new ChildrenSceneryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int id) {
                // The detail page opens only when the network is available. Otherwise a toast is
                // shown and nothing opens.
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    //景点详情
                    Bundle bundle = new Bundle();
                    // For id 42 while the first language is shown, the link ends in
                    // "mobile/#/tourDetail?id=42&isChina=1" after the ApiConstants.BASE_URL prefix.
                    bundle.putString("web_url", ApiConstants.BASE_URL + "mobile/#/tourDetail?id=" + id + "&isChina=" + isChina);
                    goActivity(SceneryDetailsWebViewActivity.class, bundle, false);
                } else {
                    ToastUtil.showMessage(R.string.common_aliapy_net_exception);
                }
            }
        });
        mSceneryXcrlv.setAdapter(mChildrenSceneryAdapter);
        // The first load uses the same arguments as a refresh, but it does not call start() or
        // re-enable load-more.
        mSceneryListPresenter.loadSceneryList(0, mSceneryBean.getId());
    }

    @Override
    public void initDateToView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scenery_children_activity);
        // Binding must come before initView, which writes to the bound view fields.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The Unbinder returned here is used at once to null the view fields and remove the title
        // icon listeners, and then the presenter is destroyed.
        ButterKnife.bind(this).unbind();
        mSceneryListPresenter.destroy();
    }

    @Override
    public void loadError(int errCode) {
        // Both indicators are completed because the error can answer either a refresh or a
        // load-more, and nothing records which one it was.
        mSceneryXcrlv.loadMoreComplete();
        mSceneryXcrlv.refreshComplete();
        // Only error code 1003 shows a toast. Any other code just stops the indicators.
        if (errCode == 1003) {
            ToastUtil.showMessage(R.string.im_passive_hangup_net_error);
        }
    }

    @Override
    public void loadMore(boolean isNull, List<SceneryBean> mData) {
        // A null or empty page leaves the list unchanged, and loadMoreComplete is not called in
        // that case.
        if (mData != null && mData.size() > 0) {
            mSceneryBeanList.addAll(mData);
            mChildrenSceneryAdapter.notifyDataSetChanged();
            mSceneryXcrlv.loadMoreComplete();
        }
        // When isNull is false, auto loading more is switched off. A true value leaves that
        // setting as it is.
        if (!isNull) {
            mSceneryXcrlv.setAutoLoadingMore(false);
        }
    }

    @Override
    public void initListView(boolean isNull, List<SceneryBean> mData) {
        // With parent P and a response [A, B], the list becomes [P, A, B], replacing any rows
        // added by earlier load-more pages. An empty or null response keeps the current list and
        // skips refreshComplete.
        if (mSceneryXcrlv != null && mData != null && mData.size() > 0) {
            mSceneryXcrlv.refreshComplete();
            mSceneryBeanList.clear();
            mSceneryBeanList.add(mSceneryBean);
            mSceneryBeanList.addAll(mData);
            mChildrenSceneryAdapter.notifyDataSetChanged();
        }
        if (!isNull) {
            mSceneryXcrlv.setAutoLoadingMore(false);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_iv_left:
                this.finish();
                break;
            case R.id.common_title_iv_right:
                // A value of 0 switches to 1 with the zh icon and getName. Any other value
                // switches to 0 with the en icon and getName_en. The adapter receives the new
                // value so its rows change too.
                if (isChina == 0) {
                    isChina = 1;
                    mCommonTitleIvRight.setImageResource(R.drawable.scenery_list_zh);
                    mCommonTitleTvTitle.setText(mSceneryBean.getName());
                } else {
                    isChina = 0;
                    mCommonTitleIvRight.setImageResource(R.drawable.scenery_list_en);
                    mCommonTitleTvTitle.setText(mSceneryBean.getName_en());
                }
                mChildrenSceneryAdapter.setLanguage(isChina);
                break;
        }
    }

    /**
     * This listener is registered on mCommonTitleRvRight in initView, and its body is empty.
     */
    @Override
    public void onComplete(RippleView rippleView) {

    }
}
