/*
 * Non-cancelable Compose dialog asking the user whether to use their email, with the question
 * worded by the profile's gender and first name. Injection happens in onCreate, before
 * onCreateView reads myProfileDataSource; the positive button opens the confirm-email screen
 * through ConfirmEmailGlobalRouting, and both buttons close the dialog. Creating it also clears
 * any popup recorded in ConfirmEmailRepository.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.use_email_popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.PopupView
import belrevia.core.utils.presentation.common.ViewHelper
import belrevia.feature.email_confirm_popup.R
import belrevia.feature.email_confirm_popup.api.domain.ConfirmEmailGlobalRouting
import belrevia.feature.email_confirm_popup.impl.domain.ConfirmEmailRepository
import belrevia.feature.email_confirm_popup.impl.presentation.use_email_popup.di.UseEmailPopupUIInjector
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import javax.inject.Inject

class UseEmailPopupDialogFragment : DialogFragment(), PopupView {

    @Inject
    lateinit var myProfileDataSource: MyProfileDataSource

    @Inject
    lateinit var confirmEmailRepository: ConfirmEmailRepository

    @Inject
    lateinit var confirmEmailGlobalRouting: ConfirmEmailGlobalRouting


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the popupId check below and before onCreateView, which reads
        // the injected data source.
        UseEmailPopupUIInjector.createComponent(this).inject(this)
        // When the repository holds a popupId, resetState and dismissPopup are called, so opening
        // this dialog clears that popup.
        if (confirmEmailRepository.popupId != null) {
            confirmEmailRepository.resetState()
            confirmEmailRepository.dismissPopup()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                BelreviaTheme {
                    // The title string takes the first name as its format argument; the profile is
                    // read during composition.
                    UseEmailPopup(
                        modifier = Modifier.fillMaxWidth(),
                        useEmailQuestion = getString(
                            when (myProfileDataSource.myProfile.gender) {
                                Gender.Female -> R.string.use_email_popup_title_female
                                Gender.Male -> R.string.use_email_popup_title_male
                            },
                            myProfileDataSource.myProfile.firstName
                        ),
                        positiveButtonAction = {
                            confirmEmailGlobalRouting.openConfirmEmailScreen()
                            dismiss()
                        },
                        negativeButtonAction = {
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    override fun onStart() {
        // Skipped entirely when the fragment has no view or no dialog; setCancelable(false) blocks
        // back-press and outside-touch dismissal, so only the two buttons close it.
        view?.let {
            dialog?.let { dialog ->
                dialog.setCancelable(false)
                dialog.window?.let {
                    it.setBackgroundDrawableResource(R.color.popup_background)
                    // Width is 80% of the screen width, e.g. a 1080 px screen gives 864 px; height
                    // wraps the Compose content.
                    it.setLayout((ViewHelper.getScreenWidth(it.context) * 0.8f).toInt(), WRAP_CONTENT)
                }
            }
        }
        super.onStart()
    }
}
