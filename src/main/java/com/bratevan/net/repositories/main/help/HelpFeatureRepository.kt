/*
 * Defines what help screens get: a title string and the string keys for the Q&A and inquiry
 * titles.
 */
package com.bratevan.net.repositories.main.help

import com.bratevan.net.data.main.help.StringKeys

interface HelpFeatureRepository {

    data class StringResources(
        val qaTitleTextKey: StringKeys,
        val inquiryTitleTextKey: StringKeys
    )

    fun getHelpTitle(): String
    fun getStringResources(): StringResources
}
