/*
 * Wraps the view tree inflated from the activity_material_download_manager_list layout. It gives
 * typed access to a tab layout, a slide-change pager, a storage progress bar and text, a storage
 * info container and a title bar. inflate creates the tree and passes it to bind, which looks up
 * six children by id in order and constructs the binding only when every one is found. The first
 * missing child ends the lookups with a NullPointerException naming that field, so a returned
 * instance has no null fields.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.widget.SlideChangeViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.studycenter.R;

public final class ActivityMaterialDownloadManagerListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout materialDownloadManTabLayout;

    @NonNull
    public final SlideChangeViewPager materialDownloadManViewPager;

    @NonNull
    public final ProgressBar proStorageRatio;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvStorage;

    /**
     * Typed as a RelativeLayout, not a TextView. bind assigns the tv_storage_info lookup to that
     * type, so a different view type under that id fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout tvStorageInfo;

    /**
     * Private, so only bind creates instances, after checking each view.
     */
    private ActivityMaterialDownloadManagerListBinding(@NonNull LinearLayout rootView,
            @NonNull TabLayout materialDownloadManTabLayout,
            @NonNull SlideChangeViewPager materialDownloadManViewPager,
            @NonNull ProgressBar proStorageRatio, @NonNull TitleBar titleBar,
            @NonNull TextView tvStorage, @NonNull RelativeLayout tvStorageInfo) {
        this.rootView = rootView;
        this.materialDownloadManTabLayout = materialDownloadManTabLayout;
        this.materialDownloadManViewPager = materialDownloadManViewPager;
        this.proStorageRatio = proStorageRatio;
        this.titleBar = titleBar;
        this.tvStorage = tvStorage;
        this.tvStorageInfo = tvStorageInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false). The root comes back detached, and with no
     * parent its layout params are not derived from one.
     */
    @NonNull
    public static ActivityMaterialDownloadManagerListBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout params for it while attachToRoot stays false.
     * addView then attaches the root only if asked, which requires a non-null parent.
     */
    @NonNull
    public static ActivityMaterialDownloadManagerListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_material_download_manager_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks views up under rootView by id; the final cast requires rootView itself to be a
     * LinearLayout.
     */
    @NonNull
    public static ActivityMaterialDownloadManagerListBinding bind(@NonNull View rootView) {
        // Each lookup records the field name first, so the error names the first missing view.
        String missingId;
        missingId: {
            missingId = "materialDownloadManTabLayout";
            TabLayout materialDownloadManTabLayout = rootView.findViewById(R.id.material_download_man_tab_layout);
            if (materialDownloadManTabLayout == null) {
                break missingId;
            }

            missingId = "materialDownloadManViewPager";
            SlideChangeViewPager materialDownloadManViewPager = rootView.findViewById(R.id.material_download_man_view_pager);
            if (materialDownloadManViewPager == null) {
                break missingId;
            }

            missingId = "proStorageRatio";
            ProgressBar proStorageRatio = rootView.findViewById(R.id.pro_storage_ratio);
            if (proStorageRatio == null) {
                break missingId;
            }

            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            missingId = "tvStorage";
            TextView tvStorage = rootView.findViewById(R.id.tv_storage);
            if (tvStorage == null) {
                break missingId;
            }

            missingId = "tvStorageInfo";
            RelativeLayout tvStorageInfo = rootView.findViewById(R.id.tv_storage_info);
            if (tvStorageInfo == null) {
                break missingId;
            }

            return new ActivityMaterialDownloadManagerListBinding((LinearLayout) rootView,
                    materialDownloadManTabLayout, materialDownloadManViewPager, proStorageRatio,
                    titleBar, tvStorage, tvStorageInfo);
        }
        // For example, with every view present except tv_storage, the first four lookups succeed
        // and the message ends with tvStorage.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
