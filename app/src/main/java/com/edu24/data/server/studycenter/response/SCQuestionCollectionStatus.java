package com.edu24.data.server.studycenter.response;

import java.io.Serializable;

public class SCQuestionCollectionStatus implements Serializable {
}
