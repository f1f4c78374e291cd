/*
 * Declares the feature-scoped Dagger component that serves as the push notifications feature API.
 * Every binding it exposes has to come from PushNotificationsFeatureDependencies, and create is
 * how callers get an instance.
 */
package belrevia.feature.push_notifications.impl.di

import belrevia.core.utils.di.general.PerFeature
import belrevia.feature.push_notifications.api.PushNotificationsFeatureApi
import dagger.Component

@PerFeature
@Component(
    dependencies = [PushNotificationsFeatureDependencies::class]
)
abstract class PushNotificationsFeatureComponent : PushNotificationsFeatureApi {

    companion object {
        fun create(pushNotificationsFeatureDependencies: PushNotificationsFeatureDependencies): PushNotificationsFeatureComponent {
            return DaggerPushNotificationsFeatureComponent.builder()
                .dependencies(pushNotificationsFeatureDependencies)
                .build()
        }
    }
}
