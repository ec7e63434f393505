/*
 * Presenter for the call record screen. loadRecords requests the user's records with the default
 * parameters. A successful list goes to the View through showRecords. A result code other than 1,
 * missing data or a network error all end in loadError. The lifecycle methods do nothing.
 */
package com.brarilin.tourism.business.callrecord.presentation.impl;

import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.tourism.business.callrecord.presentation.RecordPresenter;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.test.AppHolder;
import com.test.MainThreadScheduler;

/**
 * 通话记录：向服务器取登录用户的记录，交给 View。
 */
public class RecordPresenterImpl implements RecordPresenter.Presenter {
    /**
     * The View given at construction; every outcome of loadRecords is reported to it.
     */
    public RecordPresenter.View mView;

    public RecordPresenterImpl(RecordPresenter.View view) {
        mView = view;
    }

    @Override
    public void loadRecords() {
        // The context comes from AppHolder, which TeApplication sets at launch, because the
        // presenter holds no Context of its own.
        RetrofitUtlis.getInstance().getTeServceRetrofit()
                .getRecordList(RetrofitUtlis.getDefaultParam(AppHolder.getInstance().getContext()))
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(MainThreadScheduler.get())
                .subscribe(new FlexObserver<RecordPresenter.RecordListResultBean>() {
                    @Override
                    public void onNext(RecordPresenter.RecordListResultBean result) {
                        // An empty but non-null list still goes to showRecords, which then shows
                        // the empty text.
                        if (1 == result.getResult() && result.data != null) {
                            mView.showRecords(result.data);
                        } else {
                            mView.loadError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure and a rejected reply look the same to the View.
                        mView.loadError();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public boolean doInBackground(RecordPresenter.RecordListResultBean result) {
                        return false;
                    }
                });
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void start() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }
}
