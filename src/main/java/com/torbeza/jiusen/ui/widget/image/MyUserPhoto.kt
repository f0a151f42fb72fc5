package com.torbeza.jiusen.ui.widget.image

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

/**
 * The user's round photo; a VIP's photo gets a gold frame.
 */
class MyUserPhoto(context: Context, attrs: AttributeSet? = null) : CircleImageView(context, attrs) {
    var isVip = false
        private set

    fun setIsVip(vip: Int) {
        isVip = vip == 1
        val frame = (4 * resources.displayMetrics.density).toInt()
        setPadding(frame, frame, frame, frame)
        setBackgroundColor(if (isVip) Color.parseColor("#FFC107") else Color.TRANSPARENT)
    }
}
