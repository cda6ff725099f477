/*
 * Holds the views of the activity_register layout as final fields and a RegisterViewModel as the
 * bindable vm. Instances come from inflate or bind, which pass the activity_register layout id to
 * ViewDataBinding and yield a concrete subclass. That subclass fills the fields once through the
 * protected constructor and implements setVm, while getVm just returns mVm. Overloads that take no
 * component use DataBindingUtil's default one.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;
import com.tellevan.fusion5.viewmodel.RegisterViewModel;

/** Views of activity_register and its vm (RegisterViewModel). */
public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnRegister;

    @NonNull
    public final TextView btnSendSms;

    @NonNull
    public final RelativeLayout clRootView;

    @NonNull
    public final EditText etComfrimPass;

    @NonNull
    public final EditText etUserPass;

    @NonNull
    public final EditText etUserPhone;

    @NonNull
    public final ImageView ivClearPass;

    @NonNull
    public final ImageView ivClearPhone;

    @NonNull
    public final ImageView ivConfirmPassVisible;

    @NonNull
    public final ImageView ivInputRight;

    @NonNull
    public final ImageView ivPassVisible;

    @NonNull
    public final LinearLayout llConfirmPass;

    @NonNull
    public final LinearLayout llPass;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final TextView tvBack;

    @Bindable
    protected RegisterViewModel mVm;

    /**
     * Fifteen views arrive in alphabetical field order. They are stored without checks, so
     * swapping two arguments of the same type would go unnoticed.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnRegister
        , TextView btnSendSms
        , RelativeLayout clRootView
        , EditText etComfrimPass
        , EditText etUserPass
        , EditText etUserPhone
        , ImageView ivClearPass
        , ImageView ivClearPhone
        , ImageView ivConfirmPassVisible
        , ImageView ivInputRight
        , ImageView ivPassVisible
        , LinearLayout llConfirmPass
        , LinearLayout llPass
        , LinearLayout llPhone
        , TextView tvBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.btnSendSms = btnSendSms;
        this.clRootView = clRootView;
        this.etComfrimPass = etComfrimPass;
        this.etUserPass = etUserPass;
        this.etUserPhone = etUserPhone;
        this.ivClearPass = ivClearPass;
        this.ivClearPhone = ivClearPhone;
        this.ivConfirmPassVisible = ivConfirmPassVisible;
        this.ivInputRight = ivInputRight;
        this.ivPassVisible = ivPassVisible;
        this.llConfirmPass = llConfirmPass;
        this.llPass = llPass;
        this.llPhone = llPhone;
        this.tvBack = tvBack;
    }

    /**
     * Abstract: what a new vm does is up to the subclass.
     */
    public abstract void setVm(@Nullable RegisterViewModel vm);

    @Nullable
    public RegisterViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    /**
     * Attaches a binding to a view already inflated from activity_register.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRegisterBinding) bind(component, view, R.layout.activity_register);
    }
}
