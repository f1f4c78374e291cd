/*
 * Holds what the complaint screen renders: the user card, the chosen complaint, phone, email and
 * description, with a colour int for each field's text. It also carries the send button's state
 * and the visibilities type reused from the help inquiry model.
 */
package com.bratevan.net.presentation.main.common.complaint

import androidx.annotation.ColorInt
import belrevia.core.utils.domain.models.Gender
import com.bratevan.net.presentation.main.help.inquiry.ViewModel.Visibilities

data class ViewModel(
    val userInfo: UserInfo,

    val complaint: String,
    @ColorInt val complaintTextColor: Int,

    val phoneNumber: String,
    @ColorInt val phoneTextColor: Int,

    val email: String,
    @ColorInt val emailTextColor: Int,
    val emailEnabled: Boolean,

    val description: String,
    val sendButtonStatus: SendButtonStatus,
    val visibilities: Visibilities
) {

    /**
     * userName already joins the name and the age.
     */
    data class UserInfo(
        val userName: String,
        val photo: String?,
        val location: String,
        val gender: Gender
    )

    /**
     * The enabled flag and the label travel together, so the button's text can change along with
     * its state.
     */
    data class SendButtonStatus(
        val sendButtonEnabled: Boolean,
        val sendButtonText: String
    )
}
