// Stand-in for LoadSir's Callback: one state view (loading, error, empty...) that a LoadLayout shows over its target.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {
    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;
    private boolean successViewVisible;
    private boolean created;

    public Callback() {
    }

    Callback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        this.created = view != null;
    }

    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** The state view, built on first use from onCreateView's layout (or onBuildView); a click on it asks for a reload. */
    public View getRootView() {
        View view = obtainRootView();
        if (!created) {
            created = true;
            view.setOnClickListener(v -> {
                if (onReloadEvent(context, view)) return;
                if (onReloadListener != null) onReloadListener.onReload(v);
            });
            onViewCreate(context, view);
        }
        return view;
    }

    public View obtainRootView() {
        if (rootView == null) {
            View built = onBuildView(context);
            rootView = built != null ? built : View.inflate(context, onCreateView(), null);
        }
        return rootView;
    }

    protected View onBuildView(Context context) {
        return null;
    }

    protected abstract int onCreateView();

    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    protected void onViewCreate(Context context, View view) {
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }

    public boolean getSuccessVisible() {
        return successViewVisible;
    }

    public void setSuccessVisible(boolean visible) {
        this.successViewVisible = visible;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
