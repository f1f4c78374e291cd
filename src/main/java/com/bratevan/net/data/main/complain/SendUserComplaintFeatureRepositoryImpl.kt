package com.bratevan.net.data.main.complain

import com.bratevan.net.ContextHolder

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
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

    fun await_verification(): Boolean {
        return myProfileDataSource.myProfile.isAwaitingVerification()
    }

    fun getMyProfileText(): String {
        return myProfileDataSource.myProfile.getProfileText()
    }

    /**
     * Keeps only channels whose isSuitable() is true; the result is empty when none match.
     */
    fun getSuitableGlobalNewsChannel() =
            globalNewsDataSource.getGlobalNewsChannels().filter { it.isSuitable() }

    fun hasProfileFlag(): Boolean {
        return myProfileDataSource.myProfile.hasProfileFlag()
    }

    /**
     * Only email may be null; all arguments go to userComplainDataSource unchanged.
     */
    fun sendComplaint(userId: Int,
                      complaintId: Int,
                      phoneCode: String,
                      phoneNumber: String,
                      email: String?,
                      message: String) =
            userComplainDataSource.sendComplaint(userId, complaintId, phoneCode, phoneNumber, email, message)
}
