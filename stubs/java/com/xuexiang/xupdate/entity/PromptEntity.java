// Stand-in for XUpdate's PromptEntity: how the prompt behaves.
package com.xuexiang.xupdate.entity;

public class PromptEntity {
    private boolean ignoreDownloadError;

    public boolean isIgnoreDownloadError() {
        return ignoreDownloadError;
    }

    public void setIgnoreDownloadError(boolean ignoreDownloadError) {
        this.ignoreDownloadError = ignoreDownloadError;
    }
}
