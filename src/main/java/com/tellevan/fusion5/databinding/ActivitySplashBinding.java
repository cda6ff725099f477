/*
 * Exposes the tvLoading view of the activity_splash layout and a bindable SplashViewModel named
 * vm. inflate and bind pass the activity_splash layout id to ViewDataBinding, filling in
 * DataBindingUtil's default component where none is given. They return a subclass that sets
 * tvLoading through the protected constructor and implements setVm.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;
import com.tellevan.fusion5.viewmodel.SplashViewModel;

/** activity_splash: the loading text bound to its vm (SplashViewModel). */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvLoading;

    /**
     * Bindable property; null until a SplashViewModel is stored.
     */
    @Bindable
    protected SplashViewModel mVm;

    /**
     * tvLoading is stored once here and, being final, is never replaced.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvLoading
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLoading = tvLoading;
    }

    public abstract void setVm(@Nullable SplashViewModel vm);

    @Nullable
    public SplashViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    /**
     * For a view already inflated from activity_splash.
     */
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySplashBinding) bind(component, view, R.layout.activity_splash);
    }
}
