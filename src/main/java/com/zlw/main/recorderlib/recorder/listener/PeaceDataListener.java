/*
 * Callback receiving each chunk of recorder output as bytes.
 */
package com.zlw.main.recorderlib.recorder.listener;

/**
 * 实时音频数据返回
 */
public interface PeaceDataListener {
    void onData(byte[] data);
}
