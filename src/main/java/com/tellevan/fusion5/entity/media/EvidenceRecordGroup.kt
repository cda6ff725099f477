/*
 * Pairs one evidence record with its media files, plus a mutable download-success flag.
 */
package com.tellevan.fusion5.entity.media

import java.io.Serializable

data class EvidenceRecordGroup(
    val er: EvidenceRecord,
    val mediaFileList: List<MediaFileCache>
) : Serializable
{
     /**
      * 全局附属属性
      */
     /** 是否下载成功 **/
     var isSuccess=false
}
