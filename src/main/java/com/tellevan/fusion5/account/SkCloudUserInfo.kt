/*
 * Immutable, Serializable record of a user id, account name and password.
 */
package com.tellevan.fusion5.account

import java.io.Serializable

data class SkCloudUserInfo(
    val userId: String,
    val userAccount: String,
    val password: String,
) : Serializable
