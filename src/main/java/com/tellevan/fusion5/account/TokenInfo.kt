/*
 * Token record whose loginName and loginPass sit outside the constructor, so equals, hashCode and
 * copy ignore them.
 */
package com.tellevan.fusion5.account

import java.io.Serializable

/**
 * 系统用户 Token 信息
 */
data class TokenInfo(
    val userId: String,
    var accessToken: String,
    var refreshToken: String,
    val tenantId: Long,
    val deptId: String,
    var skCloudUserInfo: SkCloudUserInfo?,
) : Serializable {
    var loginName: String? = null
    var loginPass: String? = null
}
