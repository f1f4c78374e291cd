/*
 * Builds the feature's Dagger component, which serves as the public feature API and gets all its
 * inputs from a caller-supplied dependencies object.
 */
package belrevia.feature.upload_photos.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.upload_photos.api.UploadPhotosFeatureApi
import dagger.Component

@PerFeature
@Component(
    dependencies = [UploadPhotosFeatureDependencies::class]
)
abstract class UploadPhotosFeatureComponent : UploadPhotosFeatureApi {

    companion object {
        fun createComponent(
            uploadPhotosFeatureDependencies: UploadPhotosFeatureDependencies,
        ): UploadPhotosFeatureComponent {
            // The builder is generated by Dagger, and the dependencies must be set before build.
            return DaggerUploadPhotosFeatureComponent.builder()
                .setDependencies(uploadPhotosFeatureDependencies)
                .build()
        }
    }
}
