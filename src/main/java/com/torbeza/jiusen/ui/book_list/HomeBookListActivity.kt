/*
 * Shows the stored book sources in a list and downloads them from the server when none are stored
 * yet. On creation the adapter is filled from BookSourceManager with a DiffUtil diff against its
 * current items. If the store is empty, a worker thread fetches JSON, imports and saves the
 * sources, then posts a code to mHandle on the main thread. mHandle either rereads the store and
 * diffs it in (0), or shows a toast with the server text (2) or a failure string (3). Adapter
 * callbacks scroll the list, open ExploreShowActivity or pass a source to the view model.
 */
package com.torbeza.jiusen.ui.book_list

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbeza.jiusen.R
import com.torbeza.jiusen.base.VMBaseBindingActivity
import com.torbeza.jiusen.booksource.data.entities.BookSource
import com.torbeza.jiusen.booksource.model.BookSourceManager
import com.torbeza.jiusen.databinding.ActivityBookListBinding
import com.torbeza.jiusen.help.AppConfig
import com.torbeza.jiusen.lib.theme.ATH
import com.torbeza.jiusen.util.LogUtils
import com.torbeza.jiusen.util.getViewModel
import com.torbeza.jiusen.web.http.MainHttpUtils
import org.jetbrains.anko.startActivity
import org.json.JSONObject

class HomeBookListActivity : VMBaseBindingActivity<ActivityBookListBinding, HomeBookListViewModel>(),
ExploreAdapter.CallBack{

    private val TAG = "HomeBookListActivity"

    private lateinit var adapter: ExploreAdapter
    private var liveExplore: LiveData<List<BookSource>>? = null
    private lateinit var linearLayoutManager: LinearLayoutManager

    private var bookList: List<BookSource>? = null

    // 0: refresh the list, 2: show the server message, 3: loading the sources failed
    private val mHandle = object :Handler(){
        // Runs on the main thread, so this is the only place the worker's results touch the
        // adapter or show toasts.
        override fun handleMessage(msg: Message) {
            when(msg.what){
                0 -> {
                    try {
                        // Reads from the manager rather than the message, because
                        // HttpGetBookSource saves the sources before it sends 0.
                        val newDataS = BookSourceManager.GetInstance().getBookSourceList()
                        // The old side is a copy of the adapter items, so the snapshot stays fixed
                        // while items is replaced below.
                        val diffResult = DiffUtil
                            .calculateDiff(
                                ExploreDiffCallBack(
                                    ArrayList(this@HomeBookListActivity.adapter.items),
                                    newDataS
                                )
                            )
                        // items must hold the new list before dispatching, so the adapter already
                        // reports the new contents when the change notifications reach the
                        // RecyclerView.
                        adapter.items = newDataS
                        diffResult.dispatchUpdatesTo(adapter)
                        return
                    }catch (e: Exception){
                        LogUtils.e(TAG, "异常了")
                        return
                    }

                }
                2 -> {
                    // obj carries the server's "msg" field, set in HttpGetBookSource.
                    Toast.makeText(applicationContext,msg.obj.toString(),Toast.LENGTH_SHORT).show()
                    return
                }
                3 -> {
                    Toast.makeText(applicationContext, resources.getString(R.string.booksource_http_fail),Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    override fun getViewBinding(): ActivityBookListBinding {
        return ActivityBookListBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Must run before initExploreData, which reads the lateinit adapter.
        initRecyclerView()
        initExploreData()
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvTitle.text =  getString(R.string.home_list)
        if (AppConfig.isNightTheme){
            binding.rlTitle.setBackgroundColor(Color.BLACK)
        }else{
            binding.rlTitle.setBackgroundColor(Color.WHITE)
        }
    }

    private fun initExploreData(){
        liveExplore?.removeObservers(this)
        val bookSourceList = BookSourceManager.GetInstance().getBookSourceList()
        LogUtils.d(TAG, "查看：${bookSourceList.toString()}")
        // An empty store starts the network load, and the list is filled later through mHandle
        // message 0.
        if(bookSourceList.isEmpty()){
            HttpGetBookSource()
        }else{
            // When the adapter holds no items, this diff reports one insertion at position 0,
            // which the observer from initRecyclerView turns into a scroll to the top.
            val diffResult = DiffUtil
                .calculateDiff(
                    ExploreDiffCallBack(
                        ArrayList(adapter.items),
                        bookSourceList
                    )
                )
            adapter.items = bookSourceList
            diffResult.dispatchUpdatesTo(adapter)
        }
    }

    private fun initRecyclerView(){
        ATH.applyEdgeEffectColor(binding.rvBookList)
        linearLayoutManager = LinearLayoutManager(this)
        binding.rvBookList.layoutManager = linearLayoutManager
        adapter = ExploreAdapter(this,this,this)
        binding.rvBookList.adapter = adapter
        // Listens for inserted ranges, including those dispatched by the DiffUtil results.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Only insertions at the head act: for example, filling an empty list with 5
                // sources gives positionStart 0 and itemCount 5, so the list scrolls to 0 and
                // adapter.open() is called.
                if (positionStart == 0) {
                    findViewById<RecyclerView>(R.id.rv_book_list).scrollToPosition(0)
                    adapter.open()
                }
            }
        })
    }

    override val viewModel: HomeBookListViewModel
        get() = getViewModel(HomeBookListViewModel::class.java)

    /**
     * An offset of 0 places item pos at the top edge of the list.
     */
    override fun scrollTo(pos: Int) {
        (binding.rvBookList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos, 0)
    }

    override fun openExplore(sourceUrl: String, title: String, exploreUrl: String) {
        // Passes the title and both URLs as intent extras.
        startActivity<ExploreShowActivity>(
            "exploreName" to title,
            "sourceUrl" to sourceUrl,
            "exploreUrl" to exploreUrl)
    }

    override fun editSource(sourceUrl: String) {
        TODO("Not yet implemented")
    }

    override fun toTop(source: BookSource) {
        viewModel.topSource(source)
    }

    private fun HttpGetBookSource(){
        // The network call runs off the main thread, and every outcome that reaches the UI goes
        // through mHandle.
        Thread(Runnable {
            try {
                val result = MainHttpUtils.getInstance().GetBookSource()
                if (result != null) {
                    val json = JSONObject(result)
                    // A code of 1 means success; any other code shows the server's msg text.
                    if (json.getInt("code") == 1) {
                        val data = json.getString("data")
                        if (!TextUtils.isEmpty(data)) {
                            val bookSources =
                                BookSourceManager.GetInstance().importBookSourceFromJson(data)
                            // A null or empty import counts as a failure and gets message 3.
                            if (bookSources == null || bookSources.size == 0) {
                                mHandle.sendEmptyMessage(3)
                                return@Runnable
                            }
                            bookList = bookSources
                            // Saved before message 0 because the handler reads the list back from
                            // the manager.
                            BookSourceManager.GetInstance()
                                .AddBookSources(
                                    bookSources
                                )
                            mHandle.sendEmptyMessage(0)
                            return@Runnable
                        }
                        return@Runnable
                    }
                    val message = Message.obtain()
                    message.obj = json.getString("msg")
                    message.what = 2
                    mHandle.sendMessage(message)
                    return@Runnable
                }
                mHandle.sendEmptyMessage(3)
                return@Runnable
            } catch (e: Exception) {
                e.printStackTrace()
                mHandle.sendEmptyMessage(3)
            }
        }).start()
    }
}
