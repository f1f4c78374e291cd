/*
 * Holds the single feature component for the process; init must run once before get or
 * requireComponent, which otherwise throw IllegalStateException.
 */
package belrevia.feature.widget_favorite_members.impl.di

import android.util.Log
import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.widget_favorite_members.api.FavoriteMembersWidgetApi

object FavoriteMembersWidgetComponentHolder: ComponentHolder<FavoriteMembersWidgetApi, FavoriteMembersWidgetDependencies> {
    /**
     * Volatile so the lock-free null checks see a component published by another thread.
     */
    @Volatile
    private var component: FavoriteMembersWidgetComponent? = null

    override fun get(): FavoriteMembersWidgetApi {
        return requireComponent()
    }

    fun requireComponent(): FavoriteMembersWidgetComponent {
        return component ?: throw IllegalStateException("DeviceInfoCoreComponent was not initialized!")
    }

    override fun init(dependencies: FavoriteMembersWidgetDependencies) {
        Log.i("DeviceInfoCoreCH", "init()")
        if (component == null) {
            synchronized(FavoriteMembersWidgetComponentHolder::class.java) {
                // Rechecked under the lock so racing init calls create only one component; later
                // calls ignore their dependencies.
                if (component == null) {
                    Log.i("DeviceInfoCoreCH", "initAndGet()")
                    component = FavoriteMembersWidgetComponent.create(dependencies)
                }
            }
        }
    }
}
