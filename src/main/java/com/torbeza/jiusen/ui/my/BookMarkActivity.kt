/*
 * Shows the type 1 book list from BookManager as a three-column grid, with a back button and an
 * add button that opens SearchActivity. Each onResume posts message 0 to a Handler made on the
 * activity's thread, which reloads the list, switches between the grid and the empty placeholder,
 * and builds a new adapter with listeners. Those listeners add to the shelf or remove a bookmark
 * on background threads, then post message codes back to the same Handler for toasts and, after a
 * removal, a reload.
 */
package com.torbeza.jiusen.ui.my

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbeza.jiusen.R
import com.torbeza.jiusen.adapter.BookMarkAdapter
import com.torbeza.jiusen.adapter.BookShelfAdapter
import com.torbeza.jiusen.base.BaseBindingActivity
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.booksource.model.BookManager
import com.torbeza.jiusen.databinding.ActivityBookmarkBinding
import com.torbeza.jiusen.lib.dialogs.alert
import com.torbeza.jiusen.ui.search.SearchActivity
import com.torbeza.jiusen.util.applyTint
import com.torbeza.jiusen.util.gone
import com.torbeza.jiusen.util.visible
import kotlin.concurrent.thread

class BookMarkActivity :
    BaseBindingActivity<ActivityBookmarkBinding, BookMarkViewModel>() {
    /**
     * Replaced on every message 0, so a reference kept from an earlier load points at an adapter
     * no longer attached.
     */
    var adapter: BookMarkAdapter? = null
    /**
     * Handler() with no Looper binds to the thread that constructs it, here the activity's main
     * thread, so handleMessage may touch views even when posted to from worker threads.
     */
    private val mHandle: Handler = ShelfHandler()

    override fun getViewBinding(): ActivityBookmarkBinding {
        return ActivityBookmarkBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        findViewById<LinearLayout>(R.id.bookmark_ll_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.bookmark_add).setOnClickListener {
            val intent = Intent(applicationContext, SearchActivity::class.java)
            startActivity(intent)
        }
        // Only the layout manager is set here; the adapter is first attached when onResume posts
        // message 0.
        InitData()
    }

    private fun InitData() {
        // A span count of 3 gives three items per row.
        val manager: GridLayoutManager = GridLayoutManager(applicationContext, 3)
        findViewById<RecyclerView>(R.id.bookmark_recycerview).setLayoutManager(manager)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume lets a book bookmarked in SearchActivity appear on return.
        mHandle.sendEmptyMessage(0)
    }

    internal fun AddBookShelf(book: Book) {
        // Adds with type 2, while the list is read with type 1 and removals pass 1.
        BookManager.GetInstance().AddBooktoShelf(book, 2)
    }

    private inner class ShelfHandler :
        Handler() {
        //Handler处理程序
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    val bookList = BookManager.GetInstance().GetBookListByType(1)
                    // An empty list hides the grid and shows the placeholder, but an adapter is
                    // still built and attached with the empty list.
                    if (bookList.size == 0) {
                        binding.bookmarkRecycerview.gone()
                        binding.bookmarkLlNone.visible()
                    } else {
                        binding.bookmarkLlNone.gone()
                        binding.bookmarkRecycerview.visible()
                    }
                    adapter = BookMarkAdapter(applicationContext, bookList)
                    adapter!!.setActionListener(object :
                        BookMarkAdapter.ActionListener {
                        override fun onItemClick(book: Book) {
                            val manager = BookManager.GetInstance()
                            // A book already on the shelf gets the message 3 toast and no dialog.
                            if (!manager.IsInBookShelf(book)) {
                                alert(this@BookMarkActivity.getString(R.string.add_to_shelf)) {
                                    message =
                                        getString(R.string.check_add_bookshelf, book.name)
                                    positiveButton(android.R.string.ok) {
                                        // Runs the add off the main thread; the result returns as
                                        // message 4 because the toast must be shown on the
                                        // Handler's thread.
                                        thread {
                                            AddBookShelf(book)
                                            // Sent once AddBookShelf returns; if it throws, the
                                            // thread ends and no toast appears.
                                            sendEmptyMessage(4)
                                        }
                                    }
                                    negativeButton(android.R.string.no) {  }
                                }.show().applyTint()
                            } else sendEmptyMessage(3)
                        }
                    })
                    adapter!!.setLongClickListener(object :
                        BookShelfAdapter.LongClickListener {
                        override fun onItemLongClick(book: Book) {
                            alert(this@BookMarkActivity.getString(R.string.sure_del_bookmark)) {
                               message = getString(R.string.check_del_bookmark, book.name)
                                positiveButton(android.R.string.ok) {
                                    thread {
                                        BookManager.GetInstance().RemoveBookMark(book, 1)
                                        // Messages are handled in the order sent, so the delete
                                        // toast shows before message 0 rebuilds the list without
                                        // the removed book.
                                        sendEmptyMessage(5)
                                        sendEmptyMessage(0)
                                    }
                                    }
                                negativeButton(android.R.string.no) {  }
                            }.show().applyTint()
                        }
                    })
                    // Setting a new adapter discards the previous one and its listeners.
                    findViewById<RecyclerView>(R.id.bookmark_recycerview).setAdapter(adapter)
                }
                1 -> Toast.makeText(
                    this@BookMarkActivity.applicationContext,
                    this@BookMarkActivity.resources.getString(R.string.bookmark_http_fail),
                    Toast.LENGTH_SHORT
                ).show()
                // Expects the sender to put a non-null object in msg.obj, since toString is called
                // on it directly.
                2 -> Toast.makeText(
                    this@BookMarkActivity.applicationContext,
                    msg.obj.toString(),
                    Toast.LENGTH_SHORT
                ).show()
                3 -> {
                    val toast: Toast =
                        Toast.makeText(this@BookMarkActivity, R.string.have_to_shelf, Toast.LENGTH_SHORT)
                    toast.show()
                }
                4 -> {
                    val addSuccess: Toast =
                        Toast.makeText(this@BookMarkActivity, R.string.add_success, Toast.LENGTH_SHORT)
                    addSuccess.show()
                }
                5 -> {
                    val delSuccess: Toast =
                        Toast.makeText(this@BookMarkActivity, R.string.del_success, Toast.LENGTH_SHORT)
                    delSuccess.show()
                }
            }
        }
    }
}
