/*
 * Builds a ViewModel from each feature State, filling empty fields with placeholder texts and
 * choosing colours, button text and visibilities from the state. It reads strings and colours
 * through the fragment, so the fragment must be attached, because requireContext throws otherwise.
 */
package com.bratevan.net.presentation.main.help.inquiry

import android.view.View
import androidx.core.content.ContextCompat
import com.bratevan.net.features.main.help.newinquiry.NewInquiryFeature.State
import date123.me.dating.app.R

class ViewModelTransformer(private val fragment: NewInquiryFragment) : (State) -> ViewModel {

    override fun invoke(state: State): ViewModel {
        // A null subject, a null title or an empty title all count as unfilled, which gives the
        // required-field placeholder in the light colour.
        val isSubjectTitleFilled = state.subject?.title?.isNotEmpty() == true
        val subjectTitle = state.subject?.title
            ?.takeIf { it.isNotEmpty() }
            ?: fragment.getString(
                R.string.text_as_required_field,
                fragment.getString(R.string.help_fields_placeholder_theme)
            )

        val subjectTitleColor = ContextCompat.getColor(
            fragment.requireContext(),
            if (isSubjectTitleFilled) R.color.text_high_contrast else R.color.text_light_contrast
        )

        val isPhoneTitleFilled = state.phone?.phone?.isNotEmpty() == true
        // This is true only when state.phone is non-null with a non-empty number, so the !! below
        // holds.
        val phoneTitle = if (isPhoneTitleFilled) {
            // The code and number are joined with no separator, e.g. "+7" and "9001234567" give
            // "+79001234567".
            state.phone!!.run { code + phone }
        } else {
            fragment.getString(
                R.string.text_as_required_field,
                fragment.getString(R.string.help_fields_placeholder_phone)
            )
        }

        val phoneTitleColor = ContextCompat.getColor(
            fragment.requireContext(),
            if (isPhoneTitleFilled) R.color.text_high_contrast else R.color.text_light_contrast
        )

        val emailState = state.email
        // Only the hint carries the required marker; the title is the raw email, which may be
        // empty and then takes the light colour.
        val emailHint = if (emailState.required) {
            fragment.getString(R.string.text_as_required_field, fragment.getString(R.string.help_fields_placeholder_email))
        } else {
            fragment.getString(R.string.help_fields_placeholder_email)
        }

        val emailTitle = emailState.email
        val emailTitleColor = ContextCompat.getColor(
            fragment.requireContext(),
            if (emailState.email.isNotEmpty()) R.color.text_high_contrast else R.color.text_light_contrast
        )

        val emailEditable = emailState.editable

        val description = state.description

        // The button reads as processing only while Sending; every other status shows the send
        // label.
        val sendButtonTitle = when (state.status) {
            State.Status.Sending -> fragment.getString(R.string.processing)
            else -> fragment.getString(R.string.send)
        }

        // Whether the button is active comes straight from allowSending, independent of its title.
        val sendButtonStatus = ViewModel.SendButtonStatus(state.allowSending, sendButtonTitle)

        val phoneArrowIconVisibility = if (state.phone?.editable == true) View.VISIBLE else View.GONE

        // The change-email link shows only when the email is neither editable nor verified.
        val changeEmailLinkVisibility = if (!emailState.editable && !emailState.isVerified) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The status layer covers Loading, Sending, Sent and any Error; all other statuses hide
        // it.
        val progressLayerVisibility: Int = when (state.status) {
            State.Status.Loading,
            State.Status.Sending,
            State.Status.Sent,
            is State.Status.Error -> View.VISIBLE

            else -> View.GONE
        }

        val visibilities = ViewModel.Visibilities(
            phoneArrowIconVisibility,
            changeEmailLinkVisibility,
            progressLayerVisibility
        )

        return ViewModel(
            subjectTitle,
            subjectTitleColor,
            phoneTitle,
            phoneTitleColor,
            emailHint,
            emailTitle,
            emailTitleColor,
            emailEditable,
            description,
            sendButtonStatus,
            visibilities
        )
    }
}
