package com.torbeza.jiusen.ui.book.read

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.torbeza.jiusen.util.gone

/**
 * The reader's menu at the bottom of the page: the previous and next chapter, the table of
 * contents and reading aloud. A tap outside its buttons closes it.
 */
class ReadMenu(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface CallBack {
        fun prevChapter()
        fun nextChapter()
        fun openChapterList()
        fun readAloud()
    }

    var callBack: CallBack? = null

    init {
        val bar = LinearLayout(context).apply { setBackgroundColor(Color.parseColor("#E0303030")) }
        fun button(text: String, action: (CallBack) -> Unit) = bar.addView(TextView(context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setPadding(0, 36, 0, 36)
            setOnClickListener { callBack?.let(action) }
        }, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        button("上一章") { it.prevChapter() }
        button("目录") { it.openChapterList() }
        button("朗读") { it.readAloud() }
        button("下一章") { it.nextChapter() }
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        setOnClickListener { gone() }
    }
}
