package com.zaltenex.newclass.discover;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lorlanex.android.discover.databinding.DiscoverActivityFragmentContainerBinding;
import com.zaltenex.newclass.base.AppBaseActivity;

/**
 * A discover screen of one fragment under a title bar (all topics, followed topics, fans): the
 * subclass reads its extras in getIntentParams, sets the title in initView and gives the fragment.
 */
public abstract class FragmentContainerActivity extends AppBaseActivity {

    protected DiscoverActivityFragmentContainerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentParams();
        binding = DiscoverActivityFragmentContainerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(binding.flContainer.getId(), getFragment())
                    .commit();
        }
    }

    protected void getIntentParams() {
    }

    protected void initView() {
    }

    protected abstract Fragment getFragment();
}
