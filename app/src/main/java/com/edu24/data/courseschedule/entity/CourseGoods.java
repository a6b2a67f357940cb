/*
 * An empty serializable type with no fields or methods of its own.
 */
package com.edu24.data.courseschedule.entity;

import java.io.Serializable;

public class CourseGoods implements Serializable {
}
