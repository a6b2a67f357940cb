/*
 * Sends study-center analytics events, each built as a property map and passed with a fixed event
 * name to the inherited onSensorsEvent. The millisecond overload of onLearningAction converts its
 * play positions to whole-second strings and delegates to the string overload, which logs and
 * sends the event. The other methods each shape one click or feature event. Most IDs become
 * strings through String.valueOf, while booleans, floats and the barrage resourceID keep their
 * types. No state is shared between calls.
 */
package com.zaltenex.newclass.stat;

import android.content.Context;
import android.util.Log;

import com.lorlanex.android.platform.stat.BaseStat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CSProStat extends BaseStat {

    /**
     * 学习行为打点
     *
     * @param knowledgePointID   知识点id
     * @param knowledgePointName 知识点名称
     * @param resourceType       资源类型
     * @param resourceName       资源名称
     * @param resourceID         资源id
     * @param learningScene      学习场景
     * @param actionType         操作类型
     * @param startPosition      开始播放进度(毫秒，上报时换算为秒，不足一秒的部分忽略)
     * @param endPosition        结束播放进度(毫秒，上报时换算为秒，不足一秒的部分忽略)
     */
    public static void onLearningAction(Context context, String knowledgePointName, long knowledgePointID,
                                        String resourceType, String resourceName, long resourceID, String learningScene,
                                        String actionType, long startPosition, long endPosition) {
        // TimeUnit.MILLISECONDS.toSeconds uses integer division, so fractions are dropped toward
        // zero. Example: 61999 ms becomes "61" and -1500 ms becomes "-1".
        onLearningAction(context, knowledgePointName, knowledgePointID,
                resourceType, resourceName, resourceID, learningScene,
                actionType, String.valueOf(TimeUnit.MILLISECONDS.toSeconds(startPosition)), String.valueOf(TimeUnit.MILLISECONDS.toSeconds(endPosition)));
    }

    /**
     * Positions are stored exactly as given, so callers of this overload choose the format and
     * unit themselves.
     */
    public static void onLearningAction(Context context, String knowledgePointName, long knowledgePointID,
                                        String resourceType, String resourceName, long resourceID, String learningScene,
                                        String actionType, String startPosition, String endPosition) {
        // Every call logs all the main fields at error level under the tag "TAG" before the map is
        // built.
        Log.e("TAG", "StatAgent onLearningAction learningScene:" + learningScene + "  actionType=" + actionType + " resourceType=" + resourceType + " startPosition=" + startPosition + "  endPosition=" + endPosition);
        Map<String, Object> data = new HashMap<>(9);
        data.put("knowledgePointName", knowledgePointName);
        // Both IDs are sent as strings, so a knowledgePointID of 0 is reported as "0" and not left
        // out.
        data.put("knowledgePointID", String.valueOf(knowledgePointID));
        data.put("resourceType", resourceType);
        data.put("resourceName", resourceName);
        data.put("resourceID", String.valueOf(resourceID));
        data.put("learningScene", learningScene);
        data.put("actionType", actionType);
        data.put("startPosition", startPosition);
        data.put("endPosition", endPosition);
        onSensorsEvent(context, "learningAction", data);
    }

    /**
     * ai伴学首页按钮点击
     */
    public static void aiHomePageClick(Context context, int goodsID, String goodsName,
                                       int examinationID, String examinationName, int subjectID,
                                       String subjectName, String clickButtonName) {
        // Uses the same seven-key shape as bulletInClass and reviewLearningSituationClick, with
        // the three int IDs turned into strings. Only the event name differs between the three.
        Map<String, Object> data = new HashMap<>(7);
        data.put("goodsID", String.valueOf(goodsID));
        data.put("goodsName", goodsName);
        data.put("examinationID", String.valueOf(examinationID));
        data.put("examinationName", examinationName);
        data.put("subjectID", String.valueOf(subjectID));
        data.put("subjectName", subjectName);
        data.put("clickButtonName", clickButtonName);
        onSensorsEvent(context, "aiHomePageClick", data);
    }

    /**
     * 课程播放页面按钮点击
     */
    public static void coursePlayPageClick(Context context, int examinationID, String examinationName,
                                           String entranceLocation, boolean isBulletProblem,
                                           String multiple, String clickButtonName) {
        Map<String, Object> data = new HashMap<>(6);
        data.put("examinationID", String.valueOf(examinationID));
        data.put("examinationName", examinationName);
        data.put("entranceLocation", entranceLocation);
        // isBulletProblem is stored as a boolean, while multiple is sent as the caller's string as
        // given.
        data.put("isBulletProblem", isBulletProblem);
        data.put("multiple", multiple);
        data.put("clickButtonName", clickButtonName);
        onSensorsEvent(context, "coursePlayPageClick", data);
    }

    /**
     * 随堂弹题
     */
    public static void bulletInClass(Context context, int goodsID, String goodsName,
                                     int examinationID, String examinationName, int subjectID,
                                     String subjectName, String clickButtonName) {
        Map<String, Object> data = new HashMap<>(7);
        data.put("goodsID", String.valueOf(goodsID));
        data.put("goodsName", goodsName);
        data.put("examinationID", String.valueOf(examinationID));
        data.put("examinationName", examinationName);
        data.put("subjectID", String.valueOf(subjectID));
        data.put("subjectName", subjectName);
        data.put("clickButtonName", clickButtonName);
        // Sent under "bulletInClass", and the properties match the other seven-key click events.
        onSensorsEvent(context, "bulletInClass", data);

    }

    /**
     * 查看学习情况
     */
    public static void reviewLearningSituationClick(Context context, int goodsID, String goodsName,
                                                    int examinationID, String examinationName, int subjectID,
                                                    String subjectName, String clickButtonName) {
        Map<String, Object> data = new HashMap<>(7);
        data.put("goodsID", String.valueOf(goodsID));
        data.put("goodsName", goodsName);
        data.put("examinationID", String.valueOf(examinationID));
        data.put("examinationName", examinationName);
        data.put("subjectID", String.valueOf(subjectID));
        data.put("subjectName", subjectName);
        data.put("clickButtonName", clickButtonName);
        onSensorsEvent(context, "reviewLearningSituationClick", data);
    }

    /**
     * 生成学习路径/重新生成学习路径
     */
    public static void generateLearningPlan(Context context, int goodsID, String goodsName,
                                            int examinationID, String examinationName, int subjectID,
                                            String subjectName, String planType,
                                            String recommendStudyDate, String selectStudyDate,
                                            float recommendTudyLength, float selectTudyLength,
                                            boolean isCalendarRemind) {
        // Builds twelve keys. The two study lengths stay floats and isCalendarRemind stays a
        // boolean, while the dates are sent as the caller's strings. The "Tudy" keys are sent
        // spelled as written.
        Map<String, Object> data = new HashMap<>(12);
        data.put("goodsID", String.valueOf(goodsID));
        data.put("goodsName", goodsName);
        data.put("examinationID", String.valueOf(examinationID));
        data.put("examinationName", examinationName);
        data.put("subjectID", String.valueOf(subjectID));
        data.put("subjectName", subjectName);
        data.put("planType", planType);
        data.put("recommendStudyDate", recommendStudyDate);
        data.put("selectStudyDate", selectStudyDate);
        data.put("recommendTudyLength", recommendTudyLength);
        data.put("selectTudyLength", selectTudyLength);
        data.put("isCalendarRemind", isCalendarRemind);
        onSensorsEvent(context, "generateLearningPlan", data);
    }

    /**
     * 查询参考路径
     */
    public static void referencePlan(Context context, int goodsID, String goodsName,
                                     int examinationID, String examinationName, int subjectID,
                                     String subjectName, String planType) {
        // Uses the click-event shape, but planType takes the place of clickButtonName.
        Map<String, Object> data = new HashMap<>(7);
        data.put("goodsID", String.valueOf(goodsID));
        data.put("goodsName", goodsName);
        data.put("examinationID", String.valueOf(examinationID));
        data.put("examinationName", examinationName);
        data.put("subjectID", String.valueOf(subjectID));
        data.put("subjectName", subjectName);
        data.put("planType", planType);
        onSensorsEvent(context, "referencePlan", data);
    }

    /**
     * 弹幕按钮
     *
     * @param isOpen     （开启/关闭）
     * @param isAi        是否是ai
     */
    public static void barrage(Context context, int goodsID, String goodsName, int resourceID,
                               boolean isOpen, int subjectID, String subjectName,
                               boolean isAi) {
        Map<String, Object> data = new HashMap<>(7);
        // isAi, isOpen and resourceID are put unconverted, while goodsID and subjectID become
        // strings. Example: resourceID 42 is sent as the number 42, but goodsID 42 is sent as
        // "42".
        data.put("isAi",isAi);
        data.put("goodsID", String.valueOf(goodsID));
        data.put("goodsName", goodsName);
        data.put("subjectID", String.valueOf(subjectID));
        data.put("subjectName", subjectName);
        data.put("resourceID",resourceID);
        data.put("isOpen",isOpen);

        onSensorsEvent(context, "barrage", data);
    }
}
