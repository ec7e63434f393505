/*
 * Base for fragments that can start a translator call. prepareCall hands the call parameters to
 * the host activity, copying this fragment's isMainCall flag along with them. It then runs the
 * subclass's gotoCall. The fragment must be attached to a BaseCallTransltorActivity, or the cast
 * fails.
 */
package com.brarilin.tourism.common.basecall.view;

import com.brarilin.framework.base.BaseFragment;
import com.brarilin.tourism.common.basecall.bean.OrderType;
import com.test.CallConstants;

/**
 * 可呼叫译员的 Fragment：呼叫交给所在的 BaseCallTransltorActivity（isMainCall 随之带过去），之后调用 gotoCall。
 */
public abstract class BaseCallTranslatorFragement extends BaseFragment {
    /**
     * Applies to one call only: prepareCall clears it after copying it to the activity.
     */
    public boolean isMainCall;

    public abstract void gotoCall();

    public void prepareCall(String srcLanId, String tarLanId, OrderType orderType, CallConstants matchType,
                            String translatorId, String firstContent, String callSource) {
        BaseCallTransltorActivity activity = (BaseCallTransltorActivity) getActivity();
        // The flag reaches the activity before its prepareCall runs.
        activity.isMainCall = isMainCall;
        // Cleared so that a later call from this fragment is not treated as a main call unless the
        // flag is set again.
        isMainCall = false;
        activity.prepareCall(srcLanId, tarLanId, orderType, matchType, translatorId, firstContent, callSource);
        // Runs after the activity has the parameters, so gotoCall can rely on them being set.
        gotoCall();
    }
}
