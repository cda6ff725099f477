// Stand-in for RangeSeekBar (com.jaygoo.widget): a bar with a left and a right thumb over [min, max], set in code or dragged.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {
    private float minProgress = 0f;
    private float maxProgress = 100f;
    private final SeekBar leftSB = new SeekBar(this);
    private final SeekBar rightSB = new SeekBar(this);
    private SeekBar touching;
    private OnRangeChangedListener callback;
    private DecimalFormat indicatorFormat;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // The AttributeSet goes only to View, so rsb_ XML attributes such as rsb_min, rsb_max and
        // rsb_mode have no effect here, unlike RangeSeekBar, which reads them.
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        rightSB.currPercent = 1f;
        paint.setTextSize(12 * density);
    }

    /** The thumbs keep their place on the bar as fractions; the values they show follow the new range. */
    public void setRange(float min, float max) {
        if (max <= min) throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        minProgress = min;
        maxProgress = max;
        leftSB.value = rightSB.value = Float.NaN;
        invalidate();
    }

    public void setProgress(float value) {
        setProgress(value, maxProgress);
    }

    public void setProgress(float leftValue, float rightValue) {
        float left = Math.min(leftValue, rightValue);
        float right = Math.max(leftValue, rightValue);
        if (left < minProgress) throw new IllegalArgumentException("setProgress() min < (preset min - offsetValue) . #min:" + left + " #preset min:" + minProgress);
        if (right > maxProgress) throw new IllegalArgumentException("setProgress() max > (preset max - offsetValue) . #max:" + right + " #preset max:" + maxProgress);
        float range = maxProgress - minProgress;
        leftSB.currPercent = (left - minProgress) / range;
        rightSB.currPercent = (right - minProgress) / range;
        leftSB.value = left;
        rightSB.value = right;
        if (callback != null) callback.onRangeChanged(this, left, right, false);
        invalidate();
    }

    public void setIndicatorTextDecimalFormat(String formatPattern) {
        indicatorFormat = new DecimalFormat(formatPattern);
    }

    public SeekBar getLeftSeekBar() {
        return leftSB;
    }

    public SeekBar getRightSeekBar() {
        return rightSB;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        callback = listener;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    /** A new snapshot on each call: changing it doesn't move the thumbs. */
    public SeekBarState[] getRangeSeekBarState() {
        return new SeekBarState[]{state(leftSB), state(rightSB)};
    }

    private SeekBarState state(SeekBar sb) {
        SeekBarState s = new SeekBarState();
        s.value = sb.getProgress();
        s.indicatorText = indicatorFormat != null ? indicatorFormat.format(s.value) : String.valueOf(s.value);
        if (Float.compare(s.value, minProgress) == 0) s.isMin = true;
        else if (Float.compare(s.value, maxProgress) == 0) s.isMax = true;
        return s;
    }

    private float thumbRadius() {
        return 10 * density;
    }

    private float xOf(SeekBar sb) {
        float r = thumbRadius();
        return getPaddingLeft() + r + (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r) * sb.currPercent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (40 * density) + getPaddingTop() + getPaddingBottom();
        int w = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? (int) (200 * density) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, r = thumbRadius();
        paint.setStrokeWidth(2 * density);
        paint.setColor(0xFFD7D7D7);
        canvas.drawLine(getPaddingLeft() + r, cy, getWidth() - getPaddingRight() - r, cy, paint);
        paint.setColor(0xFF4BD962);
        canvas.drawLine(xOf(leftSB), cy, xOf(rightSB), cy, paint);
        for (SeekBar sb : new SeekBar[]{leftSB, rightSB}) {
            float x = xOf(sb);
            if (sb.thumb != null) {
                sb.thumb.setBounds((int) (x - r), (int) (cy - r), (int) (x + r), (int) (cy + r));
                sb.thumb.draw(canvas);
            } else {
                paint.setColor(0xFFFFFFFF);
                canvas.drawCircle(x, cy, r, paint);
            }
            if (sb == touching) {
                String text = state(sb).indicatorText;
                paint.setColor(0xFF333333);
                canvas.drawText(text, x - paint.measureText(text) / 2, cy - r - 4 * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float left = getPaddingLeft() + thumbRadius(), width = getWidth() - getPaddingRight() - thumbRadius() - left;
        float percent = width <= 0 ? 0 : Math.max(0f, Math.min(1f, (event.getX() - left) / width));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = Math.abs(event.getX() - xOf(leftSB)) <= Math.abs(event.getX() - xOf(rightSB)) ? leftSB : rightSB;
                if (leftSB.currPercent == rightSB.currPercent) touching = percent < leftSB.currPercent ? leftSB : rightSB;
                if (callback != null) callback.onStartTrackingTouch(this, touching == leftSB);
                // fall through: the thumb jumps to the touch point
            case MotionEvent.ACTION_MOVE:
                if (touching == null) return false;
                // Thumbs may meet and move continuously here, because RangeSeekBar's minInterval
                // and steps options, which keep a gap between thumbs or snap values, have no
                // counterpart.
                touching.currPercent = touching == leftSB ? Math.min(percent, rightSB.currPercent) : Math.max(percent, leftSB.currPercent);
                touching.value = Float.NaN;
                if (callback != null) callback.onRangeChanged(this, leftSB.getProgress(), rightSB.getProgress(), true);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touching == null) return false;
                SeekBar released = touching;
                touching = null;
                if (callback != null) callback.onStopTrackingTouch(this, released == leftSB);
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
