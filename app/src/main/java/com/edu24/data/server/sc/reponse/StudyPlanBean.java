package com.edu24.data.server.sc.reponse;

import java.io.Serializable;

public class StudyPlanBean implements Serializable {
}
