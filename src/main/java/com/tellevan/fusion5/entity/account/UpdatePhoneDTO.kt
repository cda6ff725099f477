/*
 * Carries a new mobile number together with a code as one immutable value.
 */
package com.tellevan.fusion5.entity.account

data class UpdatePhoneDTO(
    val newMobile: String,
    val code: String
)
