// Stand-in for XPopup's BasePopupView: a dimmed full-window layer added to the activity's decor view, with its content centred; a tap outside dismisses it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public int maxWidth;
    public boolean isDarkTheme;
    public boolean isDestroyOnDismiss;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setOnClickListener(v -> dismiss());
    }

    /** The popup's content, built when it is first shown. */
    protected abstract View createContent();

    public BasePopupView show() {
        if (getParent() != null) return this;
        if (getChildCount() == 0) {
            View content = createContent();
            content.setClickable(true);
            int screen = getResources().getDisplayMetrics().widthPixels;
            int width = maxWidth > 0 ? Math.min(maxWidth, screen) : (int) (screen * 0.8f);
            addView(content, new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        ((ViewGroup) ((Activity) c).getWindow().getDecorView()).addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return this;
    }

    /**
     * The layer is removed at once, with none of XPopup's dismiss animation, and nothing here
     * handles the back key, which XPopup uses to dismiss by default.
     */
    public void dismiss() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (isDestroyOnDismiss) removeAllViews();
    }

    public boolean isShow() {
        return getParent() != null;
    }
}
