package com.torbeza.jiusen.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment whose subclasses start in onFragmentCreated, once its view exists.
 */
abstract class BaseDialogFragment : DialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)
}
