package com.zaltenex.newclass.faq.askquestion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.edu24.data.server.faq.response.SearchSolutionQuestionRes
import com.zaltenex.newclass.faq.askquestion.adapter.RelatedIssuesAdapter
import com.zaltenex.newclass.faq.askquestion.presenter.SearchSolutionQuestionContract
import com.zaltenex.newclass.faq.observer.SearchSolutionQuestionObserver
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.studycenter.databinding.StudyCenterRelatedIssuesPopupBinding

/**
 * The related-question panel of the ask screen: while the title is typed it searches similar solved
 * questions of the category (through SearchSolutionQuestionObserver, tied to the screen's lifecycle)
 * and lists them; tapping one hands its text to the screen's callback. Hidden while there is nothing
 * to show, after a pick and after it is closed.
 */
class RelatedIssuesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), SearchSolutionQuestionContract.SearchSolutionQuestionView {

    private val binding = StudyCenterRelatedIssuesPopupBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = RelatedIssuesAdapter(context)
    private var observer: SearchSolutionQuestionObserver? = null
    private var onPick: ((String) -> String)? = null
    private var lastPicked: String? = null

    init {
        binding.rvIssues.layoutManager = LinearLayoutManager(context)
        binding.rvIssues.adapter = adapter
        binding.ivCloseRelatedIssues.setOnClickListener { visibility = View.GONE }
        adapter.setBaseOnItemClickListener(AbstractBaseRecycleViewAdapter.BaseOnItemClickListener<SearchSolutionQuestionRes.SearchSolutionQuestionData> { item, _ ->
            val text = item?.contentText?.replace("<highlight>", "")?.replace("</highlight>", "") ?: return@BaseOnItemClickListener
            lastPicked = text
            lastPicked = onPick?.invoke(text) ?: text
            visibility = View.GONE
        })
        visibility = View.GONE
    }

    /** Binds the panel to the screen: its category, its lifecycle (searching stops on destroy) and the pick callback. */
    fun setParams(categoryId: Int, lifecycle: Lifecycle, onPick: (String) -> String) {
        this.onPick = onPick
        observer = SearchSolutionQuestionObserver(categoryId, this).also { lifecycle.addObserver(it) }
    }

    /** Searches related questions for the title; an empty title, or the one just picked, hides the panel. */
    fun searchTitle(categoryId: Int, title: String?) {
        if (title.isNullOrBlank() || title == lastPicked) {
            visibility = View.GONE
            return
        }
        observer?.searchTitle(categoryId, title, 1)
    }

    override fun onSearchSolutionQuestionSuccess(dataList: List<SearchSolutionQuestionRes.SearchSolutionQuestionData>) {
        adapter.setData(dataList)
        adapter.notifyDataSetChanged()
        visibility = View.VISIBLE
    }

    override fun onSearchSolutionQuestionFailure(throwable: Throwable) {
        visibility = View.GONE
    }
}
