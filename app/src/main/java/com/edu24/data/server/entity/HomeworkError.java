/*
 * Identifies a question by a boxed id, which may be null.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class HomeworkError implements Serializable {
    public Long questionId;
}
