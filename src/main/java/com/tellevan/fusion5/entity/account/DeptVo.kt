/*
 * Pairs a department id with its name, both non-null strings.
 */
package com.tellevan.fusion5.entity.account

data class DeptVo(
    val id: String,
    val name: String
)
