package com.brarilin.tourism.business.usercenter.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brarilin.framework.base.BaseActivity;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.framework.widget.RippleView;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.account.login.bean.UserBean;
import com.brarilin.tourism.business.usercenter.domain.NameLengthFilter;
import com.brarilin.tourism.business.usercenter.presentation.ModInfoPresenter;
import com.brarilin.tourism.business.usercenter.presentation.impl.ModInfoPresenterImpl;
import com.test.StatisticsUtil;
import com.test.UserManager;

/**
 * 修改昵称activity
 * mPresenter:网络请求等
 */
public class ModBaeInfoActivity extends BaseActivity implements ModInfoPresenter.View {

    /**
     * Read once in onCreate. showMessage writes the new nickname into this object after a
     * successful change.
     */
    public UserBean mUserBean;
    /**
     * The nickname last sent to the server; showMessage stores it on success.
     */
    public String mSentNickName;
    public ModInfoPresenter.Presenter mPresenter;

    public ImageView mCommonTitleIvLeft;
    public RippleView mCommonTitleRvLeft;
    public TextView mCommonTitleTvLeft;
    public TextView mCommonTitleTvTitle;
    public ImageView mCommonTitleIvRight;
    public RippleView mCommonTitleRvRight;
    public TextView mCommonTitleTvRight;
    public EditText mEtSettingNickname;
    public ImageView mIvDelete;
    public TextView mTvSettingSubmit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_nickname);
        ButterKnife.bind(this);
        mPresenter = new ModInfoPresenterImpl(this);
        mUserBean = UserManager.getInstance(getApplicationContext()).getUser();
        // initView reads getUser().getNickName() directly, so this screen requires a current user
        // with a non-null nickname.
        initView();

    }

    /**
     * 初始化页面
     */
    @Override
    public void initView() {
        mCommonTitleTvTitle.setText(getText(R.string.setting_nickname_title));

        //昵称可输入不超过20字符
        InputFilter[] filters = {new NameLengthFilter(20)};
        mEtSettingNickname.setFilters(filters);
        mEtSettingNickname.setFocusable(true);
        mEtSettingNickname.setFocusableInTouchMode(true);
        mEtSettingNickname.requestFocus();
        //弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mEtSettingNickname.setText(UserManager.getInstance(getApplicationContext()).getUser().getNickName());
        // The cursor goes to the end so that typing appends. The text is set before the watcher is
        // attached, so the prefilled nickname is not run through the space stripping below.
        mEtSettingNickname.setSelection(UserManager.getInstance(getApplicationContext()).getUser().getNickName().length());

        //监测昵称edittext输入状况
        mEtSettingNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //昵称输入时不应该有空格 匹配EditText中的字符空格，替换为空字符
                if (s.toString().contains(" ")) {
                    // Splitting on single spaces and joining the parts removes every space, so "ab
                    // c" becomes "abc". setText fires this callback again, but the new text has no
                    // spaces, so it stops after one pass. The cursor goes back to where the edit
                    // started, or to the end when the stripped text is shorter than that.
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    mEtSettingNickname.setText(str1);
                    mEtSettingNickname.setSelection(Math.min(start, str1.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.bind(this).unbind();
    }

    @Override
    public void setPresenter(ModInfoPresenter.Presenter presenter) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_iv_left:
                finish();
                break;
            case R.id.iv_delete:
                mEtSettingNickname.setText("");
                break;
            // The statistics event below is sent on every tap, whether or not the nickname passes
            // the check.
            case R.id.tv_setting_submit:
                if (checkNickName(mEtSettingNickname.getText().toString())) {   //检查昵称合法性 null or 长度
                    mSentNickName = mEtSettingNickname.getText().toString();
                    mPresenter.modNick("", mSentNickName);   //无验证码 修改昵称
                }
                //utm模块提交点位
                StatisticsUtil.onEvent(getApplication(), "A_pcenter_account_nick_submit", "");
                break;
            default:
                break;
        }
    }

    /**
     * 检查昵称合法性 null or 长度
     *
     * @param nickName
     * @return 是否被允许修改昵称
     */
    private boolean checkNickName(String nickName) {
        // isEmpty covers both null and empty text. Length is counted in chars, so 1 to 20 is
        // accepted, while 21 shows the tip and blocks the request.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showMessage(R.string.setting_nickname_null);
            return false;
        }
        if (nickName.toCharArray().length < 1 || nickName.toCharArray().length > 20) {
            ToastUtil.showMessage(R.string.setting_nickname_tip);
            return false;
        }
        return true;
    }

    @Override
    public void showMessage(int code) {
        // Only 1001 and 1007 are handled; any other code is ignored and the screen stays open. On
        // success the nickname that was sent is stored, whatever the box holds by then.
        if (code == ModInfoPresenter.DONE) {         //修改昵称成功
            ToastUtil.showMessage(R.string.setting_nickname_tip3);
            mUserBean.setNickName(mSentNickName);
            UserManager.getInstance(getApplicationContext()).saveUser(mUserBean);
            finish();
        }
        if (code == ModInfoPresenter.FAILED) {         //修改昵称失败
            ToastUtil.showMessage(R.string.im_passive_hangup_net_error);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDateToView() {

    }

    @Override
    public void modifySuccess() {//修改信息成功

    }

    @Override
    public void showPicCode(String data) {//显示图片验证码

    }

}
