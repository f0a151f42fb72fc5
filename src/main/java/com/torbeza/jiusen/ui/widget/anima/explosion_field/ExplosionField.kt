package com.torbeza.jiusen.ui.widget.anima.explosion_field

import android.app.Activity
import android.view.ViewGroup

object ExplosionField {
    /** Puts an ExplosionView over the activity's content and returns it. */
    fun attach2Window(activity: Activity): ExplosionView {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        val view = ExplosionView(activity)
        root.addView(view, ViewGroup.LayoutParams(0, 0))
        return view
    }
}
