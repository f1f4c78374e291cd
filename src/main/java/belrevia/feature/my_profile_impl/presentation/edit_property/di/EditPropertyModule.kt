/*
 * Dagger module that builds an EditPropertyStore by passing the component's external dependencies,
 * plus a DefaultStoreFactory, to EditPropertyStoreFactory and calling create.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property.di

import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStore
import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyStoreFactory
import dagger.Module
import dagger.Provides

@Module
class EditPropertyModule {

    /**
     * The provider has no scope annotation, so Dagger runs it on every request. Each call creates
     * a new DefaultStoreFactory and a new store rather than reusing one across the component.
     */
    @Provides
    fun provideEditPropertyStore(
        myProfileDataSource: MyProfileDataSource,
        globalNewsDataSource: GlobalNewsDataSource,
        globalRouting: GlobalRouting,
        dispatchersProvider: DispatchersProvider
    ): EditPropertyStore =
        EditPropertyStoreFactory(
            storeFactory = DefaultStoreFactory(),
            myProfileDataSource = myProfileDataSource,
            globalRouting = globalRouting,
            globalNewsDataSource = globalNewsDataSource,
            dispatchersProvider = dispatchersProvider
        ).create()
}
