/*
 * Dagger component, scoped as a singleton, that combines externally supplied
 * EditPropertyDependencies with EditPropertyModule to build the edit-property store, which it
 * exposes through the EditPropertyFeatureApi it extends.
 */
package belrevia.feature.my_profile_impl.presentation.edit_property.di

import belrevia.feature.my_profile_api.domain.edit_property_store.EditPropertyFeatureApi
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(dependencies = [EditPropertyDependencies::class], modules = [EditPropertyModule::class])
abstract class EditPropertyComponent : EditPropertyFeatureApi {

    @Component.Builder
    internal interface Builder {

        fun initialize(editPropertyDependencies: EditPropertyDependencies): Builder

        fun build(): EditPropertyComponent
    }

    companion object {
        /**
         * Each call builds a new component; EditPropertyComponentHolder caches one per context
         * creation time and property.
         */
        fun create(dependencies: EditPropertyDependencies): EditPropertyComponent {
            return DaggerEditPropertyComponent.newBuilder()
                .setDependencies(dependencies)
                .build()
        }
    }
}
