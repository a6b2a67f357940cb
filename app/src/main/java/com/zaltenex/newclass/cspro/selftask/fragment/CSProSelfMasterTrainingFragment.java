/*
 * Factory for a task-list screen: newInstance sets the caller's bundle as arguments and leaves all
 * behavior to CSProSelfTaskTwoLevelFragment.
 */
package com.zaltenex.newclass.cspro.selftask.fragment;

import android.os.Bundle;

/**
 * 学习任务页【名师辅导】
 */
public class CSProSelfMasterTrainingFragment extends CSProSelfTaskTwoLevelFragment {

    public static CSProSelfMasterTrainingFragment newInstance(Bundle bundle) {
        CSProSelfMasterTrainingFragment fragment = new CSProSelfMasterTrainingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
