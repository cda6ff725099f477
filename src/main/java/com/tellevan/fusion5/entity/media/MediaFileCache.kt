/*
 * Describes one drone media file, with download and upload flags, local path, image size, and
 * links to its evidence record and upload parameters. Identity rests only on id and fileName. Two
 * caches that differ in flags, paths or selection still compare equal and hash alike.
 */
package com.tellevan.fusion5.entity.media

import com.tellevan.fusion5.entity.upload.CloudUploadParam
import dji.sdk.keyvalue.value.camera.MediaFileType
import dji.v5.manager.datacenter.media.MediaFile
import java.io.Serializable

data class MediaFileCache(
    val id: Int,                   // 序号
    val fileName: String,          // 文件名
    val fileType: MediaFileType,   // 文件类型
    val createTime: Long,          // 时间戳
    var download: Boolean = false, // 下载状态
    var upload: Boolean = false,   // 上传状态
    var url: String = "",
) : Serializable
{

    /**--------------其他属性 --------**/
    /**
     * 照片类型 0为默认普通
     */
    var pType=0

    /** 媒体源      **/
    var mediaFile : MediaFile?= null

    /**
     *  是否选中
     */
     var isSelect =false

    /**
     * 照片宽度
     */
    var imageWidth:Int =0

    /**
     * 照片高度
     */
    var imageHeight:Int =0

    /**
     * 本地路径
     */
    var localPath:String?=null

    /**
     * 录像记录时间--判定同一组序列
     */
    var evRecordTime:Long=0

    /**
     * 取证记录
     */
    var evidenceRecord:EvidenceRecord?=null

    /**
     * 上传参数
     */
    var cloudParam:CloudUploadParam ?= null



    // Mutable fields are left out, so changing them after the object is put into a hash set or map
    // keeps the entry findable; the javaClass check means a subclass instance never equals this
    // one.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MediaFileCache

        if (id != other.id) return false
        if (fileName != other.fileName) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares using a 31 multiplier, so equal
        // objects always get equal hash codes.
        var result = id
        result = 31 * result + fileName.hashCode()
        return result
    }

}
