/*
 * Saves the given book to the reading-history table when the reader finishes, either inserting it
 * as a new row or updating the stored row.
 */
package com.torbeza.jiusen.ui.book.read

import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.data.db.AppDataBase
import com.torbeza.jiusen.util.LogUtils

class ReadBookActivityFinishSaveHistory(private val historyBean:Book,private val activity:ReadBookActivity) :Runnable{
    override fun run() {
        // Reads the whole history list only to test whether it is empty and to log it.
        val list = AppDataBase.getInstance(activity).mReadHistoryDao().allHistory
        LogUtils.d(
            activity.TAG,
            "历史记录：" + list.toString()
        )
        // With no history at all the book is inserted whatever the activity's bookId is.
        if (list.isEmpty()) {
            AppDataBase.getInstance(activity).mReadHistoryDao().insert(historyBean)
        } else {
            // A bookId of -1 means the book has no stored row yet, so a new record is inserted.
            if (activity.bookId == -1) {
                activity.runOnUiThread {  }
                LogUtils.d(
                    activity.TAG,
                    "添加书籍到数据库：" + historyBean.toString()
                )
                AppDataBase.getInstance(activity).mReadHistoryDao().insert(historyBean)
            } else {
                activity.runOnUiThread {  }
                // The book takes the activity's id so that update targets the existing row; a null
                // id throws here.
                historyBean.bookId = activity.bookId!!
                LogUtils.d(
                    activity.TAG,
                    "更新ID：" + historyBean.bookId + "，更新书籍到数据库：" + historyBean.toString()
                )
                AppDataBase.getInstance(activity).mReadHistoryDao().update(historyBean)
            }
        }
    }
}
