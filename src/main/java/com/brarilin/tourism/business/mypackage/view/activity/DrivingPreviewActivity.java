/*
 * Fills the shared preview screen for a driving package. The driving list request is reused with a
 * packageId parameter, and the first item returned is shown as title with status, then the
 * applicant details and either the mail address or the delivery address.
 */
package com.brarilin.tourism.business.mypackage.view.activity;

import com.brarilin.tourism.R;
import com.brarilin.tourism.business.mypackage.data.model.DrivingEntity;
import com.brarilin.tourism.business.mypackage.presentation.adapter.PackageAdapter;
import com.brarilin.tourism.common.http.RetrofitUtlis;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 已提交的驾照套餐：bundle 的 id 从服务器取回套餐，显示状态（bundle 的 status）和提交的表单。
 */
public class DrivingPreviewActivity extends PackagePreviewActivity<DrivingEntity, DrivingEntity.DrivingInfo> {

    @Override
    public Observable<DrivingEntity> request(HashMap<String, String> param) {
        return RetrofitUtlis.getInstance().getTeServceRetrofit().getDrivingList(param);
    }

    @Override
    public List<DrivingEntity.DrivingInfo> list(DrivingEntity result) {
        return result.data;
    }

    @Override
    public void initDateToView() {
        mTvTitle.setText(mInfo.title + "  " + getString(PackageAdapter.statusText(status)));
        // Only mode EMAIL shows the mail address; any other mode, including null, shows the four
        // address fields.
        String delivery = "EMAIL".equals(mInfo.mode) ? getString(R.string.driving_preview_mail, mInfo.mail)
                : getString(R.string.driving_preview_addr, mInfo.addrName, mInfo.addrPhone, mInfo.addrCode, mInfo.addrDes);
        mTvContent.setText(getString(R.string.driving_preview_info, mInfo.name, mInfo.namePinyin, mInfo.phone) + "\n" + delivery);
    }
}
