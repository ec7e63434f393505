package com.brarilin.tourism.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A red or blue hold-to-record button of the chat screen (see NewRecordView).
 */
public class RecordButton extends NewRecordView {

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
