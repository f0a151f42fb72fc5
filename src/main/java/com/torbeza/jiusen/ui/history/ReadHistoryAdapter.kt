/*
 * Shows each Book as a list row with its name above a line joining its last check time, current
 * chapter title and origin name. The time reaches the formatter as whole seconds in a string, and
 * the formatter turns it back into milliseconds.
 */
package com.torbeza.jiusen.ui.history

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torbeza.jiusen.R
import com.torbeza.jiusen.booksource.data.entities.Book
import java.text.SimpleDateFormat
import java.util.Date

class ReadHistoryAdapter(layoutResId: Int, data: MutableList<Book>) : BaseQuickAdapter<Book, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Book) {
        val tv_title=helper.getView<TextView>(R.id.tv_title)
        val tv_chapter=helper.getView<TextView>(R.id.tv_chapter)
        tv_title.setText(item.name)
        // Integer division drops sub-second digits: 1700000123456 becomes "1700000123", which is
        // later formatted as 1700000123000.
        tv_chapter.setText(timeStamp2Date((item.lastCheckTime/1000).toString(),"yyyy-MM-dd HH:mm") +" 《"+item.durChapterTitle + "》 - "+ item.originName)
    }

    /**
     * 将时间戳转为时间字符串
     * <p>默认格式为yyyy-MM-dd HH:mm:ss</p>
     *
     * @param seconds 秒级时间戳
     * @param format 时间格式，为空时使用默认格式
     * @return 时间字符串
     */
    fun timeStamp2Date(seconds: String?, format: String?): String {
        var format: String? = format
        // The text "null" is also rejected, since that is what toString gives for a null value.
        if (seconds == null || seconds.length == 0 || seconds == "null") {
            return ""
        }
        if (format == null || format.length == 0) {
            format = "yyyy-MM-dd HH:mm:ss"
        }
        // The pattern is applied in the device's default locale and time zone.
        val sdf = SimpleDateFormat(format)
        return sdf.format(Date((seconds + "000").toLong()))
    }
}
