/*
 * Data holder that pairs a study-method response with the mutable list of material download beans
 * under that method.
 */
package com.zaltenex.newclass.download.materialdetail

import com.edu24.data.server.cspro.response.CSProStudyMethodRes
import com.zaltenex.newclass.cspro.entity.CSProMaterialDownloadBean

data class CSProSecondaryListBean(
    var methodRes: CSProStudyMethodRes,
    var downloadList: MutableList<CSProMaterialDownloadBean>
)
