/*
 * Inflates the verification block into a vertical LinearLayout and sends taps on its status text,
 * action button and about text to one OnClickVerificationListener. setVerification stores the
 * verified flag and sets the texts, and the button's tap reads that flag, so the same button leads
 * to editing or to photo verification. Until a listener is set, taps do nothing.
 */
package com.bratevan.net.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import date123.me.dating.app.R

/**
 * The verification block of a profile: its state, an action (verify by photos, or edit once
 * verified, on the own profile only) and a link that verifies by phone number (the phone confirmation).
 */
class VerificationProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnClickVerificationListener {
        fun onPhotosClick()
        fun onUrlClick(url: String)
        fun onEditClick()
        fun onDialogClick()
    }

    private var listener: OnClickVerificationListener? = null
    private var verified = false

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflation
     * must stay above the findViewById properties below, or those lookups run on an empty view.
     */
    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.view_verification_profile, this)
    }

    private val statusText: TextView = findViewById(R.id.verification_status_text)
    private val actionButton: AppCompatButton = findViewById(R.id.verification_action_button)
    private val aboutText: TextView = findViewById(R.id.verification_about_text)

    init {
        statusText.setOnClickListener { listener?.onDialogClick() }
        actionButton.setOnClickListener { if (verified) listener?.onEditClick() else listener?.onPhotosClick() }
        aboutText.setOnClickListener { listener?.onUrlClick(resources.getString(R.string.verification_about_url)) }
    }

    fun setOnClickVerificationListener(listener: OnClickVerificationListener) {
        this.listener = listener
    }

    fun setVerification(verified: Boolean?, isMyProfile: Boolean) {
        // A null verification state counts as not verified.
        this.verified = verified == true
        statusText.setText(if (this.verified) R.string.verification_status_verified else R.string.verification_status_not_verified)
        actionButton.setText(if (this.verified) R.string.verification_action_edit else R.string.verification_action_verify)
        actionButton.visibility = if (isMyProfile) View.VISIBLE else View.GONE
    }
}
