/*
 * Holds one plan record: its lat and log coordinates, creator and company details, and its lists
 * of marks and models.
 */
package com.tellevan.fusion5.entity.action

data class PlanVo(
    val address: String,
    val altitude: String,
    val companyId: String,
    val createTime: String,
    val createdBy: String,
    val id: String,
    val lat: Double,
    val log: Double,
    val name: String,
    val preview: String,
    val userName: String,
    val planMarks: List<WindPlanMark>,
    val windPlanModelList: List<WindPlanModel>,
)
