package com.test;

import android.content.Context;
import android.net.Uri;

import com.brarilin.framework.utlis.ThreadManager;
import com.brarilin.tourism.TeApplication;
import com.brarilin.tourism.business.account.login.bean.UserBean;
import com.brarilin.tourism.business.usercenter.data.model.UserStaticsEntity;
import com.brarilin.tourism.common.bean.LanguageBean;
import com.brarilin.tourism.common.http.RetrofitUtlis;
import com.brarilin.tourism.common.inter.UserStaticsDataListener;

import java.util.LinkedHashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 应用与用户的帮助方法（UserHelper、AppUtils 都转到这里）。
 */
public class Vs {

    public static TeApplication b(Context context) {
        return (TeApplication) context.getApplicationContext();
    }

    public static boolean d(Context context) {
        return UserManager.getInstance(context).isLogin();
    }

    /** 退出登录，IM 也一并退出。 */
    public static void f(Context context) {
        UserManager.getInstance(context).logout();
        IMManager.getInstance().logout();
    }

    /** 还有待回呼的译员时，让首页弹出重新联系的提示。 */
    public static void d() {
        EventBus.getDefault().post("exception_hangup");
    }

    /** 语言 id 的名称，应用语言为中文时用中文名。 */
    public static String b(Context context, String languageId) {
        TeApplication application = b(context);
        for (LanguageBean bean : application.getLanguageList()) {
            if (bean.getId().equals(languageId)) {
                return application.getAppLanguage().contains("zh") ? bean.getName() : bean.getEnName();
            }
        }
        return "";
    }

    /** 请求路径加上查询参数。 */
    public static String a(String path, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return path;
        }
        Uri.Builder builder = new Uri.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return path + (path.contains("?") ? "&" : "?") + builder.build().getEncodedQuery();
    }

    /** H5 页面地址：主机 as.b 加路径（已是完整地址时不加），带上参数，withUser 时再带上用户 id。 */
    public static String a(Context context, String path, Map<String, String> params, boolean withUser) {
        Map<String, String> query = new LinkedHashMap<>();
        if (params != null) {
            query.putAll(params);
        }
        if (withUser) {
            UserBean user = UserManager.getInstance(context).getUser();
            query.put("userId", user == null ? "" : user.getUserId());
        }
        String url = path.startsWith("http") || path.startsWith("file:") ? path : as.b + path;
        return a(url, query);
    }

    /** 从服务器取用户统计，成功时先缓存到 UserManager。 */
    public static void a(final Context context, final UserStaticsDataListener listener) {
        if (!d(context)) {
            listener.onFail(-1, "");
            return;
        }
        RetrofitUtlis.getInstance().getTeServceRetrofit()
                .getUserStatics(RetrofitUtlis.getDefaultParam(context))
                .subscribeOn(ThreadManager.getNetWorkScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserStaticsEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UserStaticsEntity entity) {
                        if (1 == entity.getResult() && entity.getData() != null) {
                            UserManager.getInstance(context).setUserStatics(entity.getData());
                            listener.onSuccess(entity.getData());
                        } else {
                            listener.onFail(entity.getResult(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onFail(-1, String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
