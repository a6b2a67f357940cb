package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProStudyMethodRes extends BaseRes {
    public long studyMethodId;
    public String studyMethodName;
    /** The method's files, filled in by the caller from getDownloadMaterialFileListSyn. */
    public List<CSProDownloadMaterialFileRes.Details> materialFileList;
}
