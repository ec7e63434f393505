/*
 * Handles a driving permit request in two steps that share this singleton. uploadImg fetches an
 * upload token, sends each chosen photo to storage and fills an array of resulting addresses as
 * uploads finish. feedbackResult later reads that array and posts the form with whatever addresses
 * have arrived. The array is replaced on every uploadImg call, so the form only carries photos
 * from the latest batch, and photos still uploading or failed are left out.
 */
package com.brarilin.tourism.business.mypackage.domain;

import android.text.TextUtils;

import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.utlis.TLog;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.tourism.common.BaseHttpResultBean;
import com.brarilin.tourism.common.BasePresenter;
import com.brarilin.tourism.common.bean.QiNiuToken;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.test.MainThreadScheduler;
import com.test.PhotoInfo;
import com.test.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 国际驾照的办理：上传驾照照片，提交办理表单。
 */
public class DrivingUsecase {
    /**
     * Eagerly created single instance. mImageUrls lives on it, so the upload and the later form
     * submission must both go through getInstance to see the same array.
     */
    private static final DrivingUsecase INSTANCE = new DrivingUsecase();

    /** 最近一次上传的照片地址，按选片的顺序；还没传好的为 null。提交表单时带上传好的。 */
    public String[] mImageUrls = new String[0];

    public static DrivingUsecase getInstance() {
        return INSTANCE;
    }

    /** 取上传凭证，再把每张照片传到存储上，传好的地址记在 mImageUrls。 */
    public void uploadImg(List<PhotoInfo> photoInfoList) {
        // Copies the list so later changes to the caller's list don't change which files are
        // uploaded or how many slots there are.
        final List<PhotoInfo> photos = new ArrayList<>(photoInfoList);
        final String[] urls = new String[photos.size()];
        // Publishes the empty slots at once, so a submit before uploads finish sees nulls there.
        // Callbacks from an older batch keep writing into their own array, which is no longer
        // read.
        mImageUrls = urls;
        RetrofitUtlis.getInstance().getTeServceRetrofit()
                .getUploadToken(RetrofitUtlis.getDefaultParam(BasePresenter.mContext))
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(MainThreadScheduler.get())
                .subscribe(new FlexObserver<QiNiuToken>() {
                    @Override
                    public void onNext(QiNiuToken token) {
                        // Only result 1 counts as a valid token; otherwise nothing is uploaded and
                        // every slot stays null.
                        if (1 != token.getResult()) {
                            TLog.e("DrivingUsecase", token.getErrorMsg());
                            return;
                        }
                        for (int i = 0; i < photos.size(); i++) {
                            final int index = i;
                            // The index in the key keeps names distinct within one batch even when
                            // the clock reading is the same, e.g. driving_<millis>_0.jpg and
                            // driving_<millis>_1.jpg.
                            String key = "driving_" + System.currentTimeMillis() + "_" + i + ".jpg";
                            UploadManager.getInstance().upload(new File(photos.get(i).getPath()), key, token.getData().getToken(),
                                    new UpCompletionHandler() {
                                        @Override
                                        public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                                            if (responseInfo.isOK()) {
                                                // Writes into the photo's own slot, so addresses
                                                // keep the selection order whatever order uploads
                                                // complete in. The address is the token's base URL
                                                // followed by the key the handler reports.
                                                urls[index] = token.getData().getBaseUrl() + s;
                                            }
                                        }
                                    }, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        TLog.e("DrivingUsecase", e.toString());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public boolean doInBackground(QiNiuToken token) {
                        return false;
                    }
                });
    }

    /** 提交办理表单（mode 为 EMAIL 或 EXPRESS），连同传好的照片地址。 */
    public void feedbackResult(String id, String name, String namePinyin, String phone, String mode, String addrName,
                               String addrPhone, String addrCode, String addrDes, String mail, FlexObserver<BaseHttpResultBean> observer) {
        // Skips null slots: with slots [a, null, c] the images parameter becomes a,c.
        List<String> images = new ArrayList<>();
        for (String url : mImageUrls) {
            if (url != null) {
                images.add(url);
            }
        }
        // Starts from the common request parameters and adds the form fields; the reply goes to
        // the caller's observer on the main thread.
        HashMap<String, String> param = RetrofitUtlis.getDefaultParam(BasePresenter.mContext);
        param.put("packageId", id);
        param.put("name", name);
        param.put("namePinyin", namePinyin);
        param.put("phone", phone);
        param.put("mode", mode);
        param.put("addrName", addrName);
        param.put("addrPhone", addrPhone);
        param.put("addrCode", addrCode);
        param.put("addrDes", addrDes);
        param.put("mail", mail);
        param.put("images", TextUtils.join(",", images));
        RetrofitUtlis.getInstance().getTeServceRetrofit()
                .submitDriving(param)
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(MainThreadScheduler.get())
                .subscribe(observer);
    }
}
