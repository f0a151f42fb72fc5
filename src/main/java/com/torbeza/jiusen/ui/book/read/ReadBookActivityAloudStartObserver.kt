/*
 * While read-aloud is playing, it moves the spoken-text highlight on the reader's current page to
 * the position the player reports.
 */
package com.torbeza.jiusen.ui.book.read

import com.torbeza.jiusen.booksource.data.entities.ReadBook
import com.torbeza.jiusen.service.BaseReadAloudService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReadBookActivityAloudStartObserver(private val activity: ReadBookActivity) :(Int)->Unit{
    override fun invoke(chapterStart: Int) {
        // Runs on the IO dispatcher, so the highlight lookup happens off the main thread.
        activity.launch(Dispatchers.IO) {
            if (BaseReadAloudService.isPlay()) {
                val curTextChapter = ReadBook.curTextChapter
                if (curTextChapter != null) {
                    // Turns the chapter-relative start into an offset within the page, e.g. 1250
                    // minus a read length of 1200 gives 50.
                    val index =
                        chapterStart - curTextChapter.getReadLength(ReadBook.durPageIndex)
                    // A missing page skips the span update, but the content is still refreshed.
                    curTextChapter.page(ReadBook.durPageIndex)
                        ?.upPageAloudSpan(index)
                    activity.upContent()
                }
            }
        }
    }
}
