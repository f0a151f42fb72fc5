/*
 * Splash screen view model that adds nothing to BaseViewModel.
 */
package com.torbeza.jiusen

import com.torbeza.jiusen.base.BaseViewModel

class SplashViewModel(application: MyApplication) : BaseViewModel(application)
