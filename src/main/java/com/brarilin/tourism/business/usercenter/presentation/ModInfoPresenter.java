/*
 * Contract between the nickname and phone binding screens and their presenter. The presenter
 * reports outcomes as the int codes below through View.showMessage, or sends a picture captcha URL
 * through showPicCode.
 */
package com.brarilin.tourism.business.usercenter.presentation;

import com.brarilin.tourism.common.BaseHttpResultBean;
import com.brarilin.tourism.common.BasePresenter;
import com.brarilin.tourism.common.BaseView;

/**
 * 修改昵称、绑定手机的界面与 Presenter 之间的约定。
 */
public interface ModInfoPresenter {

    /** showMessage 的结果码：完成、验证码错误、失败、手机号已被绑定。 */
    int DONE = 1001;
    int CODE_WRONG = 1006;
    int FAILED = 1007;
    int PHONE_BOUND = 1012;
    /** 要图片验证码：data 是图片地址。 */
    int PIC_CODE = 1013;

    /**
     * Implemented by the screen. Every callback carries only a code or a URL.
     */
    interface View extends BaseView<Presenter> {
        void showMessage(int code);

        void modifySuccess();

        /** 服务器要求图片验证码时，显示这张图片。 */
        void showPicCode(String picUrl);
    }

    /**
     * Each request method sends one server call, and its outcome comes back through the View.
     */
    interface Presenter extends BasePresenter {
        /** 向 phone 发送验证码；picCode 是图片验证码（未要求时为空），type 是用途。 */
        void getCode(String phone, String picCode, String type);

        /**
         * Binds phone to the account, using the SMS code and, when the server asked for one, the
         * picture code.
         */
        void bindPhoneNumber(String phone, String code, String picCode);

        /** 修改昵称，code 是验证码（不需要时为空）。 */
        void modNick(String code, String nickName);
    }

    /** 发送验证码的应答，要图片验证码时 data 是图片地址。 */
    class CodeResultBean extends BaseHttpResultBean {
        /**
         * The picture captcha URL, present when result is PIC_CODE.
         */
        public String data;
    }
}
