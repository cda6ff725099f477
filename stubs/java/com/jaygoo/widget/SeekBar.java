// Stand-in for RangeSeekBar's SeekBar: one thumb of the bar, kept as a fraction of the range.
package com.jaygoo.widget;

import android.graphics.drawable.Drawable;

public class SeekBar {
    final RangeSeekBar rangeSeekBar;
    float currPercent;
    /** The value the thumb was set to in code, reported as given; NaN once it is dragged or the range changes. */
    float value = Float.NaN;
    Drawable thumb;

    SeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }

    public void setThumbDrawableId(int thumbDrawableId) {
        thumb = thumbDrawableId == 0 ? null : rangeSeekBar.getContext().getDrawable(thumbDrawableId);
        rangeSeekBar.invalidate();
    }

    public float getProgress() {
        if (!Float.isNaN(value)) return value;
        float min = rangeSeekBar.getMinProgress();
        return min + (rangeSeekBar.getMaxProgress() - min) * currPercent;
    }
}
