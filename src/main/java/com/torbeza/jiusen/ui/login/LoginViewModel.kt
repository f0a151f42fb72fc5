/*
 * View model for the login screen; it adds no members to BaseViewModel.
 */
package com.torbeza.jiusen.ui.login

import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.base.BaseViewModel

class LoginViewModel(application: MyApplication) : BaseViewModel(application) {


}
