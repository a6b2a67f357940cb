/*
 * Shows a topic page that embeds a child topic list and swaps it for search results while the
 * search box holds text. Typed text passes through a debounced RxTextView stream into
 * DiscoverTopicSearchPresenter, which reports back through mSearchViewEvent; those callbacks fill
 * searchAdapter and switch which container is visible. The two flags from newInstance travel
 * through the arguments: mIsAll is only forwarded to the child list, while mIsToSelect also
 * decides whether a tapped result is posted on EventBus and closes the activity, or opens its
 * detail page. The presenter and the text watcher share mCompositeSubscription.
 */
package com.zaltenex.newclass.discover.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.edu24.data.server.discover.entity.DiscoverTopic
import com.zaltenex.newclass.discover.adapter.DiscoverAllTopicAdapter
import com.zaltenex.newclass.discover.base.DiscoverBaseFragment
import com.zaltenex.newclass.discover.model.DiscoverAllTopicModel
import com.zaltenex.newclass.discover.model.DiscoverSearchTopicItemModel
import com.zaltenex.newclass.discover.presenter.DiscoverTopicSearchPresenter
import com.lorlanex.android.discover.R
import com.lorlanex.android.discover.databinding.DiscoverTopicAllWithSearchBinding
import com.lorlanex.android.platform.AppMessage
import com.lorlanex.android.platform.model.Visitable
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.service.AppRouter
import com.jakewharton.rxbinding.widget.RxTextView
import de.greenrobot.event.EventBus
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers

class DiscoverTopicAllWithSearchFragment : DiscoverBaseFragment() {

    /**
     * Set in onCreateView; onViewCreated and every view callback below read it, so touching it
     * before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DiscoverTopicAllWithSearchBinding
    
    /**
     * Both flags default to false and are overwritten from the arguments in onViewCreated.
     */
    private var mIsAll: Boolean = false
    private var mIsToSelect: Boolean = false
    /**
     * Created in onViewCreated before the text subscription starts, which is why onNext can
     * dereference it with !!.
     */
    private var mDiscoverTopicSearchPresenter: DiscoverTopicSearchPresenter? = null
    private var searchAdapter: DiscoverAllTopicAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root is not attached here; the fragment manager
        // attaches the returned view.
        binding = DiscoverTopicAllWithSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            mIsAll = it.getBoolean("args_is_all", false)
            mIsToSelect = it.getBoolean("args_is_to_select", false)
        }
        
        // 清除按钮
        binding.iconClear.setOnClickListener {
            // Clearing the text also fires the text watcher, which after the debounce switches
            // back to the all-topic list.
            binding.editTextSearch.text.clear()
            binding.iconClear.visibility = View.GONE
        }
        
        super.onViewCreated(view, savedInstanceState)
        
        // 添加 DiscoverTopicAllFragment
        if (savedInstanceState == null) {
            // On recreation the child fragment manager restores the child it added before, so
            // adding it only when savedInstanceState is null keeps a single copy in
            // fragment_container.
            val fragment = DiscoverTopicAllFragment.newInstance(mIsAll, mIsToSelect)
            childFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, fragment)
                commit()
            }
        }
        
        // 初始化搜索相关
        searchAdapter = DiscoverAllTopicAdapter(activity)
        // The search list shows a single result set: both pull-to-refresh and load-more gestures
        // are turned off.
        binding.searchRefreshLayout.setEnableRefresh(false)
        binding.searchRefreshLayout.setEnableLoadMore(false)
        
        searchAdapter = DiscoverAllTopicAdapter(context)
        binding.searchRefreshLayout.recyclerView.adapter = searchAdapter
        
        // The presenter gets the shared mCompositeSubscription and reports through
        // mSearchViewEvent, which is set before any search word can arrive.
        mDiscoverTopicSearchPresenter = DiscoverTopicSearchPresenter(context, mCompositeSubscription)
        mDiscoverTopicSearchPresenter!!.setOnRefreshViewEvent(mSearchViewEvent)
        
        // 搜索监听
        mCompositeSubscription?.add(RxTextView.textChanges(binding.editTextSearch)
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<CharSequence>() {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {}

                // Reached only after 500 ms without further change: textChanges emits the current
                // text on subscribe, which skip(1) drops, and typing "ab" quickly delivers a
                // single "ab". Debounce emits on a background scheduler, hence the switch to the
                // main thread before views are touched.
                override fun onNext(editTextStr: CharSequence) {
                    // Every new word starts from a reset presenter and an empty list, so results
                    // for an earlier word are never mixed in.
                    mDiscoverTopicSearchPresenter!!.reset()
                    searchAdapter?.apply {
                        clearData()
                        notifyDataSetChanged()
                    }
                    // isEmpty is true only for zero length, so a single space still starts a
                    // search.
                    if (!TextUtils.isEmpty(editTextStr)) {
                        mDiscoverTopicSearchPresenter?.setSearchWord(editTextStr.toString())
                        mDiscoverTopicSearchPresenter?.getRefreshList()
                        binding.iconClear.visibility = View.VISIBLE
                    } else {
                        // Empty text, for example after the clear button, brings the child list
                        // back into view.
                        showAllTopicView()
                    }
                }
            }))
        
        searchAdapter?.setBaseOnItemClickListener(object : AbstractBaseRecycleViewAdapter.BaseOnItemClickListener<Visitable?> {
            override fun onItemClick(visitable: Visitable?, position: Int) {
                // Only DiscoverAllTopicModel items with non-null data are handled: select mode posts
                // the topic and closes the page, as the all-topic list does; otherwise the topic
                // detail opens. Other item types are ignored here.
                if (visitable != null && visitable is DiscoverAllTopicModel) {
                    val attentionTopicModel: DiscoverAllTopicModel = visitable
                    if (attentionTopicModel.data != null) {
                        if (mIsToSelect) {
                            // The selected topic is posted under the "discover_select_topic" key;
                            // a listener must match that key to receive it.
                            EventBus.getDefault().post(AppMessage.obtain("discover_select_topic", attentionTopicModel.data))
                            activity?.finish()
                        } else {
                            // Opens the detail page by topic id, passing two fixed label strings
                            // along with it.
                            AppRouter.startDiscoverTopicDetailActivity(activity, attentionTopicModel.data.id, "话题页", "全部话题")
                        }
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Lets Java callers write DiscoverTopicAllWithSearchFragment.newInstance(...) without
         * going through Companion.
         */
        @JvmStatic
        fun newInstance(isAll: Boolean, isToSelect: Boolean): DiscoverTopicAllWithSearchFragment? {
            // These keys must match the ones read in onViewCreated, or the flags fall back to
            // false.
            val args = Bundle()
            args.putBoolean("args_is_all", isAll)
            args.putBoolean("args_is_to_select", isToSelect)
            val fragment = DiscoverTopicAllWithSearchFragment()
            fragment.arguments = args
            return fragment
        }
    }
    
    /**
     * Built when the fragment is constructed, so it already exists when onViewCreated hands it to
     * the presenter.
     */
    private val mSearchViewEvent: DiscoverTopicSearchPresenter.OnRefreshViewEvent = object : DiscoverTopicSearchPresenter.OnRefreshViewEvent {
        override fun showLoadingDialog() {}

        override fun dismissLoadingDialog() {
            // Hiding the status view here ends any loading or empty state left from the previous
            // request.
            binding.searchLoadingStatusView.hide()
        }

        override fun onRefreshListData(list: List<DiscoverTopic>, searchWord: String) {
            // Results can arrive after the box was cleared, so they are shown only while there is
            // still text; otherwise they would hide the all-topic list.
            if (!TextUtils.isEmpty(binding.editTextSearch.text.toString())) {
                showSearchResultView()
                // Replaces rather than appends: the list is cleared first, and each topic is
                // wrapped as a DiscoverAllTopicModel, the type the item click listener acts on.
                searchAdapter?.let { adapter ->
                    adapter.clearData()
                    for (discoverTopic in list) {
                        val itemModel = DiscoverAllTopicModel(discoverTopic)
                        adapter.addData(itemModel)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // Appends to the current results without clearing, wrapping each topic as a
        // DiscoverSearchTopicItemModel that carries the topic and mTopicClickListener.
        override fun onGetMoreListData(data: List<DiscoverTopic>, searchWord: String) {
            for (discoverTopic in data) {
                val itemModel = DiscoverSearchTopicItemModel()
                itemModel.itemClickListener = mTopicClickListener
                itemModel.topicInfo = discoverTopic
                searchAdapter?.let { adapter ->
                    adapter.addData(itemModel)
                }
            }
            // A single notifyDataSetChanged after the loop redraws the list once for the whole
            // batch.
            searchAdapter?.notifyDataSetChanged()
        }

        override fun onError(e: Throwable) {
            // A failed search shows the same empty view as a search with no results.
            binding.searchLoadingStatusView.showEmptyView(R.mipmap.discover_empty_search, "您搜索的话题不存在~")
        }

        override fun onNoData() {
            // Marks the refresh layout as having no data, then shows the empty-search image and
            // message in the status view.
            binding.searchRefreshLayout.handleNoData()
            binding.searchLoadingStatusView.showEmptyView(R.mipmap.discover_empty_search, "您搜索的话题不存在~")
        }

        override fun onNoMoreData() {
            // Only the refresh layout is told the list has ended; the results already shown stay
            // in place.
            binding.searchRefreshLayout.handleNoMoreData()
        }
    }
    
    private val mTopicClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // The clicked view's tag is cast to DiscoverTopic, so any view using this listener
            // must carry a DiscoverTopic tag or the cast throws ClassCastException.
            val topic = v.tag as DiscoverTopic
        }
    }
    
    /**
     * The three views are mutually exclusive: each of these helpers makes exactly one of them
     * visible.
     */
    private fun showAllTopicView() {
        binding.fragmentContainer.visibility = View.VISIBLE
        binding.searchRefreshLayout.visibility = View.GONE
        binding.searchLoadingStatusView.visibility = View.GONE
    }

    /**
     * Called from onRefreshListData once results arrive while the search box still holds text.
     */
    private fun showSearchResultView() {
        binding.fragmentContainer.visibility = View.GONE
        binding.searchRefreshLayout.visibility = View.VISIBLE
        binding.searchLoadingStatusView.visibility = View.GONE
    }

    private fun showSearchResultLoadingView() {
        binding.fragmentContainer.visibility = View.GONE
        binding.searchRefreshLayout.visibility = View.GONE
        binding.searchLoadingStatusView.visibility = View.VISIBLE
    }
}
