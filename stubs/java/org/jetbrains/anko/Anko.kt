// Stand-in for anko, which no registry serves: the activity start and the background colour that
// the app calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

var View.backgroundColor: Int
    @Deprecated("write only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(v) = setBackgroundColor(v)
