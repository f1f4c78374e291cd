/*
 * Holds the single chat list component for the process. init must run before getComponent or
 * getApi, or the !! throws a NullPointerException. @Volatile together with the double null check
 * under a lock means the first init wins.
 */
package belrevia.feature.chat_list.impl.di

import com.bratevan.module_injector.ComponentHolder
import belrevia.feature.chat_list.api.ChatListFeatureApi

object ChatListFeatureComponentHolder : ComponentHolder<ChatListFeatureApi, ChatListFeatureDependencies> {

    @Volatile
    private var component: ChatListFeatureComponent? = null

    fun getComponent(): ChatListFeatureComponent = component!!

    override fun getApi(): ChatListFeatureApi = getComponent()

    override fun init(dependencies: ChatListFeatureDependencies) {
        // Any later init call, even with different dependencies, is ignored.
        if (component == null) {
            synchronized(ChatListFeatureComponentHolder::class.java) {
                if (component == null) {
                    component =
                        ChatListFeatureComponent.create(dependencies)
                }
            }
        }
    }

}
