/*
 * Dagger component for the chat list feature, scoped per feature, which gets its inputs from
 * ChatListFeatureDependencies and exposes ChatListFeatureApi. create builds it through the
 * generated builder.
 */
package belrevia.feature.chat_list.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.chat_list.api.ChatListFeatureApi
import dagger.Component

@PerFeature
@Component(
    dependencies = [
        ChatListFeatureDependencies::class
    ]
)
abstract class ChatListFeatureComponent : ChatListFeatureApi {

    companion object {
        /**
         * Each call builds a new component; ChatListFeatureComponentHolder keeps the process to
         * one.
         */
        fun create(
            chatListFeatureDependencies: ChatListFeatureDependencies
        ): ChatListFeatureComponent {
            return DaggerChatListFeatureComponent
                .builder()
                .setDependencies(chatListFeatureDependencies)
                .build()
        }
    }
}
