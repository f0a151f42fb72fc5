/*
 * Lists the saved reading history, lets the user reopen a book from it and can clear the whole
 * history. onActivityCreated sets up the list, its empty view and the delete button, then starts
 * observing the view model. onResume reloads all history rows on the diskIO executor and passes
 * them to the adapter on the UI thread. Tapping a row saves that book's name and author and starts
 * a search by name. The searchBookLiveData observer then opens BookInfoActivity for a result that
 * matches both fields. Deleting asks for confirmation first, then removes the rows and empties the
 * list.
 */
package com.torbeza.jiusen.ui.history

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.torbeza.jiusen.R
import com.torbeza.jiusen.base.VMBaseBindingActivity
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.data.db.AppDataBase
import com.torbeza.jiusen.data.db.AppExecutors
import com.torbeza.jiusen.databinding.ActivityReadHistoryBinding
import com.torbeza.jiusen.help.AppConfig
import com.torbeza.jiusen.ui.info.BookInfoActivity
import com.torbeza.jiusen.ui.widget.recycler.VerticalDivider
import com.torbeza.jiusen.util.LogUtils
import com.torbeza.jiusen.util.getViewModel
import com.weaction.ddsdk.util.ToastUtil
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.startActivity

class ReadHistoryActivity: VMBaseBindingActivity<ActivityReadHistoryBinding,ReadHistoryViewModel>() {
    lateinit var adapter: ReadHistoryAdapter
    val TAG = "ReadHistoryActivity"
    /**
     * Starts empty so the adapter can be built before the first database read ends. onResume
     * replaces it with the loaded rows, and item clicks look up entries in it by position.
     */
    var readHistoryBean: MutableList<Book> = ArrayList()
    /**
     * Taken from the tapped row before viewModel.search is called. The search observer compares
     * every result against this field and bookAuthor.
     */
    var bookName = ""
    var bookAuthor = ""
    /**
     * Supplies the diskIO executor used for every database read and delete in this screen.
     */
    val appExecutors = AppExecutors()

    override val viewModel: ReadHistoryViewModel
        get() = getViewModel(ReadHistoryViewModel::class.java)

    override fun getViewBinding(): ActivityReadHistoryBinding {
        return ActivityReadHistoryBinding.inflate(layoutInflater)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvTitle.text = "阅读历史"
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.addItemDecoration(VerticalDivider(this))
        if (AppConfig.isNightTheme){
            binding.rvList.backgroundColor = Color.BLACK
        }else{
            binding.rvList.backgroundColor = Color.WHITE
        }
        // At this point the adapter holds the same list object as readHistoryBean. Later loads
        // hand it new lists through setNewInstance.
        adapter = ReadHistoryAdapter(R.layout.item_read_history,readHistoryBean)
        val empty = LayoutInflater.from(this).inflate(R.layout.empty,null)
        // Shown by the adapter whenever its list is empty, for example on first use or after all
        // history has been deleted.
        adapter.setEmptyView(empty)
        binding.rvList.adapter = adapter

        initLiveData()

        binding.ivDelete.setOnClickListener {
            // The database is read on the diskIO thread. Toasts, the dialog and adapter changes
            // are posted back with runOnUiThread.
            appExecutors.diskIO.execute {
                val allHistory = AppDataBase.getInstance(this).mReadHistoryDao().allHistory
                // With no rows, only a toast appears and the confirm dialog is never opened.
                if (allHistory.isEmpty()){
                    runOnUiThread {
                        ToastUtil.show("暂无阅读记录")
                    }
                    return@execute
                }
                runOnUiThread {
                    XPopup.Builder(this)
                        .borderRadius(20f)
                        .asConfirm(
                            getString(R.string.dialog_title),
                            getString(R.string.has_delete_all_read_list)
                        ) { //全部删除
                            // The delete is sent back to diskIO. The list is cleared on the UI
                            // thread only after deleteAll returns, so the rows leave the screen
                            // once they are gone from the database.
                            appExecutors.diskIO.execute {
                                AppDataBase.getInstance(this).mReadHistoryDao()
                                    .deleteAll(allHistory)
                                runOnUiThread {
                                    // Clearing the same list that was just deleted and handing it
                                    // to the adapter makes the empty view appear.
                                    allHistory.clear()
                                    adapter.setNewInstance(allHistory )
                                    adapter.notifyDataSetChanged()
                                }
                            }

                        }
                        .show()
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        appExecutors.diskIO.execute {
            // The history is reloaded on every resume, so a book read in another screen shows up
            // when the user comes back.
            readHistoryBean = AppDataBase.getInstance(this).mReadHistoryDao().allHistory
            LogUtils.d(TAG,"历史记录：$readHistoryBean")
            runOnUiThread { adapter.setNewInstance(readHistoryBean) }
            adapter.setOnItemClickListener { adapter, view, i ->
                bookName = readHistoryBean[i].name
                bookAuthor = readHistoryBean[i].author
                // The search uses the name only. The author check happens later, in the
                // searchBookLiveData observer.
                viewModel.search(readHistoryBean[i].name)
                LogUtils.d(TAG,"历史记录：$readHistoryBean")
            }
        }
    }

    private fun initLiveData() {
        // Only a result with both the same name and the same author opens BookInfoActivity and
        // stops the search.
        viewModel.searchBookLiveData.observe(this, {
            LogUtils.d(TAG,"正在搜索中：$it")
            // Each result is checked against both fields. For example, if the tapped book is named
            // X by author A, a result X by B is skipped, while X by A opens the detail page.
            it.forEach { search ->
                if (bookName == search.name && bookAuthor == search.author){
                    startActivity<BookInfoActivity>(
                        "name" to search.name,
                        "author" to search.author
                    )
                    // Stops the view model's search once a matching result has opened the detail
                    // page.
                    viewModel.stop()
                }
            }
        })
        // This observer only logs whether a search is running. Nothing on screen changes with it.
        viewModel.isSearchLiveData.observe(this,{
            if (it){
                LogUtils.d(TAG,"正在搜索中2：$it")
            }else{
                LogUtils.d(TAG,"搜索结束：$it")
            }
        })

    }
}
