/*
 * Connects the views of the dialog_plate_comfirm layout to typed final fields, so callers reach
 * each child without doing their own lookups. Callers either use one of the two inflate overloads,
 * which inflate the layout and then call bind, or pass an already inflated root straight to bind.
 * bind looks up every child by id in a fixed order and builds the instance through the private
 * constructor only if all of them are found. The first view that is absent stops the process with
 * a NullPointerException that names it. A built instance keeps no other state and its references
 * never change.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tellevan.fusion5.R;
import com.tellevan.fusion5.ui.fragment.submit.plate.IEditTextSingle;
import com.tellevan.fusion5.ui.fragment.submit.plate.IKeyboardView;

/**
 * One instance belongs to one inflated view tree; a second tree needs its own call to bind or
 * inflate.
 */
public final class DialogPlateComfirmBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CardView cvCancel;

  @NonNull
  public final CardView cvComfirm;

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
  public final IKeyboardView keyboard;

  @NonNull
  public final LinearLayout llPlate;

  @NonNull
  public final ViewPager2 mViewPager2;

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
   * The same object as rootView_, because bind passes the single cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComfirm;

  @NonNull
  public final TextView tvPageCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvsColor;

  @NonNull
  public final TextView tvsNumber;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type: eight
   * IEditTextSingle, four RadioButton, six TextView and three ConstraintLayout. A swapped argument
   * in bind would still compile but would wire a field to the wrong view.
   */
  private DialogPlateComfirmBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout clTitle, @NonNull CardView cvCancel, @NonNull CardView cvComfirm,
      @NonNull IEditTextSingle et1, @NonNull IEditTextSingle et2, @NonNull IEditTextSingle et3,
      @NonNull IEditTextSingle et4, @NonNull IEditTextSingle et5, @NonNull IEditTextSingle et6,
      @NonNull IEditTextSingle et7, @NonNull IEditTextSingle etProvince,
      @NonNull IKeyboardView keyboard, @NonNull LinearLayout llPlate,
      @NonNull ViewPager2 mViewPager2, @NonNull RadioButton raBlue, @NonNull RadioButton raGreen,
      @NonNull RadioButton raGreenyellow, @NonNull RadioButton raYellow,
      @NonNull RadioGroup radioPlate, @NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvComfirm, @NonNull TextView tvPageCount, @NonNull TextView tvTitle,
      @NonNull TextView tvsColor, @NonNull TextView tvsNumber) {
    this.rootView_ = rootView_;
    this.clTitle = clTitle;
    this.cvCancel = cvCancel;
    this.cvComfirm = cvComfirm;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.et7 = et7;
    this.etProvince = etProvince;
    this.keyboard = keyboard;
    this.llPlate = llPlate;
    this.mViewPager2 = mViewPager2;
    this.raBlue = raBlue;
    this.raGreen = raGreen;
    this.raGreenyellow = raGreenyellow;
    this.raYellow = raYellow;
    this.radioPlate = radioPlate;
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvComfirm = tvComfirm;
    this.tvPageCount = tvPageCount;
    this.tvTitle = tvTitle;
    this.tvsColor = tvsColor;
    this.tvsNumber = tvsNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * With a null parent the root gets no layout parameters from a container and is attached
   * nowhere, so the caller must place it.
   */
  @NonNull
  public static DialogPlateComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static DialogPlateComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so parent only supplies layout parameters for the root;
    // the actual add is done by hand below.
    View root = inflater.inflate(R.layout.dialog_plate_comfirm, parent, false);
    // The add happens before bind. If bind then throws, the root stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout and must contain every id looked up below; otherwise an
   * exception is thrown and no binding is returned.
   */
  @NonNull
  public static DialogPlateComfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in a fixed order and stop at the first null, so only that view is reported and
    // later ids are never checked.
    missingId: {
      // id is set before each lookup, so at a break it already names the view that was searched
      // for.
      id = R.id.cl_title;
      // The result type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException here instead of the NullPointerException below.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cvCancel;
      CardView cvCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.cvComfirm;
      CardView cvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (cvComfirm == null) {
        break missingId;
      }

      id = R.id.et1;
      IEditTextSingle et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      IEditTextSingle et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      IEditTextSingle et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      IEditTextSingle et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.et5;
      IEditTextSingle et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = R.id.et6;
      IEditTextSingle et6 = ViewBindings.findChildViewById(rootView, id);
      if (et6 == null) {
        break missingId;
      }

      id = R.id.et7;
      IEditTextSingle et7 = ViewBindings.findChildViewById(rootView, id);
      if (et7 == null) {
        break missingId;
      }

      id = R.id.etProvince;
      IEditTextSingle etProvince = ViewBindings.findChildViewById(rootView, id);
      if (etProvince == null) {
        break missingId;
      }

      id = R.id.keyboard;
      IKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.ll_plate;
      LinearLayout llPlate = ViewBindings.findChildViewById(rootView, id);
      if (llPlate == null) {
        break missingId;
      }

      id = R.id.mViewPager2;
      ViewPager2 mViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager2 == null) {
        break missingId;
      }

      id = R.id.ra_blue;
      RadioButton raBlue = ViewBindings.findChildViewById(rootView, id);
      if (raBlue == null) {
        break missingId;
      }

      id = R.id.ra_green;
      RadioButton raGreen = ViewBindings.findChildViewById(rootView, id);
      if (raGreen == null) {
        break missingId;
      }

      id = R.id.ra_greenyellow;
      RadioButton raGreenyellow = ViewBindings.findChildViewById(rootView, id);
      if (raGreenyellow == null) {
        break missingId;
      }

      id = R.id.ra_yellow;
      RadioButton raYellow = ViewBindings.findChildViewById(rootView, id);
      if (raYellow == null) {
        break missingId;
      }

      id = R.id.radio_plate;
      RadioGroup radioPlate = ViewBindings.findChildViewById(rootView, id);
      if (radioPlate == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout fails here only
      // after all nineteen earlier lookups have succeeded.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvComfirm;
      TextView tvComfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvComfirm == null) {
        break missingId;
      }

      id = R.id.tv_page_count;
      TextView tvPageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPageCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvs_color;
      TextView tvsColor = ViewBindings.findChildViewById(rootView, id);
      if (tvsColor == null) {
        break missingId;
      }

      id = R.id.tvs_number;
      TextView tvsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvsNumber == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the root is passed twice, as
      // rootView_ and as rootView.
      return new DialogPlateComfirmBinding((ConstraintLayout) rootView, clTitle, cvCancel,
          cvComfirm, et1, et2, et3, et4, et5, et6, et7, etProvince, keyboard, llPlate, mViewPager2,
          raBlue, raGreen, raGreenyellow, raYellow, radioPlate, rootView1, tvCancel, tvComfirm,
          tvPageCount, tvTitle, tvsColor, tvsNumber);
    }
    // Only reached through a break, with id set to the view that was absent. The name has the form
    // "package:type/entry", for example "com.tellevan.fusion5:id/cl_title".
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned. For the example name above, the message reads
    // "Missing required view with ID: com.tellevan.fusion5:id/cl_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
