/*
 * Converts JSON through one shared Gson. parseJArray builds the List<T> type at runtime, so the
 * elements come back as T and not as generic maps.
 */
package com.torbeza.jiusen.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun <T> parseJObject(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    @JvmStatic
    fun <T> parseJArray(json: String?, clazz: Class<T>): List<T> =
        gson.fromJson(json, TypeToken.getParameterized(List::class.java, clazz).type)

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)
}
