/*
 * Adds nothing to DailyStudySettingV3UploadBean and reuses all of its fields and constants.
 */
package com.edu24.data.server.cspro.entity;


public class DailyStudySettingV3Bean extends DailyStudySettingV3UploadBean {
}
