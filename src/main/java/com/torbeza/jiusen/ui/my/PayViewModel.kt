/*
 * Empty view model that pairs PayActivity with the shared base view model.
 */
package com.torbeza.jiusen.ui.my

import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.base.BaseViewModel

class PayViewModel(application: MyApplication):BaseViewModel(application){
}
