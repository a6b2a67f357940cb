package com.edu24.data.courseschedule.entity;

import java.io.Serializable;

public class LessonType implements Serializable {
}
