/*
 * Countdown callback: onTime passes a time with the recorder state, onFinish signals completion.
 */
package com.zlw.main.recorderlib.recorder.listener;

import com.zlw.main.recorderlib.recorder.RecordHelper;

public interface RecordCountDownListener {
    void onFinish();
    void onTime(int time, RecordHelper.RecordState state);
}
