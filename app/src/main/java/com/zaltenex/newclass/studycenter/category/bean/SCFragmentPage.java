/*
 * Holds one page of a fragment pager: the fragment, its tab title, an optional numeric id and a
 * study-plan flag. The four constructors cover the combinations of id and flag, and any field not
 * passed keeps its default. The fragment, title and flag can be changed later through setters.
 */
package com.zaltenex.newclass.studycenter.category.bean;

import androidx.fragment.app.Fragment;

public class SCFragmentPage {
    /**
     * Stays -1 unless a constructor that takes an id is used; no setter changes it afterwards.
     */
    long id = -1;
    protected Fragment mFragment;
    protected CharSequence title;
    /**是不是学习计划*/
    boolean mIsStudyPlan = true;

    public SCFragmentPage(Fragment fragment, CharSequence title) {
        this.mFragment = fragment;
        this.title = title;
    }

    public SCFragmentPage(Fragment fragment, CharSequence title, long id) {
        this.mFragment = fragment;
        this.title = title;
        this.id = id;
    }

    public SCFragmentPage(Fragment fragment, CharSequence title, boolean isStudyPlan) {
        this.mFragment = fragment;
        this.title = title;
        this.mIsStudyPlan = isStudyPlan;
    }

    public SCFragmentPage(Fragment fragment, CharSequence title, long id, boolean isStudyPlan) {
        this.mFragment = fragment;
        this.title = title;
        this.id = id;
        this.mIsStudyPlan = isStudyPlan;
    }

    public long getId() {
        return id;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment mFragment) {
        this.mFragment = mFragment;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public boolean isStudyPlan() {
        return mIsStudyPlan;
    }

    public void setIsStudyPlan(boolean mIsStudyPlan) {
        this.mIsStudyPlan = mIsStudyPlan;
    }
}
