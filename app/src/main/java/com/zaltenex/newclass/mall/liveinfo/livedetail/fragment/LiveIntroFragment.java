/*
 * Shows one live lesson's detail as a three-row list and keeps the booking button and the
 * teacher's follow state current. onCreate reads the lesson from the arguments, attaches the
 * follow presenter and registers on EventBus, and onDestroy undoes these. buildItems keeps the
 * booking and teacher models in fields so onEvent and the follow callbacks can change them and
 * refresh their rows in place. The lesson bean is shared state: onEvent marks it booked, and
 * onSubscribeClick reads it again on each tap.
 */
package com.zaltenex.newclass.mall.liveinfo.livedetail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.discover.entity.ArticleAuthor;
import com.edu24.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.edu24.data.server.liveinfo.entity.LiveDetailTeacherBeanInfo;
import com.edu24.data.server.liveinfo.entity.SubscribeBean;
import com.lorlanex.android.livesubscribe.OnLiveSubscribeClickImpl;
import com.lorlanex.android.platform.model.Visitable;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.zaltenex.newclass.base.AppBaseFragment;
import com.zaltenex.newclass.mall.databinding.MallLiveFragmentIntroBinding;
import com.zaltenex.newclass.mall.liveinfo.livedetail.adapter.GoodsLiveDetailAdapter;
import com.zaltenex.newclass.mall.liveinfo.livedetail.follow.AuthorFollowActionPresenter;
import com.zaltenex.newclass.mall.liveinfo.livedetail.follow.FollowActionContract;
import com.zaltenex.newclass.mall.liveinfo.livedetail.viewholder.intro.LiveIntroModel;
import com.zaltenex.newclass.mall.liveinfo.livedetail.viewholder.subscribe.LiveSubscribeModel;
import com.zaltenex.newclass.mall.liveinfo.livedetail.viewholder.teacher.LiveTeacherModel;
import com.zaltenex.newclass.mall.stat.LiveBehaviorDetails;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The 简介 tab of the live detail page: the booking row (time, 预约直播, share), the teacher row
 * (avatar, follow) and the introduction, in one list.
 */
public class LiveIntroFragment extends AppBaseFragment implements FollowActionContract.View {
    /**
     * Argument key used both by newInstance and by onCreate.
     */
    private static final String EXTRA_LIVE_DETAIL = "extra_goods_live_detail";

    /**
     * Null when no arguments were set. The list then stays empty and onEvent ignores every
     * message.
     */
    private GoodsLiveDetailBean mGoodsLiveDetailBean;
    private LiveBehaviorDetails liveBehaviorDetails;
    /**
     * Its success and failure results come back through the onFollow and onUnFollow callbacks
     * below.
     */
    private AuthorFollowActionPresenter<FollowActionContract.View> followPresenter;
    private GoodsLiveDetailAdapter mAdapter;
    /**
     * Kept so refreshItem can find these exact objects in the adapter's data by indexOf. They are
     * replaced each time buildItems runs.
     */
    private LiveSubscribeModel mSubscribeModel;
    private LiveTeacherModel mTeacherModel;
    /**
     * Created on the first booking tap and reused afterwards, with only its bean replaced.
     */
    private OnLiveSubscribeClickImpl mOnLiveSubscribeClickImpl;

    public static LiveIntroFragment newInstance(GoodsLiveDetailBean goodsLiveDetailBean) {
        LiveIntroFragment fragment = new LiveIntroFragment();
        Bundle bundle = new Bundle();
        // Stored as a Serializable argument, so the bean is restored with the fragment's arguments
        // when the system recreates it.
        bundle.putSerializable(EXTRA_LIVE_DETAIL, goodsLiveDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setLiveBehaviorDetails(LiveBehaviorDetails liveBehaviorDetails) {
        this.liveBehaviorDetails = liveBehaviorDetails;
    }

    public LiveBehaviorDetails getLiveBehaviorDetails() {
        return liveBehaviorDetails;
    }

    public AuthorFollowActionPresenter<FollowActionContract.View> getFollowPresenter() {
        return followPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mGoodsLiveDetailBean = (GoodsLiveDetailBean) getArguments().getSerializable(EXTRA_LIVE_DETAIL);
        }
        followPresenter = new AuthorFollowActionPresenter<>(DataApiFactory.getInstance().getDiscoverApi());
        followPresenter.onAttach(this);
        // Must stay paired with the unregister in onDestroy. Registering makes onEvent receive
        // LogicMessage posts.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MallLiveFragmentIntroBinding binding = MallLiveFragmentIntroBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new GoodsLiveDetailAdapter(getContext());
        binding.recyclerView.setAdapter(mAdapter);
        if (mGoodsLiveDetailBean != null) {
            // Runs on every view creation, so each new view gets fresh models and the fields point
            // at the rows currently shown.
            mAdapter.setData(buildItems(mGoodsLiveDetailBean));
        }
        return binding.getRoot();
    }

    /**
     * Rows go in a fixed order: booking, teacher, then the introduction only when its text is
     * non-empty. For example, a null or empty introduce yields two rows. The listeners get the
     * list being filled, which is complete by the time any click happens.
     */
    private List<Visitable> buildItems(GoodsLiveDetailBean bean) {
        List<Visitable> list = new ArrayList<>();
        mSubscribeModel = new LiveSubscribeModel(bean.startTime, bean.endTime, bean.isSubscribe(),
                new SubscribeClickListener(bean, list, this), new ShareClickListener(list, this));
        list.add(mSubscribeModel);
        LiveDetailTeacherBeanInfo teacher = new LiveDetailTeacherBeanInfo();
        teacher.teacherName = bean.teacherName;
        teacher.teacherPic = bean.teacherPic;
        teacher.teacherDesc = bean.teacherDesc;
        // The same ArticleAuthor object as the bean's, not a copy, so setTeacherFollowed changes
        // the bean's author too.
        teacher.author = bean.articleAuthor;
        mTeacherModel = new LiveTeacherModel(teacher, new TeacherClickListener(list, this));
        list.add(mTeacherModel);
        if (!TextUtils.isEmpty(bean.introduce)) {
            list.add(new LiveIntroModel(bean.introduce));
        }
        return list;
    }

    /** 预约直播 / 进入直播 on the booking row, the same way the live lists book a lesson. */
    void onSubscribeClick(GoodsLiveDetailBean bean) {
        // Built afresh from the bean on each tap, so a booking recorded by onEvent is seen on the
        // next tap. Note the renamed fields: classId goes to roomId and lessonId to lastLessonId.
        SubscribeBean subscribeBean = new SubscribeBean();
        subscribeBean.startTime = bean.startTime;
        subscribeBean.endTime = bean.endTime;
        subscribeBean.liveId = bean.id;
        subscribeBean.isSubscribe = bean.isSubscribe();
        subscribeBean.isFree = bean.isFree();
        subscribeBean.isSummit = bean.isSummit();
        subscribeBean.lessonName = bean.liveTheme;
        subscribeBean.topId = bean.topId;
        subscribeBean.sid = bean.sid;
        subscribeBean.teacherId = bean.teacherId;
        subscribeBean.teacherName = bean.teacherName;
        subscribeBean.cname = bean.cname;
        subscribeBean.lastLessonId = bean.lessonId;
        subscribeBean.secondCategoryId = bean.secondCategoryId;
        subscribeBean.secondCategoryName = bean.secondCategoryName;
        subscribeBean.categoryId = bean.categoryId;
        subscribeBean.categoryName = bean.categoryName;
        subscribeBean.liveLessonId = bean.liveLessonId;
        subscribeBean.liveLessonName = bean.liveLessonName;
        subscribeBean.roomId = bean.classId;
        subscribeBean.liveProductId = bean.liveProductId;
        subscribeBean.belongPage = "直播详情页";
        subscribeBean.seatNum = bean.getBelongSeatNum();
        if (mOnLiveSubscribeClickImpl == null) {
            mOnLiveSubscribeClickImpl = new OnLiveSubscribeClickImpl(getActivity(), getActivity(), subscribeBean, getCompositeSubscription());
        } else {
            mOnLiveSubscribeClickImpl.setSubscribeBean(subscribeBean);
        }
        // Runs against whichever bean was just set, so a reused handler never acts on stale
        // booking data.
        mOnLiveSubscribeClickImpl.onLiveStatusImplClick();
    }

    /** A booking of this page's live, made here or elsewhere, turns the button to 已预约. */
    public void onEvent(LogicMessage msg) {
        // Acts only on the refresh type with an Integer liveId equal to this lesson's id. A liveId
        // of any other type, such as a Long, is ignored.
        if (msg.type == LogicType.ON_REFRESH_LIVE_SUBSCRIBE_STATE && mGoodsLiveDetailBean != null
                && mSubscribeModel != null && msg.get("liveId") instanceof Integer
                && (Integer) msg.get("liveId") == mGoodsLiveDetailBean.id) {
            // The bean is updated along with the model, so a later booking tap sends the booked
            // state.
            mGoodsLiveDetailBean.isSubscribe = 1;
            mSubscribeModel.setSubscribed(true);
            // A null payload asks for a full rebind of the booking row.
            refreshItem(mSubscribeModel, null);
        }
    }

    private void refreshItem(Visitable item, Object payload) {
        if (mAdapter == null) {
            return;
        }
        // indexOf gives -1 when the model is no longer in the adapter's data, and then nothing is
        // notified.
        int position = mAdapter.getDatas().indexOf(item);
        if (position >= 0) {
            mAdapter.notifyItemChanged(position, payload);
        }
    }

    private void setTeacherFollowed(boolean followed) {
        // A teacher without an author record has no follow state, so success callbacks then change
        // nothing.
        ArticleAuthor author = mTeacherModel != null ? mTeacherModel.getLiveDetailTeacherBeanInfo().author : null;
        if (author != null) {
            author.setIsAttend(followed ? 1 : 0);
            // The payload lets the teacher row's holder rebind only the follow state instead of
            // the whole row.
            refreshItem(mTeacherModel, "refresh_follow_state");
        }
    }

    @Override
    public void onFollowAuthorSuccess(long authorId) {
        setTeacherFollowed(true);
    }

    @Override
    public void onFollowAuthorFail(@NonNull Throwable throwable) {
        // Only a message is shown. The follow state stays as it was.
        ToastUtil.showMessage(getActivity(), throwable.getMessage());
    }

    @Override
    public void onUnFollowAuthorSuccess(long authorId) {
        setTeacherFollowed(false);
    }

    @Override
    public void onUnFollowAuthorFail(@NonNull Throwable throwable) {
        ToastUtil.showMessage(getActivity(), throwable.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors onCreate: the presenter is detached and the EventBus registration removed, so no
        // callbacks reach a destroyed fragment.
        followPresenter.onDetach();
        EventBus.getDefault().unregister(this);
    }
}
