/*
 * Holds references to the views of the dialog_manage_plate_info layout and creates bindings for
 * that layout. Each view field is final and is set once by the protected constructor. The concrete
 * subclass DialogManagePlateInfoBindingImpl calls that constructor with views cast out of a mapped
 * array. The inflate and bind overloads that take no component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which hand this layout id to ViewDataBinding.
 * Callers then reach each view directly through its field instead of looking it up by id.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.fusion5.R;
import com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle;
import com.tellevan.fusion5.ui.fragment.submit.plate.IKeyboardView;
import com.tellevan.fusion5.view.windowview.submit.SelectTextView;

public abstract class DialogManagePlateInfoBinding extends ViewDataBinding {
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

  /**
   * et1 to et7 and etProvince are all IEditTextSingle. The subclass fills et1 to et7 from slots 24
   * to 30 and etProvince from slot 23, so changing any of those slot numbers means changing the
   * matching casts in the subclass.
   */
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
  public final ImageView ivTips;

  @NonNull
  public final IKeyboardView keyboard;

  @NonNull
  public final LinearLayout llPlate;

  @NonNull
  public final NestedScrollView nsRight;

  /**
   * The four RadioButtons come from slots 17 to 20, with their RadioGroup radioPlate in slot 16.
   * The fields are in alphabetical order, not slot order: raYellow takes slot 18 and raGreen takes
   * slot 19.
   */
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
   * rootView is a separate field from the root View passed to the superclass. The subclass fills
   * it from slot 0, the only slot not listed in its id table.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPhoto;

  /**
   * Each of the seven SelectTextView fields sits one slot after a tvs-prefixed TextView in the
   * subclass's id table, for example tvsPlateCode at 11 and stPlateCode at 12.
   */
  @NonNull
  public final SelectTextView stAddress;

  @NonNull
  public final SelectTextView stAreaCode;

  @NonNull
  public final SelectTextView stPlateCode;

  @NonNull
  public final SelectTextView stPlateTime;

  @NonNull
  public final SelectTextView stWFDL;

  @NonNull
  public final SelectTextView stWFLD;

  @NonNull
  public final SelectTextView stWFLX;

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
  public final TextView tvPlateColor;

  @NonNull
  public final TextView tvPlateNbr;

  @NonNull
  public final TextView tvPrev;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvsAddress;

  @NonNull
  public final TextView tvsAreaCode;

  @NonNull
  public final TextView tvsPhoto;

  @NonNull
  public final TextView tvsPlateCode;

  @NonNull
  public final TextView tvsPlateTime;

  @NonNull
  public final TextView tvsWFDL;

  @NonNull
  public final TextView tvsWFLD;

  @NonNull
  public final TextView tvsWFLX;

  /**
   * Parameters follow the field order exactly, and the subclass passes its casts by position. Many
   * arguments share a type, such as the 18 TextViews, so a swapped argument still compiles but
   * binds the wrong view to a field.
   */
  protected DialogManagePlateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clLeft, ConstraintLayout clRight,
      ConstraintLayout clTop, CardView cvt1, CardView cvt2, IEditTextSingle et1, IEditTextSingle et2,
      IEditTextSingle et3, IEditTextSingle et4, IEditTextSingle et5, IEditTextSingle et6,
      IEditTextSingle et7, IEditTextSingle etProvince, ImageView ivBack, ImageView ivTips,
      IKeyboardView keyboard, LinearLayout llPlate, NestedScrollView nsRight, RadioButton raBlue,
      RadioButton raGreen, RadioButton raGreenyellow, RadioButton raYellow, RadioGroup radioPlate,
      ConstraintLayout rootView, RecyclerView rvPhoto, SelectTextView stAddress,
      SelectTextView stAreaCode, SelectTextView stPlateCode, SelectTextView stPlateTime,
      SelectTextView stWFDL, SelectTextView stWFLD, SelectTextView stWFLX, TextView tvCancel,
      TextView tvEdit, TextView tvNext, TextView tvOk, TextView tvPhotoCount, TextView tvPlateColor,
      TextView tvPlateNbr, TextView tvPrev, TextView tvSubmit, TextView tvTips, TextView tvsAddress,
      TextView tvsAreaCode, TextView tvsPhoto, TextView tvsPlateCode, TextView tvsPlateTime,
      TextView tvsWFDL, TextView tvsWFLD, TextView tvsWFLX) {
    // Must come first. The local field count tells ViewDataBinding how many observable fields to
    // track, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.clTop = clTop;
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
    this.ivTips = ivTips;
    this.keyboard = keyboard;
    this.llPlate = llPlate;
    this.nsRight = nsRight;
    this.raBlue = raBlue;
    this.raGreen = raGreen;
    this.raGreenyellow = raGreenyellow;
    this.raYellow = raYellow;
    this.radioPlate = radioPlate;
    this.rootView = rootView;
    this.rvPhoto = rvPhoto;
    this.stAddress = stAddress;
    this.stAreaCode = stAreaCode;
    this.stPlateCode = stPlateCode;
    this.stPlateTime = stPlateTime;
    this.stWFDL = stWFDL;
    this.stWFLD = stWFLD;
    this.stWFLX = stWFLX;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvNext = tvNext;
    this.tvOk = tvOk;
    this.tvPhotoCount = tvPhotoCount;
    this.tvPlateColor = tvPlateColor;
    this.tvPlateNbr = tvPlateNbr;
    this.tvPrev = tvPrev;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.tvsAddress = tvsAddress;
    this.tvsAreaCode = tvsAreaCode;
    this.tvsPhoto = tvsPhoto;
    this.tvsPlateCode = tvsPlateCode;
    this.tvsPlateTime = tvsPlateTime;
    this.tvsWFDL = tvsWFDL;
    this.tvsWFLD = tvsWFLD;
    this.tvsWFLX = tvsWFLX;
  }

  @NonNull
  public static DialogManagePlateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gives the same result as the four-argument form called with the default component, so
    // callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogManagePlateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id under root, attaching the new view to root only
    // when attachToRoot is true, and returns the binding built for that layout.
    return ViewDataBinding.<DialogManagePlateInfoBinding>inflateInternal(inflater, R.layout.dialog_manage_plate_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogManagePlateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form with the default component, so the view is created without
    // a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogManagePlateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached, so the caller must
    // add it to a window or container itself.
    return ViewDataBinding.<DialogManagePlateInfoBinding>inflateInternal(inflater, R.layout.dialog_manage_plate_info, null, false, component);
  }

  public static DialogManagePlateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogManagePlateInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build. The cast assumes the view was
    // inflated from dialog_manage_plate_info.
    return (DialogManagePlateInfoBinding)bind(component, view, R.layout.dialog_manage_plate_info);
  }
}
