/*
 * Gives other modules access to the like button store through the injector's base API.
 */
package belrevia.feature.like_or_not.api.domain.like_button_store

import com.bratevan.module_injector.BaseAPI

interface LikeButtonFeatureApi : BaseAPI {
    fun getLikeButtonStore(): LikeButtonStore
}
