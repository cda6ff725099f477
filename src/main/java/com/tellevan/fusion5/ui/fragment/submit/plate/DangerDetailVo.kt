/*
 * Serializable hazard detail; its only derived value is the evidence time as text.
 */
package com.tellevan.fusion5.ui.fragment.submit.plate

import com.blankj.utilcode.util.TimeUtils
import java.io.Serializable

//隐患

data class DangerDetailVo(
    val id: Long,//危险表id
    val address: String,//事件地址
    val typeId: Int,//危险类型
    val type: String?,//类型名称
    val evidenceTime: Long,
    val pilotUploadState: Int,//上传状态：1未上传，2上传成功待审核，3上传成功，4上传失败
    val fileInfo: List<FileInfo>?
) : Serializable {

    val eVTimeStr: String
        get() {
            // Recomputed on each read with the library's default date pattern.
            return TimeUtils.millis2String(evidenceTime)
        }
}
