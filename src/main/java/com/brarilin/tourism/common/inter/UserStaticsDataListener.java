/*
 * Callback pair for one statistics request: onSuccess carries the info, and onFail carries a code
 * and message.
 */
package com.brarilin.tourism.common.inter;

import com.brarilin.tourism.business.usercenter.data.model.UserStaticsEntity;

/**
 * 用户统计的请求结果。
 */
public interface UserStaticsDataListener {
    void onSuccess(UserStaticsEntity.UserStaticsInfo userStaticsInfo);

    void onFail(int code, String msg);
}
