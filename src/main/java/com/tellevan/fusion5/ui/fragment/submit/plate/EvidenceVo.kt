package com.tellevan.fusion5.ui.fragment.submit.plate

import com.blankj.utilcode.util.TimeUtils

interface EvidenceVo {
    var id: Long
    fun getDes(): String
    fun getTime(): Long
    /**
     * Formats getTime() as milliseconds using the TimeUtils default pattern.
     */
    fun getTimeStr(): String = TimeUtils.millis2String(getTime())
    fun getStatus(): Int
    /**
     * Only 0 maps to the pending label; every other status maps to the uploaded one.
     */
    fun getStatusStr() = if (getStatus() == 0) "待处理" else "已上传"
    fun getImgUrl(): String?
    fun getAddress(): String?
}
