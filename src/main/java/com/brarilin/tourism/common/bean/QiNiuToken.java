/*
 * Upload-token response: the common result fields come from BaseHttpResultBean, and the token and
 * base address sit in the nested TokenData under data.
 */
package com.brarilin.tourism.common.bean;

import com.brarilin.tourism.common.BaseHttpResultBean;

/**
 * 上传凭证：token 随文件上传，上传得到的 key 接在 baseUrl 后面就是图片地址。
 */
public class QiNiuToken extends BaseHttpResultBean {
    public TokenData data;

    public TokenData getData() {
        return data;
    }

    public static class TokenData {
        public String token;
        public String baseUrl;

        public String getToken() {
            return token;
        }

        public String getBaseUrl() {
            return baseUrl;
        }
    }
}
