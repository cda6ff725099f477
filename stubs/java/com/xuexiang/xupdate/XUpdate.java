// Stand-in for XUpdate (com.xuexiang.xupdate): the global settings, and newBuild for one update run.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.logs.UpdateLog;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    Application context;
    final Map<String, Object> params = new TreeMap<>();
    boolean isGet;
    boolean isWifiOnly;
    boolean isAutoMode;
    boolean isSilentInstall;
    IUpdateHttpService updateHttpService;
    private OnUpdateFailureListener failureListener;

    public static XUpdate get() {
        return INSTANCE;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public void init(Application application) {
        context = application;
    }

    public XUpdate debug(boolean isDebug) {
        UpdateLog.debug(isDebug);
        return this;
    }

    /**
     * Stored only: this stub checks through checkVersion, so the flag never picks asyncGet or
     * asyncPost as it does in XUpdate.
     */
    public XUpdate isGet(boolean isGet) {
        this.isGet = isGet;
        return this;
    }

    public XUpdate isWifiOnly(boolean isWifiOnly) {
        this.isWifiOnly = isWifiOnly;
        return this;
    }

    public XUpdate isAutoMode(boolean isAutoMode) {
        this.isAutoMode = isAutoMode;
        return this;
    }

    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * Stored only; XUpdate itself tries a silent install with root when this is set.
     */
    public XUpdate supportSilentInstall(boolean isSilentInstall) {
        this.isSilentInstall = isSilentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        this.updateHttpService = updateHttpService;
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    static void onUpdateError(UpdateError error) {
        UpdateLog.e(error.toString());
        if (INSTANCE.failureListener != null) INSTANCE.failureListener.onFailure(error);
    }
}
