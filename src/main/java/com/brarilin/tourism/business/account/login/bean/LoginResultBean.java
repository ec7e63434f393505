/*
 * The login reply: its data field carries the logged-in user, and the result code and message come
 * from BaseHttpResultBean.
 */
package com.brarilin.tourism.business.account.login.bean;

import com.brarilin.tourism.common.BaseHttpResultBean;

/**
 * 登录的应答：data 是登录的用户。
 */
public class LoginResultBean extends BaseHttpResultBean {
    public UserBean data;
}
