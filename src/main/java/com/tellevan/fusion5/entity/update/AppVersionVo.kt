package com.tellevan.fusion5.entity.update

import java.io.Serializable

/**
 * app更新实体对象
 *
 */
data class AppVersionVo(
    // 是否强制更新
    val forcedUpdate: Int,

    // 更新日志
    val log: String,

    // 文件大小
    val size: Double,

    // 软件版本code(int类型)
    val softwareVersionCode: Int,
    // 下载链接
    val url: String,

    // 版本code
    val versionCode: String,
    // 版本名称
    val versionName: String,

    val objectName: String,

    val type: Int,

    val md5: String
) : Serializable
