/*
 * Caches one SpeakLanguagesComponent per Android context, keyed by that context's creation time.
 * The first getComponent call for a key pulls SpeakLanguagesDependencies from the context, creates
 * the component and registers a destroy callback. Later calls with the same key return the cached
 * instance. Map writes and the removal share one class-level lock.
 */
package belrevia.feature.my_profile_impl.presentation.international.speak_languages.di

import android.content.Context
import belrevia.core.utils.di.general.addDestroyCallback
import belrevia.core.utils.di.general.getContextDependencies
import belrevia.core.utils.di.general.getCreateTime

internal object SpeakLanguagesComponentHolder {

    private val components = HashMap<Long, SpeakLanguagesComponent>()

    fun getComponent(context: Context): SpeakLanguagesComponent {
        // The non-null assertion throws NullPointerException, before the lock is taken, for a
        // context that has no creation time.
        val key: Long = context.getCreateTime()!!.toLong()
        synchronized(SpeakLanguagesComponentHolder::class.java) {
            if (components[key] == null) {
                val deps = context.getContextDependencies()
                    .getDependencies(SpeakLanguagesDependencies::class.java) as SpeakLanguagesDependencies
                components[key] = SpeakLanguagesComponent.create(deps)
                // Dispose the store and drop the component once the owning context is destroyed
                context.addDestroyCallback {
                    synchronized(SpeakLanguagesComponentHolder::class.java) {
                        components.remove(key)
                    }?.getSpeakLanguagesStore()?.dispose()
                }
            }
            return components[key] as SpeakLanguagesComponent
        }
    }
}
