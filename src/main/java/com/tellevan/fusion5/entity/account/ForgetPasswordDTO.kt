/*
 * Three non-null strings: the mobile number, a code and the password.
 */
package com.tellevan.fusion5.entity.account

data class ForgetPasswordDTO(
    val mobile: String,
    val code: String,
    val password: String
)
