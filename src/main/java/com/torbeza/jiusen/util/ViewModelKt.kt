/*
 * Extension functions that fetch a ViewModel through ViewModelProvider, scoped to an activity, a
 * fragment, or the fragment's host activity.
 */
package com.torbeza.jiusen.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 *
 * view model的扩展类
 *
 */

inline fun <reified T : ViewModel> AppCompatActivity.getViewModel(clazz: Class<T>) =
    ViewModelProvider(this).get(clazz)

inline fun <reified T : ViewModel> Fragment.getViewModel(clazz: Class<T>) =
    ViewModelProvider(this).get(clazz)

/**
 * Uses the host activity as owner, so fragments of one activity get a shared instance.
 */
inline fun <reified T : ViewModel> Fragment.getViewModelOfActivity(clazz: Class<T>) =
    ViewModelProvider(requireActivity()).get(clazz)
