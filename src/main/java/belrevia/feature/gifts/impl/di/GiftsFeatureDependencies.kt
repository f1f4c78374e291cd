/*
 * Lists what the gifts feature takes from other modules: the API service, dispatchers and
 * application scope, which the component passes on to the data source.
 */
package belrevia.feature.gifts.impl.di

import com.bratevan.module_injector.BaseDependencies
import belrevia.core.network.api.gifts.GiftsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope

/**
 * Компонент, который устанавливает зависимости на другие модули
 */
internal interface GiftsFeatureDependencies : BaseDependencies {

    val giftsApiService: GiftsApiService

    val dispatchersProvider: DispatchersProvider

    val applicationCoroutineScope: ApplicationCoroutineScope
}
