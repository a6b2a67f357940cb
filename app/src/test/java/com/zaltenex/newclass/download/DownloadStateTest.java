package com.zaltenex.newclass.download;

import static org.junit.Assert.assertEquals;

import com.zaltenex.newclass.download.bean.AbsDownloadBean;

import org.junit.Test;

/** The rule the download lists rest on: the download library's status and control codes map to the list states. */
public class DownloadStateTest {

    @Test
    public void statusCodesMapToListStates() {
        assertEquals(AbsDownloadBean.STATE_WAITING, AbsDownloadBean.getState(190, 0));
        assertEquals(AbsDownloadBean.STATE_LOADING, AbsDownloadBean.getState(192, 0));
        // Paused by the user (control 1) is stopped; paused otherwise (e.g. waiting for a network) is waiting.
        assertEquals(AbsDownloadBean.STATE_STOPPED, AbsDownloadBean.getState(193, 1));
        assertEquals(AbsDownloadBean.STATE_WAITING, AbsDownloadBean.getState(193, 0));
        assertEquals(AbsDownloadBean.STATE_SUCCESS, AbsDownloadBean.getState(200, 0));
        assertEquals(AbsDownloadBean.STATE_FAILURE, AbsDownloadBean.getState(404, 0));
    }
}
