/*
 * Shows a centred, non-cancellable dialog with a translator's avatar and language pair, plus a
 * recall button and a close button. The one- and two-argument constructors inflate the layout and
 * bind the views. setTranslatorInfo fills those views and stores the bean. onClick dismisses the
 * dialog and passes that bean to the listener.
 */
package com.brarilin.tourism.business.main.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarilin.framework.image.ImageLoader;
import com.brarilin.framework.utlis.DeviceInfo;
import com.brarilin.framework.utlis.SystemUtil;
import com.brarilin.framework.widget.CircleImageView;
import com.brarilin.iolht.bean.TranslatorInfoBean;
import com.brarilin.tourism.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.LanguageUtils;

public class TranslatorRecallDialog extends Dialog implements View.OnClickListener {


    public CircleImageView mImTranslatorRecallCivImage;

    public TextView mImTranslatorRecallTvLan;

    /**
     * Set by setTranslatorInfo and passed back in both listener callbacks. It stays null if no
     * info was set.
     */
    public TranslatorInfoBean mTranslatorInfoBean;
    /**
     * Optional. With no listener, both buttons still dismiss the dialog.
     */
    public TranslatorRecallListener mTranslatorRecallListener;

    public TranslatorRecallDialog(Context context) {
        this(context, R.style.middleDialog);
    }

    public TranslatorRecallDialog(Context context, int themeResId) {
        super(context, themeResId);
        initDialog(context);
    }

    /**
     * This constructor does not call initDialog, so no layout, click handlers or window settings
     * are applied and the view fields stay null. setTranslatorInfo therefore needs a dialog built
     * with one of the other constructors.
     */
    public TranslatorRecallDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initDialog(Context ctx) {
        View view = View.inflate(ctx, R.layout.dialog_translator_recall, null);
        setContentView(view);
        mImTranslatorRecallCivImage = (CircleImageView) view.findViewById(R.id.im_translator_recall_civ_image);
        mImTranslatorRecallTvLan = (TextView) view.findViewById(R.id.im_translator_recall_tv_lan);
        LinearLayout llRecall = (LinearLayout) view.findViewById(R.id.im_translator_recall_ll_recall);
        llRecall.setOnClickListener(this);
        ImageView imgClose = (ImageView) view.findViewById(R.id.im_translator_recall_iv_close);
        imgClose.setOnClickListener(this);
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.SelectLanDialogAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        // The width is the display width minus SystemUtil.dip2qx(ctx, 80f), which leaves a margin
        // on the two sides of the centred dialog.
        lp.width = DeviceInfo.getDisplayMetrics(ctx).widthPixels - SystemUtil.dip2qx(ctx, 80f);
        setCanceledOnTouchOutside(false);
        // Neither an outside touch nor the back key closes the dialog, so the two buttons are the
        // only way out.
        setCancelable(false);
    }

    public TranslatorRecallListener getTranslatorRecallListener() {
        return mTranslatorRecallListener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_translator_recall_ll_recall:
                // The dialog is dismissed before the callback, so the listener runs with this
                // dialog already closing.
                dismiss();
                if (mTranslatorRecallListener != null) {
                    mTranslatorRecallListener.onClickCall(mTranslatorInfoBean);
                }
                break;
            case R.id.im_translator_recall_iv_close:
                dismiss();
                if (mTranslatorRecallListener != null) {
                    mTranslatorRecallListener.onClickClose(mTranslatorInfoBean);
                }
                break;
        }
        // Click tracking runs for every click, including ids that match neither case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setTranslatorInfo(TranslatorInfoBean translatorInfo) {
        mTranslatorInfoBean = translatorInfo;
        ImageLoader.withNoInto(getContext(), mImTranslatorRecallCivImage, mTranslatorInfoBean.getImage(), R.drawable.common_translator_image);
        // langDirection must be non-null and contain a hyphen, or lanArr[1] throws. For example,
        // "en-fr" splits into "en" and "fr", which are shown as the two language names joined by
        // "<->". Anything after a second hyphen is ignored.
        String[] lanArr = mTranslatorInfoBean.getLangDirection().split("-");
        mImTranslatorRecallTvLan.setText(LanguageUtils.getLanguageName(getContext(), lanArr[0]) + "<->" + LanguageUtils.getLanguageName(getContext(), lanArr[1]));
    }

    public void setTranslatorRecallListener(TranslatorRecallListener mTranslatorRecallListener) {
        this.mTranslatorRecallListener = mTranslatorRecallListener;
    }

    /**
     * Both callbacks receive the stored bean, which is null if setTranslatorInfo was never called.
     */
    public interface TranslatorRecallListener {

        void onClickClose(TranslatorInfoBean translatorInfoBean);

        void onClickCall(TranslatorInfoBean translatorInfoBean);
    }
}
