/*
 * View model for the account screen; it adds no members to BaseViewModel.
 */
package com.torbeza.jiusen.ui.my

import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.base.BaseViewModel

class AccountManagerViewModel(application: MyApplication) : BaseViewModel(application) {

}
