package com.brarilin.tourism.business.callrecord.presentation;

import com.brarilin.tourism.common.BaseHttpResultBean;
import com.brarilin.tourism.common.BasePresenter;
import com.brarilin.tourism.common.BaseView;

import java.util.ArrayList;

/**
 * Contract of the call record screens; the scenery list views name its Presenter type too.
 */
public interface RecordPresenter {

    interface View extends BaseView<Presenter> {
        void showRecords(ArrayList<RecordBean> records);

        void loadError();
    }

    interface Presenter extends BasePresenter {
        /** 取登录用户的通话记录。 */
        void loadRecords();
    }

    /** 一次通话：订单类型（Voice、Text、Picture……）和时长（秒）。 */
    class RecordBean {
        public String orderType;
        public int duration;
    }

    class RecordListResultBean extends BaseHttpResultBean {
        public ArrayList<RecordBean> data;
    }
}
