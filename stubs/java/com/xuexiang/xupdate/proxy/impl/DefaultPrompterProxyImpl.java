// Stand-in for XUpdate's DefaultPrompterProxyImpl: hands a prompt's requests to the update run.
package com.xuexiang.xupdate.proxy.impl;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IPrompterProxy;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

public class DefaultPrompterProxyImpl implements IPrompterProxy {
    private IUpdateProxy updateProxy;

    public DefaultPrompterProxyImpl(IUpdateProxy updateProxy) {
        this.updateProxy = updateProxy;
    }

    @Override
    public String getUrl() {
        return updateProxy != null ? updateProxy.getUrl() : "";
    }

    @Override
    public void startDownload(UpdateEntity updateEntity, OnFileDownloadListener downloadListener) {
        if (updateProxy != null) updateProxy.startDownload(updateEntity, downloadListener);
    }

    @Override
    public void backgroundDownload() {
        if (updateProxy != null) updateProxy.backgroundDownload();
    }

    @Override
    public void cancelDownload() {
        if (updateProxy != null) updateProxy.cancelDownload();
    }

    @Override
    public void recycle() {
        if (updateProxy != null) {
            updateProxy.onDestroy();
            updateProxy = null;
        }
    }
}
