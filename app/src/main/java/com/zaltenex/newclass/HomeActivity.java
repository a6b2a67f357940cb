package com.zaltenex.newclass;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zaltenex.newclass.discover.home.DiscoverHomeFragment;

/**
 * The launcher: hosts the parts' tab roots (study center, discover, exam channel) below one tab bar.
 */
public class HomeActivity extends AppCompatActivity {

    private View[] mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mTabs = new View[]{findViewById(R.id.home_tab_study), findViewById(R.id.home_tab_discover),
                findViewById(R.id.home_tab_mall)};
        for (int i = 0; i < mTabs.length; i++) {
            final int index = i;
            mTabs[i].setOnClickListener(v -> selectTab(index));
        }
        selectTab(0);
    }

    private void selectTab(int index) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mTabs.length; i++) {
            Fragment f = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (i == index && f == null && (f = createTabFragment(i)) != null) {
                ft.add(R.id.home_content, f, "tab" + i);
            } else if (f != null) {
                if (i == index) {
                    ft.show(f);
                } else {
                    ft.hide(f);
                }
            }
        }
        ft.commitNow();
    }

    /** The root fragment of a tab (made once, then shown and hidden). */
    private Fragment createTabFragment(int index) {
        if (index == 1) {
            return new DiscoverHomeFragment();
        }
        return null;
    }
}
