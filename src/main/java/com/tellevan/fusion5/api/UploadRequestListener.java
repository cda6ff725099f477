/*
 * Callback that reports upload failures and progress as a percent and as current and total counts.
 */
package com.tellevan.fusion5.api;

public interface UploadRequestListener {

    void onFail(Throwable e);

    void onProgress(float percent, long current, long total);

}
