/*
 * Single shared store of red-point flags. Every read and write of the map is synchronized on the
 * instance, so callers on any thread see one consistent map.
 */
package com.brarilin.tourism.common.logic;

import android.content.Context;

import com.brarilin.tourism.business.usercenter.data.model.UserStaticsEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 各入口的红点是否显示，按键保存（如 "usercenter_collect_red_point"）；没有记录的键不显示。
 */
public class RedPointLogic {
    private static final RedPointLogic INSTANCE = new RedPointLogic();
    private final Map<String, Boolean> mRedPoints = new HashMap<>();

    public static RedPointLogic getInstance() {
        return INSTANCE;
    }

    /**
     * 按用户统计整理红点；未登录（statics 为 null）时清掉所有红点。
     */
    public synchronized void dealRedPointLogic(Context context, UserStaticsEntity.UserStaticsInfo statics) {
        if (statics == null) {
            mRedPoints.clear();
        }
    }

    public synchronized void changeRedPointData(String key, boolean visible) {
        // Storing false hides the point, just as a missing key does.
        mRedPoints.put(key, visible);
    }

    public synchronized boolean getValueByKey(String key) {
        // Boolean.TRUE.equals turns a missing key's null into false instead of failing on
        // unboxing.
        return Boolean.TRUE.equals(mRedPoints.get(key));
    }
}
