/*
 * Abstract binding for the activity_config_ip layout. Each inflate or bind overload passes the
 * layout id to ViewDataBinding, which returns the concrete implementation, and that
 * implementation's constructor stores one view per field. The overloads without a component fall
 * back to DataBindingUtil's default component; the @Deprecated overloads take one explicitly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellevan.fusion5.R;

/** Views of activity_config_ip, the server address settings. */
public abstract class ActivityConfigIpBinding extends ViewDataBinding {

    /**
     * Each view field is final, set once in the constructor and annotated non-null.
     */
    @NonNull
    public final AppCompatCheckBox cBoxPrivate;

    @NonNull
    public final EditText etHost;

    @NonNull
    public final EditText etProtocol;

    @NonNull
    public final EditText etWBHost;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llRootView;

    @NonNull
    public final TextView tvEditConfirm;

    protected ActivityConfigIpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckBox cBoxPrivate
        , EditText etHost
        , EditText etProtocol
        , EditText etWBHost
        , ImageView ivBack
        , LinearLayout llRootView
        , TextView tvEditConfirm
    ) {
        // The base class receives the component, the root view and the local field count before
        // the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cBoxPrivate = cBoxPrivate;
        this.etHost = etHost;
        this.etProtocol = etProtocol;
        this.etWBHost = etWBHost;
        this.ivBack = ivBack;
        this.llRootView = llRootView;
        this.tvEditConfirm = tvEditConfirm;
    }

    @NonNull
    public static ActivityConfigIpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfigIpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root also supplies the parent used to resolve the layout's own layout params, even when
        // attachToRoot is false.
        return ViewDataBinding.<ActivityConfigIpBinding>inflateInternal(inflater, R.layout.activity_config_ip, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityConfigIpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityConfigIpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the root element's layout attributes are not applied until the
        // view is added somewhere.
        return ViewDataBinding.<ActivityConfigIpBinding>inflateInternal(inflater, R.layout.activity_config_ip, null, false, component);
    }

    public static ActivityConfigIpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityConfigIpBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree inflated from activity_config_ip; the cast relies on the
        // mapper returning this layout's binding.
        return (ActivityConfigIpBinding) bind(component, view, R.layout.activity_config_ip);
    }
}
