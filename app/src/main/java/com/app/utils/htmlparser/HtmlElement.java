package com.app.utils.htmlparser;

/**
 * One piece of a question's parsed HTML: a text run, an image (its address and the size the HTML
 * gives) or a tag; width and height are those it is drawn at.
 */
public class HtmlElement {

    public String type;
    public String url;
    public String value;
    public long initWidth;
    public long initHeight;
    public long width;
    public long height;

    public HtmlElement(String type, String url, String value, long initWidth, long initHeight) {
        this.type = type;
        this.url = url;
        this.value = value;
        this.initWidth = initWidth;
        this.initHeight = initHeight;
    }

    @Override
    public String toString() {
        return type + ":" + (value != null ? value : url);
    }
}
