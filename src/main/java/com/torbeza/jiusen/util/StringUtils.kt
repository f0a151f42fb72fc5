/*
 * Checks shape only: the trimmed text must start and end with the matching brackets. Null gives
 * false, and the content is never parsed.
 */
package com.torbeza.jiusen.util

object StringUtils {
    @JvmStatic
    fun isJsonObject(str: String?): Boolean {
        val s = str?.trim() ?: return false
        return s.startsWith("{") && s.endsWith("}")
    }

    @JvmStatic
    fun isJsonArray(str: String?): Boolean {
        val s = str?.trim() ?: return false
        return s.startsWith("[") && s.endsWith("]")
    }
}
