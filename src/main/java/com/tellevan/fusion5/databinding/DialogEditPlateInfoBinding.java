/*
 * Declares the binding class for the dialog_edit_plate_info layout and exposes typed public
 * references to its views. These include clTop, the RadioGroup radioPlate with four RadioButtons,
 * the IEditTextSingle fields etProvince and et1 to et7 inside llPlate, the RecyclerView rvPhoto,
 * several TextViews and CardViews, and the IKeyboardView keyboard. The class is abstract. Every
 * inflate and bind overload goes through ViewDataBinding, which builds the subclass mapped to this
 * layout, and that subclass fills these fields through the protected constructor. The overloads
 * without a component argument use DataBindingUtil's default component; the deprecated overloads
 * take the component explicitly.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.fusion5.R;
import com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle;
import com.tellevan.fusion5.ui.fragment.submit.plate.IKeyboardView;

public abstract class DialogEditPlateInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CardView cvComfirm;

  @NonNull
  public final CardView cvt1;

  @NonNull
  public final CardView cvt2;

  @NonNull
  public final IEditTextSingle et1;

  @NonNull
  public final IEditTextSingle et2;

  @NonNull
  public final IEditTextSingle et3;

  @NonNull
  public final IEditTextSingle et4;

  @NonNull
  public final IEditTextSingle et5;

  @NonNull
  public final IEditTextSingle et6;

  @NonNull
  public final IEditTextSingle et7;

  @NonNull
  public final IEditTextSingle etProvince;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final IKeyboardView keyboard;

  @NonNull
  public final LinearLayout llPlate;

  @NonNull
  public final RadioButton raBlue;

  @NonNull
  public final RadioButton raGreen;

  @NonNull
  public final RadioButton raGreenyellow;

  @NonNull
  public final RadioButton raYellow;

  @NonNull
  public final RadioGroup radioPlate;

  /**
   * Public field holding the layout's root ConstraintLayout: the concrete subclass passes the view
   * mapped at index 0, which is where mapBindings places the root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvPlateCode;

  @NonNull
  public final TextView tvPlateColor;

  @NonNull
  public final TextView tvPlateNbr;

  @NonNull
  public final TextView tvPlateType;

  @NonNull
  public final TextView tvsPhoto;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the concrete
   * subclass passes 0. The remaining arguments are stored as given into the public fields.
   */
  protected DialogEditPlateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, CardView cvComfirm, CardView cvt1, CardView cvt2, IEditTextSingle et1,
      IEditTextSingle et2, IEditTextSingle et3, IEditTextSingle et4, IEditTextSingle et5,
      IEditTextSingle et6, IEditTextSingle et7, IEditTextSingle etProvince, ImageView ivBack,
      ImageView ivSelect, IKeyboardView keyboard, LinearLayout llPlate, RadioButton raBlue,
      RadioButton raGreen, RadioButton raGreenyellow, RadioButton raYellow, RadioGroup radioPlate,
      ConstraintLayout rootView, RecyclerView rvPhoto, TextView tvComfirm, TextView tvPhotoCount,
      TextView tvPlateCode, TextView tvPlateColor, TextView tvPlateNbr, TextView tvPlateType,
      TextView tvsPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.cvComfirm = cvComfirm;
    this.cvt1 = cvt1;
    this.cvt2 = cvt2;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.et7 = et7;
    this.etProvince = etProvince;
    this.ivBack = ivBack;
    this.ivSelect = ivSelect;
    this.keyboard = keyboard;
    this.llPlate = llPlate;
    this.raBlue = raBlue;
    this.raGreen = raGreen;
    this.raGreenyellow = raGreenyellow;
    this.raYellow = raYellow;
    this.radioPlate = radioPlate;
    this.rootView = rootView;
    this.rvPhoto = rvPhoto;
    this.tvComfirm = tvComfirm;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPlateCode = tvPlateCode;
    this.tvPlateColor = tvPlateColor;
    this.tvPlateNbr = tvPlateNbr;
    this.tvPlateType = tvPlateType;
    this.tvsPhoto = tvsPhoto;
  }

  @NonNull
  public static DialogEditPlateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the application-wide default DataBindingComponent from DataBindingUtil, which is
    // null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditPlateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_edit_plate_info and binds the result. Unlike the
    // ViewBinding classes in this package, attachToRoot is passed straight to the inflater rather
    // than handled with addView.
    return ViewDataBinding.<DialogEditPlateInfoBinding>inflateInternal(inflater, R.layout.dialog_edit_plate_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditPlateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditPlateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as above, with no parent and no attachment, so the root's declared layout params
    // are not created yet.
    return ViewDataBinding.<DialogEditPlateInfoBinding>inflateInternal(inflater, R.layout.dialog_edit_plate_info, null, false, component);
  }

  @NonNull
  public static DialogEditPlateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditPlateInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id, which builds the binding for the
    // given root view and casts it to this type.
    return (DialogEditPlateInfoBinding)bind(component, view, R.layout.dialog_edit_plate_info);
  }
}
