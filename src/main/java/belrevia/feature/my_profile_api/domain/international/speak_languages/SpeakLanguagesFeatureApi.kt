/*
 * Module API contract whose only method supplies the SpeakLanguagesStore.
 */
package belrevia.feature.my_profile_api.domain.international.speak_languages

import com.bratevan.module_injector.BaseAPI

interface SpeakLanguagesFeatureApi: BaseAPI {
    fun getSpeakLanguagesStore(): SpeakLanguagesStore
}
