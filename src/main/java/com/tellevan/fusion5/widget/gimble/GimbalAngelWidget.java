/*
 * Draws a vertical pitch scale for the gimbal and moves a yellow marker to the current pitch. On
 * attach it subscribes to two streams from GimbalAngelWidgetModel. The pitch range feeds
 * setValueRange, which requests layout so that onMeasure calls loadData to rebuild the tick table.
 * The pitch itself feeds setCurrentValue, which only redraws. loadData fills valueList with every
 * integer of the rounded range, highest first, and derives lineCount, space and startPosition for
 * onDraw, which draws one tick for every sixth value.
 */
package com.tellevan.fusion5.widget.gimble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.tellevan.fusion5.R;
import com.tellevan.fusion5.util.SizeUtil;

import dji.sdk.keyvalue.value.common.DoubleMinMax;
import dji.v5.ux.core.base.DJISDKModel;
import dji.v5.ux.core.base.SchedulerProvider;
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;

public class GimbalAngelWidget extends View {

    /**
     * Pitch range in degrees. loadData overwrites both with their values rounded away from zero to
     * a multiple of 10, so they stay rounded after every layout.
     */
    private int startValue = -90;
    private int endValue = 30;

    /**
     * onDraw draws nothing when lineCount is below this, which happens when the rounded range
     * spans less than 30 degrees.
     */
    private static final int MIN_LINE_COUNT = 6;
    private Paint centerLinePaint;
    private Paint grayLinePaint;
    private Paint txtPaint;
    private int width, height;
    /**
     * Latest pitch in whole degrees. It is always shown as text, and it is shown as the marker
     * only when it lies inside valueList.
     */
    private int currentValue;
    private float maxLineLength, middleLineLength, minLineLength;
    /**
     * Tick lengths in dp: the longest tick is drawn where the tick's value in valueList is 0, end
     * ticks and the marker use the middle length, and all other ticks use the shortest.
     */
    private final float maxLineLengthDp = 32f, midLineLengthDp = 8f, minLineLengthDp = 4f;

    /**
     * Set by loadData: startPosition is the y of the top tick, equal to half of the unused 7.5% of
     * the height, and space is the vertical gap between adjacent ticks.
     */
    private float startPosition, space;
    private int lineCount;
    private Context mContext;

    /**
     * Share of the view height given to the tick column; the remainder is split equally above and
     * below it.
     */
    private final float lineHeightPercent = 0.925f;

    /**
     * Holds every integer from endValue down to startValue, so the value at index k lies k / 6
     * tick gaps below the top tick.
     */
    private final ArrayList<Integer> valueList = new ArrayList<>();
    // 数据模型
    private GimbalAngelWidgetModel widgetModel;
    // 订阅
    private Disposable attitudeRangeDisposable, attitudeDisposable;

    public GimbalAngelWidget(Context context) {
        this(context, null);
    }

    public GimbalAngelWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        centerLinePaint = new Paint();
        centerLinePaint.setAntiAlias(true);
        centerLinePaint.setColor(getResources().getColor(R.color.yellow));
        centerLinePaint.setStrokeWidth(5f);
        centerLinePaint.setStrokeCap(Paint.Cap.ROUND);

        grayLinePaint = new Paint();
        grayLinePaint.setAntiAlias(true);
        grayLinePaint.setStrokeCap(Paint.Cap.ROUND);
        grayLinePaint.setColor(getResources().getColor(R.color.white));
        grayLinePaint.setStrokeWidth(1.25f);

        txtPaint = new Paint();
        txtPaint.setAntiAlias(true);
        txtPaint.setColor(getResources().getColor(R.color.white));
        txtPaint.setTextSize(SizeUtil.sp2px(10f));


        maxLineLength = SizeUtil.dp2px(maxLineLengthDp);
        middleLineLength = SizeUtil.dp2px(midLineLengthDp);
        minLineLength = SizeUtil.dp2px(minLineLengthDp);

        // In the layout editor no model is created, and the attach and detach hooks check the same
        // flag before touching it.
        if (!this.isInEditMode()) {
            widgetModel = new GimbalAngelWidgetModel(DJISDKModel.getInstance(), ObservableInMemoryKeyedStore.getInstance());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //重写onAttachedToWindow()方法的目的是为了将Widget对象与数据模型绑定
        if (!this.isInEditMode()) {
            widgetModel.setup();
            //注册对某一个物理量的监听事件
            attitudeRangeDisposable = widgetModel.getGimbalAttitudeRangeDataProcessor().toFlowable()
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(attitudeRange -> {
                        if (attitudeRange != null && attitudeRange.getPitch() != null) {
                            DoubleMinMax minMax = attitudeRange.getPitch();
                            // intValue truncates toward zero (for example -90.5 becomes -90)
                            // before loadData rounds the bound away from zero.
                            setValueRange(minMax.getMin().intValue(), minMax.getMax().intValue());
                        }
                    });

            attitudeDisposable = widgetModel.getGimbalAttitudeDataProcessor().toFlowable()
                    .observeOn(SchedulerProvider.ui())
                    .subscribe(attitude -> {
                        // A pitch equal to Double.MAX_VALUE is ignored. Any other pitch is rounded
                        // to the nearest degree, so 12.5 becomes 13.
                        if (attitude != null && attitude.getPitch().doubleValue() != Double.MAX_VALUE) {
                            setCurrentValue((int) Math.round(attitude.getPitch().doubleValue()));
                        }
                    });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //重写onDetachedFromWindow()方法的目的是为了将Widget对象与数据模型解绑
        if (!this.isInEditMode()) {
            // Depends on onAttachedToWindow having assigned both disposables. Disposing them stops
            // UI updates once the view has left the window.
            widgetModel.cleanup();
            attitudeRangeDisposable.dispose();

            attitudeDisposable.dispose();

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            // Without an exact width the view uses 200dp rounded to the nearest pixel. Without an
            // exact height it uses the full display height, whatever the AT_MOST limit.
            width = (int) (200 * displayMetrics.density + 0.5);
        }

        mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = displayMetrics.heightPixels;
        }
        setMeasuredDimension(width, height);

        // Rerun on every measure because space and startPosition depend on the height just chosen,
        // and setValueRange may have changed the range.
        loadData();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (valueList.size() < lineCount || lineCount < MIN_LINE_COUNT) {
            return;
        }

        for (int i = 0; i < lineCount; i++) {
            // Tick i sits at startPosition + i * space and stands for valueList.get(i * 6). With a
            // range of -90..30 that value is 30 - 6i, so the long zero tick is at i = 5, and both
            // end ticks use the middle length.
            if (i == 0 || i == lineCount - 1) {
                canvas.drawLine((width / 2f) - (middleLineLength / 2f), (space * i) + startPosition, (width / 2f) + (middleLineLength / 2f), (space * i) + startPosition, grayLinePaint);
            } else if (valueList.get(i * 6) == 0) {
                canvas.drawLine((width / 2f) - (maxLineLength / 2f), (space * i) + startPosition, (width / 2f) + (maxLineLength / 2f), (space * i) + startPosition, grayLinePaint);
            } else {
                canvas.drawLine((width / 2f) - (minLineLength / 2f), (space * i) + startPosition, (width / 2f) + (minLineLength / 2f), (space * i) + startPosition, grayLinePaint);
            }
        }
        // The text sits at the vertical middle of the tick column, just right of centre, whether
        // or not the value is in range.
        canvas.drawText("" + currentValue, (width / 2f) + minLineLength, startPosition + ((height * lineHeightPercent) / 2f), txtPaint);
        // The marker uses the same index-to-y rule as the ticks. Pitch 0 in -90..30 has index 30,
        // giving y = startPosition + 5 * space, which is on the zero tick. A pitch outside the
        // list gets no marker.
        int index = valueList.indexOf(currentValue);

        if (index >= 0) {
            float valueLinePercent = index / 6f;
            float yPosition = startPosition + space * valueLinePercent;
            canvas.drawLine((width / 2f) - (middleLineLength / 2f), yPosition, (width / 2f) + (middleLineLength / 2f), yPosition, centerLinePaint);
        }

    }


    public void setCurrentValue(int newCurrentValue) {
        currentValue = newCurrentValue;
        // postInvalidate works off the UI thread. No relayout is needed because the tick table
        // does not depend on the current value.
        postInvalidate();
    }

    public void setValueRange(int newMinVal, int newMaxVal) {
        // An empty or inverted range is ignored and the previous range stays.
        if (newMinVal >= newMaxVal) {
            return;
        }
        this.startValue = newMinVal;
        this.endValue = newMaxVal;
        // requestLayout leads to onMeasure and so to loadData, which rebuilds the ticks for the
        // new range.
        requestLayout();
        postInvalidate();
    }

    private void loadData() {

        endValue = computeValue(endValue);
        startValue = computeValue(startValue);

        // With -90..30 this gives 120 / 6 + 1 = 21 ticks, while valueList holds 121 values.
        lineCount = (Math.abs(endValue - startValue) / 6) + 1;
        valueList.clear();
        for (int i = startValue; i < endValue + 1; i++) {
            valueList.add(i);
        }
        Collections.reverse(valueList);


        space = (height * lineHeightPercent) / lineCount;

        startPosition = (height - (height * lineHeightPercent)) / 2f;
    }

    // Rounds the value away from zero to the next multiple of 10
    private int computeValue(int newValue) {
        // For example, -85 gives 85, which is counted up to 90 and returned as -90, and 25 gives
        // 30. Zero and any multiple of 10 come back unchanged.
        int absValue = Math.abs(newValue);
        if (absValue % 10 != 0) {
            while (absValue % 10 != 0) {
                absValue++;
            }
        } else {
            return newValue;
        }

        if (newValue <= 0)
            return -absValue;
        else
            return absValue;

    }
}
