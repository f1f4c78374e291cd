/*
 * Keeps one AdvertisingComponent per contextId, so repeated requests for the same id share one
 * graph. The first request for an id creates the component and passes a callback to
 * registerFragmentAction under that id. When that callback runs, it removes the cached component,
 * disposes its advertising store and resets the AdvertisingHolder loaders that match the
 * placement.
 */
package belrevia.feature.advertising.impl.presentation.profile_ad.binder.di

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import belrevia.core.utils.presentation.common.registerFragmentAction
import belrevia.feature.advertising.api.domain.models.Placement
import belrevia.feature.advertising.impl.presentation.AdvertisingHolder
import java.util.HashMap

@StabilityInferred(parameters = 1)
internal object AdvertisingComponentHolder {

    private val components: MutableMap<Long, AdvertisingComponent> = HashMap()

    /**
     * A call for an id that is already cached returns that component and ignores its own placement
     * and dependencies. For example, if id 7 was first built for Placement.Guests, a later call
     * for id 7 with Placement.Likes still gets the Guests component.
     */
    fun initAndGet(context: Context, contextId: Long, placement: Placement, dependencies: AdvertisingDependencies): AdvertisingComponent {
        val currentComponent: AdvertisingComponent? = components[contextId]
        if (currentComponent == null) {
            synchronized(AdvertisingComponentHolder::class.java) {
                components[contextId] = AdvertisingComponent.create(placement, dependencies)
                context.registerFragmentAction(contextId) {
                    components.remove(contextId)?.getAdvertisingStore()?.dispose()
                    when (placement) {
                        Placement.Contacts -> AdvertisingHolder.resetContactsLoaders()
                        Placement.Guests -> AdvertisingHolder.resetGuestsLoaders()
                        Placement.Likes -> AdvertisingHolder.resetLikesLoaders()
                        Placement.Sympathy -> AdvertisingHolder.resetSympathyLoader()
                        Placement.ProfileBottom, Placement.ProfileTop -> {
                            AdvertisingHolder.resetProfileLoaders(contextId)
                        }
                    }
                }
            }
        }
        return components[contextId]!!
    }

}
