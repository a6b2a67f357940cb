/*
 * Declares a paging DataSource factory for sources with the same Int key and item type as
 * StudyLogDataSource.
 */
package com.zaltenex.newclass.cspro.studylog

import androidx.paging.DataSource
import com.edu24.data.server.cspro.response.CSProStudyLogRes
import kotlin.Pair

class StudyLogDataSourceFactory :
    DataSource.Factory<Int,List<Pair<String, List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean>>>>(){
    override fun create(): DataSource<Int, List<Pair<String, List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean>>>> {
        TODO("not implemented")
    }
}
