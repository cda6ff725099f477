/*
 * Gives typed references to the views of the dialog_manage_accident_info layout, plus static entry
 * points that build such a binding. The inflate overloads inflate the layout fresh, with or
 * without a parent ViewGroup, while bind wraps a view that is already inflated. Each overload
 * without a component argument forwards to its twin, passing
 * DataBindingUtil.getDefaultComponent(). Only a subclass can call the protected constructor, which
 * sets every final field once. Callers then read views through these fields instead of calling
 * findViewById.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.fusion5.R;
import com.tellevan.fusion5.view.windowview.submit.SelectTextView;

public abstract class DialogManageAccidentInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CardView cvt1;

  @NonNull
  public final CardView cvt2;

  @NonNull
  public final EditText etType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final NestedScrollView nsRight;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final EditText stAddress;

  @NonNull
  public final SelectTextView stPlateTime;

  @NonNull
  public final SelectTextView stType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvPrev;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvsAddress;

  @NonNull
  public final TextView tvsPhoto;

  @NonNull
  public final TextView tvsPlateTime;

  @NonNull
  public final TextView tvsTitle;

  @NonNull
  public final TextView tvsType;

  /**
   * Arguments are positional, so the order of the view parameters must match the casts in the
   * subclass constructor. Swapping two of the same type compiles but silently binds the wrong
   * view, for example the two EditText parameters etType and stAddress, or any two of the
   * TextViews. Adding a field means adding a parameter here and a matching bindings[] cast in the
   * subclass.
   */
  protected DialogManageAccidentInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom, ConstraintLayout clLeft,
      ConstraintLayout clRight, ConstraintLayout clTop, CardView cvt1, CardView cvt2,
      EditText etType, ImageView ivBack, ImageView ivTips, NestedScrollView nsRight,
      ConstraintLayout rootView, RecyclerView rvPhoto, EditText stAddress,
      SelectTextView stPlateTime, SelectTextView stType, TextView tvCancel, TextView tvEdit,
      TextView tvNext, TextView tvOk, TextView tvPhotoCount, TextView tvPrev, TextView tvSubmit,
      TextView tvTips, TextView tvTitle, TextView tvsAddress, TextView tvsPhoto,
      TextView tvsPlateTime, TextView tvsTitle, TextView tvsType) {
    // _localFieldCount tells ViewDataBinding how many observable slots to track. The subclass
    // passes 0 because this binding observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.clTop = clTop;
    this.cvt1 = cvt1;
    this.cvt2 = cvt2;
    this.etType = etType;
    this.ivBack = ivBack;
    this.ivTips = ivTips;
    this.nsRight = nsRight;
    this.rootView = rootView;
    this.rvPhoto = rvPhoto;
    this.stAddress = stAddress;
    this.stPlateTime = stPlateTime;
    this.stType = stType;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvNext = tvNext;
    this.tvOk = tvOk;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPrev = tvPrev;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvsAddress = tvsAddress;
    this.tvsPhoto = tvsPhoto;
    this.tvsPlateTime = tvsPlateTime;
    this.tvsTitle = tvsTitle;
    this.tvsType = tvsType;
  }

  @NonNull
  public static DialogManageAccidentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which may be null if none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogManageAccidentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root has no LayoutParams
    // from a parent. The caller must add getRoot() to a dialog or window itself. The cast relies
    // on the data binding library mapping this layout id to a subclass of this type.
    return (DialogManageAccidentInfoBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_manage_accident_info, null, false, component);
  }

  @NonNull
  public static DialogManageAccidentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The public three-argument form. It forwards with the default component so callers never
    // touch the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogManageAccidentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rules apply. With a non-null root and attachToRoot false, root only
    // supplies LayoutParams. With attachToRoot true, the view is also added to root.
    return (DialogManageAccidentInfoBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_manage_accident_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogManageAccidentInfoBinding bind(@NonNull View view) {
    // Use this when the layout was inflated elsewhere, for example by setContentView. It does not
    // inflate anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogManageAccidentInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind, which picks the binding class from the layout
    // id. The view is expected to be the root of a dialog_manage_accident_info inflation.
    return (DialogManageAccidentInfoBinding)bind(component, view, R.layout.dialog_manage_accident_info);
  }
}
