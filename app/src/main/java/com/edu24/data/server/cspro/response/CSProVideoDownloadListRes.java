package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/** The videos of one day or stage of a CSPro product that can be downloaded (getVideoDownloadList). */
/** The videos of a day or a stage that can be downloaded from the CSPro player (getVideoDownloadList). */
public class CSProVideoDownloadListRes extends BaseRes {
    public List<CSProDownloadVideoRes.Details.StudyPathListDTO> data;
}
