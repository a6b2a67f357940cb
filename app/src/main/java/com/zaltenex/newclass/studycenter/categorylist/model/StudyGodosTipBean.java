/*
 * Holds the text of one tip row in the goods tips dialog list.
 */
package com.zaltenex.newclass.studycenter.categorylist.model;

public class StudyGodosTipBean {
    public String tip;
}
