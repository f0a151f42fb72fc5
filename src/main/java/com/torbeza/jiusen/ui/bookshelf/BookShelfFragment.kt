/*
 * Shows the signed-in user's cloud bookshelf as a three-column grid, with search, add,
 * multi-select and delete controls. onCreateView reads the stored account and token, wires the
 * click listeners, and, when an account exists, starts a worker thread. That thread fetches the
 * shelf over HTTP, stores each book in BookManager under group 2 and then posts message 0. Views
 * are changed only through mHandle messages, which BookShelfHandler turns into UI work: 0 rebuilds
 * the grid, 1 reports a network failure, 2 shows the server's message and 3 deletes the selection.
 * onResume also posts 0, so the grid is rebuilt from BookManager each time the fragment returns.
 */
package com.torbeza.jiusen.ui.bookshelf

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbeza.jiusen.R
import com.torbeza.jiusen.adapter.BookShelfAdapter
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.booksource.model.BookManager
import com.torbeza.jiusen.lib.dialogs.alert
import com.torbeza.jiusen.ui.login.LoginActivity
import com.torbeza.jiusen.ui.search.SearchActivity
import com.torbeza.jiusen.util.LogUtils
import com.torbeza.jiusen.util.applyTint
import com.torbeza.jiusen.util.getPrefString
import com.torbeza.jiusen.util.gone
import com.torbeza.jiusen.util.toast
import com.torbeza.jiusen.util.visible
import com.torbeza.jiusen.web.http.MainHttpUtils
import org.jetbrains.anko.startActivity
import org.json.JSONArray
import org.json.JSONObject

/**
 * 书架
 */
class BookShelfFragment : Fragment() {
    private val TAG = "BookShelfFragment"
    internal var bookShelfRecyclerView: RecyclerView? = null
    internal var noneLinearLayout: LinearLayout? = null
    private var searchImageView: ImageView? = null
    private var addTextView: TextView? = null
    /**
     * Shared with BookShelfHandler, which hides it on every rebuild and rewrites its label
     * whenever the selection changes.
     */
    var deleteTextView: TextView? = null
    var managerImageView: ImageView? = null
    var adapter: BookShelfAdapter? = null
    var token: String? = null
    var account: String? = null
    /**
     * True while the grid is in multi-select mode; the manager button flips it and each rebuild
     * (message 0) resets it to false.
     */
    var isSelect = false

    /**
     * Worker threads post numbered messages here instead of touching views themselves.
     */
    val mHandle: Handler = BookShelfHandler(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_bookshelf, container, false)
        // Both values are read once per view creation, so a login that happens while this view
        // exists is only seen after the view is recreated.
        account = getPrefString("account")
        token = getPrefString("token")

        searchImageView = view.findViewById(R.id.bookshelf_iv_search)
        searchImageView!!.setOnClickListener {
            val intent = Intent(requireContext(), SearchActivity::class.java)
            startActivity(intent)
        }

        bookShelfRecyclerView = view.findViewById(R.id.bookshelf_recycerview)
        // Three books per row.
        bookShelfRecyclerView!!.layoutManager = GridLayoutManager(requireContext(), 3)
        addTextView = view.findViewById(R.id.bookshelf_add)
        addTextView!!.setOnClickListener {
            // An empty account counts as signed out, so the user is sent to LoginActivity instead
            // of search.
            if (!TextUtils.isEmpty(account)) {
                val intent = Intent(requireContext(), SearchActivity::class.java)
                startActivity(intent)
            } else {
                requireActivity().startActivity<LoginActivity>()
            }
        }
        noneLinearLayout = view.findViewById(R.id.bookshelf_ll_none)
        deleteTextView = view.findViewById(R.id.bookshelf_btn_delete)
        deleteTextView!!.setOnClickListener {
            // With nothing selected only a hint toast appears; otherwise a confirmation dialog
            // must be accepted before anything is deleted.
            if (adapter!!.GetSelectList().size == 0) {
                toast(R.string.del_select_tip)
            } else {
                requireActivity().alert(getString(R.string.sure_del), null) {
                    message = getString(R.string.sure_del_select_book)
                    positiveButton(android.R.string.ok) {
                        // BookShelfHandler copies the selection and removes the books on a worker
                        // thread.
                        mHandle.sendEmptyMessage(3)
                    }
                    negativeButton(android.R.string.no) { }
                }.show().applyTint()
            }
        }
        managerImageView = view.findViewById(R.id.bookshelf_iv_manager)
        managerImageView!!.setOnClickListener {
            if (!TextUtils.isEmpty(account)) {
                // For example, the first tap enters select mode and shows the delete button with a
                // count of 0, and the second tap leaves select mode and hides the button.
                isSelect = !isSelect
                adapter!!.setStartSelect(isSelect)
                if (isSelect) {
                    // This sets the starting count; later changes come from the adapter's checked
                    // callback in BookShelfHandler.
                    deleteTextView!!.text = getString(R.string.bookshelf_select_format, adapter!!.GetSelectList().size)
                    deleteTextView!!.visible()
                } else {
                    deleteTextView!!.gone()
                }
            } else {
                requireActivity().startActivity<LoginActivity>("book_info" to "book_info")
            }
        }

        InitData()
        return view
    }

    /**
     * 初始化数据
     */
    private fun InitData() {
        // Signed-out users get no fetch; the grid is still built from whatever BookManager already
        // holds when onResume posts message 0.
        if (!TextUtils.isEmpty(account)) {
            HttpGetBookShelf()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows onCreateView, so the local list is shown first and is rebuilt
        // again once the fetch posts its own 0.
        mHandle.sendEmptyMessage(0)
    }

    /**
     * 获取云端书单
     */
    private fun HttpGetBookShelf() {
        object : Thread() {
            override fun run() {
                try {
                    // With an empty token only a log line is written and no message is posted, so
                    // the UI is left as it is.
                    if (!TextUtils.isEmpty(token)) {
                        val json = MainHttpUtils.getInstance().GetBooks(2, token)
                        // A null response is reported as a network failure (message 1).
                        if (null == json) {
                            mHandle.sendEmptyMessage(1)
                            return
                        }
                        val jsonObject = JSONObject(json)
                        val code = jsonObject.getInt("code")
                        // Only code 1 counts as success; any other code forwards the server's
                        // "msg" text as message 2.
                        if (code == 1) {
                            val jsonDataObject = jsonObject.getString("data")
                            // Empty data ends the thread without posting anything, so no refresh
                            // follows.
                            if (TextUtils.isEmpty(jsonDataObject)) {
                                return
                            }
                            val bookObject = JSONObject(jsonDataObject)
                            val bookArray = bookObject.getString("lists")
                            val array = JSONArray(bookArray)
                            val size = array.length()
                            // Each listed book is added in server order, and order is its index:
                            // the third entry gets order 2. A missing key makes getString or
                            // getInt throw, and the catch below turns that into message 1.
                            for (i in 0 until size) {
                                val bookJson = array.get(i) as JSONObject
                                val book = Book()
                                book.name = bookJson.getString("name")
                                book.bookUrl = bookJson.getString("url")
                                book.tocUrl = bookJson.getString("chapter_url")
                                book.latestChapterTitle = bookJson.getString("final_refresh_data")
                                book.coverUrl = bookJson.getString("cover_url")
                                book.author = bookJson.getString("author")
                                book.intro = bookJson.getString("introduce")
                                book.origin = bookJson.getString("origin")
                                book.originName = bookJson.getString("origin_name")
                                book.charset = bookJson.getString("charset")
                                // Group 2 matches the type that BookShelfHandler reads with
                                // GetBookListByType and removes with RemoveBookShelfs.
                                book.group = 2
                                book.durChapterTitle = bookJson.getString("dur_chapter_title")
                                book.durChapterIndex = bookJson.getInt("dur_chapter_index")
                                book.durChapterPos = bookJson.getInt("dur_chapter_pos")
                                book.order = i
                                BookManager.GetInstance().AddBook(book)
                            }
                            // The rebuild is posted once, after every book has been added.
                            mHandle.sendEmptyMessage(0)
                        } else {
                            val message = Message.obtain()
                            message.obj = jsonObject.getString("msg")
                            message.what = 2
                            mHandle.sendMessage(message)
                        }
                    } else {
                        LogUtils.e(TAG, "token is null ")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any failure, including malformed JSON, shows the generic network-failure
                    // toast.
                    mHandle.sendEmptyMessage(1)
                }
            }
        }.start()
    }
}
