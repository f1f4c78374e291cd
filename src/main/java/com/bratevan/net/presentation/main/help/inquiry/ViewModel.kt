/*
 * Holds the ready-to-render inquiry screen: display texts, resolved colour values, email
 * editability, send button state and view visibilities.
 */
package com.bratevan.net.presentation.main.help.inquiry

import androidx.annotation.ColorInt

data class ViewModel(
    val subjectTitle: String,
    @ColorInt val subjectTitleColor: Int,

    val phoneTitle: String,
    @ColorInt val phoneTitleColor: Int,

    val emailHint: String,
    val emailTitle: String,
    @ColorInt val emailTitleColor: Int,
    val emailEditable: Boolean,

    val description: String,
    val sendButtonStatus: SendButtonStatus,
    val visibilities: Visibilities
) {

    data class SendButtonStatus(
        val sendButtonActive: Boolean,
        val sendButtonTitle: String
    )

    /**
     * Each field holds a View visibility constant, VISIBLE or GONE as set by ViewModelTransformer;
     * statusLayerVisibility receives the progress-layer value.
     */
    data class Visibilities(
        val phoneArrowIconVisibility: Int,
        val changeEmailLinkVisibility: Int,
        val statusLayerVisibility: Int
    )
}
