package com.torbeza.jiusen.web.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a form-encoded body to the app's server and returns the response text, or null when the
 * request fails. A given token goes in the "token" header.
 */
public class HttpPostUtils {

    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    private static final OkHttpClient client = new OkHttpClient();

    public static String HttpPost(String url, String body) {
        return HttpPost(url, body, null);
    }

    public static String HttpPost(String url, String body, String token) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(RequestBody.create(FORM, body == null ? "" : body));
        if (token != null) {
            builder.header("token", token);
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
