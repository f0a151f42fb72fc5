/*
 * Shows search results as list rows and reports a tapped row's name and author to the host through
 * CallBack. convert chooses between a full bind and a partial bindChange, depending on whether the
 * first payload is a Bundle. bindChange redraws only the fields whose keys appear in that Bundle.
 * Both paths repaint the row background from the night-theme setting in AppConfig. getAd works
 * apart from row binding: it fills a given FrameLayout with flow ad views.
 */
package com.torbeza.jiusen.ui.search

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.torbeza.jiusen.R
import com.torbeza.jiusen.base.ItemViewHolder
import com.torbeza.jiusen.base.SimpleRecyclerAdapter
import com.torbeza.jiusen.booksource.data.entities.SearchBook
import com.torbeza.jiusen.help.AppConfig
import com.torbeza.jiusen.ui.widget.text.MultilineTextView
import com.torbeza.jiusen.util.LogUtils
import com.weaction.ddsdk.ad.DdSdkFlowAd

class SearchAdapter(context: Context, val callBack: CallBack) :
    SimpleRecyclerAdapter<SearchBook>(context, R.layout.item_search_layout) {

    private val TAG = "SearchAdapter"

    /**
     * An empty payload list, or a first payload that is not a Bundle, leads to a full bind. For
     * example, a Bundle holding the keys "name" and "origin" updates only the title and source
     * text.
     */
    override fun convert(holder: ItemViewHolder, item: SearchBook, payloads: MutableList<Any>) {
        val payload = payloads.getOrNull(0) as? Bundle
        if (payload == null) {
            bind(holder, holder.itemView, item)
        } else {
            bindChange(holder, holder.itemView, item, payload)
        }
    }

    /**
     * The row is looked up by layoutPosition when the click happens, not when the listener is set,
     * so the click follows a row that has moved. A null item makes the tap do nothing.
     */
    override fun registerListener(holder: ItemViewHolder) {
        holder.itemView.setOnClickListener {
            getItem(holder.layoutPosition)?.let {
                callBack.showBookInfo(it.name, it.author)
            }
        }
    }

    /**
     * Because of with(itemView), findViewById and context here resolve against the row view.
     */
    private fun bind(holder: ItemViewHolder, itemView: View, searchBook: SearchBook) = with(itemView) {
        // Both branches set a color because rows are reused, so a reused row cannot keep the other
        // theme's background.
        if (AppConfig.isNightTheme) {
            findViewById<LinearLayout>(R.id.item_ll_search).setBackgroundColor(Color.BLACK)
        } else {
            findViewById<LinearLayout>(R.id.item_ll_search).setBackgroundColor(Color.WHITE)
        }
        findViewById<TextView>(R.id.tv_search_bookName).text = searchBook.name
        // Author, intro and origin name go through format strings, while name and origin are shown
        // as they are.
        findViewById<TextView>(R.id.tv_search_author).text =
            context.getString(R.string.search_author_show, searchBook.author)
        findViewById<MultilineTextView>(R.id.tv_searck_introdution).text =
            context.getString(R.string.search_intro_show, searchBook.intro)
        findViewById<TextView>(R.id.tv_search_originName).text =
            context.getString(R.string.search_origin_name_show, searchBook.originName)
        findViewById<TextView>(R.id.tv_search_origin).text = searchBook.origin

        if (holder.layoutPosition == 0) {

            LogUtils.d("位置", "位置：${holder.layoutPosition}")
        }

    }

    private fun bindChange(
        holder: ItemViewHolder,
        itemView: View,
        searchBook: SearchBook,
        bundle: Bundle
    ) {
        // The background is set again on partial updates too, so a theme change reaches rows that
        // are refreshed only by payload.
        if (AppConfig.isNightTheme) {
            itemView.findViewById<LinearLayout>(R.id.item_ll_search)
                .setBackgroundColor(Color.BLACK)
        } else {
            itemView.findViewById<LinearLayout>(R.id.item_ll_search)
                .setBackgroundColor(Color.WHITE)
        }
        // Only the keys are read, and the Bundle's values are ignored, since the text comes from
        // searchBook. Keys are matched exactly, so "originname" must be lowercase, and unknown
        // keys are skipped.
        bundle.keySet().forEach {
            when (it) {
                "name" -> itemView.findViewById<TextView>(R.id.tv_search_bookName).text =
                    searchBook.name
                "author" -> itemView.findViewById<TextView>(R.id.tv_search_author).text =
                    itemView.context.getString(R.string.search_author_show, searchBook.author)
                "intro" -> itemView.findViewById<MultilineTextView>(R.id.tv_searck_introdution).text =
                    itemView.context.getString(R.string.search_intro_show, searchBook.intro)
                "origin" -> itemView.findViewById<TextView>(R.id.tv_search_origin).text =
                    searchBook.origin
                "originname" -> itemView.findViewById<TextView>(R.id.tv_search_originName).text =
                    itemView.context.getString(
                        R.string.search_origin_name_show,
                        searchBook.originName
                    )
            }
        }
    }


    /**
     * The adapter's context must be an Activity, or the cast throws ClassCastException.
     */
    fun getAd(flSearchAd: FrameLayout) {

        DdSdkFlowAd().getFlowViews(
            (context as Activity),
            3,
            2,
            object : DdSdkFlowAd.FlowCallback {
                override fun show() {
                    LogUtils.d(TAG, "显示广告成功")
                }

                override fun error(msg: String) {
                    LogUtils.e(TAG, "广告失败：$msg")
                }

                override fun getFlowViews(views: MutableList<out View>) {

                    println("数量：" + views.size)
                    // Clearing the container first stops repeated loads from stacking ads, and an
                    // empty list leaves it empty.
                    flSearchAd.removeAllViews()
                    for (view in views) {
                        flSearchAd.addView(view)
                    }

                }

            })

    }

    /**
     * The host implements this and receives the tapped row's name and author.
     */
    interface CallBack {
        fun showBookInfo(name: String, author: String)
    }
}
