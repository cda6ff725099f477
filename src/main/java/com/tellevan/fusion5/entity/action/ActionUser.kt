/*
 * Immutable user and role record, marked Serializable for Java object serialization.
 */
package com.tellevan.fusion5.entity.action

import java.io.Serializable

data class ActionUser(
    val userId:String,
    val name:String,
    val nikeName:String,
    val roleId: String,
):Serializable
