/*
 * A vertical zoom slider drawn entirely in onDraw: a column of tick lines under a rounded square
 * handle that shows a caption and the zoom factor. The position is stored as a progress
 * percentage, 0 at the bottom and 100 at the top. It maps linearly onto the integer range min..max
 * and is rounded by floatToInt. Touches set progress from the finger's Y and notify
 * OnSlideChangeListener; setZoomValue, add, reduce, changeZoom and flushZoomValue move the handle
 * from code. Geometry is recomputed from the measured size on each draw, and onTouchEvent uses the
 * values left by the last draw.
 */
package com.tellevan.fusion5.widget.zoombar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tellevan.fusion5.R;

import dji.sdk.keyvalue.value.common.DoubleMinMax;

public class CameraZoomSeekBar extends View {
    //画笔
    private Paint mLinePaint;
    //画笔
    private Paint mTextPaint;
    //画笔
    private Paint mRulerPaint;

    //view的宽度
    private float pWidth;
    //view的高度
    private float pHeight;
    //Slider的宽度
    private float sliderWidth;
    //Slider的圆角半径
    private float sliderRadius = 10;
    //线条的宽度
    private float lineWidth;
    //开始绘制滑块的y
    private float startY;
    //Slider的左边
    private float sLeft;
    //Slider的右边
    private float sRight;
    //Slider的顶部
    private float sTop;
    //Slider的底部
    private float sBottom;
    //滑动区域的宽度
    private float sWidth;
    //滑动区域的高度
    private float sHeight;
    //当前绘制的进度
    private float progrees = 0f;
    //当前绘制的X
    private float x;
    //当前绘制的Y从屏幕顶部开始
    private float y;
    //Slider上下内边距
    private float sliderPaddingVertical = 5;

    /**
     * Default zoom range until initMinMax supplies real limits; setZoomValue divides by max - min,
     * so the two must differ.
     */
    private  int min = 2;
    private  int max = 200;
    //用户是否按下了
    private  boolean isUserTouch = false;
    /**
     * Caption for the handle's upper text line; the zoom factor is drawn on the line below it.
     */
    private  String drawSliderText = "zoom";


    /**
     * May stay null; every call site checks it before notifying.
     */
    private  OnSlideChangeListener onSlideChangeListener;





    /**
     * onSlideChangeListener fires on each drag move; onSlideStopTouch fires on release and after
     * flushZoomValue, add, reduce or changeZoom, always with a value clamped to min..max.
     */
    public interface OnSlideChangeListener{
        void onSlideChangeListener(View view, int zoomValue);
        void onSlideStopTouch(View view, int zoomValue);
    }

    public CameraZoomSeekBar(Context context) {
        super(context);
        init();
    }

    public CameraZoomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CameraZoomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        mLinePaint = new Paint();
        mLinePaint.setColor(Color.LTGRAY);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(4);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStrokeWidth(2);
        mTextPaint.setTextSize(25);

        mRulerPaint = new Paint();
        mRulerPaint.setAntiAlias(true);
        mRulerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mRulerPaint.setColor(getResources().getColor(R.color.uxsdk_black));
        mRulerPaint.setStrokeWidth(4f);
    }

    /**
     * Only the range changes and progress is kept, so the handle stays put while its label is
     * re-derived against the new range on the next draw; values are truncated, e.g. 2.9 becomes 2.
     */
    public void initMinMax(DoubleMinMax zoomMinMax) {
        min = zoomMinMax.getMin().intValue();
        max = zoomMinMax.getMax().intValue();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(),getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画内容
        pHeight = getMeasuredHeight();
        pWidth = getMeasuredWidth();
        // Everything scales with width: the handle is a square 0.85 width wide, and the track
        // height is what remains after one handle height and 5px padding top and bottom; e.g.
        // 100x400 gives sliderWidth 85 and sHeight 305.
        sLeft = pWidth * 0.25f;
        sRight = pWidth  * 0.75f;
        sliderWidth = pWidth * 0.85f;
        lineWidth = pWidth * 0.55f;
        sTop = 0;
        sBottom = pHeight - sliderWidth - sliderPaddingVertical * 2;
        sWidth = sRight - sLeft;
        sHeight = sBottom - sTop;
        // startY is the handle centre at progress 100 (47.5 in the example), the topmost position
        // onTouchEvent accepts.
        startY = (sliderWidth / 2) + sliderPaddingVertical;
        x = pWidth  / 2;
        // y is the handle's top edge: progress 0 gives sHeight + 5, 100 gives 5, and 50 in the
        // example gives 157.5, a centre at 200.
        y = (sHeight - (float) (progrees * 0.01) * sHeight + sliderPaddingVertical);

        //画线条
        drawScaleLine(canvas);
        //画可移动的矩形
        drawSlider(canvas);
    }

    /**
     * 画线条
     *
     * @param canvas
     */
    private void drawScaleLine(Canvas canvas) {
        //保存画布
        canvas.save();
        // One tick every 18px, ceil(sHeight / 18) in all, e.g. 17 for sHeight 305; the
        // translations accumulate, so the restore is what lets drawSlider use untranslated
        // coordinates.
        float perHeight = 18;
        float start = (pWidth - lineWidth) / 2;
        float stop = 0;
        for (int i = 0; i < sHeight; i += perHeight) {
            stop = start + lineWidth;
            canvas.drawLine(start, sliderWidth / 2, stop, sliderWidth / 2, mLinePaint);
            canvas.translate(0, perHeight);
        }
        //恢复画布
        canvas.restore();
    }

    /**
     * 画进度条
     *
     * @param canvas
     */
    private void drawSlider(Canvas canvas) {
        float left = (pWidth - sliderWidth) / 2;
        RectF rectF = new RectF(left, y, left + sliderWidth, (int) (y + sliderWidth));
        canvas.drawRoundRect(rectF, sliderRadius, sliderRadius, mRulerPaint);
        Rect rect = new Rect();
        mTextPaint.getTextBounds(drawSliderText, 0, drawSliderText.length(), rect);
        float textWidth = mTextPaint.measureText(drawSliderText);
        float textHeight = rect.height();
        // With the default range 2..200, progress 50 gives 1.98 * 50 + 2 = 101, shown as "x101".
        int zoomValue = floatToInt( ((max - min) * 1f / 100) * progrees + min);
        String zoomValueStr =  "x" + zoomValue;
        float lengthWidth = mTextPaint.measureText(zoomValueStr);
        mTextPaint.getTextBounds(zoomValueStr, 0, zoomValueStr.length(), rect);
        float lengLineHeight = rect.height();
        // The height left after both text lines is split into three equal gaps, above, between and
        // below them, which fixes the two baselines below.
        float lengthHeight = sliderWidth - textHeight - lengLineHeight;
        lengthHeight = (float) lengthHeight /3;
        canvas.drawText(drawSliderText,(sliderWidth - textWidth)/2 + left, y + lengthHeight + textHeight, mTextPaint);
        canvas.drawText(zoomValueStr, (sliderWidth - lengthWidth)/2 + left, y + + 2*lengthHeight + textHeight + lengLineHeight, mTextPaint);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // bY is the handle centre at progress 0, and clamping Y to startY..bY keeps progress
        // within 0..100. The same mapping puts the handle's centre under the finger: in the
        // example bY is 352.5, and a touch at 200 gives progress 50.
        float bY = startY + sHeight;
        y = event.getY();
        if (y < startY)
            y = startY;
        else if (y > bY)
            y = bY;
        progrees = ((bY - y) / sHeight) * 100;
        // Progress is already updated here, so it changes even on CANCEL, which sends no callback.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // While set, setZoomValue ignores outside updates so they cannot pull the handle
                // from under the finger.
                isUserTouch = true;
                onSlideProgress(0, progrees);
                break;
            case MotionEvent.ACTION_MOVE:
                onSlideProgress(2, progrees);
                break;
            case MotionEvent.ACTION_UP:
                onSlideProgress(1, progrees);
                isUserTouch = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                isUserTouch = false;
                break;
        }
        return true;
    }

    public void setOnSlideChangeListener(OnSlideChangeListener onStateChangeListener) {
        this.onSlideChangeListener = onStateChangeListener;
    }

    /**
     * Stores progress unclamped; callers in this class pass values already limited to 0..100.
     */
    public void setProgress(float m) {
        progrees = m;
        invalidate();
    }

    /**
     * Reports a stop event even when the touch guard keeps the handle still; the reported value is
     * truncated, e.g. 3.7 becomes 3.
     */
    public void flushZoomValue(float zoomValue){
        if (zoomValue < min){
            zoomValue = min;
        }
        if (zoomValue > max){
            zoomValue = max;
        }
        setZoomValue(zoomValue);
        if (onSlideChangeListener != null)
            onSlideChangeListener.onSlideStopTouch(this,  (int)zoomValue);
    }


    /**
     * Inverse of the drawing mapping: with range 2..200, zoom 101 gives progress 50.
     */
    public void setZoomValue(float zoomValue){
        if (isUserTouch){
            return;
        }
        if (zoomValue < min){
            zoomValue = min;
        }
        if (zoomValue > max){
            zoomValue = max;
        }
        float p = 100 * (zoomValue - min) / (max - min);
        setProgress(p);
    }

    /**
     * Steps from the zoom the handle currently shows, not from a stored value; e.g. showing 101 it
     * moves to 102, progress about 50.5.
     */
    public void add(){
        int zoomValue = floatToInt(((max - min) * 1f / 100) * progrees + min);
        if (zoomValue < max){
            zoomValue ++;
        } else {
            zoomValue = max;
        }
        setZoomValue(zoomValue);
        if (onSlideChangeListener != null)
            onSlideChangeListener.onSlideStopTouch(this,  zoomValue);

    }
    public void reduce(){
        int zoomValue = floatToInt( ((max - min) * 1f / 100) * progrees + min);
        if (zoomValue > min){
            zoomValue --;
        } else {
            zoomValue = min;
        }
        setZoomValue(zoomValue);
        if (onSlideChangeListener != null)
            onSlideChangeListener.onSlideStopTouch(this,  zoomValue);
    }

    /**
     * Adds a signed offset to the shown zoom and clamps it, e.g. 101 + 150 becomes 200 with the
     * default range.
     */
    public void changeZoom(int change){
        int zoomValue = floatToInt(((max - min) * 1f / 100) * progrees + min) + change;
        if (zoomValue > max){
            zoomValue = max;
        }else if (zoomValue < min){
            zoomValue = min;
        }
        setZoomValue(zoomValue );
        if (onSlideChangeListener != null)
            onSlideChangeListener.onSlideStopTouch(this, zoomValue);
    }


    /**
     * state 0 is press, 1 release, 2 move; press only redraws because onTouchEvent already stored
     * the progress.
     */
    private void onSlideProgress(int state, float progress) {
        if (progress < 0)
            progress = 0;
        if (progress > 100)
            progress = 100;
        int zoomValue = floatToInt( ((max - min) * 1f / 100) * progress + min);
        switch (state) {
            case 0:

                    invalidate();
                break;
            case 1:
                    if (onSlideChangeListener != null)
                        onSlideChangeListener.onSlideStopTouch(this,  zoomValue);
                    setProgress(progress);

                break;

            case 2:
                    if (onSlideChangeListener != null)
                        onSlideChangeListener.onSlideChangeListener(this,  (int) zoomValue);
                    setProgress(progress);

                break;
        }
    }

    // 四舍五入取整
    private  int floatToInt(float  value){
        // Rounds half away from zero: the cast truncates value * 10 ± 5 and the integer division
        // then drops a digit, e.g. 3.46 → 39 → 3, 3.5 → 40 → 4, -3.5 → -40 → -4.
        if (value > 0){
            return (int) ( value * 10 + 5 ) / 10;
        }  else if (value < 0){
            return (int) ( value * 10 - 5 ) / 10;
        }
        return 0;
    }

    public String getDrawSliderText() {
        return drawSliderText;
    }

    /**
     * Returns this for chaining; no redraw is requested, so the caption changes on the next draw.
     */
    public CameraZoomSeekBar setDrawSliderText(String drawSliderText) {
        this.drawSliderText = drawSliderText;
        return this;
    }
}
