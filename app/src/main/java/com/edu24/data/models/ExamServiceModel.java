/*
 * Bundles three results into one Serializable value: a course service bean, its agreements and the
 * sign-service entrance info. getExamServiceModel parses its reply straight into this class.
 */
package com.edu24.data.models;

import com.edu24.data.server.entity.Agreement;
import com.edu24.data.server.entity.CourseServiceBean;
import com.edu24.data.server.response.SignServicesEntranceInfoRes;
import java.io.Serializable;
import java.util.List;

public class ExamServiceModel implements Serializable {
    public CourseServiceBean mCourseServiceBean;
    public List<Agreement> mAgreementList;
    public SignServicesEntranceInfoRes.SignServicesEntranceInfo mSignServicesEntranceInfos;
}
