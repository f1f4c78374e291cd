/*
 * Exposes the unlock-likes store to other modules through the injector API.
 */
package belrevia.feature.like_or_not.api.domain.unlock_likes

import com.bratevan.module_injector.BaseAPI

interface UnlockLikesFeatureApi : BaseAPI {
    fun getUnlockLikesStore(): UnlockLikesStore
}
