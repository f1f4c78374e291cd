/*
 * Shows a form for sending a help inquiry (subject, phone, email, message). Each user action
 * becomes a UIEvent passed to the ObservableSourceFragment base, and a ModelWatcher applies each
 * new ViewModel back onto the views. Events come from clicks, typing, the subject picker result
 * and the phone verification result. The model arrives split into visibilities, send button status
 * and per-field titles and colors. The public show, launch, open and goBack methods are commands
 * that code outside this file can call to open pickers, dialogs and other screens.
 */
package com.bratevan.net.presentation.main.help.inquiry

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Layer

import com.badoo.mvicore.ModelWatcher
import com.badoo.mvicore.modelWatcher
import com.bratevan.net.di.featuresscope.help.newinquiry.NewInquiryScopedComponent
import com.bratevan.net.di.main.help.newinquiry.NewInquiryUIInjector
import com.bratevan.net.presentation.common.SelectableListDialogFragment
import com.bratevan.net.presentation.common.setHtmlText
import com.bratevan.net.ui.activities.PhoneVerifyActivity_
import com.bratevan.net.ui.activities.settings.SettingsChangeEmailActivity_

import belrevia.core.utils.ConstantManager
import belrevia.core.utils.presentation.common.CustomToolbarView
import belrevia.core.utils.presentation.common.FragmentBackButtonListener
import belrevia.core.utils.presentation.common.ObservableSourceFragment
import belrevia.core.utils.presentation.common.hideKeyboard
import belrevia.core.utils.presentation.common.isSafeForUi
import belrevia.core.utils.presentation.common.makeLinksClickable
import belrevia.core.utils.presentation.common.setWindowInsetsListener
import belrevia.core.utils.rest.models.setting.SettingCategoryModel

import date123.me.dating.app.R

import javax.inject.Inject

/**
 * Acts as the source of UIEvent and the consumer of ViewModel. As a FragmentBackButtonListener it
 * only hides the keyboard on back.
 */
class NewInquiryFragment : ObservableSourceFragment<UIEvent, ViewModel>(),
    FragmentBackButtonListener {

    /**
     * All lateinit views are assigned in onViewCreated. Touching them earlier, for example from
     * the watcher, throws UninitializedPropertyAccessException.
     */
    lateinit var rootLayout: ViewGroup
    lateinit var actionBarOverlay: View
    lateinit var customToolbarView: CustomToolbarView
    lateinit var scrollContainer: ScrollView
    lateinit var subjectTitleTextView: AppCompatTextView
    lateinit var phoneNumberTextView: AppCompatTextView
    lateinit var phoneNumberArrowIcon: AppCompatImageView
    lateinit var emailEditText: AppCompatEditText
    lateinit var changeWrongEmailLayer: Layer
    lateinit var changeWrongEmailTextView: AppCompatTextView
    lateinit var messageEditTextView: AppCompatEditText
    lateinit var sendInquiryButton: AppCompatButton
    lateinit var blockLayer: View

    /**
     * Set by the inject call in onCreate, so it is not available before that call.
     */
    @Inject lateinit var bindingsFactory: BindingsFactory
    /**
     * Assigned in onCreate, because registerForActivityResult must run before the fragment reaches
     * the created state.
     */
    lateinit var phoneStartForResult: ActivityResultLauncher<Intent>

    /**
     * Each watch block runs when its selected value changes. Where a custom diff is given, it runs
     * only when that diff returns true.
     */
    override val watcher: ModelWatcher<ViewModel> = modelWatcher {
        // The three visibilities share one selector, so a change to any one of them reapplies all
        // three.
        watch({ it.visibilities }) { state ->
            phoneNumberArrowIcon.visibility = state.phoneArrowIconVisibility
            changeWrongEmailLayer.visibility = state.changeEmailLinkVisibility
            blockLayer.visibility = state.statusLayerVisibility
        }
        watch({ it.sendButtonStatus }) { state ->
            sendInquiryButton.setEnabled(state.sendButtonActive)
            sendInquiryButton.setText(state.sendButtonTitle)
        }
        // The whole model is selected but only subjectTitle is compared. A new subjectTitleColor
        // with the same title is therefore not applied.
        watch({ it }, { o, n -> o.subjectTitle != n.subjectTitle }) { state ->
            subjectTitleTextView.text = state.subjectTitle
            subjectTitleTextView.setTextColor(state.subjectTitleColor)
        }
        // Only re-applied when the shown phone number differs from the model
        watch({ it }, { _, n -> phoneNumberTextView.text.toString() != n.phoneTitle }) { state ->
            phoneNumberTextView.text = state.phoneTitle
            phoneNumberTextView.setTextColor(state.phoneTitleColor)
        }
        // Hint, text, enabled state and color are all reapplied only when emailTitle changes. The
        // email field has no TextWatcher, so this setText sends no event.
        watch({ it }, { o, n -> o.emailTitle != n.emailTitle }) { state ->
            emailEditText.hint = state.emailHint
            emailEditText.setText(state.emailTitle)
            emailEditText.isEnabled = state.emailEditable
            emailEditText.setTextColor(state.emailTitleColor)
        }
        // Avoids resetting the cursor while the user is typing
        watch({ it }, { _, n -> messageEditTextView.text.toString() != n.description }) { state ->
            messageEditTextView.setText(state.description)
        }
    }


    override fun onCreate(bundle: Bundle?) {
        // The callback routes every activity result to onPhoneResult, whatever the result code.
        phoneStartForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onPhoneResult(result) }
        super.onCreate(bundle)
        // Injection runs after super.onCreate. From here on, bindingsFactory and the scoped
        // component exist.
        NewInquiryUIInjector.createComponent(this).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_new_inquiry, container, false)

    /**
     * A cancelled result, or one with no data Intent, dispatches nothing. A missing extra becomes
     * an empty string, so ChangedPhone always gets two non-null values.
     */
    private fun onPhoneResult(result: ActivityResult) {
        // -1 is Activity.RESULT_OK
        if (result.resultCode == -1) {
            val intent = result.data
            if (intent != null) {
                val code = intent.getStringExtra("phone_code") ?: ""
                val number = intent.getStringExtra("phone_number") ?: ""
                dispatchEvent(UIEvent.ChangedPhone(code, number))
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        rootLayout = view.findViewById(R.id.root_layout)
        actionBarOverlay = view.findViewById(R.id.action_bar_overlay)
        customToolbarView = view.findViewById(R.id.toolbar)
        scrollContainer = view.findViewById(R.id.scroll_container)
        subjectTitleTextView = view.findViewById(R.id.complaint_value_text_view)
        phoneNumberTextView = view.findViewById(R.id.phone_number_text_view)
        phoneNumberArrowIcon = view.findViewById(R.id.phone_number_arrow_icon)
        emailEditText = view.findViewById(R.id.email_edit_text)
        changeWrongEmailLayer = view.findViewById(R.id.change_wrong_email_layer)
        changeWrongEmailTextView = view.findViewById(R.id.change_wrong_email_text_view)
        messageEditTextView = view.findViewById(R.id.message_edit_text)
        sendInquiryButton = view.findViewById(R.id.send_button)
        blockLayer = view.findViewById(R.id.block_layer)
        // Views are bound before the super call, and listeners are attached after it by
        // setupViews.
        super.onViewCreated(view, bundle)
        setupViews()
    }

    protected open fun setupViews() {
        // The bottom system inset becomes root padding so the form stays above the system bar. The
        // top inset sets the overlay's height. The cast requires the overlay's parent to be a
        // RelativeLayout. The insets are returned unchanged.
        rootLayout.setWindowInsetsListener { _, windowInsetsCompat, _, _ ->
            rootLayout.setPadding(0, 0, 0, windowInsetsCompat.systemWindowInsetBottom)
            (actionBarOverlay.layoutParams as RelativeLayout.LayoutParams).height = windowInsetsCompat.systemWindowInsetTop
            windowInsetsCompat
        }

        customToolbarView.setNavigationOnClickListener { onBackClicked(it) }

        subjectTitleTextView.setOnClickListener { onChangeSubjectClicked(it) }
        phoneNumberTextView.setOnClickListener { onChangePhoneClicked(it) }

        // Sends the full text on every edit. When the model's description is later written back,
        // the watcher above calls setText only if the text differs. The echoed event then carries
        // the model's own text, and because that text already matches, no further setText follows.
        messageEditTextView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                dispatchEvent(UIEvent.ChangeDescriptionText(text.toString()))
            }
            override fun afterTextChanged(editable: Editable?) {}
        })

        sendInquiryButton.setOnClickListener { onSendClicked(it) }

        // The string is rendered as HTML first so that its link exists. Tapping the link
        // dispatches the email settings event instead of opening a URL.
        changeWrongEmailTextView.setHtmlText(getString(R.string.help_titles_move_to_change_email))
        changeWrongEmailTextView.makeLinksClickable {
            dispatchEvent(UIEvent.ClickGoToEmailSettingsButton)
        }
    }

    private fun onBackClicked(view: View?) {
        dispatchEvent(UIEvent.ClickBackButton)
    }

    private fun onChangeSubjectClicked(view: View?) {
        dispatchEvent(UIEvent.ClickChangeSubjectButton)
    }

    private fun onChangePhoneClicked(view: View?) {
        dispatchEvent(UIEvent.ClickChangePhoneButton)
    }

    private fun onSendClicked(view: View?) {
        // The keyboard is hidden before the send event, so any dialog that follows is not covered
        // by it.
        hideKeyboard()
        dispatchEvent(UIEvent.ClickSendButton)
    }

    private fun onSubjectSelected(key: String, result: Bundle) {
        // The result is read under a fixed bundle key. If that key is absent, nothing is
        // dispatched.
        val itemData = result.get("SelectableListDialogFragment_result")
        if (itemData != null) {
            // The item id is a string parsed to an index. For example, "3" dispatches
            // ChangedSubject(3), while a non-numeric id returns quietly. A value of any other type
            // makes the cast throw.
            val index = (itemData as SelectableListDialogFragment.InitialData.Item).id.toIntOrNull() ?: return
            dispatchEvent(UIEvent.ChangedSubject(index))
        }
    }

    fun showReasonPicker(items: List<SelectableListDialogFragment.InitialData.Item>) {
        // The listener key matches the key passed in InitialData, so the dialog's result reaches
        // onSubjectSelected. Registering again for the same key replaces the earlier listener, so
        // repeated calls do not stack.
        childFragmentManager.setFragmentResultListener("test_key", this) { s, result -> onSubjectSelected(s, result) }
        SelectableListDialogFragment.newInstance(
            SelectableListDialogFragment.InitialData(
                getString(R.string.complain_titles_report_reason_field), items, "test_key"
            )
        ).show(childFragmentManager, "SelectableListDialogFragment")
    }

    fun showMessageDialog(message: String) {
        // The dialog cannot be cancelled, so the only way to close it is OK, which dispatches
        // ClickSendingContinueButton.
        AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.AlertDialog))
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ ->
                dispatchEvent(UIEvent.ClickSendingContinueButton)
            }
            .create()
            .show()
    }

    fun goBack() {
        // Hands off to the activity's back handling instead of popping anything here.
        requireActivity().onBackPressed()
    }

    fun launchPhoneVerify(phone: String) {
        // Launched through the registered launcher, so the verified phone comes back through
        // onPhoneResult.
        phoneStartForResult.launch(PhoneVerifyActivity_.intent(this).phone(phone).verifyMode(1).get())
    }

    fun openChangeEmail() {
        // The icon is looked up in ConstantManager.settingsIcons by the same string resource id
        // used as the title.
        val settingCategoryModel = SettingCategoryModel(
            R.string.setting_category_email_change,
            ConstantManager.settingsIcons[R.string.setting_category_email_change]
        )
        // Started with plain start, so no result returns to this fragment. Any change to the email
        // has to reach the model by other means.
        SettingsChangeEmailActivity_.intent(this)
            .settingCategoryModel(settingCategoryModel)
            .fromInquiry(true)
            .start()
    }

    override fun onBackPressed(): Boolean {
        // Only closes the keyboard and returns false, leaving the back action itself to whoever
        // called this listener.
        hideKeyboard()
        return false
    }

    override val toolbarView: CustomToolbarView get() = customToolbarView

    override fun onDestroy() {
        // The scoped component is torn down only when isSafeForUi holds, and this happens before
        // super.onDestroy.
        if (isSafeForUi()) {
            NewInquiryScopedComponent.destroy()
        }
        super.onDestroy()
    }
}
