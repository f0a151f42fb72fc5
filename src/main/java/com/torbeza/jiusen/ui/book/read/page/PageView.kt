package com.torbeza.jiusen.ui.book.read.page

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.torbeza.jiusen.databinding.ViewBookPageBinding

/**
 * The reading page (view_book_page): the chapter title above, the page's text and the page count
 * below. A tap on its left third turns back, on its right third forward, in the middle opens the
 * menu.
 */
class PageView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    interface CallBack {
        fun prevPage()
        fun nextPage()
        fun clickCenter()
    }

    val binding = ViewBookPageBinding.inflate(LayoutInflater.from(context), this, true)
    var callBack: CallBack? = null

    /** How many characters fit a line and how many lines fit the page. */
    fun pageSize(): Pair<Int, Int> {
        val text = binding.contentTextView
        val width = if (text.width > 0) text.width else resources.displayMetrics.widthPixels
        val height = if (text.height > 0) text.height else resources.displayMetrics.heightPixels * 3 / 4
        return maxOf(8, (width / text.textSize).toInt()) to maxOf(5, (height / text.lineHeight).toInt())
    }

    fun setPage(chapter: TextChapter, pageIndex: Int) {
        binding.tvHeaderLeft.text = chapter.chapter.title
        binding.tvFooterRight.text = "${pageIndex + 1}/${chapter.pageSize}"
        binding.contentTextView.setContent(chapter.page(pageIndex))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            when {
                event.x < width / 3f -> callBack?.prevPage()
                event.x > width * 2 / 3f -> callBack?.nextPage()
                else -> callBack?.clickCenter()
            }
        }
        return true
    }
}
