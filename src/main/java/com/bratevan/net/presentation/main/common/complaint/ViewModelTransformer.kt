/*
 * Maps each UserComplaintFeature.State into the ViewModel the complaint screen renders. It runs
 * once per emitted state and keeps no state of its own. Empty values fall back to a required-field
 * placeholder built from a field label. The send label switches while sending, and visibilities
 * come from the phone, email and status flags.
 */
package com.bratevan.net.presentation.main.common.complaint

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.bratevan.net.features.main.complaint.UserComplaintFeature
import date123.me.dating.app.R

class ViewModelTransformer(
    private val context: Context
) : (UserComplaintFeature.State) -> ViewModel {

    override fun invoke(state: UserComplaintFeature.State): ViewModel {
        // The header line joins first name and age through a format resource.
        val userInfo = ViewModel.UserInfo(
            context.getString(R.string.join_string_integer_comma, state.user.firstname, state.user.age),
            state.user.photoUrl,
            state.user.location,
            state.user.gender
        )

        // A null complaint, a null title and an empty title all lead to the placeholder. The !!
        // below follows a check that already found the complaint non-null.
        val complaintReason = if (state.complaint?.title?.isNotEmpty() == true) {
            state.complaint!!.title
        } else {
            context.getString(
                R.string.text_as_required_field,
                context.getString(R.string.complain_titles_report_reason_field)
            )
        }
        val complaintReasonColor = ContextCompat.getColor(context, R.color.text_color_gray_medium)

        val phoneNumber = if (state.phoneData?.number?.isNotEmpty() == true) {
            // Country code and number are joined with no separator; for example "+1" and "5550100"
            // give "+15550100".
            state.phoneData!!.countryCode + state.phoneData!!.number
        } else {
            context.getString(
                R.string.text_as_required_field,
                context.getString(R.string.complain_titles_phone_number_field)
            )
        }
        val phoneNumberColor = ContextCompat.getColor(context, R.color.text_color_gray_medium)

        val email = run {
            // emailData is non-null, unlike complaint and phoneData, so only an empty string
            // triggers the placeholder here.
            val existingEmail = state.emailData.email
            if (existingEmail.isNotEmpty()) {
                existingEmail
            } else {
                context.getString(
                    R.string.text_as_required_field,
                    context.getString(R.string.complain_titles_email_field)
                )
            }
        }
        val emailColor = ContextCompat.getColor(context, R.color.text_color_gray_medium)
        // The message can be edited only once the email is confirmed.
        val messageEditable = state.emailData.isConfirmed
        val message = state.message
        // The enabled flag comes straight from state. The label reads "processing" only in the
        // Sending status and "send" in every other status.
        val sendButtonStatus = ViewModel.SendButtonStatus(
            state.isSendEnabled,
            if (state.status == UserComplaintFeature.State.Status.Sending) context.getString(R.string.processing)
            else context.getString(R.string.send)
        )

        val phoneNumberVisibility =
            if (state.phoneData?.isVisible == true) View.VISIBLE else View.GONE
        // The email row shows only while the address is neither confirmed nor hidden; for example,
        // isConfirmed = true hides it even when isHidden is false.
        val emailVisibility = if (state.emailData.isConfirmed.not() && state.emailData.isHidden.not()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The overlay covers the form during Loading, Sending, Sent and Error. Any other status
        // leaves it hidden.
        val overlayVisibility = when {
            state.status is UserComplaintFeature.State.Status.Loading
                    || state.status is UserComplaintFeature.State.Status.Sending
                    || state.status is UserComplaintFeature.State.Status.Sent
                    || state.status is UserComplaintFeature.State.Status.Error -> { View.VISIBLE }
            else -> { View.GONE }
        }

        return ViewModel(
            userInfo,
            complaintReason,
            complaintReasonColor,
            phoneNumber,
            phoneNumberColor,
            email,
            emailColor,
            messageEditable,
            message,
            sendButtonStatus,
            com.bratevan.net.presentation.main.help.inquiry.ViewModel.Visibilities(
                phoneNumberVisibility,
                emailVisibility,
                overlayVisibility
            )
        )
    }
}
