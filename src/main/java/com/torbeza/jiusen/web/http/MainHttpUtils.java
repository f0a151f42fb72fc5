/*
 * Turns each server action into one call. A method URL-encodes its arguments into a
 * key=value&key=value string and passes it, with an endpoint from MainHttpConsts and sometimes a
 * token, to HttpPostUtils.HttpPost. It returns that call's String reply untouched for the caller
 * to parse. The login, registration and code calls, and the calls that take no arguments, carry no
 * token; the others pass it as HttpPost's third argument rather than in the body. On a caught
 * exception each method prints the stack trace and returns null, so callers must check for null.
 * The class keeps no state beyond its single instance.
 */
package com.torbeza.jiusen.web.http;

import com.torbeza.jiusen.booksource.data.entities.Book;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MainHttpUtils {

    private static MainHttpUtils instance;

    static {
        // Created in the static initializer, which the JVM runs once under its class-init lock, so
        // getInstance never returns null and needs no synchronization.
        instance = new MainHttpUtils();
    }

    public static MainHttpUtils getInstance() {
        return instance;
    }

    public String Getcode(String phone) {
        try {
            // UTF-8 is a charset every JVM must support, so this catch is not reached in practice.
            // A null phone instead makes encode throw NullPointerException, which escapes because
            // only the checked exception is caught. The same holds for every encode call in this
            // class.
            return HttpPostUtils.HttpPost(MainHttpConsts.Code, "mobile=" + URLEncoder.encode(phone, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String Register(String phone, String password, String nickname, String code) {
        try {
            // Each value is encoded separately before joining, so reserved characters stay data: a
            // nickname 'a b&c' is sent as 'a+b%26c' and cannot start a new field.
            return HttpPostUtils.HttpPost(MainHttpConsts.Register, "mobile=" + URLEncoder.encode(phone, "UTF-8")
                    + "&pass=" + URLEncoder.encode(password, "UTF-8")
                    + "&user_nickname=" + URLEncoder.encode(nickname, "UTF-8")
                    + "&code=" + URLEncoder.encode(code, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String Login(String mobile, String pass) {
        try {
            return HttpPostUtils.HttpPost(MainHttpConsts.Login, "mobile=" + URLEncoder.encode(mobile, "UTF-8")
                    + "&pass=" + URLEncoder.encode(pass, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }


    public String Retrieve(String phone, String password, String code) {
        try {
            // Same fields as Register minus user_nickname, in the same order.
            return HttpPostUtils.HttpPost(MainHttpConsts.Retrieve, "mobile=" + URLEncoder.encode(phone, "UTF-8")
                    + "&pass=" + URLEncoder.encode(password, "UTF-8")
                    + "&code=" + URLEncoder.encode(code, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String FeedBackCommit(String content, String token) {
        try {
            // The token goes as the third argument to HttpPost, not into the body; content is the
            // only body field.
            return HttpPostUtils.HttpPost(MainHttpConsts.FeedbackCommit, "content=" + URLEncoder.encode(content, "UTF-8"), token);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String PasswordChange(String oldpassword, String newpassword, String token) {
        try {
            // oldpassword is sent under old_pass and newpassword under pass.
            return HttpPostUtils.HttpPost(MainHttpConsts.PasswordChange, "old_pass=" + URLEncoder.encode(oldpassword, "UTF-8")
                    + "&pass=" + URLEncoder.encode(newpassword, "UTF-8"), token);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String NameChangeSave(String nickname, String token) {
        try {
            return HttpPostUtils.HttpPost(MainHttpConsts.NameChange, "user_nickname=" + URLEncoder.encode(nickname, "UTF-8"), token);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String GetBookMail() {
        try {
            // These argument-free calls catch Exception, so any runtime failure inside HttpPost
            // also becomes a null return here, unlike the encoding methods, where such failures
            // propagate.
            return HttpPostUtils.HttpPost(MainHttpConsts.GetBookMail, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String GetBookMailAd() {
        try {
            return HttpPostUtils.HttpPost(MainHttpConsts.GetBookMailAd, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String GetPageViewAd() {
        try {
            return HttpPostUtils.HttpPost(MainHttpConsts.GetPageViewAd, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String GetPageViewAdH5() {
        try {
            return HttpPostUtils.HttpPost(MainHttpConsts.GetPageViewAdH5, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String LoginOut(String token) {
        try {
            // Sends an empty body with the token; GetSearchKeys, RemoveSearchKeys, GetPayRule and
            // GetUserInfo follow the same pattern.
            return HttpPostUtils.HttpPost(MainHttpConsts.LoginOut, "", token);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String GetBookSource() {
        try {
            return HttpPostUtils.HttpPost(MainHttpConsts.GetBookSource, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Posts the key under name, the same field that RemoveSearchKey uses.
     */
    public String AddSearchKey(String key, String token) {
        try {
            return HttpPostUtils.HttpPost(MainHttpConsts.AddSearchKey, "name=" + URLEncoder.encode(key, "UTF-8"), token);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String GetSearchKeys(String token) {
        try {
            return HttpPostUtils.HttpPost(MainHttpConsts.GetSearchKeys, "", token);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String SetBook(Book book, int type, String token) {
        try {
            String cover;
            // Only the cover is null-checked: a null cover is sent as an empty cover_url field. A
            // null from any other getter reaches URLEncoder.encode and throws NullPointerException
            // out of this method.
            if (book.getCoverUrl() == null) {
                cover = "";
            } else {
                cover = book.getCoverUrl();
            }
            // type is appended as its decimal text without encoding, which an int never needs. For
            // example, type 2 with name 'A&B' starts the body 'type=2&name=A%26B'.
            return HttpPostUtils.HttpPost(MainHttpConsts.SetBook, "type="+type+"&name=" + URLEncoder.encode(book.getName(), "UTF-8") + "&url="
                    + URLEncoder.encode(book.getBookUrl(), "UTF-8") + "&chapter_url="
                    + URLEncoder.encode(book.getTocUrl(), "UTF-8") + "&final_refresh_data="
                    + URLEncoder.encode(book.getLatestChapterTitle(), "UTF-8") + "&cover_url="
                    + URLEncoder.encode(cover, "UTF-8") + "&author="
                    + URLEncoder.encode(book.getAuthor(), "UTF-8") + "&introduce="
                    + URLEncoder.encode(book.getIntro(), "UTF-8") + "&origin="
                    + URLEncoder.encode(book.getOrigin(), "UTF-8")+ "&origin_name="
                    + URLEncoder.encode(book.getOriginName(), "UTF-8"), token);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Catches Exception like the argument-free calls, since its only input is an int and no encode
     * call can fail.
     */
    public String GetBooks(int type, String token) {
        try {
            return HttpPostUtils.HttpPost(MainHttpConsts.GetBooks, "type="+type, token);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String RemoveSearchKeys(String token) {
        try {
            return HttpPostUtils.HttpPost(MainHttpConsts.RemoveSearchKeys, "", token);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String RemoveSearchKey(String key, String token) {
        try {
            // Reuses the RemoveSearchKeys endpoint; the only difference from RemoveSearchKeys is
            // this name field, e.g. key 'x' sends 'name=x'.
            return HttpPostUtils.HttpPost(MainHttpConsts.RemoveSearchKeys, "name=" + URLEncoder.encode(key, "UTF-8"), token);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String GetPayRule(String token) {
        try {
            return HttpPostUtils.HttpPost(MainHttpConsts.GetPayRule, "", token);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String GetUserInfo(String token) {
        try {
            return HttpPostUtils.HttpPost(MainHttpConsts.GetUserInfo, "", token);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String GetAppUpdate() {
        try {
            return HttpPostUtils.HttpPost(MainHttpConsts.appUpdate, "");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends the same fields as SetBook in the same order, followed by the current chapter title,
     * index and position; the same cover rule applies.
     */
    public String AddReadRecord(Book book, int type, String token) {
        try {
            String cover;
            if (book.getCoverUrl() == null) {
                cover = "";
            } else {
                cover = book.getCoverUrl();
            }
            // DurChapterIndex and DurChapterPos are joined through their string form without
            // encoding, unlike the chapter title before them.
            return HttpPostUtils.HttpPost(MainHttpConsts.AddReadRecord, "type="+type+"&name=" + URLEncoder.encode(book.getName(), "UTF-8") + "&url="
                    + URLEncoder.encode(book.getBookUrl(), "UTF-8") + "&chapter_url="
                    + URLEncoder.encode(book.getTocUrl(), "UTF-8") + "&final_refresh_data="
                    + URLEncoder.encode(book.getLatestChapterTitle(), "UTF-8") + "&cover_url="
                    + URLEncoder.encode(cover, "UTF-8") + "&author="
                    + URLEncoder.encode(book.getAuthor(), "UTF-8") + "&introduce="
                    + URLEncoder.encode(book.getIntro(), "UTF-8") + "&origin="
                    + URLEncoder.encode(book.getOrigin(), "UTF-8")+ "&origin_name="
                    + URLEncoder.encode(book.getOriginName(), "UTF-8")+ "&dur_chapter_title="
                    + URLEncoder.encode(book.getDurChapterTitle(), "UTF-8")+ "&dur_chapter_index="
                    + book.getDurChapterIndex()+ "&dur_chapter_pos="
                    + book.getDurChapterPos(), token);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The old book contributes only its name and url, unprefixed, while every field of the new
     * book is sent under a new_ prefix.
     */
    public String UpdateOrigin(Book boldk, Book newk, int type, String token) {
        try {
            String cover;
            // The cover fallback applies to the new book only, since no cover field is sent for
            // the old one.
            if (newk.getCoverUrl() == null) {
                cover = "";
            } else {
                cover = newk.getCoverUrl();
            }
            return HttpPostUtils.HttpPost(MainHttpConsts.ChangeOrigin, "type="+type+"&name=" + URLEncoder.encode(boldk.getName(), "UTF-8")
                    +"&url="+ URLEncoder.encode(boldk.getBookUrl(), "UTF-8")
                    + "&new_name=" + URLEncoder.encode(newk.getName(), "UTF-8") + "&new_url="
                    + URLEncoder.encode(newk.getBookUrl(), "UTF-8") + "&new_chapter_url="
                    + URLEncoder.encode(newk.getTocUrl(), "UTF-8") + "&new_final_refresh_data="
                    + URLEncoder.encode(newk.getLatestChapterTitle(), "UTF-8") + "&new_cover_url="
                    + URLEncoder.encode(cover, "UTF-8") + "&new_author="
                    + URLEncoder.encode(newk.getAuthor(), "UTF-8") + "&new_introduce="
                    + URLEncoder.encode(newk.getIntro(), "UTF-8") + "&new_origin="
                    + URLEncoder.encode(newk.getOrigin(), "UTF-8")+ "&new_origin_name="
                    + URLEncoder.encode(newk.getOriginName(), "UTF-8")+ "&new_dur_chapter_title="
                    + URLEncoder.encode(newk.getDurChapterTitle(), "UTF-8")+ "&new_dur_chapter_index="
                    + newk.getDurChapterIndex()+ "&new_dur_chapter_pos="
                    + newk.getDurChapterPos(), token);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String WeiXinLogin(String openid, String code, String wx_state) {
        try {
            // Posts openid, code and wx_state, in that order, with no token, like the other login
            // calls.
            return HttpPostUtils.HttpPost(MainHttpConsts.WXLogin, "openid=" + URLEncoder.encode(openid, "UTF-8")
                    + "&code=" + URLEncoder.encode(code, "UTF-8")
                    + "&wx_state=" + URLEncoder.encode(wx_state, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
}
