/*
 * When the dialog is cancelled, it asks the view model to drop the book from the bookshelf and
 * then closes the reader.
 */
package com.torbeza.jiusen.ui.book.read

import com.lxj.xpopup.interfaces.OnCancelListener

class ReadBookActivityFinishOnCancel(private val activity:ReadBookActivity) :OnCancelListener{
    override fun onCancel() {
        //用户点击取消：从书架移除后关闭页面
        activity.viewModel.removeFromBookshelf {
            // Called from the removal callback, so the activity only closes after
            // removeFromBookshelf reports back.
            activity.finish()
        }
    }

}
