/*
 * Connects the gifts feature to an outer Dagger graph. It adapts CoreNetworkApi, dispatchers and
 * the application scope into GiftsFeatureDependencies, and provides the feature API through the
 * shared component instance. It also registers those dependencies in a map keyed by their class,
 * typed as BaseDependencies.
 */
package belrevia.feature.gifts.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.CoreNetworkApi
import belrevia.core.network.api.gifts.GiftsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.gifts.api.GiftsFeatureApi
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import javax.inject.Singleton

/**
 * Модуль, в котором происходит поставка внешних зависимостей и создание их экземпляров
 */
@Module
internal class GiftsFeatureModule {

    @Singleton
    @Provides
    fun provideGiftsFeatureApi(giftsFeatureDependencies: GiftsFeatureDependencies): GiftsFeatureApi {
        // Goes through getOrCreateComponent, so this provider and the holder end up with the same
        // component.
        return GiftsFeatureComponent.getOrCreateComponent(giftsFeatureDependencies)
    }

    /**
     * This provider is not scoped, so each injection builds a new adapter object.
     */
    @Provides
    fun provideGiftsFeatureDependencies(
        coreNetworkApi: CoreNetworkApi,
        dispatchers: DispatchersProvider,
        scope: ApplicationCoroutineScope,
    ): GiftsFeatureDependencies {
        return object : GiftsFeatureDependencies {
            /**
             * This is a getter, so the service is read from coreNetworkApi on each access, while
             * the dispatchers and scope are captured once.
             */
            override val giftsApiService: GiftsApiService get() = coreNetworkApi.giftsApiService
            override val dispatchersProvider: DispatchersProvider = dispatchers
            override val applicationCoroutineScope: ApplicationCoroutineScope = scope
        }
    }

    @Provides
    @IntoMap
    @ClassKey(GiftsFeatureDependencies::class)
    fun provideProfileDependenciesIntoMap(giftsFeatureDependencies: GiftsFeatureDependencies): BaseDependencies = giftsFeatureDependencies
}
