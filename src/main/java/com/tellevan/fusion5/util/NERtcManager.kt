/*
 * Keeps at most one MediaRecorder at a time behind one eager instance. Start and stop are
 * synchronized on that instance, and starting first stops any current recording.
 */
package com.tellevan.fusion5.util

import android.media.MediaRecorder
import com.tellevan.fusion5.App
import java.io.File

/**
 * 通话录音：接通语音呼叫时开始，挂断时结束，录到应用外部文件目录 CallRecord/<呼叫方>_<时间>.m4a
 */
class NERtcManager private constructor() {
    private var recorder: MediaRecorder? = null
    private var recordFile: File? = null

    @Synchronized
    fun startRecording(callerId: String) {
        stopRecording()
        val app = App.application
        // Uses internal files storage when getExternalFilesDir gives null. mkdirs does nothing
        // harmful if the folder already exists.
        val dir = File(app.getExternalFilesDir(null) ?: app.filesDir, "CallRecord").apply { mkdirs() }
        val file = File(dir, "${callerId}_${System.currentTimeMillis()}.m4a")
        val r = MediaRecorder()
        try {
            r.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(file.absolutePath)
            r.prepare()
            r.start()
            // The fields are set only after start succeeds. On failure recorder stays null, so a
            // later stopRecording does nothing.
            recorder = r
            recordFile = file
        } catch (e: Exception) {
            // 录音失败不影响通话
            r.release()
            LogPrinterUtils.e("NERtcManager", "startRecording failed: $e")
        }
    }

    @Synchronized
    fun stopRecording() {
        val r = recorder ?: return
        // Cleared before stop, so a throwing stop cannot leave a released recorder in the field.
        recorder = null
        try {
            r.stop()
        } catch (e: Exception) {
            // 开始后立即停止时没有数据，文件无效
            recordFile?.delete()
            recordFile = null
        } finally {
            r.release()
        }
    }

    companion object {
        private val sInstance = NERtcManager()

        @JvmStatic
        fun getInstance(): NERtcManager = sInstance
    }
}
