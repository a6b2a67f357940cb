/*
 * Shows one product's question sets as a strip of category tabs above a swipeable pager. A radio
 * group and the pager keep each other in step: the pages are a practice record, a wrong-question
 * set and a favourites book. The chosen category's ids are copied into fields, and each page
 * fragment is built from them; switching tabs removes all page fragments so the pager rebuilds
 * them for the new category. The wrong-question page also offers an auto-remove setting popup,
 * which works through the presenter. A one-time guide appears when a data-success message arrives
 * over EventBus, which is registered in onCreate and unregistered in onDestroy.
 */
package com.zaltenex.newclass.cspro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.edu24.data.DataApiFactory;
import com.edu24.data.server.cspro.entity.CSProChapterKnowledge;
import com.edu24.data.server.cspro.response.CSProCategoryRes;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.cspro.presenter.CSProTopicSetContract;
import com.zaltenex.newclass.cspro.presenter.CSProTopicSetPresenter;
import com.zaltenex.newclass.cspro.questionset.CSProTopicSetFragment;
import com.zaltenex.newclass.cspro.questionset.CSProUserKnowledgeFragment;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.storage.PrefStore;
import com.zaltenex.newclass.studycenter.homework.widget.QuestionErrorSettingWindow;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.ImageUtil;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.platform.widgets.flowlayout.TagView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;
import com.yy.android.educommon.widget.GuidePedometer;
import com.yy.android.educommon.widget.GuideWindow;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the presenter's view, but only onAutoRemoveState and getCompositeSubscription do any
 * work here.
 */
public class CSProTopicSetActivity extends AppBaseActivity implements CSProTopicSetContract.View {
    private static final String TAG = "CSProTopicSetActivity";

    private TextView titleTv;
    private HackyViewPager mViewpager;
    private ImageView mFlBack;
    private LinearLayout mRootView;
    private RadioGroup mRadioGroup;
    private TextView mSettingTv;
    private TabLayout mTabLayout;

    /**
     * These ids and names are passed to every page fragment; they are overwritten from the chosen
     * category in setCurCategoryIndex.
     */
    private int categoryId = 0;
    private int goodsId = 0;
    private long prodcutId = 0;
    private int secondCategoryId = 0;

    private String goodsName;
    private String secondCategoryName;
    private String categoryName;

    private ArrayList<CSProCategoryRes.CSProCategory> mCategoryList = new ArrayList<>();
    /**
     * Starts at -1 so the first setCurCategoryIndex call always loads a category, even for index
     * 0.
     */
    private int curCategoryIndex = -1;

    /**
     * Current page index, which equals the tag of the checked radio button ("0", "1" or "2").
     */
    private int mTabIndex = 0;
    private CSProTopicSetPageAdapter topicSetPageAdapter;
    private String titles[];

    private QuestionErrorSettingWindow questionSettingWindow;

    private CSProTopicSetPresenter mCSProTopicSetPresenter;

    private TagFlowLayout mCurrentSelectedLayout;

    /**
     * Launch helper that puts the goods id, goods name, selected tab index and category list into
     * the intent. The list is cast to ArrayList, so it must be one at runtime. Product and
     * second-category extras are not set here; onCreate fills them from the chosen category
     * instead.
     */
    public static void start(Context context, int goodsId, int selectCategoryIndex,
                             String goodsName, List<CSProCategoryRes.CSProCategory> csProCategories) {
        Intent starter = new Intent(context, CSProTopicSetActivity.class);
        starter.putExtra("intent_tab_index", selectCategoryIndex);
        starter.putExtra("intent_goods_id", goodsId);
        starter.putExtra("intent_goods_name", goodsName);
        starter.putParcelableArrayListExtra("intent_categorys", (ArrayList) csProCategories);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cspro_topic_set);

        // Registered before any data loads so the data-success event that triggers the guide is
        // not missed.
        EventBus.getDefault().register(this);

        // Must run first, because every view field used below is assigned here.
        bindView();

        Intent intent = getIntent();
        if (intent != null) {
            int selectIndex = intent.getIntExtra("intent_tab_index", 0);
            goodsId = intent.getIntExtra("intent_goods_id", 0);
            prodcutId = intent.getLongExtra("intent_product_id", 0);
            secondCategoryId = intent.getIntExtra("intent_second_category_id", 0);
            goodsName = intent.getStringExtra("intent_goods_name");
            secondCategoryName = intent.getStringExtra("intent_second_category_name");
            // size() is called on this list right away, so the starter must always supply it.
            mCategoryList = getIntent().getParcelableArrayListExtra("intent_categorys");
            // Runs before the tabs and the adapter exist, so the category fields are filled before
            // any page fragment is created. For example, selectIndex 2 moves curCategoryIndex from
            // -1 to 2 and copies category 2's ids.
            setCurCategoryIndex(selectIndex);
            int len = mCategoryList.size();
            for (int i = 0; i < len; i++) {
                TabLayout.Tab tab = mTabLayout.newTab().setText(mCategoryList.get(i).getCategoryAliasOrName());
                mTabLayout.addTab(tab);
                if (i == selectIndex) {
                    tab.select();
                }
                // Gives each tab an 8dp right margin to space the strip.
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.view.getLayoutParams();
                p.setMargins(0, 0, DisplayUtils.dip2px(this, 8), 0);
            }

            // The listener is attached after the tab loop, so selecting the chosen tab there does
            // not call setCurCategoryIndex.
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Updates the category fields, then drops every page fragment. Because
                    // getItemPosition returns POSITION_NONE, the pager rebuilds the pages through
                    // getItem with the new ids.
                    setCurCategoryIndex(tab.getPosition());
                    topicSetPageAdapter.removeAll();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

        // getCount reads titles, so this must be set before the adapter is attached.
        titles = getResources().getStringArray(R.array.cspro_item_topicsset_type);
        topicSetPageAdapter = new CSProTopicSetPageAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(topicSetPageAdapter);
        // Keeps up to three pages on each side alive, so the few pages here are not destroyed
        // while swiping.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setCurrentItem(mTabIndex);

        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A radio change sets mTabIndex before it moves the pager, so when that move calls
                // back here the values already match and nothing is re-checked. Only a swipe
                // reaches the check, which finds the radio button tagged with the page number.
                if (mTabIndex != position) {
                    mRadioGroup.check(mRadioGroup.findViewWithTag(position + "").getId());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton radioButton = (RadioButton) findViewById(group.getCheckedRadioButtonId());

                // The button's tag string is parsed as the page index, such as "1" giving 1.
                mTabIndex = Integer.valueOf(radioButton.getTag().toString());
                mViewpager.setCurrentItem(mTabIndex);

                // The setting button is hidden first and shown again only on page 1, the
                // wrong-question set.
                mSettingTv.setVisibility(View.GONE);
                if (mTabIndex == 0) {
                    titleTv.setText("做题记录");
                } else if (mTabIndex == 1) {
                    titleTv.setText("错题集");
                    mSettingTv.setVisibility(View.VISIBLE);
                } else {
                    titleTv.setText("收藏本");
                }
            }
        });

        // Used only from the setting popup and its callbacks, which cannot run before this point.
        mCSProTopicSetPresenter = new CSProTopicSetPresenter(this, DataApiFactory.getInstance().getCSProApi());

        // A view keeps one click listener, so this replaces the one set in bindView and the
        // setting button opens the popup.
        mSettingTv.setOnClickListener(v -> {
            showSetting();
        });

        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#5A82FF"));
        int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
        // Pushes the content below the status bar by its height. The root view's parent must be a
        // FrameLayout for this cast to work.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRootView.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
    }

    /**
     * Unchecks each child tag view and tells the adapter about each index. It assumes the layout
     * has as many children as the adapter has items.
     */
    private void cleanSelect(TagFlowLayout mFlowLayout) {
        TagAdapter adapter = mFlowLayout.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            TagView child = (TagView) mFlowLayout.getChildAt(i);
            child.setChecked(false);
            adapter.unSelected(i, child.getTagView());
        }
    }

    private void setCurCategoryIndex(int index) {
        // Nothing happens when the index is unchanged, so re-selecting the same category keeps the
        // fields as they are.
        if (curCategoryIndex != index) {
            curCategoryIndex = index;
            CSProCategoryRes.CSProCategory csProCategory = mCategoryList.get(curCategoryIndex);
            categoryId = csProCategory.getCategoryId();
            categoryName = csProCategory.getCategoryName();
            prodcutId = csProCategory.getProductId();
            secondCategoryId = csProCategory.getSecondCategoryId();
            secondCategoryName = csProCategory.getSecondCategoryName();
        }
    }

    @Override
    public void onShowProgressDialog() {

    }

    @Override
    public void onDismissProgressDialog() {

    }

    @Override
    public void setPresenter(CSProTopicSetContract.Presenter presenter) {

    }

    @Override
    public void onGetChapterTreeByTypeSuccess(List<CSProChapterKnowledge> csProChapterKnowledges) {
    }

    @Override
    public void onGetChapterTreeByTypeFailure(Throwable throwable) {

    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    /**
     * Under greenrobot EventBus naming, this method receives each LogicMessage on the main thread;
     * only the data-success type shows the guide.
     */
    public void onEventMainThread(LogicMessage message) {
        if (message.type == LogicType.CSPRO_TOPIC_SET_DATA_SUCCESS) {
            showGuide();
        }
    }

    protected void showGuide() {
        // The guide is shown once per install. The flag is saved before posting, so later events
        // return early even if this activity closes before the guide appears.
        if (PrefStore.getInstance().isShowCSProTopicSetGuide()) {
            return;
        } else {
            if (isFinishing()) {
                return;
            }
            if (mRootView == null) {
                return;
            }
            PrefStore.getInstance().setShowCSProTopicSetGuide();
            // Posting waits until the queued layout work on the UI thread is done, so the guide
            // can be placed against the laid-out root view.
            mRootView.post(new Runnable() {

                @Override
                public void run() {
                    GuideWindow.show(CSProTopicSetActivity.this, mRootView, new GuideWindow.GuideViewFactory() {

                        @Override
                        public View onCreateView(final GuidePedometer pedometer, int step) {
                            View view = null;
                            // Step 0's image advances to the next step on tap, and step 1's image
                            // ends the guide. Any other step gets a null view.
                            switch (step) {
                                case 0: {//第一步引导
                                    view = getLayoutInflater().inflate(R.layout.cspro_topic_set_guide_1, null);
                                    ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide);
                                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.cspro_topic_set_guide_1);
                                    ImageUtil.zoomGuideBitmap(CSProTopicSetActivity.this, ivGuide, bmp);
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            pedometer.onNext();
                                        }
                                    });
                                }
                                break;
                                case 1: {//第2步引导
                                    view = getLayoutInflater().inflate(R.layout.cspro_topic_set_guide_1, null);
                                    ImageView ivGuide = (ImageView) view.findViewById(R.id.iv_guide);
                                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.cspro_topic_set_guide_2);
                                    ImageUtil.zoomGuideBitmap(CSProTopicSetActivity.this, ivGuide, bmp);
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            pedometer.onComplete();
                                        }
                                    });
                                }
                                break;
                            }
                            return view;
                        }
                    });
                }
            });
        }
    }

    /**
     * The popup is created once. At that point it gets a listener that sends each toggle to the
     * presenter and to statistics, and the current auto-remove state is requested once. The answer
     * arrives in onAutoRemoveState. Later calls only show the popup again.
     */
    protected void showSetting() {
        if (questionSettingWindow == null) {
            questionSettingWindow = new QuestionErrorSettingWindow(this);
            questionSettingWindow.setOnSettingSelectListener(auto -> {
                mCSProTopicSetPresenter.openAtuoRemove(categoryId, prodcutId, auto);
                StatAgent.onQuestionIntellectManage(this, goodsId, goodsName, secondCategoryId,
                        secondCategoryName, categoryId, categoryName, auto);
            });
            mCSProTopicSetPresenter.autoRemoveState(categoryId, prodcutId);
        }
        questionSettingWindow.show(Gravity.BOTTOM);
    }

    @Override
    public void onAutoRemoveState(boolean auto) {
        // Saves the server's state so the popup can show it, then asks an existing popup to
        // refresh its checkbox.
        PrefStore.getInstance().setCSProTopicSetAutoSetting(auto);
        if (questionSettingWindow != null)
            questionSettingWindow.autoCheckoutChange();
    }

    private void onViewClicked() {
        finish();
    }

    private void onSettingClicked() {
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A pager adapter that remembers each page's fragment tag, so removeAll can find and remove
     * the live fragments.
     */
    public class CSProTopicSetPageAdapter extends FragmentPagerAdapter {
        private SparseArray<String> mFragmentTags;
        private FragmentManager fm;

        public CSProTopicSetPageAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
            mFragmentTags = new SparseArray<>();
        }

        @Override
        public Fragment getItem(int position) {
            return getItemFragment(position);
        }

        @Override
        public int getCount() {
            return (titles != null) ? titles.length : 0;
        }

        /**
         * FragmentPagerAdapter gives each fragment it adds a tag; that tag is recorded here by
         * position.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof Fragment) {
                // record the fragment tag here.
                Fragment fragment = (Fragment) obj;
                String tag = fragment.getTag();
                mFragmentTags.put(position, tag);
            }
            return obj;
        }

        @Nullable
        public Fragment getFragment(int position) {
            // Returns null for a position that was never instantiated or was already removed.
            String tag = mFragmentTags.get(position);
            if (TextUtils.isEmpty(tag)) {
                return null;
            }
            return getSupportFragmentManager().
                    findFragmentByTag(tag);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Tells the pager that no existing page keeps its place, so notifyDataSetChanged
            // destroys and re-instantiates every page.
            return POSITION_NONE;
        }

        /**
         * Clears the tag records and removes every page fragment in one transaction. commitNow
         * applies it right away, before notifyDataSetChanged. If an old fragment were still
         * present, instantiateItem would find it by its tag and reuse it with the previous
         * category's ids.
         */
        public void removeAll() {
            FragmentTransaction trans = fm.beginTransaction();
            for (int i = 0; i < titles.length; i++) {
                Fragment fragment = getFragment(i);
                mFragmentTags.remove(i);
                trans.remove(fragment);
            }
            trans.commitNow();
            notifyDataSetChanged();
        }
    }

    /**
     * Page 0 is the user-knowledge fragment. Pages 1 and 2 are the same topic-set fragment with
     * type 1 or 2. Every page gets the current category fields.
     */
    protected Fragment getItemFragment(int position) {
        if (position == 0) {
            return CSProUserKnowledgeFragment.newInstance(categoryId, goodsId, prodcutId, secondCategoryId,
                    goodsName, secondCategoryName, categoryName);
        }
        if (position == 1) {
            return CSProTopicSetFragment.newInstance(categoryId, goodsId, prodcutId, 1, secondCategoryId, goodsName, secondCategoryName, categoryName);
        }
        return CSProTopicSetFragment.newInstance(categoryId, goodsId, prodcutId, 2, secondCategoryId, goodsName, secondCategoryName, categoryName);
    }

    private void bindView() {
        this.titleTv = (TextView) findViewById(R.id.title_tv);
        this.mViewpager = (HackyViewPager) findViewById(R.id.viewpager);
        this.mFlBack = (ImageView) findViewById(R.id.fl_back);
        this.mRootView = (LinearLayout) findViewById(R.id.root_view);
        this.mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        this.mSettingTv = (TextView) findViewById(R.id.setting_tv);
        this.mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // The back icon just finishes the activity.
        mFlBack.setOnClickListener(v -> {
            onViewClicked();
        });
        mSettingTv.setOnClickListener(v -> {
            onSettingClicked();
        });
    }
}
