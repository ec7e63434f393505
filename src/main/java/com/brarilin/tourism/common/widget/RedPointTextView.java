package com.brarilin.tourism.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView with a red point at its top right corner, shown while its tip visibility is 1.
 */
public class RedPointTextView extends TextView {

    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTipVisibility;

    public RedPointTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPointPaint.setColor(Color.RED);
    }

    /** 1 shows the red point, 0 hides it. */
    public void setTipVisibility(int tipVisibility) {
        mTipVisibility = tipVisibility;
        invalidate();
    }

    public int getTipVisibility() {
        return mTipVisibility;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTipVisibility == 1) {
            float radius = 4 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(getWidth() - radius, radius, radius, mPointPaint);
        }
    }
}
