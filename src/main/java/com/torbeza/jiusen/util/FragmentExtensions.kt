/*
 * Fragment forms of the Context helpers. Each goes through requireContext, so calling one while
 * the fragment is detached throws IllegalStateException.
 */
package com.torbeza.jiusen.util

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.getPrefBoolean(key: String, defValue: Boolean = false) =
    requireContext().getPrefBoolean(key, defValue)

fun Fragment.getPrefString(key: String, defValue: String? = null) =
    requireContext().getPrefString(key, defValue)

fun Fragment.toast(@StringRes message: Int) = requireContext().toast(message)

fun Fragment.toast(message: CharSequence?) = requireContext().toast(message)
