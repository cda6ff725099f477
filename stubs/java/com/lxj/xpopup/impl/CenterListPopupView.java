// Stand-in for XPopup's CenterListPopupView: a title and a list of choices; choosing one reports it and dismisses the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends BasePopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener selectListener;

    public CenterListPopupView(Context context, CharSequence title, String[] data, OnSelectListener selectListener) {
        super(context);
        this.title = title;
        this.data = data;
        this.selectListener = selectListener;
    }

    @Override
    protected View createContent() {
        float dp = getResources().getDisplayMetrics().density;
        int textColor = isDarkTheme ? 0xFFEEEEEE : 0xFF333333;
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(isDarkTheme ? 0xFF333333 : 0xFFFFFFFF);
        bg.setCornerRadius(15 * dp);
        list.setBackground(bg);
        if (!TextUtils.isEmpty(title)) {
            TextView t = row(title, textColor, dp);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            list.addView(t);
        }
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = row(data[i], textColor, dp);
            // Every click reports its row and then dismisses; XPopup's own list can also mark a
            // checked row through setCheckedPosition, which this stub lacks.
            item.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, data[position]);
                dismiss();
            });
            list.addView(item);
        }
        return list;
    }

    private TextView row(CharSequence text, int color, float dp) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(15);
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, (int) (14 * dp), 0, (int) (14 * dp));
        return t;
    }
}
