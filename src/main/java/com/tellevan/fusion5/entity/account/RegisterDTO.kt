/*
 * Five non-null strings; the password is carried twice, as password and confirmPassword.
 */
package com.tellevan.fusion5.entity.account

data class RegisterDTO(
    val code: String,
    val mobile: String,
    val password: String,
    val confirmPassword: String,
    val username: String
)
