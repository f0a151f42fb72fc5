/*
 * Collects string constants used as keys for stored account fields: account, token, user id,
 * password, phone number, avatar, nickname, openid, login and VIP state.
 */
package com.torbeza.jiusen.ui.login;

public interface  AccountKey {
    /**
     * 当前账号的 Key
     */
    String KEY_ACCOUNT = "account";

    String KEY_TOKEN = "token";

    String KEY_USER_ID = "userId";

    /**
     * 当前登录密码的 Key
     */
    String KEY_PASSWORD = "password";

    String KEY_PHONE_NUM = "phoneNum";

    String KEY_AVATAR = "avatar";

    String KEY_USER_NICKNAME = "user_nickname";

    String KEY_IS_WX_USER = "";

    String KEY_WX_OPENID = "wxopenid";

    String KEY_IS_LOGIN = "";

    String KEY_IS_VIP = "isVip";
    String KEY_VIP_END_TIME = "vip_endtime";
}
