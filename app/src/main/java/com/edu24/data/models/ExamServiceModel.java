package com.edu24.data.models;

import java.io.Serializable;

public class ExamServiceModel implements Serializable {
}
