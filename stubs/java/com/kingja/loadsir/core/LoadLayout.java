// Stand-in for LoadSir's LoadLayout: a FrameLayout holding the target's content and, over it, the current state view.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Context context;
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> preCallback;
    private Class<? extends Callback> curCallback;

    public LoadLayout(Context context) {
        this(context, null);
    }

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public void setupSuccessLayout(Callback callback) {
        addCallback(callback);
        View successView = callback.getRootView();
        successView.setVisibility(View.INVISIBLE);
        addView(successView);
        curCallback = SuccessCallback.class;
    }

    /** Each LoadLayout gets its own instance of a registered callback (the registered one is the pattern). */
    public void setupCallback(Callback callback) {
        Callback copy;
        try {
            // A callback without a public no-arg constructor throws here, and fields set on the
            // registered instance are lost; LoadSir copies by Java serialization, which keeps
            // them.
            copy = callback.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't copy " + callback.getClass(), e);
        }
        addCallback(copy.setCallback(null, context, onReloadListener));
    }

    public void addCallback(Callback callback) {
        if (!callbacks.containsKey(callback.getClass())) callbacks.put(callback.getClass(), callback);
    }

    public void showCallback(Class<? extends Callback> callback) {
        checkCallbackExist(callback);
        if (Looper.myLooper() == Looper.getMainLooper()) show(callback); else post(() -> show(callback));
    }

    public Class<? extends Callback> getCurrentCallback() {
        return curCallback;
    }

    /**
     * This stub has none of LoadSir's onAttach/onDetach hooks or success-visible option, so the
     * content always hides under another state.
     */
    private void show(Class<? extends Callback> status) {
        if (preCallback != null && preCallback == status) return;
        if (getChildCount() > 1) removeViewAt(1);
        SuccessCallback success = (SuccessCallback) callbacks.get(SuccessCallback.class);
        if (status == SuccessCallback.class) {
            success.show();
        } else {
            Callback callback = callbacks.get(status);
            success.hide();
            View rootView = callback.getRootView();
            addView(rootView);
        }
        preCallback = status;
        curCallback = status;
    }

    public void setCallBack(Class<? extends Callback> callback, Transport transport) {
        if (transport == null) return;
        checkCallbackExist(callback);
        transport.order(context, callbacks.get(callback).obtainRootView());
    }

    private void checkCallbackExist(Class<? extends Callback> callback) {
        if (!callbacks.containsKey(callback)) {
            throw new IllegalArgumentException(String.format("The Callback (%s) is nonexistent.", callback.getSimpleName()));
        }
    }
}
