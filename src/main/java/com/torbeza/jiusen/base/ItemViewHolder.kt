/*
 * A plain row holder that SimpleRecyclerAdapter creates for every row.
 */
package com.torbeza.jiusen.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
