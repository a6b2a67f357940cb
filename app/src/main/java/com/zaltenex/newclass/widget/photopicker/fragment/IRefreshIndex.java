/*
 * Implemented by a host activity so ImagePagerFragment can report the zero-based index of the page
 * now shown.
 */
package com.zaltenex.newclass.widget.photopicker.fragment;

public interface IRefreshIndex {

    void onRefreshIndex(int currIndex);
}
