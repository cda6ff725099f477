// Stand-in for XUpdate's NumberProgressBar: a bar with the percentage written at the progress point.
package com.xuexiang.xupdate.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {
    /**
     * Fixed at 100 here, while XUpdate's bar can change it with setMax.
     */
    private final int max = 100;
    private int progress;
    /**
     * Both colors are fixed here; XUpdate's bar also takes them from attributes or setters.
     */
    private final int reachedColor = 0xFF4291F1;
    private final int unreachedColor = 0xFFCCCCCC;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        if (progress <= max && progress >= 0) {
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (paint.descent() - paint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize((int) (200 * density), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress * 100 / max + "%";
        float textWidth = paint.measureText(text), offset = 3 * density, cy = getHeight() / 2f;
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float textStart = left + (right - left - textWidth - 2 * offset) * progress / max;
        paint.setColor(reachedColor);
        paint.setStrokeWidth(1.5f * density);
        if (progress > 0) canvas.drawLine(left, cy, textStart, cy, paint);
        canvas.drawText(text, textStart + offset, cy - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(unreachedColor);
        paint.setStrokeWidth(density);
        if (textStart + textWidth + 2 * offset < right) canvas.drawLine(textStart + textWidth + 2 * offset, cy, right, cy, paint);
    }
}
