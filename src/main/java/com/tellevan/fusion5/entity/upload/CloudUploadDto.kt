/*
 * Holds one media file's identifiers and object key for a cloud upload.
 */
package com.tellevan.fusion5.entity.upload

class CloudUploadDto(
    val uuid: String,
    val driveUuid: String,
    // 媒体文件对应的 URL
    val objectKey: String,
    // 媒体文件名称
    val name: String,
    val djiParentId: Long,
    val djiFileId: Long
)
