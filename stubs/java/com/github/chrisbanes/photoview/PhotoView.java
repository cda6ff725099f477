// Stand-in for PhotoView (com.github.chrisbanes.photoview): an image view that, when zoomable, zooms in and out on a double tap.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MID_SCALE = 1.75f;
    private boolean zoomable = true;
    private final GestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                setPivotX(e.getX());
                setPivotY(e.getY());
                // Only toggles between 1 and 1.75, by scaling the whole view. PhotoView instead
                // scales the image matrix, steps through 1, 1.75 and 3, and supports pinch and
                // drag.
                setScale(getScale() > 1f ? 1f : MID_SCALE);
                return true;
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) setScale(1f);
    }

    public float getScale() {
        return getScaleX();
    }

    public void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomable && detector.onTouchEvent(event)) return true;
        return super.onTouchEvent(event) || zoomable;
    }
}
