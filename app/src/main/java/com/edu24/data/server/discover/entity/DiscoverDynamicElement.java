package com.edu24.data.server.discover.entity;

import java.io.Serializable;

public class DiscoverDynamicElement implements Serializable {
    public String insertText;
    public String beginPatternSign;
    public long id;
    public String patternString;

    public String getInsertText() {
        return insertText;
    }

    public String getBeginPatternSign() {
        return beginPatternSign;
    }

    public long getId() {
        return id;
    }

    public String getPatternString() {
        return patternString;
    }
}
