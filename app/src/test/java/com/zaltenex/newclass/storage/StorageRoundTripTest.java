/*
 * Saves a two-level category pair and a course through DbStore's storages and reads them back. It
 * checks names by id and by parent, and reads the course under the key it was saved with. The
 * course read back also carries the names of its two categories, filled from the stored
 * categories.
 */
package com.zaltenex.newclass.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.edu24.data.server.entity.Category;
import com.edu24.data.server.entity.Course;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The app's start opens com_qa.db (UniDbProxy.init in App); categories and courses go in and come back. */
@RunWith(RobolectricTestRunner.class)
public class StorageRoundTripTest {

    @Test
    public void categoriesAndCoursesComeBackWithTheStoredNames() {
        Category exam = new Category();
        exam.id = 7;
        exam.name = "一级建造师";
        exam.level = 1;
        Category subject = new Category();
        subject.id = 71;
        subject.parent_id = 7;
        subject.name = "建设工程经济";
        subject.level = 2;
        // Both categories go in one save; the subject points to the exam through parent_id 7.
        DbStore.g().getCategoryStorage().save(Arrays.asList(exam, subject));

        Course course = new Course();
        course.course_id = 501;
        course.name = "精讲班";
        course.category_id = 71;
        course.second_category = 7;
        course.end_time = 1700000000000L;
        // The second argument scopes the saved row: read with 9 the course is found, and read with
        // 10 it is not.
        DbStore.g().getCourseStorage().save(course, 9L);

        assertEquals("一级建造师", DbStore.g().getCategoryStorage().getCategoryName(7));
        assertEquals("建设工程经济", DbStore.g().getCategoryStorage().getCategoryByParentId(7).get(0).name);
        Course read = DbStore.g().getCourseStorage().getCourseByClassId(501, 9L);
        assertEquals("精讲班", read.name);
        // category_id 71 gives the subject's name and second_category 7 gives the exam's name, so
        // the course's category name fields come from the category table.
        assertEquals("建设工程经济", read.category_name);
        assertEquals("一级建造师", read.second_category_name);
        assertEquals(1700000000000L, read.end_time);
        assertNull(DbStore.g().getCourseStorage().getCourseByClassId(501, 10L));
    }
}
