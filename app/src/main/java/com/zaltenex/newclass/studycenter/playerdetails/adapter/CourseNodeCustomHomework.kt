package com.zaltenex.newclass.studycenter.playerdetails.adapter

/**
 * Node for a live lesson's custom (photo) homework in the live lesson list; the lesson model holds
 * the homework id and its state.
 */
class CourseNodeCustomHomework : BaseCourseNode()
