/*
 * Nests stage entries, each with a number, a name and a list of study-path items. Each item names
 * a resource and an object and carries a pakurl, a size, a path id and a resource type.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

/** A CSPro product's downloadable videos, stage by stage (getDownloadVideoList). */
public class CSProDownloadVideoRes extends BaseRes {
    public List<Details> data;

    public static class Details implements Serializable {
        public int stage;
        public String stageName;
        public List<StudyPathListDTO> studyPathList;

        public static class StudyPathListDTO implements Serializable {
            public int objId;
            public String pakurl;
            public int resourceId;
            public String resourceName;
            public String objName;
            public long size;
            public long pathId;
            public int resourceType;

            /**
             * The only getter in this file; every other field is read directly.
             */
            public int getResourceId() {
                return resourceId;
            }
        }
    }
}
