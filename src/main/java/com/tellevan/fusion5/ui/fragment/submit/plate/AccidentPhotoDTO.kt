/*
 * Photo upload record, built directly or copied from a cached media file's URL, size and creation
 * time.
 */
package com.tellevan.fusion5.ui.fragment.submit.plate

import com.blankj.utilcode.util.TimeUtils
import com.tellevan.fusion5.entity.media.MediaFileCache
import java.io.Serializable
import java.net.URL

data class AccidentPhotoDTO(
    var url: String,//文件访问路径
    var objectName: String,//文件名称
    var shootTime: String,//拍摄时间（例：2022-10-10 11:11:11）
    var width: Int,//宽
    var height: Int,//高
) : Serializable {
    constructor(mediaFile: MediaFileCache):this("", "", "", 0, 0) {
        url = mediaFile.url
        // Drops a leading /test from the URL path, so /test/a/b.jpg becomes /a/b.jpg; a malformed
        // URL throws here.
        objectName = URL(mediaFile.url).path.removePrefix("/test")
        shootTime = TimeUtils.millis2String(mediaFile.createTime, "yyyy-MM-dd HH:mm:ss")
        height = mediaFile.imageHeight
        width = mediaFile.imageWidth
    }
}
