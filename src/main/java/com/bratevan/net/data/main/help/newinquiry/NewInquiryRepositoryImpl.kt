/*
 * Backs the new-inquiry screen by combining the profile, the inquiry data source, the global news
 * stream and Android string resources. Subject lists and sends are passed straight to
 * InquiryDataSource. The required-field checks and the email read the profile at each call, so
 * they reflect its current state, and the news channel lets callers hear when that profile
 * changes.
 */
package com.bratevan.net.data.main.help.newinquiry

import com.bratevan.net.ContextHolder
import com.bratevan.net.models.entities.main.help.inquiry.PrepareData
import com.bratevan.net.repositories.main.help.NewInquiryRepository
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import date123.me.dating.app.R
import io.reactivex.Observable

class NewInquiryRepositoryImpl(
    private val myProfileDataSource: MyProfileDataSource,
    private val inquiryDataSource: InquiryDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val contextHolder: ContextHolder
) : NewInquiryRepository {

    override fun observeSubjectList(): Observable<EntityWrapper<PrepareData>> =
        inquiryDataSource.getPrepareData()

    /**
     * Only UpdatedMyProfileDataNews items pass the filter, though the stream keeps the GlobalNews
     * base type, so subscribers must cast to reach its fields.
     */
    override fun getGlobalNewsChannel(): Observable<GlobalNewsDataSource.GlobalNews> =
        globalNewsDataSource
            .observeNews()
            .filter { it is UpdatedMyProfileDataNews }

    /**
     * A phone is asked for only while the profile's phone is unverified. The email check below
     * follows the same rule with the email flag.
     */
    override fun isPhoneRequired(): Boolean =
        !myProfileDataSource.myProfile.phoneIsVerify

    override fun isEmailRequired(): Boolean =
        !myProfileDataSource.myProfile.emailIsVerify

    /**
     * Reads the string resource through the context holder on each call, so it follows the current
     * locale's resources.
     */
    override fun getPhoneCode(): String =
        contextHolder.getString(R.string.service_temporarily_unavailable_title)

    override fun sendInquiry(
        subjectId: Int,
        phoneCode: String,
        phoneNumber: String,
        email: String?,
        message: String
    ): Observable<EntityWrapper<Boolean>> = inquiryDataSource.sendMessageToSupport(
        subjectId = subjectId,
        phoneCode = phoneCode,
        phoneNumber = phoneNumber,
        email = email,
        message = message
    )

    /**
     * The profile's email, "" when the member has none.
     */
    override fun getEmail(): String =
        myProfileDataSource.myProfile.email
}
