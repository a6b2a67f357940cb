/*
 * Models a study log as a list of day entries, each with a date string and the knowledge items
 * studied that day. KnowledgeListBean is the detailed item, with object, resource, file, question
 * and progress fields, and the chapter log's sections reuse it. Most fields get only a getter.
 * materialDownloadFilePath, brotherIndex and brotherSize also have setters, so a caller can fill
 * them after the reply arrives. Every nested type is Serializable, and every list field stays null
 * until it is set.
 */
package com.edu24.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProStudyLogRes extends BaseRes {
    public CSProStudyLogRes.StudyLogDataBean data;

    public CSProStudyLogRes.StudyLogDataBean getData() {
        return data;
    }

    public static class StudyLogDataBean implements Serializable {
        public List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean> list;

        public List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean> getList() {
            return list;
        }

        public static class StudyLogBean implements Serializable {
            /**
             * The day is kept as a plain string; nothing here parses it or checks its format.
             */
            public String date;
            public List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> knowledgeList;

            public String getDate() {
                return date;
            }

            public List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> getKnowledgeList() {
                return knowledgeList;
            }

            public static class KnowledgeListBean implements Serializable {
                public String objName;
                public int objType;
                /**
                 * Kept as text rather than a number, so no arithmetic is done on it here and it is
                 * passed on exactly as stored.
                 */
                public String masteryRateStr;
                public int resourceType;
                /**
                 * objId is an int, while userAnswerId, chapter, pathId and studyLength are long.
                 * Widen objId before comparing it with long ids.
                 */
                public int objId;
                public long userAnswerId;
                public long chapter;
                public long pathId;
                public long studyLength;
                public String materialDownloadFilePath;
                public int fileResourceId;
                public int fileResourceSize;
                public String resourceName;
                public String fileResourceName;
                public String fileResourceUrl;
                /**
                 * The element type is Object, so each item must be cast or converted by the
                 * reader. The getter hands back this same list, not a copy.
                 */
                public List<Object> quesitonIds;
                public int resourceId;
                public int brotherIndex;
                public int brotherSize;
                public boolean inMiddle;
                public boolean hasQuestions;
                /**
                 * An int rather than a boolean, and this bean offers no helper that reads it as
                 * done or not done.
                 */
                public int isComplete;

                public String getObjName() {
                    return objName;
                }

                public int getObjType() {
                    return objType;
                }

                public String getMasteryRateStr() {
                    return masteryRateStr;
                }

                public int getResourceType() {
                    return resourceType;
                }

                public int getObjId() {
                    return objId;
                }

                public long getUserAnswerId() {
                    return userAnswerId;
                }

                public long getChapter() {
                    return chapter;
                }

                public long getPathId() {
                    return pathId;
                }

                public long getStudyLength() {
                    return studyLength;
                }

                public String getMaterialDownloadFilePath() {
                    return materialDownloadFilePath;
                }

                /**
                 * Lets a caller set or replace the path after the reply has been received; the
                 * argument is stored without any check.
                 */
                public void setMaterialDownloadFilePath(String materialDownloadFilePath) {
                    this.materialDownloadFilePath = materialDownloadFilePath;
                }

                public int getFileResourceId() {
                    return fileResourceId;
                }

                public int getFileResourceSize() {
                    return fileResourceSize;
                }

                public String getResourceName() {
                    return resourceName;
                }

                public String getFileResourceName() {
                    return fileResourceName;
                }

                public String getFileResourceUrl() {
                    return fileResourceUrl;
                }

                public List<Object> getQuesitonIds() {
                    return quesitonIds;
                }

                public int getResourceId() {
                    return resourceId;
                }

                public int getBrotherSize() {
                    return brotherSize;
                }

                public int getBrotherIndex() {
                    return brotherIndex;
                }

                public boolean isInMiddle() {
                    return inMiddle;
                }

                public boolean isHasQuestions() {
                    return hasQuestions;
                }

                public int getIsComplete() {
                    return isComplete;
                }

                /**
                 * brotherIndex and brotherSize can be written by the caller as well as read, and
                 * both default to 0 until set.
                 */
                public void setBrotherIndex(int brotherIndex) {
                    this.brotherIndex = brotherIndex;
                }

                public void setBrotherSize(int brotherSize) {
                    this.brotherSize = brotherSize;
                }

                /** The mastery the knowledge point asks for. */
                public String kMasterName;
                
                /**
                 * The getter keeps the field's lower-case k, so it is named getkMasterName rather
                 * than getKMasterName.
                 */
                public String getkMasterName() {
                    return kMasterName;
                }
            }
        }
    }
}
