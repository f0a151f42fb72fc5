/*
 * Wraps a lambda so it can be passed where an OnClickListener is expected.
 */
package com.torbeza.jiusen.ui.book.read

import android.view.View

class ReadBookActivityClickListener(private val function:(View)->Unit):View.OnClickListener{
    override fun onClick(view: View) {
        function(view)
    }

}
