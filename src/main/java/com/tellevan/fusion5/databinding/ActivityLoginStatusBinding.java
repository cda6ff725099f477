/*
 * Holds typed references to the views of the activity_login_status layout and offers static
 * inflate and bind helpers that produce a binding for it. Every view field is assigned once in the
 * constructor from views the subclass locates. The helpers cast the result of
 * ViewDataBinding.inflateInternal or bind to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

/**
 * Abstract: ActivityLoginStatusBindingImpl supplies the view lookup and the dirty-flag handling.
 */
public abstract class ActivityLoginStatusBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clAccount;
    @NonNull
    public final ConstraintLayout clNote;
    @NonNull
    public final ConstraintLayout clRootView;
    @NonNull
    public final ImageView ivCopy1;
    @NonNull
    public final ImageView ivCopy2;
    @NonNull
    public final ImageView ivNote;
    @NonNull
    public final ImageView ivOpenEye;
    @NonNull
    public final ImageView ivStatus;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvIntroduction;
    @NonNull
    public final AppCompatTextView tvLogin;
    @NonNull
    public final AppCompatTextView tvNote;
    @NonNull
    public final TextView tvPass;
    @NonNull
    public final AppCompatTextView tvRetry;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvsAccount;
    @NonNull
    public final TextView tvsPass;
    /**
     * _localFieldCount is the number of observable slots the subclass needs, and
     * ActivityLoginStatusBindingImpl passes 0; the views arrive in this parameter order, which the
     * subclass follows when it picks them from its bindings array.
     */
    protected ActivityLoginStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clAccount, ConstraintLayout clNote, ConstraintLayout clRootView,
        ImageView ivCopy1, ImageView ivCopy2, ImageView ivNote, ImageView ivOpenEye,
        ImageView ivStatus, TextView tvAccount, TextView tvIntroduction,
        AppCompatTextView tvLogin, AppCompatTextView tvNote, TextView tvPass,
        AppCompatTextView tvRetry, TextView tvStatus, TextView tvsAccount, TextView tvsPass) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAccount = clAccount;
        this.clNote = clNote;
        this.clRootView = clRootView;
        this.ivCopy1 = ivCopy1;
        this.ivCopy2 = ivCopy2;
        this.ivNote = ivNote;
        this.ivOpenEye = ivOpenEye;
        this.ivStatus = ivStatus;
        this.tvAccount = tvAccount;
        this.tvIntroduction = tvIntroduction;
        this.tvLogin = tvLogin;
        this.tvNote = tvNote;
        this.tvPass = tvPass;
        this.tvRetry = tvRetry;
        this.tvStatus = tvStatus;
        this.tvsAccount = tvsAccount;
        this.tvsPass = tvsPass;
    }
    @NonNull
    public static ActivityLoginStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_login_status and returns its binding; the
        // cast relies on that layout being bound by this class's implementation.
        return (ActivityLoginStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_status, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityLoginStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view is not attached
        // to any parent.
        return (ActivityLoginStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_status, null, false, component);
    }
    public static ActivityLoginStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout, cast to this type.
        return (ActivityLoginStatusBinding)bind(component, view, R.layout.activity_login_status);
    }
}
