@file:JvmName("CSProBaseWrongCollectionSetActivityKt")

package com.zaltenex.newclass.cspro.questionset

// 错题类型
const val CSPRO_TYPE_ERROR_SET = 1

// 收藏类型
const val CSPRO_TYPE_COLLECTION_SET = 2
