/*
 * The call record screen, which acts as the presenter's View. onCreate binds the list and the
 * empty text, creates RecordPresenterImpl with itself, then asks it to load. showRecords turns
 * each record into one text row with its order type and its duration in minutes and seconds.
 * loadError, or an empty list, shows the empty text.
 */
package com.brarilin.tourism.business.callrecord.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.callrecord.presentation.RecordPresenter;
import com.brarilin.tourism.business.callrecord.presentation.impl.RecordPresenterImpl;
import com.brarilin.tourism.common.basecall.bean.OrderType;

import java.util.ArrayList;

/**
 * 通话记录：每行一次通话的订单类型和时长，没有记录时显示空页面。
 */
public class RecordListActivity extends BaseActivity implements RecordPresenter.View {
    public RecordPresenter.Presenter mPresenter;
    public ListView mListView;
    public TextView mTvEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        mListView = (ListView) findViewById(R.id.record_list);
        mTvEmpty = (TextView) findViewById(R.id.record_tv_empty);
        // The presenter must be set before initData, which calls it.
        setPresenter(new RecordPresenterImpl(this));
        initView();
        initData();
    }

    @Override
    public void setPresenter(RecordPresenter.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.common_title_tv_title)).setText(R.string.record_title);
        findViewById(R.id.common_title_iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.loadRecords();
    }

    @Override
    public void initDateToView() {

    }

    @Override
    public void showRecords(ArrayList<RecordPresenter.RecordBean> records) {
        ArrayList<String> rows = new ArrayList<>();
        for (RecordPresenter.RecordBean record : records) {
            // The label is picked by the OrderType constant's position, so record_order_types must
            // list labels in the order of OrderType's constants. An orderType string that names no
            // constant throws IllegalArgumentException.
            String orderType = getResources().getStringArray(R.array.record_order_types)[OrderType.valueOf(record.orderType).ordinal()];
            // The duration is split into minutes and seconds: 125 seconds gives 2 and 5 for the
            // record_item format.
            rows.add(getString(R.string.record_item, orderType, record.duration / 60, record.duration % 60));
        }
        // Each delivery builds a fresh adapter that replaces the whole list.
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        mTvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadError() {
        // Only the empty text changes; any rows already shown stay in the list.
        mTvEmpty.setVisibility(View.VISIBLE);
    }
}
