/*
 * Lets an implementer report the width of its action area as a float.
 */
package com.zaltenex.newclass.widget.itemtouchhelper;

public interface Extension {
    float getActionWidth();
}
