/*
 * Hosts an ImagePagerFragment declared in the inflated layout and shows it edge to edge with a
 * transparent status bar. onCreate inflates the binding and looks up the fragment. On Lollipop or
 * later it then adds fullscreen layout flags, before applying the StatusBarUtils style. Leaving by
 * back finishes the pick session through PickerHelper and reports RESULT_OK to the caller.
 */
package com.zaltenex.newclass.widget.photopicker;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltenex.newclass.widget.photopicker.fragment.ImagePagerFragment;
import com.zaltenex.newclass.widget.photopicker.utils.PickerHelper;
import com.lorlanex.android.photopicker.R;
import com.lorlanex.android.photopicker.databinding.PickerActivityPhotoPagerBinding;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;

public class PhotoPagerActivity extends AppCompatActivity {
    private ImagePagerFragment pagerFragment;
    private PickerActivityPhotoPagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PickerActivityPhotoPagerBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initFragment();
        initListener();
        // isUIFullScreen is an overridable hook; a subclass returning false keeps the normal
        // window layout.
        if (isUIFullScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // ORing with the current flags keeps visibility flags already set on the decor view
            // while letting content draw under the status bar.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setTransparentTheme();
    }

    private void initListener() {

    }

    private void initFragment() {
        // The fragment is declared in the layout, so it is looked up, not created.
        if (pagerFragment == null) {
            pagerFragment = (ImagePagerFragment) getSupportFragmentManager().findFragmentById(R.id.photoPagerFragment);
        }
    }

    @Override
    public void onBackPressed() {
        PickerHelper.getHelper().finishPick(true);
        // Must come before super.onBackPressed, which finishes the activity; a result set after
        // finishing would not reach the caller.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    public void setTransparentTheme() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        StatusBarUtils.setStatusBarLightMode(this, false);
    }

    protected boolean isUIFullScreen() {
        return true;
    }

}
