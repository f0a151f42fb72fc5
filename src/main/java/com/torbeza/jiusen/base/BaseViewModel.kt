package com.torbeza.jiusen.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A view model whose work runs through execute, on the IO dispatcher, and ends with it.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application),
    CoroutineScope by MainScope() {

    fun execute(block: suspend CoroutineScope.() -> Unit): Job = launch(Dispatchers.IO, block = block)

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
