package com.lorlanex.android.platform;

import androidx.fragment.app.Fragment;

import com.lorlanex.android.platform.utils.ProgressDialogUtil;

import rx.subscriptions.CompositeSubscription;

/**
 * The base of every fragment: the subscriptions of its requests (unsubscribed when it is
 * destroyed), whether it is still shown, and the loading dialog.
 */
public class BaseFragment extends Fragment {

    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void onDestroy() {
        mCompositeSubscription.unsubscribe();
        super.onDestroy();
    }

    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    /** True while the fragment is added to a live activity. */
    public boolean isActive() {
        return isAdded() && !isDetached() && getActivity() != null && !getActivity().isFinishing();
    }

    public void showLoading() {
        ProgressDialogUtil.show(getActivity());
    }

    public void hideLoading() {
        ProgressDialogUtil.dismiss();
    }

    public void showLoadingView() {
        showLoading();
    }

    public void hideLoadingView() {
        hideLoading();
    }
}
