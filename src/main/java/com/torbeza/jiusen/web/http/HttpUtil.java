/*
 * Sends blocking HTTP calls through one shared OkHttp client: post sends a UTF-8 JSON string and
 * parses the reply into a Returndata with GsonUtils, while get returns the raw Response.
 */
package com.torbeza.jiusen.web.http;

import com.torbeza.jiusen.util.GsonUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {

    private final static MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    //创建OKHttpClient实例
    private static OkHttpClient client = new OkHttpClient();

    public static Returndata post(String url, String json) throws IOException {
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        // execute() runs synchronously and throws IOException when the call itself fails; an error
        // status does not throw, so its body is still parsed on the next line.
        Response response = client.newCall(request).execute();
        return GsonUtils.parseJObject(response.body().string(), Returndata.class);
    }


    /**
     * 没有参数的get请求
     *
     * @param url 请求地址
     * @return 相应
     * @throws IOException
     */
    public static Response get(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // The caller owns this Response and must close it to release the connection back to the
        // shared client.
        return client.newCall(request).execute();
    }
}
