/*
 * Holds three levels of area data, namely a flat list, a list of lists and a list of lists of
 * lists of AreaBean, plus an optional error, all reached through plain getters and setters.
 */
package com.zaltenex.newclass.address.model;

import com.edu24.data.server.entity.AreaBean;

import java.util.ArrayList;
import java.util.List;

public class SystemAreaModel {

    List<AreaBean> firstProvince = new ArrayList<>();

    List<List<AreaBean>> firstCities = new ArrayList<>();

    List<List<List<AreaBean>>> firstAreas = new ArrayList<>();

    Throwable throwable;

    public List<AreaBean> getFirstProvince() {
        return firstProvince;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setFirstProvince(List<AreaBean> firstProvince) {
        this.firstProvince = firstProvince;
    }

    public List<List<AreaBean>> getFirstCities() {
        return firstCities;
    }

    public void setFirstCities(List<List<AreaBean>> firstCities) {
        this.firstCities = firstCities;
    }

    public List<List<List<AreaBean>>> getFirstAreas() {
        return firstAreas;
    }

    public void setFirstAreas(List<List<List<AreaBean>>> firstAreas) {
        this.firstAreas = firstAreas;
    }

    /**
     * True only when all three lists are non-null and non-empty. The throwable is not consulted,
     * so a model holding an error still reports success if data was also set. Example: three
     * provinces with an empty cities list gives false.
     */
    public boolean isSuccessFul() {

        return firstProvince != null && firstProvince.size() > 0
                && firstCities != null && firstCities.size() > 0
                && firstAreas != null && firstAreas.size() > 0;
    }
}
