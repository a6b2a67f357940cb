/*
 * Hosts the evaluation list for one lesson object and the button that leads to writing one.
 * showActivity packs the object's ids and name into the intent; onCreate reads them back, hands
 * the list, its loading view and the object to CourseEvaluateListHelper, and starts the first
 * refresh. A commit-success LogicMessage on the EventBus triggers a further refresh, and
 * registration lasts from onCreate to onDestroy.
 */
package com.zaltenex.newclass.studycenter.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.studycenter.coursedetail.evaluate.CourseEvaluateListHelper;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.studycenter.databinding.ActivityCourseEvaluateListBinding;

import de.greenrobot.event.EventBus;

/**
 * A lesson's evaluations: the user's own first, then all of them page by page (pull to refresh,
 * scroll to load more). "我要评价" opens the rating page unless the user has rated the lesson
 * already; a rating sent there refreshes the list.
 */
public class CourseEvaluateListActivity extends AppBaseActivity {

    private CourseEvaluateListHelper mEvaluates;
    private int mObjId;
    private int mObjType;
    private int mGoodsId;
    private int mCourseId;
    private String mObjName;

    public static void showActivity(Context context, int objId, int objType, int goodsId, int courseId, String objName) {
        Intent intent = new Intent(context, CourseEvaluateListActivity.class);
        intent.putExtra("extra_obj_id", objId);
        intent.putExtra("extra_obj_type", objType);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_course_id", courseId);
        intent.putExtra("extra_obj_name", objName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCourseEvaluateListBinding binding = ActivityCourseEvaluateListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Missing extras read as 0 and the name as null, and these values go unchanged to the
        // helper and to the rating page.
        mObjId = getIntent().getIntExtra("extra_obj_id", 0);
        mObjType = getIntent().getIntExtra("extra_obj_type", 0);
        mGoodsId = getIntent().getIntExtra("extra_goods_id", 0);
        mCourseId = getIntent().getIntExtra("extra_course_id", 0);
        mObjName = getIntent().getStringExtra("extra_obj_name");
        binding.titleBar.setTitle("课程评价");

        // The helper gets the activity's CompositeSubscription, so its requests are held in this
        // activity's subscriptions.
        mEvaluates = new CourseEvaluateListHelper(this, getCompositeSubscription(), binding.courseEvaluateListRecyclerView,
                binding.courseEvaluateListActLoadingStatus, mObjId, mObjType, false);
        binding.courseEvaluateListActReadyCommitEvaluate.setOnClickListener(v -> {
            // Decided at click time from what the helper reports as the user's own evaluation.
            if (mEvaluates.getOwnEvaluate() != null) {
                ToastUtil.showMessage(getApplicationContext(), "您已评价过该课节了~");
            } else {
                AppRouter.startCourseEvaluateCommitActivity(this, mObjId, mObjType, mGoodsId, mCourseId, mObjName,
                        null, null);
            }
        });

        EventBus.getDefault().register(this);
        // The first load passes true and the refresh after a commit passes false; what the flag
        // changes is decided inside the helper.
        mEvaluates.refresh(true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEvent(LogicMessage message) {
        if (LogicType.ON_COMMIT_EVALUATE_SUCCESS == message.type) {
            mEvaluates.refresh(false);
        }
    }
}
