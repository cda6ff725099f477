/*
 * Builds upload parameters from a CloudUploadDto's two ids plus a URL and creation time.
 */
package com.tellevan.fusion5.entity.upload

data class CloudUploadParam(val djiParentId: Long, val djiFileId: Long, val url: String, val createTime: Long) {

    constructor(e: CloudUploadDto, url: String, time: Long) : this(
        e.djiParentId,
        e.djiFileId,
        url,
        time
    )

}
