/*
 * Injectable API through which callers obtain an AgreedLanguagesStore.
 */
package belrevia.feature.my_profile_api.domain.international.agreed_languages

import com.bratevan.module_injector.BaseAPI

interface AgreedLanguagesFeatureApi : BaseAPI {
    fun agreedLanguagesStore(): AgreedLanguagesStore
}
