/*
 * Holds one string field, htmladvert, with a getter and setter and no other logic.
 */
package com.torbeza.jiusen.bean;

public class H5AdBean {

    private String htmladvert;

    public String getHtmladvert() {
        return htmladvert;
    }

    public void setHtmladvert(String htmladvert) {
        this.htmladvert = htmladvert;
    }
}
