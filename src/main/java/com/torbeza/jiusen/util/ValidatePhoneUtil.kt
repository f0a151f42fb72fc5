/*
 * Null always fails, and matches requires the whole string to fit the pattern, not just a part of
 * it.
 */
package com.torbeza.jiusen.util

object ValidatePhoneUtil {
    /** 中国大陆手机号：1开头的11位，第二位3到9 */
    private val mobile = Regex("^1[3-9]\\d{9}$")

    @JvmStatic
    fun validateMobileNumber(phone: String?): Boolean = phone != null && mobile.matches(phone)
}
