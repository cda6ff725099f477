/*
 * Declares the binding type for the widget_evidence_record layout, holding six views: three
 * CardViews, an ImageView, a RecyclerView and a TextView. Being abstract, it gets these views from
 * a subclass through the protected constructor. Callers obtain an instance through the static
 * inflate and bind methods. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the @Deprecated overloads, which call into
 * ViewDataBinding with R.layout.widget_evidence_record.
 */
package com.tellevan.fusion5.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevan.fusion5.R;

public abstract class WidgetEvidenceRecordBinding extends ViewDataBinding {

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

    protected WidgetEvidenceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cvComfirm
        , CardView cvPhoto
        , CardView cvRecord
        , ImageView ivAdd
        , RecyclerView rvAction
        , TextView tvCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvComfirm = cvComfirm;
        this.cvPhoto = cvPhoto;
        this.cvRecord = cvRecord;
        this.ivAdd = ivAdd;
        this.rvAction = rvAction;
        this.tvCount = tvCount;
    }

    /**
     * The default component is looked up on each call and then passed on, so both inflate paths
     * end in the same inflateInternal call.
     */
    public static WidgetEvidenceRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WidgetEvidenceRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root and attachToRoot go straight to inflateInternal, so whether the views join root is
        // decided by attachToRoot alone.
        return ViewDataBinding.<WidgetEvidenceRecordBinding>inflateInternal(inflater, R.layout.widget_evidence_record, root, attachToRoot, component);
    }

    public static WidgetEvidenceRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WidgetEvidenceRecordBinding inflate(LayoutInflater inflater, Object component) {
        // Passes null and false, so the returned binding's root is not in any hierarchy yet.
        return ViewDataBinding.<WidgetEvidenceRecordBinding>inflateInternal(inflater, R.layout.widget_evidence_record, null, false, component);
    }

    public static WidgetEvidenceRecordBinding bind(@NonNull View view) {
        // Binding an existing view still needs the default component, which is supplied here the
        // same way as in inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WidgetEvidenceRecordBinding bind(@NonNull View view, Object component) {
        // The cast holds only when bind builds a WidgetEvidenceRecordBinding for this layout id,
        // which is why the view should come from widget_evidence_record.
        return (WidgetEvidenceRecordBinding) bind(component, view, R.layout.widget_evidence_record);
    }
}
