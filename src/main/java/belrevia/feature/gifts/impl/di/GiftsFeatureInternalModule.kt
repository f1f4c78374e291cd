/*
 * Provides the feature's internal objects: one GiftsDataSourceImpl built from the external
 * dependencies, and one RandomGiftStore that reads from that same data source.
 */
package belrevia.feature.gifts.impl.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.network.api.gifts.GiftsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.gifts.api.domain.GiftsDataSource
import belrevia.feature.gifts.api.domain.random_gift_store.RandomGiftStore
import belrevia.feature.gifts.api.domain.random_gift_store.RandomGiftStoreFactory
import belrevia.feature.gifts.impl.data.GiftsDataSourceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Модуль, в котором происходит поставка внутренних зависимостей и создание их экземпляров
 */
@Module
internal class GiftsFeatureInternalModule {

    /**
     * The singleton scope matters, because constructing the data source starts a request from its
     * init block; each extra instance would mean another fetch and a separate state flow.
     */
    @Singleton
    @Provides
    fun provideGiftsDataSource(
        giftsApiService: GiftsApiService,
        dispatchersProvider: DispatchersProvider,
        applicationCoroutineScope: ApplicationCoroutineScope,
    ): GiftsDataSource {
        return GiftsDataSourceImpl(
            giftsApiService = giftsApiService,
            dispatchersProvider = dispatchersProvider,
            applicationCoroutineScope = applicationCoroutineScope,
        )
    }

    @Singleton
    @Provides
    fun provideRandomGiftStore(
        giftsDataSource: GiftsDataSource,
        dispatchersProvider: DispatchersProvider,
    ): RandomGiftStore {
        // A fresh DefaultStoreFactory is made here, and because this provider is singleton-scoped,
        // createStore runs only once per component.
        val storeFactory = RandomGiftStoreFactory(
            storeFactory = DefaultStoreFactory(),
            giftsDataSource = giftsDataSource,
            dispatchersProvider = dispatchersProvider,
        )
        return storeFactory.createStore()
    }
}
