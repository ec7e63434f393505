package com.brarilin.tourism.business.im.bean;

import com.brarilin.tourism.common.BaseHttpResultBean;

/**
 * The server's machine translation: data is the translated text.
 */
public class MachineTranslateResultBean extends BaseHttpResultBean {
    public String data;

    public String getData() {
        return data;
    }
}
