/*
 * Declares the data-binding holder for the view_evidence_record2 layout: three CardViews, the
 * ivAdd ImageView, the rvAction RecyclerView, and the tvCount and tvGetMedia TextViews. Each
 * inflate and bind overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * forwards to the matching deprecated overload. That overload calls into ViewDataBinding with the
 * layout id. Since the class is abstract, the instance returned is always a subclass.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.fusion5.R;

public abstract class ViewEvidenceRecord2Binding extends ViewDataBinding {
  @NonNull
  public final CardView cvComfirm;

  @NonNull
  public final CardView cvPhoto;

  @NonNull
  public final CardView cvRecord;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView rvAction;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGetMedia;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable variables
   * from it. The view fields are set only from the constructor arguments, after the base
   * constructor runs.
   */
  protected ViewEvidenceRecord2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvComfirm, CardView cvPhoto, CardView cvRecord, ImageView ivAdd,
      RecyclerView rvAction, TextView tvCount, TextView tvGetMedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvComfirm = cvComfirm;
    this.cvPhoto = cvPhoto;
    this.cvRecord = cvRecord;
    this.ivAdd = ivAdd;
    this.rvAction = rvAction;
    this.tvCount = tvCount;
    this.tvGetMedia = tvGetMedia;
  }

  @NonNull
  public static ViewEvidenceRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewEvidenceRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_evidence_record2 with root and attachToRoot passed
    // through, then binds the result with the given component.
    return ViewDataBinding.<ViewEvidenceRecord2Binding>inflateInternal(inflater, R.layout.view_evidence_record2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEvidenceRecord2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ViewEvidenceRecord2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEvidenceRecord2Binding>inflateInternal(inflater, R.layout.view_evidence_record2, null, false, component);
  }

  @NonNull
  public static ViewEvidenceRecord2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ViewEvidenceRecord2Binding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding resolves a binding for view by layout id. The
    // cast assumes that view was inflated from view_evidence_record2.
    return (ViewEvidenceRecord2Binding)bind(component, view, R.layout.view_evidence_record2);
  }
}
