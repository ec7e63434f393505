/*
 * Runs a multi-step application form inside one activity by switching which of its LinearLayouts
 * is visible, instead of starting new screens. The first step collects a name, the name in pinyin,
 * a phone number and at least four photos. Passing its checks starts a photo upload through
 * DrivingUsecase and shows a choice between mail and address delivery, followed by the matching
 * form. That form's submit sends every field, the mode and the id taken from the launching intent.
 * onViewClicked moves forward and switchView moves back, while mPhotoInfoList is shared by the
 * picture callbacks, the adapter listeners and the checks.
 */
package com.brarilin.tourism.business.mypackage.view.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.framework.base.BaseSelectPictureActivity;
import com.brarilin.framework.base.FlexObserver;
import com.brarilin.framework.bean.PictureFromType;
import com.brarilin.framework.utlis.AppUtil;
import com.brarilin.framework.utlis.StringUtils;
import com.brarilin.framework.utlis.SystemUtil;
import com.brarilin.framework.utlis.ToastUtil;
import com.brarilin.framework.widget.RippleView;
import com.brarilin.tourism.R;
import com.brarilin.tourism.business.im.bean.PicturePathBean;
import com.brarilin.tourism.business.im.view.PictureWatchActivity;
import com.brarilin.tourism.business.mypackage.domain.DrivingUsecase;
import com.brarilin.tourism.business.mypackage.presentation.adapter.DrivingPicAdapter;
import com.brarilin.tourism.common.BaseHttpResultBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.EventTracker;
import com.test.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 行车证申请界面
 **/

public class DrivingEditActivity extends BaseSelectPictureActivity {

    @BindView(R.id.common_title_iv_left)
    public ImageView mCommonTitleIvLeft;
    @BindView(R.id.common_title_rv_left)
    public RippleView mCommonTitleRvLeft;
    @BindView(R.id.common_title_tv_left)
    public TextView mCommonTitleTvLeft;
    @BindView(R.id.common_title_tv_title)
    public TextView mCommonTitleTvTitle;
    @BindView(R.id.common_title_iv_right)
    public ImageView mCommonTitleIvRight;
    @BindView(R.id.common_title_rv_right)
    public RippleView mCommonTitleRvRight;
    @BindView(R.id.common_title_tv_right)
    public TextView mCommonTitleTvRight;
    @BindView(R.id.et_name)
    public EditText mEtName;
    @BindView(R.id.et_name_pinyin)
    public EditText mEtNamePinyin;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.tv_add_pic)
    public TextView mTvAddPic;
    @BindView(R.id.driving_img_layout)
    public LinearLayout mDrivingImgLayout;
    @BindView(R.id.tv_next)
    public TextView mTvNext;
    @BindView(R.id.ck_mail)
    public CheckBox mCkMail;
    @BindView(R.id.ck_adr)
    public CheckBox mCkAdr;
    @BindView(R.id.tv_choose_next)
    public TextView mTvChooseNext;
    @BindView(R.id.et_mail_addr)
    public EditText mEtMailAddr;
    @BindView(R.id.tv_mail_submit)
    public TextView mTvMailSubmit;
    @BindView(R.id.et_addr_name)
    public EditText mEtAddrName;
    @BindView(R.id.et_addr_phone)
    public EditText mEtAddrPhone;
    @BindView(R.id.et_addr_code)
    public EditText mEtAddrCode;
    @BindView(R.id.et_addr_des)
    public EditText mEtAddrDes;
    @BindView(R.id.tv_addr_submit)
    public TextView mTvAddrSubmit;
    @BindView(R.id.tv_preview_lan)
    public TextView mTvPreviewLan;
    @BindView(R.id.tv_preview_name)
    public TextView mTvPreviewName;
    @BindView(R.id.tv_preview_phone)
    public TextView mTvPreviewPhone;
    @BindView(R.id.tv_preview_des)
    public TextView mTvPreviewDes;
    @BindView(R.id.licence_layout)
    public LinearLayout mLicenceLayout;
    @BindView(R.id.choose_layout)
    public LinearLayout mChooseLayout;
    @BindView(R.id.mail_layout)
    public LinearLayout mMailLayout;
    @BindView(R.id.addr_layout)
    public LinearLayout mAddrLayout;
    @BindView(R.id.preview_layout)
    public LinearLayout mPreviewLayout;
    @BindView(R.id.rlv_horizontal)
    public RecyclerView mRlvHorizontal;
    @BindView(R.id.tv_base)
    public TextView mTvBase;
    @BindView(R.id.tv_pic)
    public TextView mTvPic;
    @BindView(R.id.pic_code_layout)
    public RelativeLayout mPicCodeLayout;
    @BindView(R.id.textView)
    public TextView mTextView;
    @BindView(R.id.tv_name_label)
    public TextView mTvNameLabel;
    @BindView(R.id.tv_phone_label)
    public TextView mTvPhoneLabel;
    @BindView(R.id.tv_code_label)
    public TextView mTvCodeLabel;
    @BindView(R.id.tv_addr_label)
    public TextView mTvAddrLabel;

    /**
     * Created on the first non-empty photo batch in addGroupImage and null before that. The two
     * adapter listeners below are attached to it, so they can only fire once it exists.
     */
    public DrivingPicAdapter mDrivingPicAdapter;
    /**
     * Photos picked so far, in display order. Its indices match the adapter's items, which is why
     * a removal updates both at the same position.
     */
    public List<PhotoInfo> mPhotoInfoList = new ArrayList();
    /**
     * Read from the launching intent in onCreate and sent unchanged with submit.
     */
    public String id = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving_edit);
        ButterKnife.bind(this);
        // Reads the bundle stored under the base class's BUNDLE key. The id must be in that bundle
        // for submit to send it.
        Bundle bundle = getIntent().getBundleExtra(BUNDLE);
        id = bundle.getString("id");
        initView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initDateToView() {

    }

    @Override
    public void initView() {
        String s = getResources().getString(R.string.package_driving_edit_title);
        String str = "" + getText(R.string.package_driving_must);
        // Finds where the required-field marker text sits in the heading and starts one character
        // before it. For example, a marker at index 10 gives a red span over characters 9 to 12,
        // because the end index 13 is exclusive. The "" + prefix turns the CharSequence from
        // getText into a String so that indexOf can be used.
        int indexOf = s.indexOf(str) - 1;
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        builder.setSpan(redSpan, indexOf, indexOf + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        String s2 = getResources().getString(R.string.package_driving_edit_title2);
        String str2 = "" + getText(R.string.package_driving_must);
        // The picture heading gets the same four-character red span, computed the same way from
        // its own text.
        int indexOf2 = s2.indexOf(str2) - 1;
        SpannableStringBuilder builder2 = new SpannableStringBuilder(s2);
        ForegroundColorSpan redSpan2 = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        builder2.setSpan(redSpan2, indexOf2, indexOf2 + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        mTvBase.setText(builder);
        mTvPic.setText(builder2);

        mCommonTitleTvTitle.setText(getText(R.string.driving_edit_index_title));
        mCommonTitleTvTitle.setTextColor(Color.parseColor("#333333"));
        mCommonTitleTvTitle.setVisibility(View.VISIBLE);

        // A full-width colon is appended to each localized label string.
        mTvNameLabel.setText(getText(R.string.driving_edit_addr_name) + "：");
        mTvPhoneLabel.setText(getText(R.string.driving_edit_addr_phone) + "：");
        mTvCodeLabel.setText(getText(R.string.driving_edit_addr_code) + "：");
        mTvAddrLabel.setText(getText(R.string.driving_edit_addr_des) + "：");

        // Mail delivery is the default choice. tv_choose_next reads this box to pick the next
        // layout.
        mCkMail.setChecked(true);

        // Clicking one delivery box unchecks the other, so at most one stays checked. The click
        // also toggles this box itself, so clicking an already checked box leaves both unchecked.
        // In that case tv_choose_next shows the address form. The Sensors call at the end reports
        // the click.
        mCkMail.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventTracker.trackEvent(getApplicationContext(), "A_pcenter_tc_drive_use_mailreceived", "");
                if (mCkAdr.isChecked()) {
                    mCkAdr.setChecked(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mCkAdr.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                EventTracker.trackEvent(getApplicationContext(), "A_pcenter_tc_drive_use_kdreceived", "");
                if (mCkMail.isChecked()) {
                    mCkMail.setChecked(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Back moves one step within the form through switchView, instead of always leaving the
     * screen.
     */
    @Override
    public void onBackPressed() {
        switchView();
    }

    /**
     * The listed ids match the views wired in the binder. et_name, et_name_pinyin, et_phone and
     * driving_img_layout reach the default branch and do nothing.
     */
    @OnClick({R.id.common_title_iv_left, R.id.et_name, R.id.et_name_pinyin, R.id.et_phone, R.id.tv_add_pic, R.id.driving_img_layout, R.id.tv_next, R.id.tv_choose_next, R.id.tv_mail_submit, R.id.tv_addr_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_iv_left:
                switchView();
                break;
            case R.id.tv_next:
                // The checks run in this order and stop at the first failure with a toast: name
                // present, pinyin present, phone present, phone format, name length, pinyin
                // length, and then the photo count. A tracking event fires after each of the three
                // presence checks passes.
                if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
                    ToastUtil.showMessage(R.string.driving_name_tip);
                    return;
                }

                EventTracker.trackEvent(getApplicationContext(), "A_pcenter_tc_drive_use_name", "");

                if (TextUtils.isEmpty(mEtNamePinyin.getText().toString().trim())) {
                    ToastUtil.showMessage(R.string.driving_namepy_tip);
                    return;
                }

                EventTracker.trackEvent(getApplicationContext(), "A_pcenter_tc_drive_use_nameall", "");

                if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                    ToastUtil.showMessage(R.string.driving_phone_tip);
                    return;
                }

                EventTracker.trackEvent(getApplicationContext(), "A_pcenter_tc_drive_use_phone", "");

                if (!StringUtils.isPhone(mEtPhone.getText().toString().trim())) {
                    ToastUtil.showMessage(R.string.setting_phone_tip);
                    return;
                }

                // Lengths count trimmed characters. A name must be 1 to 20 characters and a pinyin
                // name 1 to 50, so a 21-character name fails here even though it passed the empty
                // check.
                if ((mEtName.getText().toString().trim().length() < 1 || mEtName.getText().toString().trim().length() > 20)) {
                    ToastUtil.showMessage(R.string.setting_nickname_tip);
                    return;
                }

                if ((mEtNamePinyin.getText().toString().trim().length() < 1 || mEtNamePinyin.getText().toString().trim().length() > 50)) {
                    ToastUtil.showMessage(R.string.setting_nickname_tip4);
                    return;
                }

                // Four is also the number that tv_add_pic and addGroupImage work toward.
                if (mPhotoInfoList.size() < 4) {
                    ToastUtil.showMessage(R.string.driving_pic_tip);
                    return;
                }

                // Moves to the delivery-choice step and hides every later step, so a form shown
                // earlier does not stay visible.
                mLicenceLayout.setVisibility(View.GONE);
                mChooseLayout.setVisibility(View.VISIBLE);
                mCommonTitleTvTitle.setText(getText(R.string.driving_edit_choose_title));

                mAddrLayout.setVisibility(View.GONE);
                mPreviewLayout.setVisibility(View.GONE);
                mMailLayout.setVisibility(View.GONE);
                // The upload is started without a callback. The layout change above does not wait
                // for it.
                DrivingUsecase.getInstance().uploadImg(mPhotoInfoList);
                break;

            case R.id.tv_choose_next:
                mLicenceLayout.setVisibility(View.GONE);
                mChooseLayout.setVisibility(View.GONE);
                // Only the mail box is read here. Any state other than mail checked leads to the
                // address form.
                if (mCkMail.isChecked()) {
                    mCommonTitleTvTitle.setText(getText(R.string.driving_edit_mail_title));
                    mAddrLayout.setVisibility(View.GONE);
                    mPreviewLayout.setVisibility(View.GONE);
                    mMailLayout.setVisibility(View.VISIBLE);
                } else {
                    mCommonTitleTvTitle.setText(getText(R.string.driving_edit_addr_title));
                    mAddrLayout.setVisibility(View.VISIBLE);
                    mPreviewLayout.setVisibility(View.GONE);
                    mMailLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_mail_submit:
                // The mail address is validated without trimming, unlike the fields in the other
                // steps.
                if (!StringUtils.checkEmail(mEtMailAddr.getText().toString())) {
                    ToastUtil.showMessage(R.string.setting_mail_tip2);
                    return;
                }
                EventTracker.trackEvent(getApplicationContext(), "A_pcenter_tc_drive_use_mailsubmit", "");
                submit("EMAIL");
                break;
            // The four address fields are only checked for being non-empty after trimming, in the
            // order name, phone, code and description. This step applies no phone format check.
            case R.id.tv_addr_submit:
                if (TextUtils.isEmpty(mEtAddrName.getText().toString().trim())) {
                    ToastUtil.showMessage(R.string.driving_addr_name_tip);
                    return;
                }
                if (TextUtils.isEmpty(mEtAddrPhone.getText().toString().trim())) {
                    ToastUtil.showMessage(R.string.driving_addr_phone_tip);
                    return;
                }

                if (TextUtils.isEmpty(mEtAddrCode.getText().toString().trim())) {
                    ToastUtil.showMessage(R.string.driving_addr_code_tip);
                    return;
                }


                if (TextUtils.isEmpty(mEtAddrDes.getText().toString().trim())) {
                    ToastUtil.showMessage(R.string.driving_addr_des_tip);
                    return;
                }

                EventTracker.trackEvent(getApplicationContext(), "A_pcenter_tc_drive_use_kdwrite", "");

                submit("EXPRESS");
                break;
            case R.id.tv_add_pic:
                EventTracker.trackEvent(getApplicationContext(), "A_pcenter_tc_drive_use_pic", "");
                // Asks the picker for the remaining slots only. With one photo already chosen it
                // passes 3; with none it passes 4.
                selectPictureFromAlumOrCamera(4 - mPhotoInfoList.size());
                break;
            default:
                break;
        }

    }

    /**
     * mode is "EMAIL" or "EXPRESS", depending on which submit button was pressed.
     */
    private void submit(String mode) {
        EventTracker.trackEvent(getApplicationContext(), "A_pcenter_tc_drive_use_submit", "在资料页点击提交按钮");

        // The mail address and all the address fields are sent whatever the mode, as raw untrimmed
        // text. A new BaseObserver handles the response.
        DrivingUsecase.getInstance().feedbackResult(id, mEtName.getText().toString(), mEtNamePinyin.getText().toString(),
                mEtPhone.getText().toString(), mode, mEtAddrName.getText().toString(), mEtAddrPhone.getText().toString(),
                mEtAddrCode.getText().toString(), mEtAddrDes.getText().toString(), mEtMailAddr.getText().toString(), new BaseObserver());
    }

    /**
     * Steps back one level based on which layout is visible, tested in this order. From the first
     * step it closes the activity, and from the choice step it returns to the first step. From the
     * mail or address form it returns to the choice step, and from the preview it closes. If none
     * of them is visible, nothing happens.
     */
    private void switchView() {
        if (mLicenceLayout.getVisibility() == View.VISIBLE) {
            finish();
        } else if (mChooseLayout.getVisibility() == View.VISIBLE) {
            mCommonTitleTvTitle.setText(getText(R.string.driving_edit_index_title));
            mLicenceLayout.setVisibility(View.VISIBLE);
            mChooseLayout.setVisibility(View.GONE);
            mAddrLayout.setVisibility(View.GONE);
            mPreviewLayout.setVisibility(View.GONE);
            mMailLayout.setVisibility(View.GONE);
        } else if (mMailLayout.getVisibility() == View.VISIBLE) {
            mCommonTitleTvTitle.setText(getText(R.string.driving_edit_choose_title));
            mChooseLayout.setVisibility(View.VISIBLE);
            mLicenceLayout.setVisibility(View.GONE);
            mAddrLayout.setVisibility(View.GONE);
            mPreviewLayout.setVisibility(View.GONE);
            mMailLayout.setVisibility(View.GONE);
        } else if (mAddrLayout.getVisibility() == View.VISIBLE) {
            mCommonTitleTvTitle.setText(getText(R.string.driving_edit_choose_title));
            mChooseLayout.setVisibility(View.VISIBLE);
            mLicenceLayout.setVisibility(View.GONE);
            mMailLayout.setVisibility(View.GONE);
            mPreviewLayout.setVisibility(View.GONE);
            mAddrLayout.setVisibility(View.GONE);
        } else if (mPreviewLayout.getVisibility() == View.VISIBLE) {
            finish();
        }
    }

    /**
     * Only album and camera picks are handled. Each single path is wrapped in a one-item list so
     * that it goes through addGroupImage the same way a multi-select batch does.
     */
    @Override
    public void selectPictureFilePath(String filePath, PictureFromType type) {
        switch (type) {
            case Alum:
            case Camera:
                List<PhotoInfo> dataList = new ArrayList<>();
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.setPath(filePath);
                dataList.add(photoInfo);
                addGroupImage(dataList);
                break;
            default:
                break;
        }
    }

    @Override
    public void selectPicturesFilePath(List<PhotoInfo> photoInfoList, PictureFromType type) {
        // Multi-select results are appended as one batch and then tracked as an album pick.
        addGroupImage(photoInfoList);
        EventTracker.trackEvent(getApplicationContext(), "A_pcenter_tc_drive_use_album", "");
    }

    @Override
    public void cancleSelectPicture(PictureFromType type) {
    }

    /**
     * Null or empty batches are ignored. The first batch builds the horizontal list's layout
     * manager and the adapter with both listeners attached. Later batches are appended to
     * mPhotoInfoList, and only the new items are handed to the adapter.
     */
    private void addGroupImage(List<PhotoInfo> dataList) {
        if (dataList != null && dataList.size() > 0) {
            if (mPhotoInfoList.size() > 0) {
                mPhotoInfoList.addAll(dataList);
                mDrivingPicAdapter.notifyDataSetChanged(dataList);
            } else {
                mPhotoInfoList.clear();
                mPhotoInfoList.addAll(dataList);
                // The list is made visible here because it holds no items before the first batch.
                mRlvHorizontal.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRlvHorizontal.setLayoutManager(linearLayoutManager);
                mDrivingPicAdapter = new DrivingPicAdapter(this, dataList);
                mDrivingPicAdapter.setItemClickListener(mtemClickListener);
                mDrivingPicAdapter.setPicClickListener(mPicClickListener);
                mRlvHorizontal.setAdapter(mDrivingPicAdapter);
            }

            // The list's width grows with the photo count. size * 80 is passed to
            // SystemUtil.dip2qx, so three photos give 240 before conversion, and the height fills
            // the parent.
            int size = mPhotoInfoList.size();
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(SystemUtil.dip2qx(getApplicationContext(), size * 80), ViewGroup.LayoutParams.MATCH_PARENT);
            mRlvHorizontal.setLayoutParams(params);

            // Hides the add button once four or more photos are held. Only the removal listener
            // shows it again.
            if (mPhotoInfoList.size() >= 4) {
                mTvAddPic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles the submit response. A result of 1 shows a success toast, returns RESULT_OK to the
     * caller and closes the activity. Any other result shows the server's message and keeps the
     * form open, and an error shows a network-error toast.
     */
    class BaseObserver extends FlexObserver<BaseHttpResultBean> {

        @Override
        public boolean doInBackground(BaseHttpResultBean httpResultBean) {
            // Returns false for every response; the outcome is handled in onNext.
            return false;
        }

        @Override
        public void onError(Throwable e) {
            ToastUtil.showMessage(R.string.im_passive_hangup_net_error);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onNext(BaseHttpResultBean httpResultBean) {
            if (1 == httpResultBean.getResult()) {
                ToastUtil.showMessage(R.string.driving_submit_success);
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                ToastUtil.showMessage(httpResultBean.getMsg());
            }
        }
    }


    /**
     * Removes the photo at the tapped position from both the adapter and mPhotoInfoList, which
     * keeps their indices aligned.
     */
    public DrivingPicAdapter.ItemClickListener mtemClickListener = new DrivingPicAdapter.ItemClickListener() {
        @Override
        public void itemClick(int position) {
            mDrivingPicAdapter.removeItem(position);
            mPhotoInfoList.remove(position);

            // The size is read after the removal and captured for the runnable. The width update
            // and re-showing the add button are posted to the main handler, so they run after this
            // call returns.
            int size = mPhotoInfoList.size();
            AppUtil.getMainHandler().post(new Runnable() {

                public void run() {
                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(SystemUtil.dip2qx(getApplicationContext(), size * 80), ViewGroup.LayoutParams.MATCH_PARENT);
                    mRlvHorizontal.setLayoutParams(params);
                    mTvAddPic.setVisibility(View.VISIBLE);
                }
            });
        }
    };


    /**
     * Opens the viewer with all chosen photos, starting at the tapped one. Each path goes into a
     * PicturePathBean with an empty second argument, and the position is passed as
     * current_picture_index, so tapping the second photo opens the viewer at index 1.
     */
    public DrivingPicAdapter.PicClickListener mPicClickListener = new DrivingPicAdapter.PicClickListener() {
        @Override
        public void itemClick(int position) {
            ArrayList picList = new ArrayList<PicturePathBean>();
            for (PhotoInfo photoInfo : mPhotoInfoList) {
                picList.add(new PicturePathBean(photoInfo.getPath(), ""));
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("im_picture_data", picList);
            bundle.putInt("current_picture_index", position);
            goActivity(PictureWatchActivity.class, bundle, false);
        }
    };

}
