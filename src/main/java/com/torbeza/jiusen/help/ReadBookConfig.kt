/*
 * Loads the reader's page background: upBg looks up the saved "readBgIndex" among a fixed list of
 * drawables and stores the result in bg, which stays null until upBg first runs.
 */
package com.torbeza.jiusen.help

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.R
import com.torbeza.jiusen.util.getPrefInt

/**
 * The reader's page style; upBg loads the background that the preferences choose.
 */
object ReadBookConfig {
    private val bgs = intArrayOf(
        R.drawable.ic_read_book_bg1, R.drawable.ic_read_book_bg2, R.drawable.ic_read_book_bg3,
        R.drawable.ic_read_book_bg4, R.drawable.ic_read_book_bg5, R.drawable.ic_read_book_bg6,
        R.drawable.ic_read_book_bg7
    )
    var bg: Drawable? = null

    fun upBg() {
        // An out-of-range saved index is clamped to the list, e.g. 9 becomes 6 and -1 becomes 0.
        val index = MyApplication.instance.getPrefInt("readBgIndex").coerceIn(0, bgs.size - 1)
        bg = ContextCompat.getDrawable(MyApplication.instance, bgs[index])
    }
}
