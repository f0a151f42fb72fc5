/*
 * Shared singleton click listener for views; its onClick leaves the view untouched.
 */
package com.torbeza.jiusen.ui.book.read

import android.view.View

object ReadBookActivityAdFlowClickListener :View.OnClickListener{
    override fun onClick(view: View?) {
    }
}
