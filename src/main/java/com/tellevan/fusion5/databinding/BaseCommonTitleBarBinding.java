/*
 * Holds a layout whose root view is itself the CommonTitleBar, exposed both as the root and as
 * mBaseTitleBar. inflate builds the view and passes it to bind, which only checks it and casts it.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.tellevan.fusion5.R;

public final class BaseCommonTitleBarBinding implements ViewBinding {
  @NonNull
  private final CommonTitleBar rootView;

  @NonNull
  public final CommonTitleBar mBaseTitleBar;

  private BaseCommonTitleBarBinding(@NonNull CommonTitleBar rootView,
      @NonNull CommonTitleBar mBaseTitleBar) {
    this.rootView = rootView;
    this.mBaseTitleBar = mBaseTitleBar;
  }

  @Override
  @NonNull
  public CommonTitleBar getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_common_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCommonTitleBarBinding bind(@NonNull View rootView) {
    // rootView is checked explicitly, since casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CommonTitleBar mBaseTitleBar = (CommonTitleBar) rootView;

    return new BaseCommonTitleBarBinding((CommonTitleBar) rootView, mBaseTitleBar);
  }
}
