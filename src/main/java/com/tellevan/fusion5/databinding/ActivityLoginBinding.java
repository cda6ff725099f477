/*
 * Exposes the nineteen views of the activity_login layout as final fields and carries a
 * LoginViewModel as the bindable vm. A concrete subclass, obtained from inflate or bind, fills the
 * fields once through the protected constructor and supplies setVm; getVm reads back whatever mVm
 * holds. All six static methods end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the activity_login layout id. The short overloads add DataBindingUtil's default component.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;
import com.tellevan.fusion5.viewmodel.LoginViewModel;

/** Views of activity_login and its vm (LoginViewModel). */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox cBoxAgree;

    @NonNull
    public final AppCompatCheckBox cBoxRemindPass;

    @NonNull
    public final ConstraintLayout clRootView;

    @NonNull
    public final EditText etUserPass;

    @NonNull
    public final EditText etUserPhone;

    @NonNull
    public final ImageView ivClearPass;

    @NonNull
    public final ImageView ivClearPhone;

    @NonNull
    public final ImageView ivInputRight;

    @NonNull
    public final ImageView ivPassVisible;

    @NonNull
    public final LinearLayout llPass;

    @NonNull
    public final LinearLayout llPhone;

    @NonNull
    public final LinearLayout llPrivacy;

    @NonNull
    public final ImageView test;

    @NonNull
    public final TextView tvDebug;

    @NonNull
    public final AppCompatTextView tvForget;

    @NonNull
    public final AppCompatTextView tvLogin;

    @NonNull
    public final AppCompatTextView tvPrivacyPolicy;

    @NonNull
    public final AppCompatTextView tvRegister;

    @NonNull
    public final AppCompatTextView tvTermService;

    /**
     * Bindable, so observers of this binding can be told when vm changes; null until a value is
     * stored.
     */
    @Bindable
    protected LoginViewModel mVm;

    /**
     * Parameter order is alphabetical by field name, not screen order. The subclass must pass each
     * view in this order, since none is checked.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox cBoxAgree
        , AppCompatCheckBox cBoxRemindPass
        , ConstraintLayout clRootView
        , EditText etUserPass
        , EditText etUserPhone
        , ImageView ivClearPass
        , ImageView ivClearPhone
        , ImageView ivInputRight
        , ImageView ivPassVisible
        , LinearLayout llPass
        , LinearLayout llPhone
        , LinearLayout llPrivacy
        , ImageView test
        , TextView tvDebug
        , AppCompatTextView tvForget
        , AppCompatTextView tvLogin
        , AppCompatTextView tvPrivacyPolicy
        , AppCompatTextView tvRegister
        , AppCompatTextView tvTermService
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cBoxAgree = cBoxAgree;
        this.cBoxRemindPass = cBoxRemindPass;
        this.clRootView = clRootView;
        this.etUserPass = etUserPass;
        this.etUserPhone = etUserPhone;
        this.ivClearPass = ivClearPass;
        this.ivClearPhone = ivClearPhone;
        this.ivInputRight = ivInputRight;
        this.ivPassVisible = ivPassVisible;
        this.llPass = llPass;
        this.llPhone = llPhone;
        this.llPrivacy = llPrivacy;
        this.test = test;
        this.tvDebug = tvDebug;
        this.tvForget = tvForget;
        this.tvLogin = tvLogin;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvRegister = tvRegister;
        this.tvTermService = tvTermService;
    }

    /**
     * Abstract: the subclass decides what setting vm does.
     */
    public abstract void setVm(@Nullable LoginViewModel vm);

    @Nullable
    public LoginViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * For a view tree already inflated from activity_login; uses the default component.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
    }
}
