package com.zaltenex.newclass.faq.detail.model

/**
 * Holds answer ids by AI reply state; sets drop duplicate ids.
 */
class FAQAIDetailsModel {
    // AI doing ids
    var aiRespondingSet: MutableSet<Long> = mutableSetOf()

    // ids the AI has replied to successfully
    var aiReplySuccessSet: MutableSet<Long> = mutableSetOf()
}
