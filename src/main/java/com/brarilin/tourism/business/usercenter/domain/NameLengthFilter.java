/*
 * Limits the typed name to max characters.
 */
package com.brarilin.tourism.business.usercenter.domain;

import android.text.InputFilter;

/**
 * 名字的输入最多 max 个字符，多出的不收。
 */
public class NameLengthFilter extends InputFilter.LengthFilter {

    public NameLengthFilter(int max) {
        super(max);
    }
}
