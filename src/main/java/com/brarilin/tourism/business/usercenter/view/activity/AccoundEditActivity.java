/*
 * Account settings screen that shows the signed-in user's avatar, nickname, phone, mail and
 * password rows and opens an edit or bind screen for each. onCreate loads the layout, binds the
 * views and reads the UserBean once; initView sets the title, and onResume calls initData to
 * refill the rows on every resume. Changing the avatar runs through the picture-selection
 * callbacks: an album or camera pick is cropped first, and only the cropped file is uploaded.
 * QiuNiuObserver then fetches an upload token, uploads the file, saves and shows the new image
 * URL, and sends it with the current nickname to modUserInfo.
 */
package com.brarilin.tourism.business.usercenter.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.framework.base.BaseSelectPictureActivity;
import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.bean.PictureFromType;
import com.brarilin.framework.image.ImageLoader;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.framework.utlis.Utils;
import com.brarilin.framework.widget.CircleImageView;
import com.brarilin.framework.widget.RippleView;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.account.login.bean.UserBean;
import com.brarilin.tourism.business.usercenter.domain.UserInfoModCase;
import com.brarilin.tourism.common.BaseHttpResultBean;
import com.brarilin.tourism.common.bean.QiNiuToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.test.AppContextHolder;
import com.test.PhotoInfo;
import com.test.StatisticsUtil;
import com.test.UploadManager;
import com.test.UserManager;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class AccoundEditActivity extends BaseSelectPictureActivity {

    /**
     * Public so the view binder can assign them directly; all are null after unbind.
     */
    public ImageView mCommonTitleIvLeft;
    public RippleView mCommonTitleRvLeft;
    public TextView mCommonTitleTvLeft;
    public TextView mCommonTitleTvTitle;
    public ImageView mCommonTitleIvRight;
    public RippleView mCommonTitleRvRight;
    public TextView mCommonTitleTvRight;
    public CircleImageView mIvSettingHead;
    public RelativeLayout mSettingHeadLayout;
    public TextView mTvSettingNickname;
    public RelativeLayout mSettingNicknameLayout;
    public TextView mTvSettingPhone;
    public RelativeLayout mSettingPhoneLayout;
    public TextView mTvSettingMail;
    public RelativeLayout mSettingMailLayout;
    public TextView mTvSettingPwd;
    public RelativeLayout mSettingPwdLayout;
    public ImageView mIvSettingPhone;
    public ImageView mIvSettingMail;
    public TextView mTvPhoneLabel;

    /**
     * Read once in onCreate and not refreshed here; initData skips all rows while it is null.
     */
    public UserBean mUserBean;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Must follow setContentView, because every lookup searches the layout just set.
        ButterKnife.bind(this);
        mUserBean = UserManager.getInstance(getApplicationContext()).getUserBean();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The returned Unbinder's unbind nulls every view field of this activity.
        ButterKnife.bind(this).unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the rows are refilled
        // each time this screen comes back to the front.
        initData();
    }

    @Override
    public void initData() {
        if (mUserBean != null) {
            //头像
            ImageLoader.withNoInto(getApplicationContext(), mIvSettingHead, mUserBean.getImage() + "", R.drawable.common_user_image);
            //用户名
            mTvSettingNickname.setText(mUserBean.getNickName());
            //手机号
            if (mUserBean.getPhone() != null && mUserBean.getPhone().length() > 0 && !mUserBean.getPhone().equals("null")) {
                mTvSettingPhone.setText(mUserBean.getPhone());
                mTvPhoneLabel.setText(R.string.setting_phone_label);
                mIvSettingPhone.setVisibility(View.GONE);
            } else {
                // The unbound tip is formatted with the bind-phone coin count from the user
                // config; the label is left as initView set it.
                mTvSettingPhone.setText(String.format(getString(R.string.setting_unbind_tip2), "" + UserManager.getInstance(getApplicationContext()).getUserConfig().getBindPhoneCoin()));
                mIvSettingPhone.setVisibility(View.VISIBLE);
            }
            //邮箱
            if (mUserBean.getEmail() != null && mUserBean.getEmail().length() > 0) {
                mTvSettingMail.setText(mUserBean.getEmail());
                mIvSettingMail.setVisibility(View.GONE);
            } else {
                mTvSettingMail.setText(getText(R.string.setting_unbind_tip));
                mIvSettingMail.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initView() {
        mCommonTitleTvTitle.setText(getText(R.string.setting_account_title));
        // Sets only the unbound-phone label. The bound-phone label comes from initData, which runs
        // after this on every onResume.
        if (TextUtils.isEmpty(mUserBean.getPhone()) || mUserBean.getPhone().equals("null")) {
            mTvPhoneLabel.setText(R.string.setting_phone_label4);
        }
    }


    /**
     * Shared click handler for the six rows wired in the view binder. The phone and mail rows open
     * their bind screens only while initData shows them unbound. Otherwise a tap does nothing.
     */
    public void onViewClicked(View view) {
        // Each case is keyed to one of the view ids the binder attached listeners to.
        switch (view.getId()) {
            case R.id.common_title_iv_left:
                finish();
                break;
            case R.id.setting_head_layout:
                // The event is recorded before the picker opens; the picked path comes back
                // through selectPictureFilePath.
                StatisticsUtil.onEvent(getApplication(), "A_pcenter_account_portrait", "");
                selectPictureFromAlumOrCamera();
                break;
            case R.id.setting_nickname_layout:
                StatisticsUtil.onEvent(getApplication(), "A_pcenter_account_nick", "");
                goActivity(ModBaeInfoActivity.class, false);
                break;
            case R.id.setting_phone_layout:
                // Same unbound test as initData, so the row opens the bind screen exactly when it
                // shows the unbind tip.
                if (TextUtils.isEmpty(mUserBean.getPhone()) || mUserBean.getPhone().equals("null")) {
                    goActivity(BindPhoneActivity.class, false);
                    StatisticsUtil.onEvent(getApplication(), "A_pcenter_account_phone", "");
                }
                break;
            case R.id.setting_mail_layout:
                // TextUtils.isEmpty matches initData's mail test: null or empty only.
                if (TextUtils.isEmpty(mUserBean.getEmail())) {
                    goActivity(BindMailActivity.class, false);
                    StatisticsUtil.onEvent(getApplication(), "A_pcenter_account_mail", "");
                }
                break;
            case R.id.setting_pwd_layout:
                goActivity(ModPwdActivity.class, false);
                StatisticsUtil.onEvent(getApplication(), "A_pcenter_account_password", "修改密码");
                break;
        }
    }

    @Override
    public void initDateToView() {
    }


    @Override
    public void selectPictureFilePath(String mPhotoPath, PictureFromType pictureFromType) {
        // Only a CropImage result starts the upload; album and camera picks are first passed to
        // cropPicture.
        switch (pictureFromType) {
            case CropImage:
                // The observer carries the cropped file's path through the token request.
                UserInfoModCase.getInstance().uploadImg(new QiuNiuObserver(mPhotoPath));
                break;
            case Alum:
                cropPicture(mPhotoPath);
                StatisticsUtil.onEvent(getApplication(), "A_pcenter_account_portrait_confirm", "");
                break;
            case Camera:
                cropPicture(mPhotoPath);
                StatisticsUtil.onEvent(getApplication(), "A_pcenter_account_portrait_confirm", "");
                break;
        }

    }

    @Override
    public void selectPicturesFilePath(List<PhotoInfo> mPhotoPath, PictureFromType pictureFromType) {

    }

    @Override
    public void cancleSelectPicture(PictureFromType pictureFromType) {

    }

    /**
     * Keeps the cropped file path while the upload token is fetched, then uploads that file in
     * onNext. A failed fetch shows the busy message; completion is ignored.
     */
    class QiuNiuObserver extends FlexObserver<QiNiuToken> {
        /**
         * Path of the cropped image, read in onNext once the token arrives.
         */
        public String filePath;

        public QiuNiuObserver(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public boolean doInBackground(QiNiuToken qiNiuToken) {
            return false;
        }

        @Override
        public void onError(Throwable e) {
            // A failed token fetch only shows the busy message; nothing is uploaded.
            ToastUtil.showMessage(R.string.common_net_busy);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(final QiNiuToken qiNiuToken) {
            // The upload key is the MD5 of the current milliseconds followed by "androidTE", so
            // two uploads in the same millisecond would get the same key.
            String imageName = Utils.getMD5String(System.currentTimeMillis() + "androidTE");
            UploadManager.getInstance().upload(new File(filePath), imageName, qiNiuToken.getData().getToken(), new UpCompletionHandler() {
                @Override
                public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                    // Any response that is not OK is dropped with no message, and the stored
                    // avatar is left unchanged.
                    if (responseInfo.isOK()) {
                        UserBean userBean = UserManager.getInstance(AppContextHolder.getInstance().getContext()).getUserBean();
                        // The stored URL is the token's base URL directly followed by the key
                        // returned in s, with no separator added, so the base URL must already end
                        // with whatever separator the key needs.
                        userBean.setImage(qiNiuToken.getData().getBaseUrl() + s);
                        // The user is saved locally before the server call below, so the new
                        // avatar is kept on the device even if modUserInfo fails.
                        UserManager.getInstance(AppContextHolder.getInstance().getContext()).saveUser(userBean);
                        Log.e("AccountEditTag",userBean.getImage());
                        ImageLoader.with(getApplicationContext(), mIvSettingHead, qiNiuToken.getData().getBaseUrl() + s);
                        // Sends the new URL together with the unchanged nickname.
                        UserInfoModCase.getInstance().modUserInfo(qiNiuToken.getData().getBaseUrl() + s, userBean.getNickName(), new FlexObserver<BaseHttpResultBean>() {
                            @Override
                            public boolean doInBackground(BaseHttpResultBean baseHttpResultBean) {
                                return false;
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("AccountEditTag",e.toString());
                                ToastUtil.showMessage(R.string.common_net_busy);
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onNext(BaseHttpResultBean baseHttpResultBean) {
                                Log.e("AccountEditTag",""+baseHttpResultBean.getResult());
                                // Only a result of 1 shows the success tip; any other value is
                                // just logged.
                                if (1 == baseHttpResultBean.getResult()) {
                                    ToastUtil.showMessage(R.string.setting_head_tip);
                                }
                            }
                        });
                    }
                }
            }, null);
        }
    }
}
