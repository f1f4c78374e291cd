/*
 * Provides app-level objects for chat, gifts, search filters and user state. Some are built from
 * injected collaborators; others are objects the application already holds. The message mapper
 * depends on the chat image URL factory, which in turn depends on the host data store, so Dagger
 * resolves that chain before building the mapper. No provider is scoped, so each injection runs
 * its provider again.
 */
package com.bratevan.net.di.appscope.module

import android.content.Context
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.data.chat.ChatImageUrlFactory
import com.bratevan.net.data.chat.ChatImageUrlFactoryImpl
import com.bratevan.net.data.main.common.SubscriptionButtonDynamicTitleDataSource
import com.bratevan.net.data.main.gifts.GiftApiService
import com.bratevan.net.data.main.gifts.GiftDataSource
import com.bratevan.net.data.main.gifts.GiftDataSourceImpl
import com.bratevan.net.models.mappers.main.chat.PortionMessagesMapper
import com.bratevan.net.models.mappers.main.gifts.GiftPriceMapper
import com.bratevan.net.utils.command.UserCommand
import com.bratevan.net.utils.prefs.UserPreferences_
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.feature.my_profile_api.MyProfileFeatureApi
import belrevia.feature.my_profile_api.domain.old.SearchFilterData
import belrevia.feature.my_profile_impl.data.old.SearchFilterDataImpl
import belrevia.feature.popups.api.domain.PopupDataStore
import dagger.Module
import dagger.Provides

@Module
class UserModule {
    @Provides
    fun createPortionMessagesMapper(
        myProfileFeatureApi: MyProfileFeatureApi,
        chatImageUrlFactory: ChatImageUrlFactory
    ): PortionMessagesMapper {
        return PortionMessagesMapper(
            myProfileFeatureApi.myProfileDataSource,
            chatImageUrlFactory
        )
    }

    @Provides
    fun createGiftDataSource(
        giftApiService: GiftApiService,
        imagesCacheRepository: ImagesCacheRepository,
        myProfileFeatureApi: MyProfileFeatureApi
    ): GiftDataSource {
        // GiftPriceMapper is created here rather than injected, so every GiftDataSourceImpl gets
        // its own mapper.
        return GiftDataSourceImpl(
            giftApiService,
            GiftPriceMapper(),
            imagesCacheRepository,
            myProfileFeatureApi.myProfileDataSource
        )
    }

    /**
     * This NetworkHostDataStore comes from belrevia.core.utils.data.hosts. It is a different type
     * from the one used by the Telegram auth dependencies.
     */
    @Provides
    fun createChatImageUrlFactory(networkHostDataStore: NetworkHostDataStore): ChatImageUrlFactory {
        return ChatImageUrlFactoryImpl(networkHostDataStore)
    }

    @Provides
    fun createSearchFilterData(context: Context): SearchFilterData {
        return SearchFilterDataImpl(context)
    }

    /**
     * This provider and the next reach static accessors on BrateVanApplication instead of taking
     * injected arguments, so the graph does not control the lifetime of what they return.
     */
    @Provides
    fun provideUserCommand(): UserCommand {
        return BrateVanApplication.getUserCommand()
    }

    @Provides
    fun provideUserPreferences(): UserPreferences_ {
        return BrateVanApplication.getUserPreferences()
    }

    /**
     * Unlike the two above, this provider and the next read from the injected application
     * instance. They return whatever that instance holds at the moment the provider runs.
     */
    @Provides
    fun providePopupDataStore(application: BrateVanApplication): PopupDataStore = application.popupDataStore

    @Provides
    fun provideSubscriptionButtonDynamicTitleDataSource(application: BrateVanApplication): SubscriptionButtonDynamicTitleDataSource = application.subscriptionButtonDynamicTitleDataSource
}
