package com.brarilin.tourism.business.im.presenter;

import android.content.Context;

import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.iolht.utils.LangCodeMatcher;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.im.bean.MachineTranslateResultBean;
import com.brarilin.tourism.business.im.bean.MicrosoftIMBean;
import com.brarilin.tourism.common.microsoft.ASRManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows of the machine translation chat: typed text is translated by the server; recognised speech
 * arrives already translated from ASRManager.
 */
public class MicrosoftIMPresenter {
    public Context mContext;
    public MicrosoftIMView mMicrosoftIMView;
    public List<MicrosoftIMBean> mMicrosoftIMBeans;

    public MicrosoftIMPresenter(Context context, MicrosoftIMView microsoftIMView) {
        mContext = context;
        mMicrosoftIMView = microsoftIMView;
    }

    public void initData() {
        mMicrosoftIMBeans = mMicrosoftIMView.getMicrosoftIMBeans();
    }

    /**
     * Adds a row for typed text on the side the keyboard was opened from and fills in its
     * translation when the server answers.
     */
    public void sendMachineTextMessage(String text) {
        int side = mMicrosoftIMView.getLeftOrRight();
        String srcLanId = side == 0 ? mMicrosoftIMView.getSrcLanId() : mMicrosoftIMView.getTarLanId();
        String tarLanId = side == 0 ? mMicrosoftIMView.getTarLanId() : mMicrosoftIMView.getSrcLanId();
        final MicrosoftIMBean bean = new MicrosoftIMBean(text, "", side);
        final int position = mMicrosoftIMView.addMicrosoftIMBean(bean);
        ASRManager.translate(mContext, text, LangCodeMatcher.getLangCode(srcLanId), LangCodeMatcher.getLangCode(tarLanId))
                .enqueue(new Callback<MachineTranslateResultBean>() {
                    @Override
                    public void onResponse(Call<MachineTranslateResultBean> call, Response<MachineTranslateResultBean> response) {
                        MachineTranslateResultBean result = response.body();
                        if (result != null && result.getResult() == 1) {
                            bean.setDestText(result.getData());
                        } else {
                            ToastUtil.showMessage(R.string.machine_translate_failed);
                        }
                        sendMachineTextMessage(position);
                    }

                    @Override
                    public void onFailure(Call<MachineTranslateResultBean> call, Throwable t) {
                        ToastUtil.showMessage(R.string.machine_translate_failed);
                        sendMachineTextMessage(position);
                    }
                });
    }

    /**
     * A recognition's text: position -1 adds a row on the given side, otherwise that row is
     * updated. Returns the row's index.
     */
    public int sendFromVoiceMachineTextMessage(int position, String orginText, String destText, int leftOrRight) {
        if (position == -1) {
            return mMicrosoftIMView.addMicrosoftIMBean(new MicrosoftIMBean(orginText, destText, leftOrRight));
        }
        MicrosoftIMBean bean = mMicrosoftIMBeans.get(position);
        bean.setOrginText(orginText);
        bean.setDestText(destText);
        mMicrosoftIMView.notifyItem(position);
        return position;
    }

    /**
     * Marks a row as done (its voice, if any, can then be played from the row); -1 is no row.
     */
    public void sendMachineTextMessage(int position) {
        if (position < 0 || position >= mMicrosoftIMBeans.size()) {
            return;
        }
        mMicrosoftIMBeans.get(position).setFinished(true);
        mMicrosoftIMView.notifyItem(position);
    }
}
