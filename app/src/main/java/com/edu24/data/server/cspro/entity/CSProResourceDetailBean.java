/*
 * Holds the detail of one resource. Its fields cover several kinds: a question id list, page and
 * package URLs, an attached file's name, URL, id and size, a teacher, three alternative video
 * URLs, and homework type, id and status. A caller reads the fields that match resourceType, and
 * fields for other kinds stay at their defaults (null or 0). All access is through getters, with
 * no setters.
 */
package com.edu24.data.server.cspro.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CSProResourceDetailBean implements Serializable {
    public int resourceType;
    /**
     * questionList is declared as ArrayList, not List, so callers receive the concrete type.
     */
    public ArrayList<Long> questionList;
    public String resourceName;
    public String url;
    public String pakurl;
    public String fileResourceName;
    public String fileResourceUrl;
    public int fileResourceId;
    /**
     * fileResourceSize is an int with no unit fixed here.
     */
    public int fileResourceSize;
    public int resourceId;
    public int teacherId;
    public String teacherName;
    public String sdurl;
    /**
     * sdurl, mdurl and hdurl are separate URL strings, any of which may be null when not provided.
     */
    public String mdurl;
    public String hdurl;
    public int homeworkType;
    public int homeworkId;
    public int homeworkStatus;
    /**
     * position is a plain int index with no range checked here.
     */
    public int position;

    public int getResourceType() {
        return resourceType;
    }

    public ArrayList<Long> getQuestionList() {
        return questionList;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getUrl() {
        return url;
    }

    public String getPakurl() {
        return pakurl;
    }

    public String getFileResourceName() {
        return fileResourceName;
    }

    public String getFileResourceUrl() {
        return fileResourceUrl;
    }

    public int getFileResourceId() {
        return fileResourceId;
    }

    public int getFileResourceSize() {
        return fileResourceSize;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getSdurl() {
        return sdurl;
    }

    public String getMdurl() {
        return mdurl;
    }

    public String getHdurl() {
        return hdurl;
    }

    public int getHomeworkType() {
        return homeworkType;
    }

    public int getHomeworkId() {
        return homeworkId;
    }

    public int getHomeworkStatus() {
        return homeworkStatus;
    }

    public int getPosition() {
        return position;
    }
}
