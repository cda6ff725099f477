/*
 * Groups a plan id and code with a list of numeric action ids.
 */
package com.tellevan.fusion5.entity.action

data class ActionPlanModify(
    val planId: String,
    val planCode: String,
    val actionIds: List<Long>
)
