/*
 * Lets any Context read and write preferences by key and show short toasts. Every write is queued
 * with apply, so it returns before the value reaches disk, while later reads in the same process
 * already see it.
 */
package com.torbeza.jiusen.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import android.preference.PreferenceManager

/**
 * 默认SharedPreferences的扩展
 */
fun Context.getPrefBoolean(key: String, defValue: Boolean = false) =
    PreferenceManager.getDefaultSharedPreferences(this).getBoolean(key, defValue)

/**
 * If no value is given, this stores false.
 */
fun Context.putPrefBoolean(key: String, value: Boolean = false) =
    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(key, value).apply()

fun Context.getPrefInt(key: String, defValue: Int = 0) =
    PreferenceManager.getDefaultSharedPreferences(this).getInt(key, defValue)

fun Context.putPrefInt(key: String, value: Int) =
    PreferenceManager.getDefaultSharedPreferences(this).edit().putInt(key, value).apply()

fun Context.getPrefString(key: String, defValue: String? = null): String? =
    PreferenceManager.getDefaultSharedPreferences(this).getString(key, defValue)

/**
 * A null value removes the key, as SharedPreferences does for putString with null.
 */
fun Context.putPrefString(key: String, value: String?) =
    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(key, value).apply()

fun Context.removePref(key: String) =
    PreferenceManager.getDefaultSharedPreferences(this).edit().remove(key).apply()

/**
 * Resolves a colour resource id to an ARGB int through the context's theme.
 */
fun Context.getCompatColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.toast(@StringRes message: Int) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.toast(message: CharSequence?) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
