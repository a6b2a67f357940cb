/*
 * Wraps a list of material folders, each with an id, a name, a file count, a graphType flag and a
 * category id, all read as public fields.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProDownloadMaterialRes extends BaseRes {
    public List<Details> data;

    public static class Details implements Serializable {
        public int id;
        public String name;
        public int fileCount;
        /** 1: the folder's files are grouped by study method. */
        public int graphType;
        public int categoryId;
    }
}
