/*
 * Shows a form for reporting another user, with their name, location and avatar, a chosen reason,
 * a phone number, an email, a free-text message and a send button. The arguments carry an
 * InitialData: onCreate uses it to bind and inject this screen's dependencies for that user id,
 * and onDestroy unbinds the same id. Clicks and text edits go out as UIEvent values through
 * safeDispatchUIEvent. ViewModel updates come back through watcher, which writes them into the
 * views. The public methods open dialogs or activities, and their results are sent out again as
 * UIEvents.
 */
package com.bratevan.net.presentation.main.common.complaint

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.helper.widget.Layer
import com.badoo.mvicore.modelWatcher
import com.bratevan.net.di.main.complain.UserComplainUIInjector
import com.bratevan.net.presentation.common.SelectableListDialogFragment
import com.bratevan.net.presentation.common.setHtmlText
import com.bratevan.net.ui.activities.PhoneVerifyActivity_
import com.bratevan.net.ui.activities.settings.SettingsChangeEmailActivity_
import belrevia.core.utils.ConstantManager
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.ContactAvatar
import belrevia.core.utils.presentation.common.ContactAvatarData
import belrevia.core.utils.presentation.common.CustomToolbarView
import belrevia.core.utils.presentation.common.FragmentBackButtonListener
import belrevia.core.utils.presentation.common.ObservableSourceFragment
import belrevia.core.utils.presentation.common.hideKeyboard
import belrevia.core.utils.presentation.common.isSafeForUi
import belrevia.core.utils.presentation.common.makeLinksClickable
import belrevia.core.utils.presentation.common.setWindowInsetsListener
import belrevia.core.utils.rest.models.setting.SettingCategoryModel
import date123.me.dating.app.R
import java.io.Serializable

class UserComplaintFragment : ObservableSourceFragment<UIEvent, ViewModel>(), FragmentBackButtonListener {

    lateinit var rootLayout: ViewGroup
    lateinit var actionBarOverlay: View
    lateinit var customToolbarView: CustomToolbarView
    lateinit var scrollView: ScrollView
    lateinit var userPhotoComposeView: ComposeView
    lateinit var userTitleTextView: AppCompatTextView
    lateinit var locationTitleTextView: AppCompatTextView
    lateinit var complaintTitleTextView: AppCompatTextView
    lateinit var phoneNumberTextView: AppCompatTextView
    lateinit var phoneNumberArrowIcon: AppCompatImageView
    lateinit var emailEditText: AppCompatEditText
    lateinit var changeWrongEmailLayer: Layer
    lateinit var changeWrongEmailTextView: AppCompatTextView
    lateinit var messageEditTextView: AppCompatEditText
    lateinit var sendInquiryButton: AppCompatButton
    lateinit var blockLayer: View

    /**
     * Kept so that onDestroy unbinds the same userId that onCreate bound. It stays null when the
     * arguments are missing or hold another type, and then neither bind nor unbind runs.
     */
    private var initialData: InitialData? = null

    /**
     * Each watch re-renders only its own views when its selected part of the ViewModel changes.
     * The watches that select the whole model use their own comparison to decide whether a change
     * matters.
     */
    override val watcher = modelWatcher<ViewModel> {
        watch(ViewModel::userInfo) {
            userTitleTextView.text = it.userName
            locationTitleTextView.text = it.location
            userPhotoComposeView.setContent {
                // This when has no else branch, so a new Gender value would not compile until it
                // is mapped to a placeholder here.
                val gender = when(it.gender) {
                    Gender.Female -> ContactAvatarData.PlaceholderGender.Female
                    Gender.Male -> ContactAvatarData.PlaceholderGender.Male
                }
                // A null photo passes null urls rather than a one-element list.
                val urls = it.photo?.let { url -> listOf(url) }
                // The id 0L is the same for every user shown here.
                ContactAvatar(
                    contactAvatarData = ContactAvatarData(0L, gender, urls),
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
        watch(ViewModel::visibilities) {
            phoneNumberArrowIcon.visibility = it.phoneArrowIconVisibility
            changeWrongEmailLayer.visibility = it.changeEmailLinkVisibility
            blockLayer.visibility = it.statusLayerVisibility
        }
        watch(ViewModel::sendButtonStatus) {
            sendInquiryButton.isEnabled = it.sendButtonEnabled
            sendInquiryButton.text = it.sendButtonText
        }
        // Complaint text and color are compared together, so a change to either one redraws both.
        watch({ it }, { old, new ->
            old.complaint != new.complaint || old.complaintTextColor != new.complaintTextColor
        }) {
            complaintTitleTextView.text = it.complaint
            complaintTitleTextView.setTextColor(it.complaintTextColor)
        }
        // Only update when the shown number differs from the model
        watch({ it }, { _, propertySignature ->
            phoneNumberTextView.text.toString() != propertySignature.phoneNumber
        }) {
            // The check compares only the text, so a new phoneTextColor alone is not applied until
            // the number also changes.
            phoneNumberTextView.text = it.phoneNumber
            phoneNumberTextView.setTextColor(it.phoneTextColor)
        }
        watch({ it }, { old, new ->
            old.email != new.email || old.emailEnabled != new.emailEnabled || old.emailTextColor != new.emailTextColor
        }) {
            // The email field has no TextWatcher in this fragment, so setting its text here
            // dispatches no event back.
            emailEditText.setText(it.email)
            emailEditText.isEnabled = it.emailEnabled
            emailEditText.setTextColor(it.emailTextColor)
        }
        // Only update when the typed text differs from the model
        watch({ it }, { _, propertySignature ->
            messageEditTextView.text.toString() != propertySignature.description
        }) {
            // Skipping equal text stops setText from resetting the cursor while the user types. It
            // also stops onTextChanged from dispatching ChangeDescriptionText again for text the
            // model already holds.
            messageEditTextView.setText(it.description)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The safe cast turns a missing key or a value of another type into null instead of an
            // exception.
            initialData = it.get("initial_data") as? InitialData
            initialData?.let { initial ->
                UserComplainUIInjector.bind(
                    this,
                    initial.userId,
                    initial.userFirstName,
                    initial.userLocation,
                    initial.userAge,
                    initial.userPhotoUrl,
                    initial.userGender
                )
                    .inject(this)
            }
        }

        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the fragment is started. openPhoneVerify launches it later.
        phoneStartForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                activityResult.data?.apply {
                    // A missing extra is sent as an empty string. A null result intent skips the
                    // apply block, so nothing is dispatched.
                    val code = getStringExtra("phone_code") ?: ""
                    val number = getStringExtra("phone_number") ?: ""
                    safeDispatchUIEvent(UIEvent.ChangedPhone(code, number))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootLayout = view.findViewById(R.id.root_layout)
        actionBarOverlay = view.findViewById(R.id.action_bar_overlay)
        customToolbarView = view.findViewById(R.id.toolbar)
        scrollView = view.findViewById(R.id.scroll_container)
        userPhotoComposeView = view.findViewById(R.id.user_photo_compose_view)
        userTitleTextView = view.findViewById(R.id.user_title)
        locationTitleTextView = view.findViewById(R.id.user_location)
        complaintTitleTextView = view.findViewById(R.id.complaint_value_text_view)
        phoneNumberTextView = view.findViewById(R.id.phone_number_text_view)
        phoneNumberArrowIcon = view.findViewById(R.id.phone_number_arrow_icon)
        emailEditText = view.findViewById(R.id.email_edit_text)
        changeWrongEmailLayer = view.findViewById(R.id.change_wrong_email_layer)
        changeWrongEmailTextView = view.findViewById(R.id.change_wrong_email_text_view)
        messageEditTextView = view.findViewById(R.id.message_edit_text)
        sendInquiryButton = view.findViewById(R.id.send_button)
        blockLayer = view.findViewById(R.id.block_layer)

        // All lateinit views are assigned before super.onViewCreated runs, so any use of watcher
        // or toolbarView from there finds them initialized.
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_complaint, container, false)
    }

    override fun onDestroy() {
        // Unbinding happens only when isSafeForUi holds; otherwise the binding for this userId is
        // left as it is.
        if (isSafeForUi()) {
            initialData?.let {
                UserComplainUIInjector.unbind(it.userId)
            }
        }
        super.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        hideKeyboard()
        return false
    }

    protected fun setupViews() {
        // Example: a bottom inset of 48 px becomes 48 px of bottom padding, and a top inset of 24
        // px makes the overlay 24 px tall. The cast requires the overlay's parent to be a
        // RelativeLayout. The insets are returned unchanged.
        rootLayout.setWindowInsetsListener { _, windowInsets, _, _ ->
            rootLayout.setPadding(0, 0, 0, windowInsets.systemWindowInsetBottom)
            (actionBarOverlay.layoutParams as RelativeLayout.LayoutParams).height = windowInsets.systemWindowInsetTop
            windowInsets
        }

        customToolbarView.setNavigationOnClickListener { safeDispatchUIEvent(UIEvent.ClickBackButton) }
        complaintTitleTextView.setOnClickListener { safeDispatchUIEvent(UIEvent.ClickChangeComplaintButton) }
        phoneNumberTextView.setOnClickListener { safeDispatchUIEvent(UIEvent.ClickChangePhoneButton) }
        messageEditTextView.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every change dispatches the full text, not just the edited part. The message watch
            // then sees equal text and does not write it back.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                safeDispatchUIEvent(UIEvent.ChangeDescriptionText(text.toString()))
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        sendInquiryButton.setOnClickListener {
            hideKeyboard()
            safeDispatchUIEvent(UIEvent.ClickSendButton)
        }

        // The string resource is rendered as HTML, and taps on its links are routed to the lambda,
        // which dispatches ClickGoToEmailSettingsButton.
        changeWrongEmailTextView.setHtmlText(getString(R.string.help_titles_move_to_change_email))
        changeWrongEmailTextView.makeLinksClickable {
            safeDispatchUIEvent(UIEvent.ClickGoToEmailSettingsButton)
        }
    }

    override val toolbarView get() = customToolbarView


    /**
     * The dialog is not cancelable, so it closes only through OK, and OK always dispatches
     * ClickSendingContinueButton.
     */
    fun showMessageDialog(message: String) {
        AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.AlertDialog))
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ -> safeDispatchUIEvent(UIEvent.ClickSendingContinueButton) }
            .create().show()
    }

    /**
     * The result returns through phoneStartForResult and becomes ChangedPhone in the callback
     * registered in onCreate.
     */
    fun openPhoneVerify(phone: String) {
        PhoneVerifyActivity_
            .intent(this)
            .phone(phone)
            .verifyMode(1)
            .get()
            .let { phoneStartForResult.launch(it) }
    }

    /**
     * Delegates to the hosting activity's back handling, so onBackPressed here runs only if the
     * activity passes the press to this fragment.
     */
    fun goBack() {
        requireActivity().onBackPressed()
    }

    /**
     * Assigned in onCreate, so calling openPhoneVerify before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phoneStartForResult: ActivityResultLauncher<Intent>

    /**
     * Started without a result launcher, so no result from the email screen comes back here. The
     * icon is looked up in ConstantManager.settingsIcons by the same string resource id that
     * serves as the title.
     */
    fun openEmailSettings() {
        SettingsChangeEmailActivity_
            .intent(this)
            .settingCategoryModel(SettingCategoryModel(
                R.string.setting_category_email_change,
                ConstantManager.settingsIcons[R.string.setting_category_email_change]
            ))
            .fromInquiry(true)
            .start()
    }

    fun showComplaints(complaints: List<SelectableListDialogFragment.InitialData.Item>) {
        // The listener uses "test_key", the same key passed as initiatorFragmentTag, with this
        // fragment as lifecycle owner. Calling this again replaces the earlier listener for that
        // key. Example: a picked item with value "3" dispatches ChangedSubject(3), and a
        // non-numeric value dispatches nothing.
        childFragmentManager.setFragmentResultListener("test_key", this) { resultKey, bundle ->
            bundle.get("SelectableListDialogFragment_result")?.let {
                (it as SelectableListDialogFragment.InitialData.Item).value.toIntOrNull()?.let {
                    safeDispatchUIEvent(UIEvent.ChangedSubject(it))
                }
            }
        }
        SelectableListDialogFragment
            .newInstance(
                SelectableListDialogFragment.InitialData(
                    title = getString(R.string.complain_titles_report_reason_field),
                    data = complaints,
                    initiatorFragmentTag = "test_key"
                )
            )
            .show(childFragmentManager, "SelectableListDialogFragment")
    }

    /**
     * Serializable so that newInstance can put it into the arguments Bundle, which also keeps it
     * when the fragment is recreated from those arguments.
     */
    data class InitialData constructor(
        val userId: Int,
        val userFirstName: String,
        val userLocation: String,
        val userAge: Int,
        val userPhotoUrl: String?,
        val userGender: Gender
    ) : Serializable

    companion object {
        /**
         * Use this instead of the bare constructor: onCreate binds dependencies only when the
         * "initial_data" argument is present.
         */
        fun newInstance(initialData: InitialData) = UserComplaintFragment().apply {
            arguments = Bundle().apply {
                putSerializable("initial_data", initialData)
            }
        }
    }
}
