/*
 * Hands out one agreed-languages component per context, looking it up by the context's creation
 * time and building it on first request. That first request also registers a destroy callback,
 * which takes the component out of the map and disposes its store. Every map access happens while
 * holding the class lock.
 */
package belrevia.feature.my_profile_impl.presentation.international.agreed_languages.di

import android.content.Context
import belrevia.core.utils.di.general.addDestroyCallback
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.di.general.getCreateTime
import java.util.HashMap

internal object AgreedLanguagesComponentHolder {
        // Components keyed by the creation time of their context; each one is dropped and its store
        // released when that context is destroyed.
        private var components: MutableMap<Long, AgreedLanguagesComponent> = HashMap()

        fun getComponent(
            context: Context,
            isPopup: Boolean
        ): AgreedLanguagesComponent {
            // The !! throws if the context reports no creation time; the value is made a Long to
            // serve as the map key.
            val contextCreateTime = context.getCreateTime()!!.toLong()
            synchronized(AgreedLanguagesComponentHolder::class.java) {
                // isPopup only matters on the first call for a context; later calls get the cached
                // component whatever flag they pass.
                if (components[contextCreateTime] == null) {
                    components[contextCreateTime] = AgreedLanguagesComponent.create(
                        dependencies = context.getContextDependencies().getDependencies(
                            AgreedLanguagesDependencies::class.java
                        ) as AgreedLanguagesDependencies,
                        isPopup = isPopup
                    )
                    // Only the removal holds the lock; dispose then runs outside it on the removed
                    // component, and if nothing was removed the ?. calls skip dispose.
                    context.addDestroyCallback {
                        synchronized(AgreedLanguagesComponentHolder::class.java) {
                            components.remove(contextCreateTime)
                        }?.agreedLanguagesStore()?.dispose()
                    }
                }
                // Read under the same lock, so this returns the component stored just above or by
                // an earlier call.
                return components[contextCreateTime] as AgreedLanguagesComponent
            }
        }
    }
