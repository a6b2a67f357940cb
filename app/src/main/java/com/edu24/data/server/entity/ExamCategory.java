/*
 * Holds a category name, a download count kept as a string, and a total size.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class ExamCategory implements Serializable {
    public String second_category_name;
    public String mDownloadCount;
    public int totalSize;

    public int getTotalSize() {
        return totalSize;
    }
}
