/*
 * Pairs an action id with its name; both stay mutable.
 */
package com.tellevan.fusion5.entity.action

data class ActionBaseInfo(
    var actionId: String,
    var actionName: String,
)
