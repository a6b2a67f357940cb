package com.zaltenex.newclass.video;

/** SKELETON */
public abstract class BaseVideoLogDelegate {
}
