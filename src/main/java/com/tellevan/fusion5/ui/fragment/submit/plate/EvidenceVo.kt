package com.tellevan.fusion5.ui.fragment.submit.plate

import com.blankj.utilcode.util.TimeUtils

interface EvidenceVo {
    var id: Long
    val des: String
    val time: Long
    /**
     * Formats time as milliseconds using the TimeUtils default pattern.
     */
    val timeStr: String get() = TimeUtils.millis2String(time)
    val status: Int
    /**
     * Only 0 maps to the pending label; every other status maps to the uploaded one.
     */
    val statusStr get() = if (status == 0) "待处理" else "已上传"
    val imgUrl: String?
    val address: String?
}
