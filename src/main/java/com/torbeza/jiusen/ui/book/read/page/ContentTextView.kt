/*
 * Draws a TextPage line by line with a fixed 18sp paint and a line height of 1.6 times the text
 * size. PageView reads textSize and lineHeight to work out how many characters and lines fit, so
 * changing either one changes the pagination.
 */
package com.torbeza.jiusen.ui.book.read.page

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Draws one page's lines; the line that read-aloud is on is drawn in the accent colour.
 */
class ContentTextView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 18 * resources.displayMetrics.scaledDensity
        color = Color.parseColor("#3E3D3B")
    }
    /**
     * A copy of paint, so it has the same size and antialiasing and differs only in colour.
     */
    private val aloudPaint = Paint(paint).apply { color = Color.parseColor("#E65100") }
    var textPage: TextPage? = null
        private set

    val textSize: Float get() = paint.textSize
    val lineHeight: Float get() = paint.textSize * 1.6f

    fun setContent(page: TextPage?) {
        textPage = page
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val page = textPage ?: return
        // drawText takes a baseline, so the first line sits one text size below the top padding,
        // e.g. 54 px text with padding 10 puts it at 64.
        var y = paddingTop + paint.textSize
        for ((i, line) in page.lines.withIndex()) {
            canvas.drawText(line.trimEnd('\n'), paddingLeft.toFloat(), y, if (i == page.aloudLine) aloudPaint else paint)
            y += lineHeight
        }
    }
}
