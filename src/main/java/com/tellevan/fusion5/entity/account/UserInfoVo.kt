/*
 * Holds a user's profile; nickname, mobile and dept can be reassigned.
 */
package com.tellevan.fusion5.entity.account

import com.tellevan.fusion5.util.StringUtil

data class UserInfoVo(
    val username: String,
    var nickname: String,
    var mobile: String,
    val avatar: String,
    val deptId:Long,
    val id:Long,
    var dept:DeptVo?
) {
    /**
     * Recomputed from mobile on every read, so it follows later reassignments.
     */
    val hideMobile:String get() = StringUtil.hidePhoneNo(mobile)
}
