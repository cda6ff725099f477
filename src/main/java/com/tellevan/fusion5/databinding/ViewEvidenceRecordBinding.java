/*
 * Declares the data-binding holder for the view_evidence_record layout, exposing twelve views:
 * three ConstraintLayouts, three CardViews, the MaterialCardView cvStatus, the ivCamera ImageView,
 * the llList LinearLayout and three TextViews. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. Those hand
 * R.layout.view_evidence_record to ViewDataBinding, which inflates or binds and returns the
 * subclass instance for this layout.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.tellevan.fusion5.R;

public abstract class ViewEvidenceRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clTItle;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final CardView cvFinish;

  @NonNull
  public final CardView cvStart;

  /**
   * Typed as MaterialCardView, unlike the three plain CardView fields, so Material-specific
   * setters such as the stroke ones are reachable without a cast.
   */
  @NonNull
  public final MaterialCardView cvStatus;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvsCount;

  /**
   * All twelve views arrive as constructor arguments. _bindingComponent, _root and
   * _localFieldCount go to ViewDataBinding first, so the base state exists before the fields are
   * assigned.
   */
  protected ViewEvidenceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLeft, ConstraintLayout clTItle, ConstraintLayout clTips, CardView cvBack,
      CardView cvFinish, CardView cvStart, MaterialCardView cvStatus, ImageView ivCamera,
      LinearLayout llList, TextView tvCount, TextView tvTips, TextView tvsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLeft = clLeft;
    this.clTItle = clTItle;
    this.clTips = clTips;
    this.cvBack = cvBack;
    this.cvFinish = cvFinish;
    this.cvStart = cvStart;
    this.cvStatus = cvStatus;
    this.ivCamera = ivCamera;
    this.llList = llList;
    this.tvCount = tvCount;
    this.tvTips = tvTips;
    this.tvsCount = tvsCount;
  }

  @NonNull
  public static ViewEvidenceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewEvidenceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_evidence_record with root and attachToRoot passed
    // through, then binds the inflated views using component.
    return ViewDataBinding.<ViewEvidenceRecordBinding>inflateInternal(inflater, R.layout.view_evidence_record, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEvidenceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewEvidenceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so layout_ attributes on the
    // layout root are not resolved against a container.
    return ViewDataBinding.<ViewEvidenceRecordBinding>inflateInternal(inflater, R.layout.view_evidence_record, null, false, component);
  }

  @NonNull
  public static ViewEvidenceRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewEvidenceRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id. The result is cast to this
    // type, which assumes view was inflated from view_evidence_record.
    return (ViewEvidenceRecordBinding)bind(component, view, R.layout.view_evidence_record);
  }
}
