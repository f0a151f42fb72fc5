package com.torbeza.jiusen.bean

/**
 * The user as the server's login answers give it.
 */
data class UserInfo(
    var id: Int = 0,
    var token: String? = null,
    var user_nickname: String? = null,
    var avatar: String? = null,
    var is_vip: Int = 0,
    var is_vip_endtime: String? = null,
    var openid: String? = null,
    var wx_state: String? = null
)
