/*
 * Declares an item-keyed paging source with Int keys, where each item is a list of pairs that
 * match a string with a list of knowledge entries from the study-log response.
 */
package com.zaltenex.newclass.cspro.studylog

import androidx.paging.ItemKeyedDataSource
import com.edu24.data.server.cspro.response.CSProStudyLogRes
import kotlin.Pair

class StudyLogDataSource :
    ItemKeyedDataSource<Int, List<Pair<String, List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean>>>>(){
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<List<Pair<String, List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean>>>>
    ) {
        TODO("not implemented")
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<List<Pair<String, List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean>>>>
    ) {
        TODO("not implemented")
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<List<Pair<String, List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean>>>>
    ) {
        TODO("not implemented")
    }

    override fun getKey(item: List<Pair<String, List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean>>>): Int {
        TODO("not implemented")
    }
}
