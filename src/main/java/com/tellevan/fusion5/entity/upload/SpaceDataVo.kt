package com.tellevan.fusion5.entity.upload

/**
 * 组织存储空间
 *
 */
data class SpaceDataVo(
    val companyId: String,
    val time: Double,
    val size: Double
)
