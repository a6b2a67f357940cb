/*
 * Wraps a list of downloadable material files, each with an id, a download URL, a name and a long
 * size. There is no getter, so data is read as a field.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProDownloadMaterialFileRes extends BaseRes {
    public List<Details> data;

    public static class Details implements Serializable {
        public int id;
        public String downloadUrl;
        public String name;
        public long size;
    }
}
