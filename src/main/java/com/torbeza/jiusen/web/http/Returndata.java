package com.torbeza.jiusen.web.http;

/**
 * The server's answer: a code (1 is success), a message and the data text.
 */
public class Returndata {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
