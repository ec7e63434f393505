/*
 * Favourite translators screen, which loads its list itself without a presenter. initData requests
 * the collection with the default parameters and, on the main thread, shows each translator's
 * userName as one row. A rejected reply or missing data gives an empty list; that, like a network
 * error, shows the empty text.
 */
package com.brarilin.tourism.business.collection.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.iolht.bean.TranslatorInfoBean;
import com.brarilin.tourism.R;
import com.brarilin.tourism.common.BaseHttpResultBean;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.test.MainThreadScheduler;

import java.util.ArrayList;

/**
 * 收藏的译员：每行一个译员的昵称，没有收藏时显示空页面。
 */
public class CollectionActivity extends BaseActivity {
    public ListView mListView;
    public TextView mTvEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        mListView = (ListView) findViewById(R.id.collection_list);
        mTvEmpty = (TextView) findViewById(R.id.collection_tv_empty);
        initView();
        // Runs right after the views are bound, because the reply writes to mListView and
        // mTvEmpty.
        initData();
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.common_title_tv_title)).setText(R.string.collection_title);
        findViewById(R.id.common_title_iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        RetrofitUtlis.getInstance().getTeServceRetrofit()
                .getCollectionList(RetrofitUtlis.getDefaultParam(this))
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(MainThreadScheduler.get())
                .subscribe(new FlexObserver<CollectionResultBean>() {
                    @Override
                    public void onNext(CollectionResultBean result) {
                        // Starts empty, so a rejected reply still replaces the adapter with an
                        // empty list and shows the empty text.
                        ArrayList<String> rows = new ArrayList<>();
                        // Only result code 1 with data fills the rows; the server's message is not
                        // shown.
                        if (1 == result.getResult() && result.data != null) {
                            for (TranslatorInfoBean translator : result.data) {
                                // Only the name is shown; the other translator fields in the reply
                                // are not used.
                                rows.add(translator.getUserName());
                            }
                        }
                        // A fresh adapter on the activity context replaces the list on every
                        // reply.
                        mListView.setAdapter(new ArrayAdapter<>(CollectionActivity.this, android.R.layout.simple_list_item_1, rows));
                        mTvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike onNext, an error leaves the current adapter as it is and only
                        // shows the empty text.
                        mTvEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public boolean doInBackground(CollectionResultBean result) {
                        return false;
                    }
                });
    }

    @Override
    public void initDateToView() {

    }

    /** 收藏列表的应答：data 是收藏的译员。 */
    public static class CollectionResultBean extends BaseHttpResultBean {
        /**
         * Parsed as TranslatorInfoBean, so each entry has the same fields as the translator taking
         * an order; only userName is read here.
         */
        public ArrayList<TranslatorInfoBean> data;
    }
}
