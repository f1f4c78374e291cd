/*
 * Has no modules, so the use-email popup's fields are filled only from bindings of
 * ConfirmEmailFeatureComponent.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.use_email_popup.di

import belrevia.feature.email_confirm_popup.impl.di.ConfirmEmailFeatureComponent
import belrevia.feature.email_confirm_popup.impl.presentation.use_email_popup.UseEmailPopupDialogFragment
import dagger.Component

@Component(
    dependencies = [ConfirmEmailFeatureComponent::class],
)
interface UseEmailPopupUIComponent {
    fun inject(useEmailPopupDialogFragment: UseEmailPopupDialogFragment)
}
