/*
 * Lists the services the email confirmation feature needs from the app: routing, global news,
 * profile data, popup storage and repository, app settings and the email verification API service.
 */
package belrevia.feature.email_confirm_popup.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.email_verify.EmailVerifyApiService
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_settings.api.domain.AppSettingsDataSource
import belrevia.feature.email_confirm_popup.api.domain.ConfirmEmailGlobalRouting
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.PopupsRepository

/**
 * ConfirmEmailFeatureComponent implements this interface, so these properties can also be read
 * back from it.
 */
interface ConfirmEmailFeatureDependencies: BaseDependencies {
    val confirmEmailGlobalRouting: ConfirmEmailGlobalRouting

    val globalNewsDataSource: GlobalNewsDataSource

    val myProfileDataSource: MyProfileDataSource

    val popupDataStore: PopupDataStore

    val popupsRepository: PopupsRepository

    val appSettingsDataSource: AppSettingsDataSource

    val emailVerifyApiService: EmailVerifyApiService
}
