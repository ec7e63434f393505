/*
 * Declares the server endpoints used across the app; RetrofitUtlis turns this interface into a
 * working client. Callers subscribe with RxJava to methods that return Observable, and run methods
 * that return Call with execute or enqueue. GET methods take their parameters as a query map, and
 * POST methods marked FormUrlEncoded send theirs as form fields. Methods with a bare GET or POST
 * take the whole address as their Url argument.
 */
package com.brarilin.tourism.common.http;

import com.brarilin.tourism.business.im.bean.MachineTranslateResultBean;
import com.brarilin.tourism.business.main.data.modle.InformationEntity;
import com.brarilin.tourism.business.scenery.data.SceneryEntity;
import com.brarilin.tourism.common.BaseHttpGetResultBean;
import com.brarilin.tourism.business.redpackage.data.model.RedPacketEntity;
import com.brarilin.tourism.common.BaseHttpResultBean;
import com.brarilin.tourism.common.ServiceConfigBean.ConfigDataBean;
import com.brarilin.tourism.business.usercenter.data.model.UserStaticsEntity;
import com.brarilin.tourism.business.im.bean.FristContentRestultBean;
import com.brarilin.tourism.business.main.bean.CommendedTranslatorResultBean;
import com.brarilin.tourism.business.main.bean.GoodsOrderIdResultBean;
import com.brarilin.tourism.business.main.bean.MainFgArticleListResultBean;
import com.brarilin.tourism.common.basecall.bean.CallOrderResultBean;
import com.brarilin.tourism.business.account.login.bean.LoginResultBean;
import com.brarilin.tourism.business.callrecord.presentation.RecordPresenter;
import com.brarilin.tourism.business.collection.view.activity.CollectionActivity;
import com.brarilin.tourism.business.im.bean.PackageListResultBean;
import com.brarilin.tourism.business.usercenter.presentation.ModInfoPresenter;
import com.brarilin.tourism.common.bean.QiNiuToken;
import com.brarilin.tourism.business.mypackage.data.model.DrivingEntity;
import com.brarilin.tourism.business.mypackage.data.model.InsuranceEntity;
import retrofit2.http.Field;
import java.util.Map;
import io.reactivex.Observable;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The app's server API. Relative paths resolve against the base host (ApiConstants.BASE_URL).
 */
public interface TeService {

    // ---- Core: config and user statistics ----
    @GET("home/api/config")
    Observable<ConfigDataBean.Result> getConfig(@QueryMap Map<String, String> params);

    /**
     * Like the other QueryMap methods, each map entry becomes one query parameter.
     */
    @GET("home/api/statistics")
    Observable<UserStaticsEntity> getUserStatics(@QueryMap Map<String, String> params);

    // ---- Found and sceneries ----
    @GET
    Observable<BaseHttpGetResultBean> getFoundBannerData(@Url String url);

    /**
     * With no path on GET, the url argument gives the address. A relative url resolves against the
     * base host, and an absolute one replaces it.
     */
    @GET
    Observable<InformationEntity> getFoundInformationData(@Url String url);

    /**
     * Uses the same Url form as the two above, and no other parameters are added.
     */
    @GET
    Observable<SceneryEntity> getSceneryListData(@Url String url);

    // ---- Translator tab, calls and config ----
    @FormUrlEncoded
    @POST("home/api/order/call")
    Observable<CallOrderResultBean> callTranslator(@FieldMap Map<String, String> params);

    /**
     * The first-content query returns its result as FristContentRestultBean.
     */
    @GET("home/api/order/firstContent")
    Observable<FristContentRestultBean> questFirstContent(@QueryMap Map<String, String> params);

    @GET("home/api/translator/recommend")
    Observable<CommendedTranslatorResultBean> commendedTranslator(@QueryMap Map<String, String> params);

    /**
     * A form POST that returns an order id for goods.
     */
    @FormUrlEncoded
    @POST("home/api/goods/orderId")
    Observable<GoodsOrderIdResultBean> getGoodsOrderId(@FieldMap Map<String, String> params);

    /**
     * Returns a Call rather than an Observable. With enqueue, its callbacks are posted to the main
     * thread by the executor set in RetrofitUtlis; execute blocks the calling thread instead.
     */
    @GET("home/api/main/article")
    Call<MainFgArticleListResultBean> getArticleList(@QueryMap Map<String, String> params);

    // ---- Machine translation ----
    @FormUrlEncoded
    @POST("home/api/translate")
    Call<MachineTranslateResultBean> getMachineTranslation(@FieldMap Map<String, String> params);

    // ---- Orders, IM, share ----
    @FormUrlEncoded
    @POST("home/api/order/end")
    Observable<RedPacketEntity> endOrder(@FieldMap Map<String, String> params);

    /**
     * Collect and share report only the common result fields of BaseHttpResultBean.
     */
    @FormUrlEncoded
    @POST("home/api/translator/collect")
    Observable<BaseHttpResultBean> collectTranslator(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("home/api/share/success")
    Observable<BaseHttpResultBean> shareAppSuccess(@FieldMap Map<String, String> params);

    // ---- Mine, account and settings ----
    @FormUrlEncoded
    @POST("home/api/login/code")
    Observable<BaseHttpResultBean> getLoginCode(@FieldMap Map<String, String> params);

    /**
     * Login returns LoginResultBean, while the code request above reports only success or failure.
     */
    @FormUrlEncoded
    @POST("home/api/login")
    Observable<LoginResultBean> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("home/api/user/modify")
    Observable<BaseHttpResultBean> modUserInfo(@FieldMap Map<String, String> params);

    /**
     * The returned QiNiuToken supplies the token and base address for an upload made outside this
     * API.
     */
    @GET("home/api/upload/token")
    Observable<QiNiuToken> getUploadToken(@QueryMap Map<String, String> params);

    /**
     * The result type is nested in ModInfoPresenter, just as the collection and record results are
     * nested in their screen and presenter classes.
     */
    @FormUrlEncoded
    @POST("home/api/phone/code")
    Observable<ModInfoPresenter.CodeResultBean> getPhoneCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("home/api/phone/bind")
    Observable<BaseHttpResultBean> bindPhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("home/api/mail/bind")
    Observable<BaseHttpResultBean> bindMail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("home/api/password/modify")
    Observable<BaseHttpResultBean> modPassword(@FieldMap Map<String, String> params);

    /**
     * The url argument sets the address; content and phone are sent as form fields alongside every
     * entry of the map.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseHttpResultBean> addFeedback(@Url String url, @FieldMap Map<String, String> params, @Field("content") String content, @Field("phone") String phone);

    @GET("home/api/collection/list")
    Observable<CollectionActivity.CollectionResultBean> getCollectionList(@QueryMap Map<String, String> params);

    @GET("home/api/record/list")
    Observable<RecordPresenter.RecordListResultBean> getRecordList(@QueryMap Map<String, String> params);

    /**
     * The package, driving and insurance lists all use query maps.
     */
    @GET("home/api/package/list")
    Observable<PackageListResultBean> getPackageList(@QueryMap Map<String, String> params);

    // ---- Packages ----
    @GET("home/api/package/driving")
    Observable<DrivingEntity> getDrivingList(@QueryMap Map<String, String> params);

    @GET("home/api/package/insurance")
    Observable<InsuranceEntity> getInsuranceList(@QueryMap Map<String, String> params);

    /**
     * Submits a driving order as form fields.
     */
    @FormUrlEncoded
    @POST("home/api/package/driving/submit")
    Observable<BaseHttpResultBean> submitDriving(@FieldMap Map<String, String> params);
}
