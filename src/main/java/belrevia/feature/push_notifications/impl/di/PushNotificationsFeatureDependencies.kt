/*
 * The push-notifications feature needs just an Android context from outside.
 */
package belrevia.feature.push_notifications.impl.di

import android.content.Context
import com.bratevan.module_injector.BaseDependencies

interface PushNotificationsFeatureDependencies : BaseDependencies {

    val context: Context
}
