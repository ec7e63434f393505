/*
 * Process-wide singleton that sends profile update requests. Each method builds its request and
 * runs it on the network scheduler. It then hands the result to the given FlexObserver on the main
 * thread, so the observer may touch views directly. Uploading the image is done by the observer
 * itself: it first gets a token from uploadImg, and the resulting address is later passed to
 * modUserInfo.
 */
package com.brarilin.tourism.business.usercenter.domain;

import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.tourism.common.BaseHttpResultBean;
import com.brarilin.tourism.common.bean.QiNiuToken;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.test.AppHolder;
import com.test.MainThreadScheduler;

import java.util.HashMap;

/**
 * 修改用户资料：取上传图片的凭证，保存头像和昵称。结果在主线程交给观察者。
 */
public class UserInfoModCase {
    /**
     * Created eagerly when the class loads. It holds no state, so sharing it is harmless.
     */
    private static final UserInfoModCase INSTANCE = new UserInfoModCase();

    public static UserInfoModCase getInstance() {
        return INSTANCE;
    }

    /** 取上传凭证，observer 拿到后自己上传文件。 */
    public void uploadImg(FlexObserver<QiNiuToken> observer) {
        // Sends only the default parameters built from the application context.
        RetrofitUtlis.getInstance().getTeServceRetrofit()
                .getUploadToken(RetrofitUtlis.getDefaultParam(AppHolder.getInstance().getContext()))
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(MainThreadScheduler.get())
                .subscribe(observer);
    }

    /** 保存用户的头像地址和昵称。 */
    public void modUserInfo(String image, String nickName, FlexObserver<BaseHttpResultBean> observer) {
        // The default parameters come first, so image and nickName are added to them and overwrite
        // any default entry with the same key.
        HashMap<String, String> param = RetrofitUtlis.getDefaultParam(AppHolder.getInstance().getContext());
        param.put("image", image);
        param.put("nickName", nickName);
        RetrofitUtlis.getInstance().getTeServceRetrofit()
                .modUserInfo(param)
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(MainThreadScheduler.get())
                .subscribe(observer);
    }
}
