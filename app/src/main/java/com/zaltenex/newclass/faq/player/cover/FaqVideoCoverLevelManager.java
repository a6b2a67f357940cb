/*
 * Holds an integer constant used as a cover level for the FAQ video gesture cover.
 */
package com.zaltenex.newclass.faq.player.cover;

/**
 * Cover 层级管理
 *
 */
public class FaqVideoCoverLevelManager {

    public final static int GESTURE_VIEW_COVER = 5;

}
