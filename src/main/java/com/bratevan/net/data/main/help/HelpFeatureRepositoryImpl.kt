/*
 * Builds the help screen's data from the current profile and the URL source. The
 * question-and-answer and inquiry title keys are chosen by the profile's gender at each call, and
 * getHelpTitle returns whatever urlsDataSource.getHelpUrl() yields.
 */
package com.bratevan.net.data.main.help

import com.bratevan.net.data.common.urls.UrlsDataSource
import com.bratevan.net.repositories.main.help.HelpFeatureRepository
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

class HelpFeatureRepositoryImpl(
    private val myProfileDataSource: MyProfileDataSource,
    private val urlsDataSource: UrlsDataSource
) : HelpFeatureRepository {

    override fun getStringResources(): HelpFeatureRepository.StringResources {
        val myProfileGender = myProfileDataSource.myProfile.gender
        // This when is the return value, so it must cover every Gender case. A new Gender case
        // needs its own branch here.
        return when (myProfileGender) {
            Gender.Male -> HelpFeatureRepository.StringResources(
                StringKeys.QaTitleTextKeyMale,
                StringKeys.InquiryTitleTextKeyMale
            )
            Gender.Female -> HelpFeatureRepository.StringResources(
                StringKeys.QaTitleTextKeyFemale,
                StringKeys.InquiryTitleTextKeyFemale
            )
        }
    }

    override fun getHelpTitle(): String {
        return urlsDataSource.getHelpUrl()
    }
}
