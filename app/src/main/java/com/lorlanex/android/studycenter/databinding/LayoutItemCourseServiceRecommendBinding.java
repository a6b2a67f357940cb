/*
 * Binds the views of the course-recommendation item layout to typed fields. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind looks up fifteen views by ID
 * and either builds an instance holding them all or throws, naming the first one it could not
 * find. Callers then reach the tree through getRoot and each part through the public fields, so no
 * lookups repeat after binding. The two similarly named fields differ: rootView_ is the inflated
 * root, while rootView is whichever view carries the root_view ID.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.studycenter.R;

public final class LayoutItemCourseServiceRecommendBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind fills it by casting the view it
     * receives, so the layout's top-level element must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final TextView classCount;

    @NonNull
    public final RelativeLayout contentContainer;

    @NonNull
    public final LinearLayout contentSellPoint;

    @NonNull
    public final LinearLayout contentTeacherImage;

    @NonNull
    public final LinearLayout contentTitle;

    @NonNull
    public final LinearLayout contentTitle2;

    /**
     * View found under the root_view ID, not necessarily the root. findViewById also tests the
     * view it is called on, so this is the same object as rootView_ only when the top-level
     * element itself carries that ID.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textBuyNumber;

    @NonNull
    public final TextView textCourseName;

    @NonNull
    public final TextView textCourseName2;

    @NonNull
    public final TextView textPriceFinal;

    @NonNull
    public final TextView textPriceOriginal;

    @NonNull
    public final TextView textYouhuiquan;

    @NonNull
    public final TextView tvPromotion;

    @NonNull
    public final TextView tvPromotion2;

    /**
     * Only bind calls this, and only after every lookup returned non-null, so no field is ever
     * null. The first parameter is the root; the seventh is the root_view view.
     */
    private LayoutItemCourseServiceRecommendBinding(@NonNull ConstraintLayout rootView_,
            @NonNull TextView classCount, @NonNull RelativeLayout contentContainer,
            @NonNull LinearLayout contentSellPoint, @NonNull LinearLayout contentTeacherImage,
            @NonNull LinearLayout contentTitle, @NonNull LinearLayout contentTitle2,
            @NonNull ConstraintLayout rootView, @NonNull TextView textBuyNumber,
            @NonNull TextView textCourseName, @NonNull TextView textCourseName2,
            @NonNull TextView textPriceFinal, @NonNull TextView textPriceOriginal,
            @NonNull TextView textYouhuiquan, @NonNull TextView tvPromotion,
            @NonNull TextView tvPromotion2) {
        this.rootView_ = rootView_;
        this.classCount = classCount;
        this.contentContainer = contentContainer;
        this.contentSellPoint = contentSellPoint;
        this.contentTeacherImage = contentTeacherImage;
        this.contentTitle = contentTitle;
        this.contentTitle2 = contentTitle2;
        this.rootView = rootView;
        this.textBuyNumber = textBuyNumber;
        this.textCourseName = textCourseName;
        this.textCourseName2 = textCourseName2;
        this.textPriceFinal = textPriceFinal;
        this.textPriceOriginal = textPriceOriginal;
        this.textYouhuiquan = textYouhuiquan;
        this.tvPromotion = tvPromotion;
        this.tvPromotion2 = tvPromotion2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container. Use the
     * three-argument form when the item will be placed inside one.
     */
    @NonNull
    public static LayoutItemCourseServiceRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemCourseServiceRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent, if given, only supplies layout params.
        // Attaching is done once by the addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_item_course_service_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks IDs in the order the fields are declared and stops at the first one that is absent.
     * For example, a layout lacking both class_count and tv_promotion reports only classCount.
     */
    @NonNull
    public static LayoutItemCourseServiceRecommendBinding bind(@NonNull View rootView) {
        String missingId;
        // The labeled block lets each failed lookup jump straight to the throw with missingId set.
        // A complete set of views returns from inside the block and never reaches the throw.
        missingId: {
            TextView classCount = rootView.findViewById(R.id.class_count);
            if (classCount == null) {
                missingId = "classCount";
                break missingId;
            }

            RelativeLayout contentContainer = rootView.findViewById(R.id.content_container);
            if (contentContainer == null) {
                missingId = "contentContainer";
                break missingId;
            }

            LinearLayout contentSellPoint = rootView.findViewById(R.id.content_sell_point);
            if (contentSellPoint == null) {
                missingId = "contentSellPoint";
                break missingId;
            }

            LinearLayout contentTeacherImage = rootView.findViewById(R.id.content_teacher_image);
            if (contentTeacherImage == null) {
                missingId = "contentTeacherImage";
                break missingId;
            }

            LinearLayout contentTitle = rootView.findViewById(R.id.content_title);
            if (contentTitle == null) {
                missingId = "contentTitle";
                break missingId;
            }

            LinearLayout contentTitle2 = rootView.findViewById(R.id.content_title2);
            if (contentTitle2 == null) {
                missingId = "contentTitle2";
                break missingId;
            }

            // The local is named rootView_ because the parameter already uses rootView. It is
            // passed to the constructor's rootView argument, and its error message names the
            // public field rootView.
            ConstraintLayout rootView_ = rootView.findViewById(R.id.root_view);
            if (rootView_ == null) {
                missingId = "rootView";
                break missingId;
            }

            TextView textBuyNumber = rootView.findViewById(R.id.text_buy_number);
            if (textBuyNumber == null) {
                missingId = "textBuyNumber";
                break missingId;
            }

            TextView textCourseName = rootView.findViewById(R.id.text_course_name);
            if (textCourseName == null) {
                missingId = "textCourseName";
                break missingId;
            }

            TextView textCourseName2 = rootView.findViewById(R.id.text_course_name2);
            if (textCourseName2 == null) {
                missingId = "textCourseName2";
                break missingId;
            }

            TextView textPriceFinal = rootView.findViewById(R.id.text_price_final);
            if (textPriceFinal == null) {
                missingId = "textPriceFinal";
                break missingId;
            }

            TextView textPriceOriginal = rootView.findViewById(R.id.text_price_original);
            if (textPriceOriginal == null) {
                missingId = "textPriceOriginal";
                break missingId;
            }

            TextView textYouhuiquan = rootView.findViewById(R.id.text_youhuiquan);
            if (textYouhuiquan == null) {
                missingId = "textYouhuiquan";
                break missingId;
            }

            TextView tvPromotion = rootView.findViewById(R.id.tv_promotion);
            if (tvPromotion == null) {
                missingId = "tvPromotion";
                break missingId;
            }

            TextView tvPromotion2 = rootView.findViewById(R.id.tv_promotion2);
            if (tvPromotion2 == null) {
                missingId = "tvPromotion2";
                break missingId;
            }

            // The cast throws ClassCastException if the given view is not a ConstraintLayout, even
            // after all fifteen lookups have passed.
            return new LayoutItemCourseServiceRecommendBinding((ConstraintLayout) rootView,
                    classCount, contentContainer, contentSellPoint, contentTeacherImage,
                    contentTitle, contentTitle2, rootView_, textBuyNumber, textCourseName,
                    textCourseName2, textPriceFinal, textPriceOriginal, textYouhuiquan,
                    tvPromotion, tvPromotion2);
        }
        // Reached only through a break, so missingId is always set here. The message joins the
        // fixed prefix with the field name, e.g. "Missing required view with ID: textYouhuiquan".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
