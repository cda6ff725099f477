// Stand-in for RecordManager's RecordHelper (com.zlw.main.recorderlib): only its state type is used here.
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {
    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP, FINISH
    }
}
