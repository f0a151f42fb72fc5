/*
 * Shows saved search keys as text rows. A tap passes the key to CallBack.searchHistory. A long
 * press plays an explosion animation on the row and removes the key through SearchBookManager on
 * the IO dispatcher. The explosion view is attached to the activity window once, when the adapter
 * is built, and all rows share it.
 */
package com.torbeza.jiusen.ui.search

import android.widget.TextView

import com.torbeza.jiusen.R
import com.torbeza.jiusen.base.ItemViewHolder
import com.torbeza.jiusen.base.SimpleRecyclerAdapter
import com.torbeza.jiusen.booksource.model.SearchBookManager
import com.torbeza.jiusen.ui.widget.anima.explosion_field.ExplosionField
import com.torbeza.jiusen.ui.widget.anima.explosion_field.ExplosionView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HistoryKeyAdapter(activity: SearchActivity, val callBack: CallBack) :
    SimpleRecyclerAdapter<String>(activity, R.layout.item_fillet_text) {

    private val explosionField: ExplosionView
    init {
        // Attached once per adapter, so every long-pressed row uses the same overlay on this
        // activity's window.
        explosionField = ExplosionField.attach2Window(activity)
    }



    override fun convert(holder: ItemViewHolder, item: String, payloads: MutableList<Any>) {
        holder.itemView.findViewById<TextView>(R.id.text_view).apply {
            text = item
        }
    }

    interface CallBack {
        fun searchHistory(key: String)
    }

    override fun registerListener(holder: ItemViewHolder) {
        holder.itemView.apply {
            setOnClickListener {
                getItem(holder.layoutPosition)?.let {
                   callBack.searchHistory(it)
                }
            }
            setOnLongClickListener{
                it?.let {
                    explosionField.explode(it,true)
                }
                // Removal runs in GlobalScope, so it is not tied to the activity's lifetime and
                // keeps running if the screen closes. This adapter's own items are not changed
                // here.
                getItem(holder.layoutPosition)?.let {
                    GlobalScope.launch(Dispatchers.IO) {
                        SearchBookManager.GetInstance().RemoveHistoryKey(it)
                    }
                }

                // Returning true consumes the long press, so the click listener does not also
                // start a search.
                true
            }
        }
    }
}
