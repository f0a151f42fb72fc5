package com.torbeza.jiusen.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.torbeza.jiusen.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * An activity whose content is the root of the binding that getViewBinding inflates; subclasses
 * start in onActivityCreated; work started in its scope ends with it. View models that take the application are made with MyApplication.
 */
abstract class BaseBindingActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity(),
    CoroutineScope by MainScope() {

    protected lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        onActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    protected abstract fun getViewBinding(): VB

    abstract fun onActivityCreated(savedInstanceState: Bundle?)

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val constructor = modelClass.constructors.first { it.parameterTypes.size <= 1 }
                @Suppress("UNCHECKED_CAST")
                return (if (constructor.parameterTypes.isEmpty()) constructor.newInstance()
                else constructor.newInstance(MyApplication.instance)) as T
            }
        }
}
