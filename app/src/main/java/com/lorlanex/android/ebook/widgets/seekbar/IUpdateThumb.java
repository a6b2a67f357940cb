package com.lorlanex.android.ebook.widgets.seekbar;

/** A slider thumb that shows a text (e.g. the chosen count). */
public interface IUpdateThumb {
    void updateThumbText(String text);
}
