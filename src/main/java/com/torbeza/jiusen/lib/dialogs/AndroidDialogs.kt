/*
 * Wraps AlertDialog.Builder: the title and message setters pass straight to the platform builder,
 * and the button methods adapt its click callback. Context.alert creates a builder, applies the
 * given values and init block, and returns it without showing it, so the caller must still call
 * show().
 */
package com.torbeza.jiusen.lib.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Builds an AlertDialog with a title, a message and buttons.
 */
class AndroidAlertBuilder(context: Context) {
    private val builder = AlertDialog.Builder(context)

    var title: CharSequence? = null
        set(value) {
            field = value
            builder.setTitle(value)
        }

    var message: CharSequence? = null
        set(value) {
            field = value
            builder.setMessage(value)
        }

    fun positiveButton(@StringRes buttonText: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        // The platform's button index is dropped, so onClicked receives only the dialog.
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(@StringRes buttonText: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun show(): AlertDialog = builder.show()
}

fun Context.alert(
    title: CharSequence? = null,
    message: CharSequence? = null,
    init: (AndroidAlertBuilder.() -> Unit)? = null
): AndroidAlertBuilder = AndroidAlertBuilder(this).apply {
    // A null argument leaves that field unset, and init runs last, so it can override either
    // value.
    title?.let { this.title = it }
    message?.let { this.message = it }
    init?.invoke(this)
}
