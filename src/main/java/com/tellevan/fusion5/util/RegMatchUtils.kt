/*
 * Checks passwords by their length and by how many character classes appear.
 */
package com.tellevan.fusion5.util

object RegMatchUtils {

    //密码：长度 6-20 位，大写字母、小写字母、数字、特殊符号四类中至少三类
    @JvmStatic
    fun matchPassword(password: String): Boolean {
        if (password.length !in 6..20) return false
        // Any character that is neither letter nor digit counts as a symbol, spaces included.
        // Example: abc12! passes with three classes.
        val kinds = listOf(
            password.any { it in 'A'..'Z' },
            password.any { it in 'a'..'z' },
            password.any { it in '0'..'9' },
            password.any { !it.isLetterOrDigit() }
        )
        return kinds.count { it } >= 3
    }
}
