/*
 * Builds a serializable photo record from a cached media file, deriving path, zoom flag and
 * timestamp.
 */
package com.tellevan.fusion5.ui.fragment.submit.plate

import com.blankj.utilcode.util.TimeUtils
import com.tellevan.fusion5.entity.media.MediaFileCache
import java.io.Serializable
import java.net.URL

data class PlatePhotoDTO(var url: String, var path: String, var isZoom: Boolean, var shortingTime: String) : Serializable {
    constructor(mediaFile: MediaFileCache) : this("", "", false, "") {
        url = mediaFile.url
        path = URL(mediaFile.url).path.removePrefix("/test")
        isZoom = mediaFile.pType == 1
        shortingTime = TimeUtils.millis2String(mediaFile.createTime, "yyyy-MM-dd HH:mm:ss")

    }
}
