/*
 * Runs the discovery screen: a banner, a three-column scenery grid and a paged information list
 * inside a NestedScrollView, with pull-to-refresh around them. onCreateView binds the views and
 * calls initView, which creates the presenter, listeners, list and adapter. onStart then calls
 * initData, and the presenter answers through initBannerListView, initSceneryListView,
 * initInformationListView or loadError. The isNeedLoad flags skip sections already filled.
 * informationLoading blocks overlapping page requests and item clicks. isCanInformationLoadMore
 * stops scroll paging once a page reports no more data.
 */
package com.brarilin.tourism.business.main.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarilin.framework.base.BaseFragment;
import com.brarilin.framework.netutils.NetworkUtils;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.framework.widget.xrecyclerview.XRecyclerView;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.commonweb.CommonWebViewActivity;
import com.brarilin.tourism.business.main.adapter.PopularInformationAdapter;
import com.brarilin.tourism.business.main.adapter.PopularSceneryAdapter;
import com.brarilin.tourism.business.main.bean.InformationBean;
import com.brarilin.tourism.business.main.bean.SceneryBean;
import com.brarilin.tourism.business.main.presenter.FoundPresenter;
import com.brarilin.tourism.business.main.presenter.Impl.FoundPresenterImpl;
import com.brarilin.tourism.business.scenery.view.ChildrenSceneryListActivity;
import com.brarilin.tourism.business.scenery.view.ParentSceneryListActivity;
import com.brarilin.tourism.common.widget.banner2.BannerView;
import com.brarilin.tourism.common.widget.banner2.SimpleBannerAdapter;
import com.brarilin.tourism.common.widget.banner2.bean.BannerBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.ApiConstants;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class FoundFragment extends BaseFragment implements FoundPresenter.View {

    public Unbinder unbinder;
    /**
     * Looked up with findViewById in onCreateView rather than by the binder, and before initView,
     * which registers its refresh listener.
     */
    public SmartRefreshLayout smartRefreshLayout;

    public BannerView banner_view;

    public RecyclerView mMainFoundSceneryRclv;
    public PopularSceneryAdapter mPopularSceneryAdapter = null;

    public XRecyclerView mMainFoundInformationXrlv;
    public PopularInformationAdapter mPopularInformationAdapter = null;
    /**
     * Created in initView and passed to the information adapter. initData clears it and
     * initInformationListView appends to it, each followed by notifyDataSetChanged.
     */
    public List<InformationBean> mInformationBeanList = null;
    /**
     * Cleared when a page reports isMore false. Only pull-to-refresh sets it back to true.
     */
    public boolean isCanInformationLoadMore = true;

    /**
     * Each flag starts true and is cleared by its section's callback, so later onStart calls skip
     * that request. The banner flag is cleared only for a non-empty list; the scenery and
     * information flags are cleared on any callback.
     */
    public boolean isNeedLoad_Banner = true;
    public boolean isNeedLoad_Scenery = true;
    public boolean isNeedLoad_Information = true;
    public NestedScrollView mNestedScrollView;

    private void initData(boolean isOnRefresh) {

        // On pull-to-refresh, banner and scenery are requested again only if their flags are still
        // set, so once loaded, a refresh refetches only the information list.
        if (isNeedLoad_Banner) {
            mFoundPresenter.loadBannerData();
        }
        if (isNeedLoad_Scenery) {
            mFoundPresenter.loadSceneryData();
        }
        if (isOnRefresh || isNeedLoad_Information){
            // Relies on initView having created the list and adapter, which onCreateView
            // guarantees before onStart.
            mInformationBeanList.clear();//下来刷新，清除原有数据
            mPopularInformationAdapter.notifyDataSetChanged();
            // start comes before loadInformationData on every fresh load. Scroll paging calls
            // loadInformationData alone.
            mFoundPresenter.start();
            mFoundPresenter.loadInformationData();
            // Set right after the request. Scroll paging and item clicks stay blocked until
            // initInformationListView or loadError clears it.
            informationLoading = true;
        }
    }


    @Override
    public void initBannerListView(List<BannerBean> bannerBeans) {
        // A null or empty list leaves the flag set, so the next onStart requests the banner again.
        if (bannerBeans != null && bannerBeans.size() > 0) {
            isNeedLoad_Banner = false;

            banner_view.setAdapter(new SimpleBannerAdapter<BannerBean>(bannerBeans) {
                @Override
                public void bindImage(ImageView imageView, BannerBean bannerBean) {
                    RequestOptions requestOptions = new RequestOptions().centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    RequestManager requestManager = Glide.with(getContext());
                    requestManager.setDefaultRequestOptions(requestOptions);
                    requestManager.load(bannerBean.getImg_path()).into(imageView);
                }

                @Override
                public void bindTitle(TextView textView, BannerBean bannerBean) {
                    // Concatenating with "" turns a null title into the text "null" instead of
                    // passing null.
                    textView.setText(bannerBean.getTitle() + "");
                }

                @Override
                public void onItemClicked(int position, BannerBean bean) {
                    // Network is checked at click time; offline clicks only show a toast.
                    boolean isNetWorkAvailable = NetworkUtils.isNetworkAvailable(mFragmentActivity);
                    if (isNetWorkAvailable) {
                        Bundle bundle = new Bundle();
                        bundle.putString("web_url", bean.getLink());
                        goActivity(CommonWebViewActivity.class, bundle, false);
                    } else {
                        ToastUtil.showMessage(R.string.common_aliapy_net_exception);
                    }
                }
            });
        }
    }

    @Override
    public void initInformationListView(List<InformationBean> informationBeanList, boolean isMore) {
        isNeedLoad_Information = false;

        // An empty or null page appends nothing and skips loadMoreComplete. Paging then depends
        // only on isMore.
        if (informationBeanList != null && informationBeanList.size() > 0) {
            mInformationBeanList.addAll(informationBeanList);
            mPopularInformationAdapter.notifyDataSetChanged();
            mMainFoundInformationXrlv.loadMoreComplete();
        }
        // This only ever turns paging off; isMore true never turns it back on.
        if (!isMore){
            isCanInformationLoadMore = isMore;//加载更多数据为空，就把址设置为false
        }

        // Cleared after every result, empty or not, so scroll paging and item clicks resume.
        informationLoading = false;//每次加载更多之后更新网络状态为false


    }

    @Override
    public void initSceneryListView(List<SceneryBean> sceneryBeanList) {
        isNeedLoad_Scenery = false;

        //三列网格布局
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 3);
        mMainFoundSceneryRclv.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);

        PopularSceneryAdapter popularSceneryAdapter = new PopularSceneryAdapter(getActivity().getApplicationContext(), sceneryBeanList, new PopularSceneryAdapter.ItemClickListener() {
            @Override
            public void onItemClick(SceneryBean bean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("SceneryBean", bean);
                goActivity(ChildrenSceneryListActivity.class, bundle, false);
            }
        });
        mMainFoundSceneryRclv.setAdapter(popularSceneryAdapter);
    }

    @Override
    public void initView() {
        mFoundPresenter = new FoundPresenterImpl(this);

        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-enables paging before reloading, since the refreshed list starts again from
                // its first page.
                isCanInformationLoadMore = true;
                //请求数据
                initData(true);
                // The spinner is closed after a 1000 ms delay, not when the requests finish.
                smartRefreshLayout.finishRefresh(1000);//结束下拉刷新

            }
        });



        mInformationBeanList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mFragmentActivity.getApplicationContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        // Pulls are handled by the outer SmartRefreshLayout, so the list itself only shows
        // load-more progress.
        mMainFoundInformationXrlv.setPullRefreshEnabled(false);
        mMainFoundInformationXrlv.setLayoutManager(linearLayoutManager);
        mMainFoundInformationXrlv.setRefreshProgressStyle(23);
        //设置刷新小圆圈为样式
        mMainFoundInformationXrlv.setLoadingMoreProgressStyle(23);
        mMainFoundInformationXrlv.setHasFixedSize(false);
        mMainFoundInformationXrlv.setFocusable(false);
        mPopularInformationAdapter = new PopularInformationAdapter(mFragmentActivity.getApplicationContext(), mInformationBeanList,
                new PopularInformationAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The network state is read before the loading check, but a click during
                        // loading is still ignored.
                        boolean isNetWorkAvailable = NetworkUtils.isNetworkAvailable(mFragmentActivity);
                        if (informationLoading) {//如果网络正在加载中，点击无效
                            return;
                        }
                        if (isNetWorkAvailable) {
                            Bundle bundle = new Bundle();
                            // The adapter position is used as the news id; for example, position 2
                            // opens BASE_URL + "mobile/#/newsDetail?id=2".
                            bundle.putString("web_url", ApiConstants.BASE_URL + "mobile/#/newsDetail?id=" + position);
                            goActivity(CommonWebViewActivity.class, bundle, false);
                        } else {
                            ToastUtil.showMessage(R.string.common_aliapy_net_exception);
                        }
                    }
                });
        mMainFoundInformationXrlv.setAdapter(mPopularInformationAdapter);

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // 滚动到底部时加载更多
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (isCanInformationLoadMore && !informationLoading) {
                        // Set before the request, so repeated scroll events at the bottom can't
                        // start a second page request.
                        informationLoading = true;
                        mFoundPresenter.loadInformationData();
                    }
                }
            }
        });

    }

    /**
     * Created in initView with this fragment as its view; every data request goes through it.
     */
    public FoundPresenter.Presenter mFoundPresenter;

    @Override
    public void setPresenter(FoundPresenter.Presenter presenter) {

    }

    /**
     * Clears informationLoading so paging and clicks work again after a failure. The isNeedLoad
     * flags are left as they were, so the next onStart retries any unfilled section.
     */
    @Override
    public void loadError(int errorCode) {
        ToastUtil.showMessage(R.string.common_aliapy_net_exception);
        //没数据时关闭加载控件
        smartRefreshLayout.finishRefresh(false);
        informationLoading = false;
    }


    @Subscribe
    public void onEventMainThread(Integer event) {
        Log.d("XX", "EventBus收到int:" + event);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with a null parent, so the root's layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.fragment_main_fonut, null);
        // Binding must come before initView, which uses the bound list and scroll view.
        unbinder = ButterKnife.bind(this, view);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);

        initView();
        return view;
    }

    /**
     * True while an information page request is outstanding.
     */
    public boolean informationLoading = false;

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the fragment requests only sections whose flags are
        // still set. Offline, it closes any refresh spinner and shows a toast.
        boolean isNetWorkAvailable = NetworkUtils.isNetworkAvailable(mFragmentActivity);
        if (isNetWorkAvailable) {
            initData(false);
        } else {
            smartRefreshLayout.finishRefresh(false);
            ToastUtil.showMessage(R.string.common_aliapy_net_exception);
        }
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the "more" view opens the parent scenery list; the tracking call below runs for
        // every view passed in.
        switch (v.getId()) {
            case R.id.tv_main_found_scenery_more:
                goActivity(ParentSceneryListActivity.class, false);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
