/*
 * Holds only a title for a scheduled live detail.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class TabScheduleLiveDetailBean implements Serializable {
    public String title;
}
