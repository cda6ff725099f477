package com.tellevan.fusion5.account

data class SkCloudUserInfo(
    val userId: String,
    val userAccount: String,
    val password: String,
)
