/*
 * A full-screen dialog fragment that shows a goods item's study categories in two two-column
 * grids: those in the study plan, which can be reordered by drag, and those outside it. On view
 * creation it reads from a disk cache whether the user has a study-plan service and the full
 * category list, then splits that list by isInStudyPlan into the two grids. Tapping a selected
 * category reports it to the listener and closes the dialog. On dismiss, if the drag adapter
 * reports a change, both lists are joined and passed to the listener for saving. The adjust
 * buttons open ChooseFitStudyPlanActivity instead.
 */
package com.zaltenex.newclass.studycenter.category;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edu24.data.server.sc.entity.SCGoodsProductCategory;
import com.edu24.data.server.sc.entity.SCGoodsProductCategorySort;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.studycenter.category.adapter.StudyGoodsCategoryAdapter;
import com.zaltenex.newclass.studycenter.category.dragrecyclerview.DragRecyclerView;
import com.zaltenex.newclass.studycenter.category.dragrecyclerview.HoldTouchHelper;
import com.zaltenex.newclass.studycenter.category.utils.CategoryUtils;
import com.zaltenex.newclass.studycenter.studyplan.ChooseFitStudyPlanActivity;
import com.zaltenex.newclass.studycenter.studyplan.bean.ChooseFitStudyParams;
import com.google.gson.Gson;
import com.lorlanex.android.platform.cache.SimpleDiskLruCache;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.studycenter.R;
import com.lorlanex.android.studycenter.databinding.StudyGoodsCategoryMgrDialogBinding;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class StudyGoodsCategoryMgrDialog extends AppCompatDialogFragment implements View.OnClickListener {
    private StudyGoodsCategoryMgrDialogBinding mBinding;

    private StudyGoodsCategoryAdapter mAdapter;
    private StudyGoodsCategoryAdapter mUnselectedAdapter;
    /**
     * Categories in the study plan, shown in the draggable grid; the adapter is given this list,
     * and onDismiss appends the unselected ones to it before saving.
     */
    private List<SCGoodsProductCategorySort> mDatas = new ArrayList<>();
    private List<SCGoodsProductCategorySort> mUnselectedDatas = new ArrayList<>();
    private Context mContext;
    private CategoryClickListener mListener;
    private long mCurCategoryId;
    /**
     * Full category list read from the disk cache in initData; it is split into mDatas and
     * mUnselectedDatas and is also serialised to JSON for the study-plan screen.
     */
    private List<SCGoodsProductCategorySort> mTotalDatas = new ArrayList<>();
    /**
     * True only when the cached service flag for this user and goods equals "1"; it decides which
     * titles and groups are shown.
     */
    private boolean mHasStudyplanService;
    private int mSecondCategoryId;
    private int mGoodsId;
    private long mOrderId;
    /**
     * Opened in initData and closed and cleared in onDestroyView.
     */
    private SimpleDiskLruCache mSimpleDiskLruCache;

    public StudyGoodsCategoryMgrDialog() {

    }

    public StudyGoodsCategoryMgrDialog(@NonNull Context context, long categoryId, int secondCategoryId, int goodsId, long orderId,
                                       List<SCGoodsProductCategorySort> totalDatas) {
        // Only the ids and context are stored here; mTotalDatas is filled later from the disk
        // cache in initData.
        mContext = context;
        mDatas.clear();
        mUnselectedDatas.clear();
        mTotalDatas.clear();
        mCurCategoryId = categoryId;
        mOrderId = orderId;
        mSecondCategoryId = secondCategoryId;
        mGoodsId = goodsId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so onEvent can receive LogicMessage
        // posts while the fragment exists.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = StudyGoodsCategoryMgrDialogBinding.inflate(inflater, container, false);
        // initViews calls getDialog().getWindow(), which depends on DialogFragment creating its
        // dialog before onCreateView when the fragment is shown as a dialog.
        initViews();
        return mBinding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // isChange is read from the selected-grid adapter; if it is still false, as after
        // showAtTop, nothing is saved.
        if (mListener != null && mAdapter != null && mAdapter.isChange) {
            //最终确定选中的数据
            mDatas.addAll(mUnselectedDatas);
            // The saved list holds the selected categories first, in their current order, followed
            // by the unselected ones.
            mListener.onSaveCategorys(mDatas, mCurCategoryId);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initData must run first because it fills mDatas and mUnselectedDatas, which initAdapter
        // then hands to the two adapters.
        initData();
        initAdapter();
    }

    /**
     * Clearing FLAG_NOT_TOUCH_MODAL keeps touches outside the window inside this dialog; setting
     * it passes them to the windows behind.
     */
    private void setModal(boolean modal) {
        if (modal) {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        } else {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }

    /**
     * Sets whether the content outside of the Fragment can be dimmed.
     *
     * @param dim {@code true} if outside of the Fragment be dimmed.
     */
    private void setDim(boolean dim) {
        if (dim) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public void onResume() {
        // Stretches the dialog window to fill the screen in both dimensions before the base class
        // resumes.
        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(params);
        }

        super.onResume();
    }

    protected void initViews() {
        // The transparent window background lets the layout's own container define what is
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(android.R.color.transparent)));
        int height = DisplayUtils.getScreenHeight(getActivity());
        int width = DisplayUtils.getScreenWidth(getActivity());

        if (height > 0 && width > 0) {
            // 设置容器的高度
            ViewGroup.LayoutParams containerParam = mBinding.ccDialogContainer.getLayoutParams();
            // Makes the container 40dp shorter than the screen, for example 1920px minus 120px at
            // density 3, giving 1800px; this is skipped if either screen size reads as zero or
            // less.
            containerParam.height = height - DisplayUtils.dip2px(getActivity(), 40);
            mBinding.ccDialogContainer.setLayoutParams(containerParam);
        }

        mBinding.scIvSubjectMarClose.setOnClickListener(this);
        mBinding.scTvAdjustPrepareExamPlan1.setOnClickListener(this);
        mBinding.scTvAdjustPrepareExamPlan2.setOnClickListener(this);
        // The empty listener consumes clicks on the root view so that they do nothing.
        mBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void initData() {
        setCancelable(true);

        String listStr = null;
        // The key joins the user id and goods id with a fixed suffix, so the service flag is
        // cached per user and per goods item.
        String serviceKey = String.format("%s%shas_study_plan_service", ServiceFactory.getAccountService().getUid(), mGoodsId);
        String listKey = CategoryUtils.INSTANCE.getCategoryListKey(mGoodsId);

        mSimpleDiskLruCache = new SimpleDiskLruCache(getActivity());
        if (mSimpleDiskLruCache.contains(serviceKey)) {
            String valueStr = mSimpleDiskLruCache.getString(serviceKey);
            if ("1".equals(valueStr)) {
                mHasStudyplanService = true;
            }
        }

        // If the key is missing, or the JSON parses to null or an empty list, mTotalDatas stays
        // empty and both grids start empty.
        if (mSimpleDiskLruCache.contains(listKey)) {
            listStr = mSimpleDiskLruCache.getString(listKey);

            List<SCGoodsProductCategory> list = CategoryUtils.INSTANCE.getCategoriesByJson(listStr);
            if (list != null && !list.isEmpty()) {
                mTotalDatas.addAll(list);
            }
        }

        mBinding.scRvSelectedPrepareExamSubject.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int innerSpace = DisplayUtils.dip2px(getActivity(), 8);
                int outterSpace = DisplayUtils.dip2px(getActivity(), 16);
                int eachAddSpace = (int) ((outterSpace + innerSpace) * 1.0f / 2);
                outRect.top = DisplayUtils.dip2px(15);
                // In the two-column grid, even adapter positions are in the left column and get
                // the 16dp gap on the outside left edge and 8dp toward the middle; odd positions
                // get the mirror. For example, position 3 gets right 16dp and left 8dp. Every item
                // gets 15dp on top.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.left = outterSpace;
                    outRect.right = innerSpace;
                } else {
                    outRect.right = outterSpace;
                    outRect.left = innerSpace;
                }
            }
        });

        mBinding.scRvUnselectedPrepareExamSubject.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int innerSpace = DisplayUtils.dip2px(getActivity(), 8);
                int outterSpace = DisplayUtils.dip2px(getActivity(), 16);
                int eachAddSpace = (int) ((outterSpace + innerSpace) * 1.0f / 2);
                outRect.top = DisplayUtils.dip2px(15);
                // The same column spacing as the selected grid, so both grids line up.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.left = outterSpace;
                    outRect.right = innerSpace;
                } else {
                    outRect.right = outterSpace;
                    outRect.left = innerSpace;
                }
            }
        });

        initCategories();
    }

    private void initCategories() {
        mDatas.clear();
        mUnselectedDatas.clear();
        // Each category goes into exactly one of the two lists, keeping the cached order.
        for (SCGoodsProductCategorySort bean : mTotalDatas) {
            if (bean.isInStudyPlan()) {
                mDatas.add(bean);
            } else {
                mUnselectedDatas.add(bean);
            }
        }

        // Adjust button 1 is shown only when every category is already selected and the user has
        // the service; otherwise it stays hidden.
        if (mUnselectedDatas.size() == 0) {
            mBinding.groupUnSelected.setVisibility(View.GONE);
            if (mHasStudyplanService) {
                mBinding.scTvAdjustPrepareExamPlan1.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.groupUnSelected.setVisibility(View.VISIBLE);
            mBinding.scTvAdjustPrepareExamPlan1.setVisibility(View.GONE);
        }

        // With a single selected category, the description is hidden and the title reads as the
        // current subject.
        if (mDatas.size() == 1) {
            mBinding.scTvSelectedPrepareExamSubjectDesc.setVisibility(View.GONE);
            mBinding.scTvSelectedPrepareExamSubjectTxt.setText("当前备考科目");
        }

        // This runs last, so without the service it overrides the earlier titles and always hides
        // the unselected group, even when that group has items.
        if (!mHasStudyplanService) {
            mBinding.scTvSelectedPrepareExamSubjectTxt.setText("全部科目");
            mBinding.groupUnSelected.setVisibility(View.GONE);
        }
    }

    /**
     * A linear search that returns the index of the first selected category whose id matches, or 0
     * when none match, which is the same result as a match at the first item.
     */
    private int getItemByCategoryId(int mCurCategoryId) {
        for (int i = 0; i < mDatas.size(); i++) {
            if (mCurCategoryId == mDatas.get(i).category) {
                return i;
            }
        }

        return 0;
    }

    private void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mBinding.scRvSelectedPrepareExamSubject.setLayoutManager(layoutManager);
        mBinding.scRvSelectedPrepareExamSubject.setHasFixedSize(false);
        // Only the selected grid is a DragRecyclerView with dragging and the touch handler bound;
        // the unselected grid gets a plain adapter and no touch handling here.
        mAdapter = new StudyGoodsCategoryAdapter(true);
        mAdapter.setDatas(mDatas);
        // The current category id is handed to the adapter so it can mark that item.
        mAdapter.setmCurSelectedCategoryId(mCurCategoryId);
        mBinding.scRvSelectedPrepareExamSubject
                .dragEnable(true)
                .showDragAnimation(true)
                .setDragAdapter(mAdapter)
                .bindEvent(onItemTouchEvent);

        GridLayoutManager unSelectedLayoutManager = new GridLayoutManager(mContext, 2);
        mBinding.scRvUnselectedPrepareExamSubject.setLayoutManager(unSelectedLayoutManager);
        mBinding.scRvUnselectedPrepareExamSubject.setHasFixedSize(false);
        mUnselectedAdapter = new StudyGoodsCategoryAdapter(false);
        mUnselectedAdapter.setDatas(mUnselectedDatas);
        mBinding.scRvUnselectedPrepareExamSubject.setAdapter(mUnselectedAdapter);
    }

    public void showAtTop() {
        if (mAdapter != null) {
            // Resetting the flag means a later dismiss saves only if the user makes new changes
            // after this call.
            mAdapter.isChange = false;
        }
    }

    //设置监听
    public void setListener(CategoryClickListener listener) {
        this.mListener = listener;
    }


    HoldTouchHelper.OnItemTouchEvent onItemTouchEvent = new HoldTouchHelper.OnItemTouchEvent() {
        @Override
        public void onLongPress(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int adapterPosition) {
            StudyGoodsCategoryAdapter adapter = (StudyGoodsCategoryAdapter) recyclerView.getAdapter();
            // The adapter decides whether this position may be dragged; the drag starts only when
            // it returns true.
            if (adapter.onItemDrag(adapterPosition)) {
                ((DragRecyclerView) recyclerView).startDrag(adapterPosition);
            }
        }

        @Override
        public void onItemClick(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int adapterPosition, float x, float y) {
            // Without a listener a click does nothing and the dialog stays open. With one, the
            // dismiss below also runs onDismiss, which may save the order as well.
            if (mListener != null) {
                StudyGoodsCategoryAdapter.StduyGoodsCategoryViewHolder holder = (StudyGoodsCategoryAdapter.StduyGoodsCategoryViewHolder) viewHolder;
                mListener.onItemClick(holder.getData());
                dismiss();
            }
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both adjust buttons pass the ids and the full category list as JSON to the study-plan
        // screen, then close this dialog.
        if (id == R.id.sc_tv_adjust_prepare_exam_plan1 || id == R.id.sc_tv_adjust_prepare_exam_plan2) {
            ChooseFitStudyParams params = new ChooseFitStudyParams();
            params.setSecondCategoryId(mSecondCategoryId);
            params.setGoodsId(mGoodsId);
            params.setOrderId(mOrderId);
            params.setScGoodsProductCategoryStr(new Gson().toJson(mTotalDatas));
            ChooseFitStudyPlanActivity.start(getActivity(), params);
            dismiss();
        } else if (id == R.id.sc_iv_subject_mar_close) {
            dismiss();
        }
    }

    /**
     * Implemented by the host: onSaveCategorys receives the joined list and current category id on
     * dismiss, and onItemClick receives a tapped selected category.
     */
    public interface CategoryClickListener {

        public void onSaveCategorys(List<SCGoodsProductCategorySort> categorys, Long curCategoryId);

        public void onItemClick(SCGoodsProductCategorySort data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The isRegistered check keeps this safe to run when registration did not happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (mSimpleDiskLruCache != null) {
            mSimpleDiskLruCache.close();
            // Clearing the reference means a later onDestroyView will not close the cache a second
            // time.
            mSimpleDiskLruCache = null;
        }
    }

    /**
     * EventBus delivers each posted LogicMessage to this method by its name and parameter type
     * while the fragment is registered.
     */
    public void onEvent(LogicMessage message) {
        switch (message.type) {
            case ON_STUDY_PLAN_CATRGORIES_CHANGE:
                if (getActivity() != null) {
                }
                break;
            default:
                break;
        }
    }
}
