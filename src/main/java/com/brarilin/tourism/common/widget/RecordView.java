package com.brarilin.tourism.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The hold-to-talk bar of the chat screen (see NewRecordView).
 */
public class RecordView extends NewRecordView {

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
