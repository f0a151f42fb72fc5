package com.torbeza.jiusen.ui.widget.image

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import java.net.URL

/**
 * A book's cover, loaded from its address.
 */
open class CoverImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    fun load(url: String?) {
        if (url.isNullOrBlank()) return
        Thread {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            if (bitmap != null) post { setImageBitmap(bitmap) }
        }.start()
    }
}
