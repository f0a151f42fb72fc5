package com.torbeza.jiusen.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * A binding activity that names its view model.
 */
abstract class VMBaseBindingActivity<VB : ViewBinding, VM : ViewModel> : BaseBindingActivity<VB, VM>() {

    protected abstract val viewModel: VM
}
