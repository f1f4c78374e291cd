/*
 * Dagger component for the gifts feature, built from the internal module plus external
 * GiftsFeatureDependencies, and exposed as GiftsFeatureApi.
 */
package belrevia.feature.gifts.impl.di

import belrevia.feature.gifts.api.GiftsFeatureApi
import dagger.Component
import javax.inject.Singleton

@Component(
    modules = [GiftsFeatureInternalModule::class],
    dependencies = [GiftsFeatureDependencies::class],
)
@Singleton
internal abstract class GiftsFeatureComponent : GiftsFeatureApi {

    companion object {

        @Volatile
        private var instance: GiftsFeatureComponent? = null

        /**
         * The volatile field is read without a lock first; only the first caller under the lock
         * builds the component, so dependencies passed by later callers are ignored.
         */
        fun getOrCreateComponent(dependencies: GiftsFeatureDependencies): GiftsFeatureComponent {
            return instance ?: synchronized(GiftsFeatureComponent::class.java) {
                instance ?: DaggerGiftsFeatureComponent.builder()
                    .setDependencies(dependencies)
                    .build()
                    .also { instance = it }
            }
        }
    }
}
