/*
 * Wraps the views of the activity_new_cspro_home layout in one object, so callers use typed fields
 * instead of repeated findViewById calls. The two inflate overloads create the view tree from the
 * layout and then hand its root to bind. bind looks up every required child by resource ID in a
 * fixed order, throws on the first one that is absent, and otherwise passes all of them to the
 * private constructor. The constructor stores each reference in a final field, and getRoot returns
 * the top ConstraintLayout. Once an instance exists, every field points at a live view inside that
 * root.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.platform.widgets.CommonDataStatusView;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.studycenter.R;

/**
 * All view fields are public and final, and no method here reassigns them. A binding therefore
 * stays tied to the one view tree it was built from; binding a fresh tree needs a new instance
 * from bind or inflate.
 */
public final class ActivityNewCsproHomeBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot. It is the same object that was passed to
     * bind, so its ConstraintLayout type rests on the cast made there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ConstraintLayout clAddTeacherWeChat;

    @NonNull
    public final ConstraintLayout clRightMore;

    @NonNull
    public final ConstraintLayout clTopIcon;

    /**
     * In ConstraintLayout, changing the visibility of a Group applies it to every view the group
     * references. Toggling this field shows or hides that whole set at once, and the layout
     * resource decides which views are in the set.
     */
    @NonNull
    public final Group csproHomeGroupEbook;

    @NonNull
    public final Group csproHomeGroupFaq;

    @NonNull
    public final ConstraintLayout goodsInfoLayout;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView iconBack;

    @NonNull
    public final ImageView ivCsproToolbarMore;

    @NonNull
    public final ImageView ivEbook;

    @NonNull
    public final ImageView ivHomeDownload;

    @NonNull
    public final ImageView ivHomeFaq;

    @NonNull
    public final ImageView ivHomeQuestionSet;

    @NonNull
    public final ImageView ivHomeRecord;

    @NonNull
    public final ImageView ivTitleCenterImage;

    @NonNull
    public final CoordinatorLayout mainContent;

    @NonNull
    public final LinearLayout noOpenView;

    @NonNull
    public final CommonDataStatusView statusView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ConstraintLayout titleBar;

    @NonNull
    public final TextView tvCsproAddClass;

    @NonNull
    public final TextView tvDownloadText;

    @NonNull
    public final TextView tvEbook;

    @NonNull
    public final TextView tvExamTime;

    @NonNull
    public final TextView tvFaqText;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvQuestionSetText;

    @NonNull
    public final TextView tvRecordText;

    /**
     * These click targets are declared as plain View. bind then accepts any view class under these
     * IDs, but only View methods are available here unless the caller casts.
     */
    @NonNull
    public final View vDownloadClick;

    @NonNull
    public final View vEbookClick;

    @NonNull
    public final View vFaqClick;

    @NonNull
    public final View vQuestionSetClick;

    @NonNull
    public final View vRecordClick;

    @NonNull
    public final View vSlideUp;

    @NonNull
    public final CanvasView viewRedDownload;

    @NonNull
    public final CanvasView viewRedFaqSet;

    @NonNull
    public final HackyViewPager viewpager;

    private ActivityNewCsproHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull ConstraintLayout clAddTeacherWeChat,
            @NonNull ConstraintLayout clRightMore, @NonNull ConstraintLayout clTopIcon,
            @NonNull Group csproHomeGroupEbook, @NonNull Group csproHomeGroupFaq,
            @NonNull ConstraintLayout goodsInfoLayout, @NonNull ConstraintLayout header,
            @NonNull ImageView iconBack, @NonNull ImageView ivCsproToolbarMore,
            @NonNull ImageView ivEbook, @NonNull ImageView ivHomeDownload,
            @NonNull ImageView ivHomeFaq, @NonNull ImageView ivHomeQuestionSet,
            @NonNull ImageView ivHomeRecord, @NonNull ImageView ivTitleCenterImage,
            @NonNull CoordinatorLayout mainContent, @NonNull LinearLayout noOpenView,
            @NonNull CommonDataStatusView statusView, @NonNull TabLayout tabLayout,
            @NonNull ConstraintLayout titleBar, @NonNull TextView tvCsproAddClass,
            @NonNull TextView tvDownloadText, @NonNull TextView tvEbook,
            @NonNull TextView tvExamTime, @NonNull TextView tvFaqText,
            @NonNull TextView tvGoodsName, @NonNull TextView tvQuestionSetText,
            @NonNull TextView tvRecordText, @NonNull View vDownloadClick,
            @NonNull View vEbookClick, @NonNull View vFaqClick,
            @NonNull View vQuestionSetClick, @NonNull View vRecordClick, @NonNull View vSlideUp,
            @NonNull CanvasView viewRedDownload, @NonNull CanvasView viewRedFaqSet,
            @NonNull HackyViewPager viewpager) {
        // Each assignment stores a reference to a view already in the hierarchy, not a copy. Text,
        // visibility or listeners set through these fields act directly on what is on screen.
        this.rootView = rootView;
        this.appbar = appbar;
        this.clAddTeacherWeChat = clAddTeacherWeChat;
        this.clRightMore = clRightMore;
        this.clTopIcon = clTopIcon;
        this.csproHomeGroupEbook = csproHomeGroupEbook;
        this.csproHomeGroupFaq = csproHomeGroupFaq;
        this.goodsInfoLayout = goodsInfoLayout;
        this.header = header;
        this.iconBack = iconBack;
        this.ivCsproToolbarMore = ivCsproToolbarMore;
        this.ivEbook = ivEbook;
        this.ivHomeDownload = ivHomeDownload;
        this.ivHomeFaq = ivHomeFaq;
        this.ivHomeQuestionSet = ivHomeQuestionSet;
        this.ivHomeRecord = ivHomeRecord;
        this.ivTitleCenterImage = ivTitleCenterImage;
        this.mainContent = mainContent;
        this.noOpenView = noOpenView;
        this.statusView = statusView;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.tvCsproAddClass = tvCsproAddClass;
        this.tvDownloadText = tvDownloadText;
        this.tvEbook = tvEbook;
        this.tvExamTime = tvExamTime;
        this.tvFaqText = tvFaqText;
        this.tvGoodsName = tvGoodsName;
        this.tvQuestionSetText = tvQuestionSetText;
        this.tvRecordText = tvRecordText;
        this.vDownloadClick = vDownloadClick;
        this.vEbookClick = vEbookClick;
        this.vFaqClick = vFaqClick;
        this.vQuestionSetClick = vQuestionSetClick;
        this.vRecordClick = vRecordClick;
        this.vSlideUp = vSlideUp;
        this.viewRedDownload = viewRedDownload;
        this.viewRedFaqSet = viewRedFaqSet;
        this.viewpager = viewpager;
    }

    /**
     * Returns exactly the view given to bind. A caller can pass it to Activity.setContentView or
     * add it to a container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. Because no parent is given, the inflater cannot
     * build LayoutParams for the root from its layout attributes; the caller or the container that
     * later receives the root supplies them.
     */
    @NonNull
    public static ActivityNewCsproHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is optional and only matters for LayoutParams and for attaching. With a non-null
     * parent and attachToParent false, the root gets LayoutParams fitted to that parent but is
     * left for the caller to add.
     */
    @NonNull
    public static ActivityNewCsproHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always passed as false, so inflate returns the layout's own root rather
        // than the parent. That root is the view bind needs, whatever the caller asked for.
        View root = inflater.inflate(R.layout.activity_new_cspro_home, parent, false);
        // When attachToParent is true, parent must be non-null; with a null parent the addView
        // call below throws NullPointerException. Attaching here, rather than inside inflate,
        // keeps the returned view equal to the layout root in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView. If a required view is missing, the exception is
        // thrown with the root already added to the parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all the IDs below, not only on a root made by inflate.
     * For example, it can be called on a view that was inflated elsewhere from the same layout.
     * rootView must be a ConstraintLayout, or the cast before construction throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityNewCsproHomeBinding bind(@NonNull View rootView) {
        // Each lookup records the field name of the view before checking it, so the
        // exception below can name the first missing view.
        String missingId;
        // A labeled block instead of nested ifs. Any break jumps straight past the return to the
        // throw at the end, so the method either returns a complete binding or throws; it never
        // returns a partial one.
        missingView: {
            // findViewById searches rootView and all its descendants and returns null when no view
            // has the ID. A view of the wrong class under a matching ID would fail in the
            // assignment with ClassCastException, not in the null check.
            missingId = "appbar";
            AppBarLayout appbar = rootView.findViewById(R.id.appbar);
            if (appbar == null) {
                break missingView;
            }

            missingId = "clAddTeacherWeChat";
            // Only missingId uses the Java field name. The lookup uses the resource name, which
            // differs in spelling here, so the exception message names this view as
            // clAddTeacherWeChat and not by its resource name.
            ConstraintLayout clAddTeacherWeChat = rootView.findViewById(R.id.cl_add_teacher_WeChat);
            if (clAddTeacherWeChat == null) {
                break missingView;
            }

            missingId = "clRightMore";
            ConstraintLayout clRightMore = rootView.findViewById(R.id.cl_right_more);
            if (clRightMore == null) {
                break missingView;
            }

            missingId = "clTopIcon";
            ConstraintLayout clTopIcon = rootView.findViewById(R.id.cl_top_icon);
            if (clTopIcon == null) {
                break missingView;
            }

            missingId = "csproHomeGroupEbook";
            Group csproHomeGroupEbook = rootView.findViewById(R.id.cspro_home_group_ebook);
            if (csproHomeGroupEbook == null) {
                break missingView;
            }

            missingId = "csproHomeGroupFaq";
            Group csproHomeGroupFaq = rootView.findViewById(R.id.cspro_home_group_faq);
            if (csproHomeGroupFaq == null) {
                break missingView;
            }

            missingId = "goodsInfoLayout";
            ConstraintLayout goodsInfoLayout = rootView.findViewById(R.id.goods_info_layout);
            if (goodsInfoLayout == null) {
                break missingView;
            }

            missingId = "header";
            ConstraintLayout header = rootView.findViewById(R.id.header);
            if (header == null) {
                break missingView;
            }

            missingId = "iconBack";
            ImageView iconBack = rootView.findViewById(R.id.icon_back);
            if (iconBack == null) {
                break missingView;
            }

            missingId = "ivCsproToolbarMore";
            ImageView ivCsproToolbarMore = rootView.findViewById(R.id.iv_cspro_toolbar_more);
            if (ivCsproToolbarMore == null) {
                break missingView;
            }

            missingId = "ivEbook";
            ImageView ivEbook = rootView.findViewById(R.id.iv_ebook);
            if (ivEbook == null) {
                break missingView;
            }

            missingId = "ivHomeDownload";
            ImageView ivHomeDownload = rootView.findViewById(R.id.iv_home_download);
            if (ivHomeDownload == null) {
                break missingView;
            }

            missingId = "ivHomeFaq";
            ImageView ivHomeFaq = rootView.findViewById(R.id.iv_home_faq);
            if (ivHomeFaq == null) {
                break missingView;
            }

            missingId = "ivHomeQuestionSet";
            ImageView ivHomeQuestionSet = rootView.findViewById(R.id.iv_home_question_set);
            if (ivHomeQuestionSet == null) {
                break missingView;
            }

            missingId = "ivHomeRecord";
            ImageView ivHomeRecord = rootView.findViewById(R.id.iv_home_record);
            if (ivHomeRecord == null) {
                break missingView;
            }

            missingId = "ivTitleCenterImage";
            ImageView ivTitleCenterImage = rootView.findViewById(R.id.iv_title_center_image);
            if (ivTitleCenterImage == null) {
                break missingView;
            }

            missingId = "mainContent";
            CoordinatorLayout mainContent = rootView.findViewById(R.id.main_content);
            if (mainContent == null) {
                break missingView;
            }

            missingId = "noOpenView";
            LinearLayout noOpenView = rootView.findViewById(R.id.no_open_view);
            if (noOpenView == null) {
                break missingView;
            }

            // The checks run in declaration order and stop at the first failure. If both
            // statusView and viewpager were absent, the message would name statusView, and
            // viewpager would never be looked up.
            missingId = "statusView";
            CommonDataStatusView statusView = rootView.findViewById(R.id.status_view);
            if (statusView == null) {
                break missingView;
            }

            missingId = "tabLayout";
            TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
            if (tabLayout == null) {
                break missingView;
            }

            missingId = "titleBar";
            ConstraintLayout titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingView;
            }

            missingId = "tvCsproAddClass";
            TextView tvCsproAddClass = rootView.findViewById(R.id.tv_cspro_add_class);
            if (tvCsproAddClass == null) {
                break missingView;
            }

            missingId = "tvDownloadText";
            TextView tvDownloadText = rootView.findViewById(R.id.tv_download_text);
            if (tvDownloadText == null) {
                break missingView;
            }

            missingId = "tvEbook";
            TextView tvEbook = rootView.findViewById(R.id.tv_ebook);
            if (tvEbook == null) {
                break missingView;
            }

            missingId = "tvExamTime";
            TextView tvExamTime = rootView.findViewById(R.id.tv_exam_time);
            if (tvExamTime == null) {
                break missingView;
            }

            missingId = "tvFaqText";
            TextView tvFaqText = rootView.findViewById(R.id.tv_faq_text);
            if (tvFaqText == null) {
                break missingView;
            }

            missingId = "tvGoodsName";
            TextView tvGoodsName = rootView.findViewById(R.id.tv_goods_name);
            if (tvGoodsName == null) {
                break missingView;
            }

            missingId = "tvQuestionSetText";
            TextView tvQuestionSetText = rootView.findViewById(R.id.tv_question_set_text);
            if (tvQuestionSetText == null) {
                break missingView;
            }

            missingId = "tvRecordText";
            TextView tvRecordText = rootView.findViewById(R.id.tv_record_text);
            if (tvRecordText == null) {
                break missingView;
            }

            missingId = "vDownloadClick";
            View vDownloadClick = rootView.findViewById(R.id.v_download_click);
            if (vDownloadClick == null) {
                break missingView;
            }

            missingId = "vEbookClick";
            View vEbookClick = rootView.findViewById(R.id.v_ebook_click);
            if (vEbookClick == null) {
                break missingView;
            }

            missingId = "vFaqClick";
            View vFaqClick = rootView.findViewById(R.id.v_faq_click);
            if (vFaqClick == null) {
                break missingView;
            }

            missingId = "vQuestionSetClick";
            View vQuestionSetClick = rootView.findViewById(R.id.v_question_set_click);
            if (vQuestionSetClick == null) {
                break missingView;
            }

            missingId = "vRecordClick";
            View vRecordClick = rootView.findViewById(R.id.v_record_click);
            if (vRecordClick == null) {
                break missingView;
            }

            missingId = "vSlideUp";
            View vSlideUp = rootView.findViewById(R.id.v_slide_up);
            if (vSlideUp == null) {
                break missingView;
            }

            missingId = "viewRedDownload";
            CanvasView viewRedDownload = rootView.findViewById(R.id.view_red_download);
            if (viewRedDownload == null) {
                break missingView;
            }

            missingId = "viewRedFaqSet";
            CanvasView viewRedFaqSet = rootView.findViewById(R.id.view_red_faq_set);
            if (viewRedFaqSet == null) {
                break missingView;
            }

            // This is the final lookup. Reaching the return below means all 38 child views were
            // found.
            missingId = "viewpager";
            HackyViewPager viewpager = rootView.findViewById(R.id.viewpager);
            if (viewpager == null) {
                break missingView;
            }

            // rootView is cast here, only after every child lookup has succeeded. A root of the
            // wrong type therefore surfaces as a ClassCastException, and only when all children
            // are present.
            return new ActivityNewCsproHomeBinding((ConstraintLayout) rootView, appbar,
                    clAddTeacherWeChat, clRightMore, clTopIcon, csproHomeGroupEbook,
                    csproHomeGroupFaq, goodsInfoLayout, header, iconBack, ivCsproToolbarMore,
                    ivEbook, ivHomeDownload, ivHomeFaq, ivHomeQuestionSet, ivHomeRecord,
                    ivTitleCenterImage, mainContent, noOpenView, statusView, tabLayout, titleBar,
                    tvCsproAddClass, tvDownloadText, tvEbook, tvExamTime, tvFaqText, tvGoodsName,
                    tvQuestionSetText, tvRecordText, vDownloadClick, vEbookClick, vFaqClick,
                    vQuestionSetClick, vRecordClick, vSlideUp, viewRedDownload, viewRedFaqSet,
                    viewpager);
        }
        // missingId still holds the name set just before the failed lookup. For example, a layout
        // without tab_layout produces "Missing required view with ID: tabLayout". The exception
        // type is NullPointerException, not a checked exception, so callers need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
