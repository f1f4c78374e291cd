/*
 * What the device-info component needs from outside: an Android Context.
 */
package belrevia.core.device_info.impl.di

import android.content.Context
import com.bratevan.module_injector.BaseDependencies

interface DeviceInfoCoreDependencies : BaseDependencies {

	val context: Context
}
