/*
 * Shows the chapters in a single fragment inside a ViewPager. The fragment observes
 * BookChapterManager's chapter list and keeps the chapters whose bookUrl matches the intent's. It
 * marks and scrolls to "durChapterIndex", and on a tap returns that chapter's index with RESULT_OK
 * and closes the activity.
 */
package com.torbeza.jiusen.ui.book.toc

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbeza.jiusen.R
import com.torbeza.jiusen.base.BaseBindingActivity
import com.torbeza.jiusen.base.ItemViewHolder
import com.torbeza.jiusen.base.SimpleRecyclerAdapter
import com.torbeza.jiusen.booksource.bean.BookChapter
import com.torbeza.jiusen.booksource.model.BookChapterManager
import com.torbeza.jiusen.databinding.ActivityChapterListBinding
import com.torbeza.jiusen.databinding.FragmentChapterListBinding

/**
 * 目录: the chapters in BookChapterManager with the current one ("durChapterIndex") marked; the
 * chapter tapped goes back to the caller as "index".
 */
class ChapterListActivity : BaseBindingActivity<ActivityChapterListBinding, ViewModel>() {

    override fun getViewBinding() = ActivityChapterListBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // A one-page adapter. The fragment reads its inputs from the activity's intent rather than
        // from fragment arguments.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 1
            override fun getItem(position: Int) = ChapterListFragment()
        }
    }
}

class ChapterListFragment : Fragment() {
    private lateinit var binding: FragmentChapterListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChapterListBinding.inflate(inflater, container, false)
        val activity = requireActivity()
        // Defaults to 0 when absent, which marks and scrolls to the first chapter.
        val current = activity.intent.getIntExtra("durChapterIndex", 0)
        val adapter = ChapterListAdapter(activity, current)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        BookChapterManager.GetInstance().bookChapterList.observe(viewLifecycleOwner) { chapters ->
            adapter.items = chapters.filter { it.bookUrl == activity.intent.getStringExtra("bookUrl") }
            // current is used here as a list position but in convert as a chapter index. The two
            // agree only when this book's chapters are listed in index order from 0.
            binding.tvCurrentChapterInfo.text = adapter.getItem(current)?.title.orEmpty()
            // Every update scrolls back to the current chapter, even if the user has scrolled
            // away.
            binding.recyclerView.scrollToPosition(current)
        }
        binding.ivChapterTop.setOnClickListener { binding.recyclerView.scrollToPosition(0) }
        binding.ivChapterBottom.setOnClickListener { binding.recyclerView.scrollToPosition(adapter.itemCount - 1) }
        return binding.root
    }

    private class ChapterListAdapter(private val activity: Activity, private val current: Int) :
        SimpleRecyclerAdapter<BookChapter>(activity, R.layout.item_text) {

        override fun convert(holder: ItemViewHolder, item: BookChapter, payloads: MutableList<Any>) {
            (holder.itemView as TextView).apply {
                text = item.title
                // Compares the chapter's own index, not its position in the list.
                setTextColor(if (item.index == current) Color.parseColor("#E65100") else Color.parseColor("#212121"))
            }
        }

        override fun registerListener(holder: ItemViewHolder) {
            holder.itemView.setOnClickListener {
                // layoutPosition is read at click time, so the item matches the row as it is shown
                // now; if getItem gives null, the tap is ignored.
                getItem(holder.layoutPosition)?.let {
                    // This is the chapter's own index, which ReadBookActivity passes to
                    // openChapter.
                    activity.setResult(Activity.RESULT_OK, Intent().putExtra("index", it.index))
                    activity.finish()
                }
            }
        }
    }
}
