/*
 * Shows a text readout of Wi-Fi signal level, the app's byte rate and optional image-link values,
 * plus a throttled toast helper. startShowNetSpeed schedules a TimerCountTask on a background
 * Timer, and each tick computes the rate and posts the text update to the UI thread. stopLiving,
 * which also runs on detach, cancels the Timer and clears isShow so that a later start creates a
 * fresh one.
 */
package com.tellevan.fusion5.widget

import android.content.Context
import android.net.TrafficStats
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tellevan.fusion5.manager.FlightControllerKeyManager
import com.tellevan.fusion5.util.ToastUtil
import java.util.Timer
import java.util.TimerTask

class NetInfoTextView @JvmOverloads constructor(val mContext: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(mContext, attrs) {

    private val LAST_DURATION = 10 * 1000L
    private var prevTime: Long = 0
    private var wifiManager: WifiManager
    private var timeCount: Timer? = null
    private var lastTotalRxBytes: Long = 0
    private var isShow: Boolean = false

    private var lastTimeStamp: Long = 0
    private var mClarity = 0.0

    init {
        val service = mContext.applicationContext.getSystemService(Context.WIFI_SERVICE)
        wifiManager = service as WifiManager
    }

    fun startShowNetSpeed() {
        // Prevents a second task from being scheduled on the same Timer while one is already
        // running.
        if (isShow) {
            return
        }
        lastTotalRxBytes = totalTxBytes;
        lastTimeStamp = System.currentTimeMillis();
        if (timeCount == null) {
            timeCount = Timer()
        }
        timeCount!!.schedule(TimerCountTask {
            showNetSpeed(it)
        }, 1000, 1000)
        isShow = true
    }

    fun stopLiving() {
        if (timeCount != null) {
            timeCount!!.cancel()
        }
        // A cancelled java.util.Timer cannot schedule again, so it is dropped here and
        // startShowNetSpeed builds a new one.
        timeCount = null
        isShow = false
    }

    private fun showNetSpeed(isTrigger: Boolean) {
        val totalBytes = totalTxBytes
        val now = System.currentTimeMillis()
        // This gives bytes per second from the counter change over the elapsed milliseconds: for
        // example, 2048 bytes over 1000 ms gives 2048, which is shown as 2 KB/秒. If the clock has
        // not advanced, the speed is 0, which avoids division by zero.
        val speed = if (now > lastTimeStamp) (totalBytes - lastTotalRxBytes) * 1000 / (now - lastTimeStamp) else 0
        lastTotalRxBytes = totalBytes
        lastTimeStamp = now
        // The Timer thread must not touch the view, so the text update runs on the UI thread.
        post { getConnectedWifi(speed) }
    }

    private val totalTxBytes: Long
        get() {
            // Returns 0 when the uid's receive counter is reported UNSUPPORTED, and otherwise
            // returns the uid's transmitted byte total.
            return if (TrafficStats.getUidRxBytes(mContext.applicationInfo.uid) == TrafficStats.UNSUPPORTED.toLong()) {
                0
            } else {
                TrafficStats.getUidTxBytes(mContext.applicationInfo.uid)
            }
        }

    private fun getConnectedWifi(speed: Long) {
        var wifiInfo: WifiInfo? = wifiManager.connectionInfo

        var wifiDetailsString = ""
        if (wifiInfo != null) {
            // calculateSignalLevel maps the RSSI to a level from 0 to 5 when six levels are
            // requested.
            wifiDetailsString =
                "网络信号强度" + ":" + WifiManager.calculateSignalLevel(wifiInfo.rssi, 6) + "\n"

        }

        wifiDetailsString += "传输速度" + ":" + speed / 1024 + "KB/秒" + "\n"

        wifiDetailsString += "直播固定码率" + ":" + mClarity + "Mbps" + "\n"

        val signalQuality = FlightControllerKeyManager.getSignalQuality();
        if (signalQuality != null) {
            wifiDetailsString += "图传信号强度" + ":" + signalQuality + "\n"
        }
        val dynamicDataRate = FlightControllerKeyManager.getDynamicDataRate();
        if (dynamicDataRate != null) {
            wifiDetailsString += "图传码率" + dynamicDataRate + "Mbps\n"
        }

        setText(wifiDetailsString)
    }

    override fun onDetachedFromWindow() {
        stopLiving()
        super.onDetachedFromWindow()

    }

    class TimerCountTask(val runnable: (Boolean) -> Unit) :
        TimerTask() {
        private var mTimeCount = 0
        override fun run() {
            mTimeCount++
            // triggers on every fifth tick
            val isTrigger = mTimeCount % 5 == 0
            if (isTrigger) mTimeCount = 0
            runnable(isTrigger)
        }
    }

    fun showAlert(msg: String) {
        val currentTimeMillis = System.currentTimeMillis()
        // prevTime starts at 0, so the first call shows a toast. After that, a call 4 s after the
        // last shown toast is dropped, while one made 10 s or more later is shown.
        if (currentTimeMillis - prevTime >= LAST_DURATION) {
            ToastUtil.showNormal(msg)
            prevTime = currentTimeMillis
        }
    }
}
