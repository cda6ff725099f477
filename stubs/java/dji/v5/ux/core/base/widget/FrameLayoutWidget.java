// Stand-in for DJI's UX SDK: base of the widgets drawn in a FrameLayout; their reactions live while attached.
package dji.v5.ux.core.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class FrameLayoutWidget<T> extends FrameLayout {
    private final CompositeDisposable reactions = new CompositeDisposable();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public FrameLayoutWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    protected abstract void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr);

    /** Subscribes the widget to its model; runs each time the widget is attached. */
    protected abstract void reactToModelChanges();

    @Nullable
    public abstract String getIdealDimensionRatioString();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) reactToModelChanges();
    }

    @Override
    protected void onDetachedFromWindow() {
        reactions.clear();
        disposables.clear();
        super.onDetachedFromWindow();
    }

    protected void addReaction(@NonNull Disposable reaction) {
        reactions.add(reaction);
    }

    protected void addDisposable(@NonNull Disposable disposable) {
        disposables.add(disposable);
    }
}
