package belrevia.feature.activity_manager.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.activity_manager.api.ActivityManagerFeatureApi
import dagger.Component

@PerFeature
@Component(dependencies = [ActivityManagerFeatureDependencies::class])
abstract class ActivityManagerFeatureComponent : ActivityManagerFeatureApi {

    companion object {
        /**
         * The data source is built at once, so activity tracking and the quarantine watch start
         * with the component rather than at the first call.
         */
        fun create(dependencies: ActivityManagerFeatureDependencies): ActivityManagerFeatureComponent =
            DaggerActivityManagerFeatureComponent.builder()
                .setDependencies(dependencies)
                .build()
                .also { it.activityManagerDataSource }
    }
}
