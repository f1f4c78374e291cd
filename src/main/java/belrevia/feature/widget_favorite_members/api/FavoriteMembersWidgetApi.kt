/*
 * Lets other modules get the factory for the widget's update worker.
 */
package belrevia.feature.widget_favorite_members.api

import com.bratevan.module_injector.BaseAPI

interface FavoriteMembersWidgetApi : BaseAPI {

    fun getUpdateWorkerFactory(): FavoriteMembersWidgetUpdateWorkerFactory
}
