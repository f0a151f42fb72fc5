/*
 * Adds no members to BaseViewModel and only passes the application through.
 */
package com.torbeza.jiusen.ui.my

import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.base.BaseViewModel

class VipViewModel(application: MyApplication) :
    BaseViewModel(application) {

}
