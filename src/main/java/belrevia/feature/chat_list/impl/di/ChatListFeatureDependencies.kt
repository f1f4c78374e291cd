/*
 * Lists the objects the chat list feature needs from outside. ChatListFeatureComponent names this
 * interface as its Dagger dependency, so each getter supplies one object to the graph.
 */
package belrevia.feature.chat_list.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.ChatListApiService
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore

interface ChatListFeatureDependencies : BaseDependencies {

    fun getGlobalNewsDataSource(): GlobalNewsDataSource

    fun getMyProfileDataSource(): MyProfileDataSource

    fun getChatListApiService(): ChatListApiService

    fun getNewEventsCounterDataStore(): NewEventsCounterDataStore

}
