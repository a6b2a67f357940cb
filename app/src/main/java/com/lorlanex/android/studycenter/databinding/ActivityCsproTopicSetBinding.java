/*
 * Binds the topic-set layout, whose root is a LinearLayout, to eleven typed child references. The
 * inflate overloads load R.layout.activity_cspro_topic_set and call bind, which finds each child
 * by ID in a fixed order. bind returns a complete binding or throws a NullPointerException naming
 * the first absent child. The layout has a child with the ID root_view, so the top-level view is
 * held in a field named root, and bind renames its local to avoid clashing with its own parameter.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class ActivityCsproTopicSetBinding implements ViewBinding {
    /**
     * Named root because the name rootView belongs to the public field for R.id.root_view. getRoot
     * returns this field, not that one.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView flBack;

    @NonNull
    public final RadioButton radioBtn1;

    @NonNull
    public final RadioButton radioBtn2;

    @NonNull
    public final RadioButton radioBtn3;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * The view found under R.id.root_view. findViewById also checks the view it is called on, so
     * this is the same object as root only if the layout's outer element carries that ID.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView settingTv;

    @NonNull
    public final ImageView shadow;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final HackyViewPager viewpager;

    /**
     * Two LinearLayout parameters appear here, root first and rootView seventh. bind must keep
     * that order, because the compiler cannot catch a swap of arguments with the same type.
     */
    private ActivityCsproTopicSetBinding(@NonNull LinearLayout root, @NonNull ImageView flBack,
            @NonNull RadioButton radioBtn1, @NonNull RadioButton radioBtn2,
            @NonNull RadioButton radioBtn3, @NonNull RadioGroup radioGroup,
            @NonNull LinearLayout rootView, @NonNull TextView settingTv, @NonNull ImageView shadow,
            @NonNull TabLayout tabLayout, @NonNull TextView titleTv,
            @NonNull HackyViewPager viewpager) {
        this.root = root;
        this.flBack = flBack;
        this.radioBtn1 = radioBtn1;
        this.radioBtn2 = radioBtn2;
        this.radioBtn3 = radioBtn3;
        this.radioGroup = radioGroup;
        this.rootView = rootView;
        this.settingTv = settingTv;
        this.shadow = shadow;
        this.tabLayout = tabLayout;
        this.titleTv = titleTv;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCsproTopicSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCsproTopicSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root that bind expects. The parent
        // only supplies layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.activity_cspro_topic_set, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCsproTopicSetBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Each failed lookup records a field name and breaks to the throw after the block. A
        // complete pass returns from within the block.
        missingId: {
            id = R.id.fl_back;
            ImageView flBack = rootView.findViewById(id);
            if (flBack == null) {
                missingId = "flBack";
                break missingId;
            }

            id = R.id.radio_btn1;
            RadioButton radioBtn1 = rootView.findViewById(id);
            if (radioBtn1 == null) {
                missingId = "radioBtn1";
                break missingId;
            }

            id = R.id.radio_btn2;
            RadioButton radioBtn2 = rootView.findViewById(id);
            if (radioBtn2 == null) {
                missingId = "radioBtn2";
                break missingId;
            }

            id = R.id.radio_btn3;
            RadioButton radioBtn3 = rootView.findViewById(id);
            if (radioBtn3 == null) {
                missingId = "radioBtn3";
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = rootView.findViewById(id);
            if (radioGroup == null) {
                missingId = "radioGroup";
                break missingId;
            }

            id = R.id.root_view;
            // The local is named rootView_ because the method parameter already uses rootView. The
            // missing-ID message below still reports the field name, rootView.
            LinearLayout rootView_ = rootView.findViewById(id);
            if (rootView_ == null) {
                missingId = "rootView";
                break missingId;
            }

            id = R.id.setting_tv;
            TextView settingTv = rootView.findViewById(id);
            if (settingTv == null) {
                missingId = "settingTv";
                break missingId;
            }

            id = R.id.shadow;
            ImageView shadow = rootView.findViewById(id);
            if (shadow == null) {
                missingId = "shadow";
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                missingId = "tabLayout";
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                missingId = "titleTv";
                break missingId;
            }

            id = R.id.viewpager;
            HackyViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                missingId = "viewpager";
                break missingId;
            }

            // The cast applies to the method parameter, which must be a LinearLayout, while
            // rootView_ is passed separately as the seventh argument.
            return new ActivityCsproTopicSetBinding((LinearLayout) rootView, flBack, radioBtn1,
                    radioBtn2, radioBtn3, radioGroup, rootView_, settingTv, shadow, tabLayout,
                    titleTv, viewpager);
        }
        // For example, if R.id.root_view is absent, the first five lookups pass and the message
        // ends in rootView, the field name rather than rootView_.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
