package com.edu24.data.server.discover.entity;

/**
 * An element put into a post's text (a "#topic#" or an "@user"): the text inserted, the sign that
 * starts it, its id among elements of its kind and the regex that finds it in the text.
 */
public interface DiscoverDynamicElement {
    String getInsertText();

    String getBeginPatternSign();

    long getId();

    String getPatternString();
}
