/*
 * Answers the complaint screen's questions by delegating to injected sources.
 * UserComplainDataSource loads complaint types and sends complaints, MyProfileDataSource answers
 * questions about the current user's verification, and GlobalNewsDataSource supplies the news
 * stream. No state is held between calls.
 */
package com.bratevan.net.data.main.complain

import com.bratevan.net.ContextHolder

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

import date123.me.dating.app.R

/**
 * Each profile query reads myProfile again rather than keeping a copy, so answers follow the
 * current profile.
 */
class SendUserComplaintFeatureRepositoryImpl(
        private val userComplainDataSource: UserComplainDataSource,
        private val myProfileDataSource: MyProfileDataSource,
        private val globalNewsDataSource: GlobalNewsDataSource,
        private val contextHolder: ContextHolder
) {
    fun loadComplaintTypes() = userComplainDataSource.loadComplaintTypes()

    fun getServiceUnavailableTitle(): String {
        return contextHolder.getString(R.string.service_temporarily_unavailable_title)
    }

    /**
     * True while the current email is still unconfirmed, the negation of emailIsVerify.
     */
    fun await_verification(): Boolean {
        return !myProfileDataSource.myProfile.emailIsVerify
    }

    fun getMyProfileText(): String {
        return myProfileDataSource.myProfile.email
    }

    /**
     * Only the news of a changed own profile (its email or phone may now be confirmed).
     */
    fun getSuitableGlobalNewsChannel() =
            globalNewsDataSource.observeNews().filter { it is UpdatedMyProfileDataNews }

    /**
     * Reports phone confirmation as it stands at call time; false means the phone is not verified
     * yet.
     */
    fun hasProfileFlag(): Boolean {
        return myProfileDataSource.myProfile.phoneIsVerify
    }

    /**
     * Forwards all six values unchanged; email is the only nullable one.
     */
    fun sendComplaint(userId: Int,
                      complaintId: Int,
                      phoneCode: String,
                      phoneNumber: String,
                      email: String?,
                      message: String) =
            userComplainDataSource.sendComplaint(userId, complaintId, phoneCode, phoneNumber, email, message)
}
