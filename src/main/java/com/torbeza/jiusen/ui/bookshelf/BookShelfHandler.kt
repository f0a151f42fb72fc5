/*
 * Turns numbered messages from BookShelfFragment and its worker threads into UI changes, running
 * on the Looper of the thread that constructs it, as the no-argument Handler constructor does.
 * Message 0 rebuilds the grid from BookManager's group 2 list with a new adapter and listeners.
 * Messages 1 and 2 show toasts. Message 3 starts a removal thread, which posts 4 and then 0 so a
 * success toast is followed by a rebuild.
 */
package com.torbeza.jiusen.ui.bookshelf

import android.os.Handler
import android.os.Message
import android.widget.Toast
import com.torbeza.jiusen.R
import com.torbeza.jiusen.adapter.BookShelfAdapter
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.booksource.model.BookManager
import com.torbeza.jiusen.help.IntentDataHelp
import com.torbeza.jiusen.ui.book.read.ReadBookActivity
import com.torbeza.jiusen.ui.info.BookInfoActivity
import com.torbeza.jiusen.util.LogUtils
import com.torbeza.jiusen.util.gone
import com.torbeza.jiusen.util.toast
import com.torbeza.jiusen.util.visible
import org.jetbrains.anko.startActivity

class BookShelfHandler(private val fragment: BookShelfFragment) : Handler() {
    override fun handleMessage(msg: Message) {
        // A message that arrives after the fragment has left its activity is dropped; onResume
        // rebuilds the shelf when it comes back.
        if (!fragment.isAdded) return
        when (msg.what) {
            // The rebuild always leaves select mode and hides the delete button, then shows either
            // the empty-state layout or the grid, depending on whether group 2 has any books.
            0 -> {
                fragment.deleteTextView!!.gone()
                fragment.isSelect = false
                val list = BookManager.GetInstance().GetBookListByType(2)
                if (list.size == 0) {
                    fragment.bookShelfRecyclerView!!.gone()
                    fragment.noneLinearLayout!!.visible()
                } else {
                    fragment.noneLinearLayout!!.gone()
                    fragment.bookShelfRecyclerView!!.visible()
                }
                // A fresh adapter is made for every rebuild, so any earlier selection is dropped
                // along with the old one.
                fragment.adapter = BookShelfAdapter(fragment.requireContext(), list)
                //监听点击事件
                fragment.adapter!!.setActionListener(object : BookShelfAdapter.ActionListener {
                    override fun onItemClick(book: Book) {
                        // The book object is handed over through IntentDataHelp; the reader gets
                        // only the returned key and the book URL as extras.
                        val key = IntentDataHelp.putData(book)
                        fragment.requireActivity().startActivity<ReadBookActivity>(
                            "inBookshelf" to true, "bookUrl" to book.bookUrl, "key" to key
                        )
                        LogUtils.d("点击了", "点击了：" + book.toString())
                    }
                })
                fragment.adapter!!.setLongClickListener(object : BookShelfAdapter.LongClickListener {
                    override fun onItemLongClick(book: Book) {
                        // A long press opens the info screen, looked up by name and author instead
                        // of URL.
                        fragment.requireActivity().startActivity<BookInfoActivity>(
                            "name" to book.name, "author" to book.author
                        )
                    }
                })
                //监听多选
                fragment.adapter!!.setCheckedListener(object : BookShelfAdapter.CheckedListener {
                    override fun onItemChecked(list: List<Book>) {
                        // Keeps the delete label's count in step with each check or uncheck.
                        fragment.deleteTextView!!.text = fragment.getString(R.string.bookshelf_select_format, list.size)
                    }
                })
                fragment.bookShelfRecyclerView!!.adapter = fragment.adapter
            }
            1 -> Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.bookshelf_http_fail), Toast.LENGTH_SHORT).show()
            2 -> Toast.makeText(fragment.requireContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show()
            3 -> {
                // The selection is copied here, on the main thread, before a refresh can replace the
                // adapter.
                val selected = ArrayList(fragment.adapter!!.GetSelectList())
                Thread(Runnable {
                    // Messages 4 and 0 are sent only after removal returns, so the rebuild reads
                    // the shortened list.
                    BookManager.GetInstance().RemoveBookShelfs(selected, 2)
                    sendEmptyMessage(4)
                    sendEmptyMessage(0)
                }).start()
            }
            4 -> fragment.toast(R.string.del_success)
        }
    }
}
