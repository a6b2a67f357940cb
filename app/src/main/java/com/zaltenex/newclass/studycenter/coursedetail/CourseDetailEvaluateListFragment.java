package com.zaltenex.newclass.studycenter.coursedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.edu24.data.server.entity.EvaluateBean;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.CourseEvaluateListHelper;
import com.lorlanex.android.studycenter.databinding.ScCourseDetailEvaluateListFrgBinding;

/**
 * The evaluation tab of a lesson screen: the user's own evaluation first, then all evaluations of
 * the current lesson page by page. The screen sets the lesson (id and title) whenever it changes,
 * which reloads the list.
 */
public class CourseDetailEvaluateListFragment extends AppBaseFragment {

    private CourseEvaluateListHelper mEvaluates;
    private int mObjId;
    private int mObjType;
    private String mObjName;

    public static CourseDetailEvaluateListFragment newInstance(int objId, int objType, int goodsId, int courseId, String objName) {
        CourseDetailEvaluateListFragment fragment = new CourseDetailEvaluateListFragment();
        Bundle args = new Bundle();
        args.putInt("extra_obj_id", objId);
        args.putInt("extra_obj_type", objType);
        args.putInt("extra_goods_id", goodsId);
        args.putInt("extra_course_id", courseId);
        args.putString("extra_obj_name", objName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mObjId = args.getInt("extra_obj_id");
            mObjType = args.getInt("extra_obj_type");
            mObjName = args.getString("extra_obj_name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScCourseDetailEvaluateListFrgBinding binding = ScCourseDetailEvaluateListFrgBinding.inflate(inflater, container, false);
        mEvaluates = new CourseEvaluateListHelper(getActivity(), getCompositeSubscription(),
                binding.courseEvaluateListRecyclerView, binding.courseEvaluateListActLoadingStatus, mObjId, mObjType, true);
        if (mObjId > 0) {
            mEvaluates.refresh(false);
        }
        return binding.getRoot();
    }

    /** The user's own evaluation of the current lesson, or null if there is none (yet). */
    public EvaluateBean getOwnEvaluateBean() {
        return mEvaluates == null ? null : mEvaluates.getOwnEvaluate();
    }

    public void setCurrentObjName(String objName) {
        mObjName = objName;
    }

    /** Shows the evaluations of another lesson. */
    public void setCurrentObjId(int objId) {
        if (objId == mObjId && getOwnEvaluateBean() != null) {
            return;
        }
        mObjId = objId;
        if (mEvaluates != null) {
            mEvaluates.setObjId(objId);
        }
    }
}
