package com.torbeza.jiusen.ui.widget.anima.explosion_field

import android.content.Context
import android.view.View

/**
 * Lies over a window; explode fades a view out and shrinks it away, and may bring it back.
 */
class ExplosionView(context: Context) : View(context) {
    fun explode(view: View, restore: Boolean) {
        view.animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(300).withEndAction {
            if (restore) {
                view.alpha = 1f
                view.scaleX = 1f
                view.scaleY = 1f
            }
        }.start()
    }
}
