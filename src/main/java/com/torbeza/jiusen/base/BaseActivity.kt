package com.torbeza.jiusen.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity whose content is the given layout; subclasses start in onActivityCreated.
 */
abstract class BaseActivity(private val layoutID: Int) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutID)
        onActivityCreated(savedInstanceState)
    }

    abstract fun onActivityCreated(savedInstanceState: Bundle?)
}
