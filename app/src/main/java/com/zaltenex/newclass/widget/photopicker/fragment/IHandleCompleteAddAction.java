/*
 * Declares one no-argument callback, handCompleteAddAction, for an implementer to act on.
 */
package com.zaltenex.newclass.widget.photopicker.fragment;

public interface IHandleCompleteAddAction {
    void handCompleteAddAction();
}
