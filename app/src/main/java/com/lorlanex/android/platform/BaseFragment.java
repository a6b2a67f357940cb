package com.lorlanex.android.platform;

import androidx.fragment.app.Fragment;

import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

import rx.subscriptions.CompositeSubscription;

/**
 * The base of every fragment: the subscriptions of its requests (unsubscribed when it is
 * destroyed), whether it is still shown, the loading dialog, and the full-screen status view the
 * fragment sets in mLoadingStatusView (the dialog stands in when it has none).
 */
public class BaseFragment extends Fragment {

    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    protected LoadingDataStatusView mLoadingStatusView;
    private boolean mFirstDataLoaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!mFirstDataLoaded) {
            mFirstDataLoaded = true;
            onFirstLoadData();
        }
    }

    /** Called once, the first time the fragment is resumed (shown): a lazily loading page fetches its data here. */
    protected void onFirstLoadData() {
    }

    @Override
    public void onDestroy() {
        mCompositeSubscription.unsubscribe();
        super.onDestroy();
    }

    /** This page's name in reports and page-to-page messages: the class and this instance. */
    protected String getPageName() {
        return getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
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
        if (mLoadingStatusView != null) {
            mLoadingStatusView.showLoadingProgressBarView();
        } else {
            showLoading();
        }
    }

    public void hideLoadingView() {
        if (mLoadingStatusView != null) {
            mLoadingStatusView.hide();
        } else {
            hideLoading();
        }
    }
}
