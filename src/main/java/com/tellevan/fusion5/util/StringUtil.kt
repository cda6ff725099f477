/*
 * Phone number checks and formatting for nullable strings.
 */
package com.tellevan.fusion5.util

object StringUtil {

    //中国大陆手机号：1 开头，第二位 3-9，共 11 位数字
    @JvmStatic
    fun isPhoneNumber(phone: String?): Boolean = phone != null && Regex("^1[3-9]\\d{9}$").matches(phone)

    @JvmStatic
    fun getNotNullValue(value: String?): String = value ?: ""

    //隐藏手机号中间四位，如 13812345678 -> 138****5678；不足 7 位原样返回
    @JvmStatic
    fun hidePhoneNo(phone: String?): String {
        if (phone == null || phone.length < 7) return phone ?: ""
        // Longer input hides more: a 12-digit string hides 5 characters. An 8-character one hides
        // positions 3 to 6, so 12345678 becomes 123****8.
        return phone.replaceRange(3, maxOf(phone.length - 4, minOf(phone.length, 7)), "****")
    }
}
