/*
 * Paper of a stage, with its finished and unlock states stored as ints.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class StageEPaper implements Serializable {
    public String name;
    public int is_finished;
    public int is_unlock;
    public int paper_id;
    public int id;
}
