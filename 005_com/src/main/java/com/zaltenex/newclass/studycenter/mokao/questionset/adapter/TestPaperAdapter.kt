package com.zaltenex.newclass.studycenter.mokao.questionset.adapter

/**
 * Type codes 0 to 9, one per page kind. Each value must stay distinct.
 */
const val TEST_PAPER_TYPE = 0   //真题
const val MOCK_TEST_TYPE = 1    //模考
const val ERROR_TEST_PAPER_TYPE = 2 //真题错题本
const val ERROR_MOCK_TEST_TYPE = 3  //模考错题本
const val QUESTION_TYPE_TYPE = 4    //模块
const val COLLECTION_TYPE = 5   //收藏
const val COLLECTION_TEST_PAPER_TYPE = 6    //真题收藏
const val COLLECTION_MOCK_TEST_TYPE = 7 //模考收藏
const val CSPRO_SET_COLLECTION_TYPE = 8 //CSPRO收藏
const val CSPRO_SET_WRONG_TYPE = 9 //CSPRO错题
