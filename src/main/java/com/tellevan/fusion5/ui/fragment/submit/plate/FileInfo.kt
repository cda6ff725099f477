/*
 * Serializable record of one media file, holding its ids, file-type codes, preview, thumbnail and
 * full URLs and creation time.
 */
package com.tellevan.fusion5.ui.fragment.submit.plate

import java.io.Serializable

data class FileInfo(
    val id: Long,
    val djiFileId: String,
    val djiFileType: Int,
    val djiSubFileType: Int,
    val type: Int? = 0,
    val previewUrl: String? = "",
    val thumbnailUrl: String? = "",
    val webpUrl: String? = "",
    val url: String = "",
    val createTime: Long,
    val fileType: Int? = 0
) : Serializable
