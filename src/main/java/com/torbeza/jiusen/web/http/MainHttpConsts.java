/*
 * Holds each server endpoint as a full URL string, built once at class load by appending a path to
 * Host. Host comes from the jiusen.host system property, with a built-in default, so the property
 * must be set before this class is first touched. Changing the property later alters none of these
 * constants. MainHttpUtils reads these URLs for its posts.
 */
package com.torbeza.jiusen.web.http;

public class MainHttpConsts {
    /**
     * The paths below start without a slash, so any value given through the property must end with
     * '/', or the host name runs straight into 'api.php'.
     */
    public static final String Host = System.getProperty("jiusen.host", "https://www.novelhost.example/");
    public static final String BaseState = "YOUR_WX_APP_ID";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WXLogin = Host + "api.php/novel/login/wxLogin";
    public static final String Code = Host + "api.php/novel/login/verify";
    public static final String FeedbackCommit = Host + "api.php/novel/users/feedback";
    public static final String Register = Host + "api.php/novel/login/reg";
    public static final String Login = Host + "api.php/novel/login/login";
    public static final String Retrieve = Host + "api.php/novel/login/forgetPass";
    public static final String PasswordChange = Host + "api.php/novel/users/editPass";
    public static final String NameChange = Host + "api.php/novel/users/editUser";
    public static final String AddSearchKey = Host + "api.php/novel/users/setSearchRecord";
    /**
     * Serves both MainHttpUtils.RemoveSearchKeys, which posts an empty body, and RemoveSearchKey,
     * which posts a single name field.
     */
    public static final String RemoveSearchKeys = Host + "api.php/novel/users/delSearchRecord";
    public static final String GetSearchKeys = Host + "api.php/novel/users/getSearchRecord";
    public static final String GetBookMail = Host + "api.php/novel/books/mall";
    public static final String GetBookMailAd = Host + "api.php/novel/advert/getMallAdvert";
    public static final String GetPageViewAd = Host + "api.php/novel/advert/getNovelAdvert";
    public static final String GetPageViewAdH5 = Host + "api.php/novel/advert/htmlAdvert";
    public static final String LoginOut = Host + "api.php/novel/users/logout";
    public static final String SetBook = Host + "api.php/novel/users/setbooks";
    public static final String GetBooks = Host + "api.php/novel/users/getBooks";
    public static final String GetBookSource = Host + "api.php/novel/books/orgin";
    public static final String AddReadRecord = Host + "api.php/novel/users/setReadRecord";
    public static final String GetPayRule = Host + "api.php/novel/cashrule/index";
    /**
     * Sits outside the api.php prefix, and MainHttpUtils does not reference it.
     */
    public static final String VipPay = Host + "pays/codepay/vippay.php";
    public static final String GetUserInfo = Host + "api.php/novel/users/info";
    public static final String ChangeOrigin = Host + "api.php/novel/users/changeOrigin";

    public static final String appUpdate = Host + "api.php/novel/common/verison";


    //关于界面H5
    public static final String About = Host + "admin/pageshow/getPage?id=2";
    //免责界面H5
    public static final String Exemption = Host + "admin/pageshow/getPage?id=1";
}
