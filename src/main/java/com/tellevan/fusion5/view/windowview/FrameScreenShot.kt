/*
 * Captures one camera frame as a JPEG. captureSurfaceView registers this object for NV21 frames
 * from the cached camera index. onFrame then writes the first frame it receives to screenShotDir,
 * named by the current milliseconds, and reports that timestamp to onListener. After that it
 * unregisters itself and clears isCapture.
 */
package com.tellevan.fusion5.view.windowview

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import com.blankj.utilcode.util.TimeUtils
import com.tellevan.fusion5.helper.AircraftCacheHelper
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.interfaces.ICameraStreamManager
import java.io.File
import java.io.FileOutputStream

class FrameScreenShot(val screenShotDir : String, val onListener : (Long) -> Unit) : ICameraStreamManager.CameraFrameListener {
    var isCapture = false

    override fun onFrame(frameData: ByteArray, offset: Int, length: Int, width: Int, height: Int, format: ICameraStreamManager.FrameFormat) {
        val nowMills = TimeUtils.getNowMills()
        val jpgFile = File(screenShotDir, "${nowMills}.jpg")
        try {
            // Copies only when the frame is a slice of a larger buffer; e.g. offset 8 and length
            // 100 copy indices 8 to 107.
            val data = if (offset != 0 || length != frameData.size) frameData.copyOfRange(offset, length + offset) else frameData
            val image = YuvImage(data, ImageFormat.NV21, width, height, null)
            FileOutputStream(jpgFile).use {
                image.compressToJpeg(Rect(0, 0, width, height), 100, it)
            }
            onListener(nowMills)
        }catch (e : Exception){
            e.printStackTrace()
        }

        // Runs even after a failed write, so a failure still ends the capture and allows a new
        // one.
        cameraStreamManager.removeFrameListener(this)
        isCapture = false
    }

    val cameraStreamManager : ICameraStreamManager
        get() {
            return MediaDataCenter.getInstance().cameraStreamManager
        }

    fun captureSurfaceView(){
        // Ignores calls while a capture is pending, so this object never registers itself twice.
        if(isCapture) return
        val cameraComponentInfo = AircraftCacheHelper.getInstance().cameraComponentInfo
        val cameraIndex = cameraComponentInfo?.indexType ?: ComponentIndexType.LEFT_OR_MAIN
        isCapture = true
        cameraStreamManager.addFrameListener(cameraIndex,
            ICameraStreamManager.FrameFormat.NV21,
            this)
    }

}
