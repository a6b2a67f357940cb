/*
 * Static helpers reshape course, live-class and category lists: they deduplicate by category with
 * the first entry winning, group live classes into Course objects per category, index items by id,
 * sort bean lists in place, join ids and load categories from a JSON asset. The list-building
 * helpers turn null or empty input into empty results. sortMapByKey returns null for such input,
 * and getSelectLocalCategorys returns null when the asset can't be read.
 */
package com.zaltenex.newclass.download;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.edu24.data.server.entity.Category;
import com.edu24.data.server.entity.Course;
import com.edu24.data.server.entity.LiveClass;
import com.edu24.data.server.entity.PrivateSchoolTask;
import com.zaltenex.newclass.ebook.download.EBookDownloadBean;
import com.zaltenex.newclass.storage.DbStore;
import com.zaltenex.newclass.studycenter.coursedetail.bean.LessonDownloadBean;
import com.zaltenex.newclass.studycenter.courseschedule.download.CourseScheduleLessonDownloadBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.android.educommon.log.YLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ListUtils {
    /**
     * Keeps the first course seen for each second_category, so inputs with second_category 5, 3, 5
     * yield the first 5 and the 3. The SparseArray hands them back in ascending key order, and
     * Collections.sort then replaces that order with Course's natural ordering.
     */
    public static List<Course> excludeRepeat(List<Course> list) {
        SparseArray<Course> map = new SparseArray<>();
        if (list != null && list.size() > 0) {
            for (Course c : list) {
                if (map.indexOfKey(c.second_category) < 0) {
                    map.put(c.second_category, c);
                }
            }
        }
        List<Course> resultList = new ArrayList<>(map.size());
        for (int i = 0; i < map.size(); i++) {
            resultList.add(map.valueAt(i));
        }
        Collections.sort(resultList);
        return resultList;
    }
    //排除相同的类型，按三级分类去重课程
    public static List<Course> excludeRepeatByThirdCategory(List<Course> list) {
        // Uses the same first-wins dedupe keyed on category_id but has no final sort, so results
        // come out in ascending category_id order as the SparseArray stores them.
        SparseArray<Course> map = new SparseArray<>();
        if (list != null && list.size() > 0) {
            for (Course c : list) {
                if (map.indexOfKey(c.category_id) < 0) {
                    map.put(c.category_id, c);
                }
            }
        }
        List<Course> resultList = new ArrayList<>(map.size());
        for (int i = 0; i < map.size(); i++) {
            resultList.add(map.valueAt(i));
        }
        return resultList;
    }
    //排除相同的类型，按三级分类归组直播课程
    public static Map<Integer,List<Course>> excludeLiveRepeatByThirdCategory(List<LiveClass> list) {
        // Works in two passes. The SparseArray first gathers the distinct category_id values.
        // Then, for each id, the whole input is rescanned and every matching LiveClass is copied
        // into a new Course, giving one list per category id.
        SparseArray<LiveClass> map = new SparseArray<>();
        Map<Integer,List<Course>> resultMap=new HashMap<>();
        if (list != null && list.size() > 0) {
            for (LiveClass c : list) {
                if (map.indexOfKey(c.category_id) < 0) {
                    map.put(c.category_id, c);
                }
            }
            for(int i=0; i <map.size();i++){
                int categoryId=map.keyAt(i);
                List<Course> tempList=new ArrayList<>();
                for (LiveClass c : list) {
                    if(c.category_id==categoryId){
                        Course course=new Course();
                        // Queries the local category storage once per matching live class, keyed
                        // by getAvailableIntId() rather than category_id. A missing row leaves
                        // category_name as an empty string.
                        Category category = DbStore.g().getCategoryStorage().getCategoryById(c.getAvailableIntId());
                        course.name=c.cname;
                        if(category!=null) {
                            course.category_name = category.name;
                        }else{
                            course.category_name="";
                        }
                        course.second_category=c.second_category;
                        course.start_time=c.goods_start_time;
                        course.end_time=c.goods_end_time;
                        // The course id is taken from the live class's video field, the same field
                        // that getLiveCourseIds joins.
                        course.course_id=c.video;
                        course.category_id=categoryId;
                        tempList.add(course);
                    }
                }
                if(tempList.size()>0){
                    resultMap.put(categoryId,tempList);
                }
            }
        }
        return resultMap;
    }

    public static HashMap<Integer, Category> convertList(List<Category> categories) {
        // Indexes categories by id; when ids repeat, the first category stays and later ones are
        // ignored.
        HashMap<Integer, Category> map = new HashMap<>();
        if (categories != null && categories.size() > 0) {
            for (Category c : categories) {
                if(!map.containsKey(c.id)){
                    map.put(c.id,c);
                }
            }
        }
        return map;
    }

    public static HashMap<Integer, Course> convertListCourse(List<Course> courses) {
        // Indexes courses by course_id, using the same first-wins rule for duplicates.
        HashMap<Integer, Course> map = new HashMap<>();
        if (courses != null && courses.size() > 0) {
            for (Course c : courses) {
                if(!map.containsKey(c.course_id)){
                    map.put(c.course_id,c);
                }
            }
        }
        return map;
    }

    /**
     * 根据map的key进行升序排列
     */
    public static Map<Integer, List<PrivateSchoolTask>> sortMapByKey(Map<Integer, List<PrivateSchoolTask>> oriMap) {
        // Returns null rather than an empty map. Otherwise the entries are copied into a TreeMap
        // so that keys 3, 1, 2 iterate as 1, 2, 3.
        if (oriMap == null || oriMap.isEmpty()) {
            return null;
        } else {
            Map<Integer, List<PrivateSchoolTask>> sortedMap = new TreeMap<>(new Comparator<Integer>() {
                @Override
                public int compare(Integer key1, Integer key2) {
                    return key1-key2;
                }
            });
            sortedMap.putAll(oriMap);
            return sortedMap;
        }
    }

    public static List<LessonDownloadBean> orderDownloadBean(List<LessonDownloadBean> downloadBeans) {
        // Sorts the given list in place by getSafeOrder() in ascending order and returns that same
        // list. Collections.sort is stable, so lessons with equal order keep their input order.
        Collections.sort(downloadBeans, new Comparator<LessonDownloadBean>() {
            @Override
            public int compare(LessonDownloadBean o1, LessonDownloadBean o2) {
                if (o1.getLesson().getSafeOrder()>o2.getLesson().getSafeOrder()){
                    return 1;
                }else if (o1.getLesson().getSafeOrder()==o2.getLesson().getSafeOrder()){
                    return 0;
                }else{
                    return -1;
                }
            }
        });
        return downloadBeans;
    }


    public static List<EBookDownloadBean> orderEBookDownloadInfo(List<EBookDownloadBean> eBookDownloadInfos) {
        // Sorts in place by getB().getSort() in descending order, the reverse of the lesson sorts
        // here; ties keep their input order.
        Collections.sort(eBookDownloadInfos, new Comparator<EBookDownloadBean>() {

            @Override
            public int compare(EBookDownloadBean lhs, EBookDownloadBean rhs) {
                if (lhs.getB().getSort() < rhs.getB().getSort()) {
                    return 1;
                } else if (lhs.getB().getSort() > rhs.getB().getSort()) {
                    return -1;
                } else {
                    return 0;
                }
            }

        });
        return eBookDownloadInfos;
    }

    @NonNull
    public static List<Integer> getCourseIds(List<Course> courses) {
        // Never returns null. Ids follow the input order, and duplicates are kept.
        if (courses != null && !courses.isEmpty()) {
            List<Integer> ids = new ArrayList<>(courses.size());
            for (Course c : courses) {
                ids.add(c.course_id);
            }
            return ids;
        }
        return new ArrayList<>(0);
    }

    @NonNull
    public static String getLiveCourseIds(List<LiveClass> liveClasses){
        // Joins each live class's video value with commas, so 12 and 34 give "12,34". The builder
        // capacity is only a sizing hint.
        if (liveClasses != null && !liveClasses.isEmpty()) {
            StringBuilder sb = new StringBuilder(liveClasses.size() * 2 - 1);
            for (LiveClass liveClass : liveClasses) {
                sb.append(liveClass.video).append(",");
            }
            // Drops the comma appended after the last value.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }
        return "";
    }


    /**
     * Reads the named asset and parses it with Gson as a list of Category. An IOException, such as
     * a missing asset, is logged and leads to a null return. Gson's parse exceptions are not
     * caught and reach the caller.
     */
    public static List<Category> getSelectLocalCategorys(Context context, String localJsonName) {
        Reader reader = null;
        try {
            AssetManager am = context.getAssets();
            InputStream is = am.open(localJsonName);
            reader = new InputStreamReader(is);

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds Category objects instead of generic maps.
            Type type = new TypeToken<ArrayList<Category>>() {
            }.getType();
            return gson.fromJson(reader, type); //解析
        } catch (IOException e) {
            YLog.error(ListUtils.class, e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    YLog.error(ListUtils.class, e);
                }
            }
        }
        return null;
    }

    public static List<CourseScheduleLessonDownloadBean> orderDownloadLesson(List<CourseScheduleLessonDownloadBean> downloadBeans) {
        // Sorts in place by getSortNum() in ascending order, keeps input order for ties and
        // returns the same list.
        Collections.sort(downloadBeans, new Comparator<CourseScheduleLessonDownloadBean>() {
            @Override
            public int compare(CourseScheduleLessonDownloadBean o1, CourseScheduleLessonDownloadBean o2) {
                if (o1.getLesson().getSortNum() > o2.getLesson().getSortNum()) {
                    return 1;
                } else if (o1.getLesson().getSortNum() == o2.getLesson().getSortNum()) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        return downloadBeans;
    }

}
