/*
 * Removes each stored account key through MyApplication.instance, covering the login token,
 * credentials, profile fields, VIP status and ReadBookActivity.KEY_GUIDE. Since it needs no
 * Context, MyFragment's logout listener calls it just before restarting MainActivity.
 */
package com.torbeza.jiusen.ui.my

import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.ui.book.read.ReadBookActivity
import com.torbeza.jiusen.util.removePref

class  LogoutAccountCleanHelper{

    fun cleanAccountInfo( ) {
        MyApplication.instance.removePref("token")
        MyApplication.instance.removePref("phoneNum")
        MyApplication.instance.removePref("password")
        MyApplication.instance.removePref("wxopenid")
        MyApplication.instance.removePref("user_nickname" )
        MyApplication.instance.removePref("userId" )
        MyApplication.instance.removePref( "")
        MyApplication.instance.removePref("isVip" )
        MyApplication.instance.removePref("avatar")
        MyApplication.instance.removePref("account")
        MyApplication.instance.removePref( "vip_endtime")
        MyApplication.instance.removePref(ReadBookActivity.KEY_GUIDE)
    }
}
