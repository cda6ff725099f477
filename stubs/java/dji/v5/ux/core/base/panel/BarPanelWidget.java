// Stand-in for DJI's UX SDK: a bar of widgets, one group on the left and one on the right.
package dji.v5.ux.core.base.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import dji.v5.ux.core.base.WidgetSizeDescription;

public abstract class BarPanelWidget<T> extends LinearLayout {
    public enum BarPanelWidgetOrientation { HORIZONTAL }

    private final LinearLayout leftItems;
    private final LinearLayout rightItems;
    private int itemsMarginTop;
    private int itemsMarginBottom;

    /**
     * The orientation argument is ignored, so the bar is always one horizontal row of a left and a
     * right group split by weight, unlike the UX SDK's bar panel, which can also lay out
     * vertically.
     */
    public BarPanelWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                          @NonNull BarPanelWidgetOrientation orientation) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        leftItems = new LinearLayout(context);
        rightItems = new LinearLayout(context);
        rightItems.setGravity(Gravity.END);
        addView(leftItems, new LayoutParams(0, LayoutParams.MATCH_PARENT, 0.5f));
        addView(rightItems, new LayoutParams(0, LayoutParams.MATCH_PARENT, 0.5f));
        initPanelWidget(context, attrs, defStyleAttr, null);
        if (attrs != null) initAttributes(attrs);
    }

    protected abstract void initPanelWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                            @Nullable PanelWidgetConfiguration widgetConfiguration);

    protected void initAttributes(@NonNull AttributeSet attrs) {
    }

    protected abstract void reactToModelChanges();

    @Nullable
    public abstract String getIdealDimensionRatioString();

    @NonNull
    public abstract WidgetSizeDescription getWidgetSizeDescription();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) reactToModelChanges();
    }

    /** The share of the bar's width the left group takes. */
    public void setGuidelinePercent(float percent) {
        ((LayoutParams) leftItems.getLayoutParams()).weight = percent;
        ((LayoutParams) rightItems.getLayoutParams()).weight = 1 - percent;
        requestLayout();
    }

    public void setItemsMarginTop(int margin) {
        itemsMarginTop = margin;
    }

    public void setItemsMarginBottom(int margin) {
        itemsMarginBottom = margin;
    }

    public void addLeftWidgets(@NonNull PanelItem... items) {
        for (PanelItem item : items) leftItems.addView(item.getView(), layoutParams(item));
    }

    public void addRightWidgets(@NonNull PanelItem... items) {
        for (PanelItem item : items) rightItems.addView(item.getView(), layoutParams(item));
    }

    private LayoutParams layoutParams(PanelItem item) {
        WidgetSizeDescription size = item.getWidgetSizeDescription();
        LayoutParams params = new LayoutParams(
                size.getWidthDimension() == WidgetSizeDescription.Dimension.WRAP ? LayoutParams.WRAP_CONTENT : 0,
                size.getHeightDimension() == WidgetSizeDescription.Dimension.WRAP ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                size.getWidthDimension() == WidgetSizeDescription.Dimension.WRAP ? 0 : 1);
        params.setMargins(item.getItemMarginLeft() == null ? 0 : item.getItemMarginLeft(), itemsMarginTop + item.getItemMarginTop(),
                item.getItemMarginRight() == null ? 0 : item.getItemMarginRight(), itemsMarginBottom + item.getItemMarginBottom());
        if (item.getGravity() != null) params.gravity = item.getGravity();
        return params;
    }
}
