package com.torbeza.jiusen.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of labels.
 */
open class LabelsBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun setLabels(labels: List<String>) {
        removeAllViews()
        for (label in labels) {
            addView(TextView(context).apply {
                text = label
                setPadding(12, 4, 12, 4)
            })
        }
    }
}
