/*
 * Serializable alert detail whose getters derive display text on every read from its level and
 * evidence timestamp.
 */
package com.tellevan.fusion5.ui.fragment.submit.plate

import com.blankj.utilcode.util.TimeUtils
import java.io.Serializable

//警情

data class AccidentDetailVo(
    val id: Long,//警情表id
    val address: String?,//事件地址
    val level: Int,//警情等级等级 1轻微、2一般、3重大、4特大
    val evidenceTime: Long,
    val pilotUploadState: Int,//上传状态：1未上传，2上传成功待审核，3上传成功，4上传失败

    val fileInfo: List<FileInfo>?,
) : Serializable {

    val illegalTypeStr: String
        get() {
            // Level 2 gives 违停; every other level, including 1, 3 and 4, gives 违法.
            return if (level == 2) "违停" else "违法"
        }

    val eVTimeStr: String
        get() {
            return TimeUtils.millis2String(evidenceTime)
        }
}
