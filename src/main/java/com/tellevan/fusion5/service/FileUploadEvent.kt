/*
 * Serializable event holding a type code, an upload index and upload counts.
 */
package com.tellevan.fusion5.service

import java.io.Serializable

data class FileUploadEvent(var eventType: Int) : Serializable {

    var uploadIndex: Long = -1

    var uploadingCount = 0//正在上传的个数
    var uploadingAllCount = 0//总的上传个数
}
