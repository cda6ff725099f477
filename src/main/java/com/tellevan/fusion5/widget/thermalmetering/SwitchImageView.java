package com.tellevan.fusion5.widget.thermalmetering;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An on/off image button: a click flips the state before the click listener runs; the state is
 * shown as the view's selected state.
 */
public class SwitchImageView extends AppCompatImageView {
    private boolean open;

    public SwitchImageView(Context context) {
        this(context, null);
    }

    public SwitchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
        setSelected(open);
    }

    @Override
    public boolean performClick() {
        setOpen(!open);
        return super.performClick();
    }
}
