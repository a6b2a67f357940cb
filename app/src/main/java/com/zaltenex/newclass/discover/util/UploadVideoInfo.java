/*
 * Declares an empty class with no fields or methods.
 */
package com.zaltenex.newclass.discover.util;

public class UploadVideoInfo {

}
