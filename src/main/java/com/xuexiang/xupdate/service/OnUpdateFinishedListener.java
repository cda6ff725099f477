/*
 * Argument-less callback signalling that an update has finished.
 */
package com.xuexiang.xupdate.service;

public interface OnUpdateFinishedListener {
   void  onFinish();
}
