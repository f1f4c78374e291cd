package com.bratevan.net.start

import android.app.ActivityManager
import android.content.ComponentName
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivityManager
import org.robolectric.shadows.ShadowInstrumentation

/**
 * Host stand-in, not part of the app: the device's activity manager lists the app's own running
 * services, as it does for the caller since Android 8. Robolectric lists none; here the services
 * the app has bound (created and bound for real, `robolectric.bindRealServices`) until their last
 * binding goes.
 */
@Implements(ActivityManager::class)
class ShadowRunningServices : ShadowActivityManager() {

    @Implementation
    override fun getRunningServices(maxNum: Int): List<ActivityManager.RunningServiceInfo> =
        bound().take(maxNum).map { ActivityManager.RunningServiceInfo().apply { service = it } }

    /** Robolectric's record of the real bound services, by component. */
    private fun bound(): List<ComponentName> {
        val instrumentation = Shadow.extract<ShadowInstrumentation>(InstrumentationRegistry.getInstrumentation())
        val services = ShadowInstrumentation::class.java.getDeclaredField("realBoundServices").apply { isAccessible = true }.get(instrumentation)
        val records = services.javaClass.getDeclaredField("records").apply { isAccessible = true }.get(services) as Map<*, *>
        return synchronized(services) { records.keys.filterIsInstance<ComponentName>() }
    }
}
