package com.bratevan.net.start

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.android.internal.appwidget.IAppWidgetService
import java.util.WeakHashMap
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager

/**
 * Host stand-in, not part of the app: the device's widget service lists the app's home-screen
 * widget providers (its manifest receivers with appwidget-provider meta-data) from the moment the
 * app is installed, as a launcher offers them. Robolectric lists only what a test adds, so Glance,
 * which looks its widgets up among the installed providers, found none of the widgets placed.
 * The widgets placed are the device's, one list whatever context's manager asks (Robolectric keeps
 * them per manager, and a context of the app's own has a manager of its own).
 */
@Implements(AppWidgetManager::class)
class ShadowWidgetProviders : ShadowAppWidgetManager() {

    @Implementation
    override fun __constructor__(context: Context, service: IAppWidgetService?) {
        super.__constructor__(context, service)
        ShadowAppWidgetManager::class.java.getDeclaredField("widgetInfos").apply { isAccessible = true }
            .set(this, synchronized(placed) { placed.getOrPut(RuntimeEnvironment.getApplication()) { HashMap<Int, Any>() } })
    }

    @Implementation
    override fun getInstalledProviders(): List<AppWidgetProviderInfo> {
        val context = RuntimeEnvironment.getApplication()
        val app = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_RECEIVERS or PackageManager.GET_META_DATA)
            .receivers.orEmpty()
            .filter { it.metaData?.containsKey(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER) == true }
            .map { receiver -> AppWidgetProviderInfo().apply { provider = ComponentName(context.packageName, receiver.name) } }
        val added = super.getInstalledProviders()
        return added + app.filter { info -> added.none { it.provider == info.provider } }
    }

    private companion object {
        /** The widgets placed on each test's device (its application). */
        val placed = WeakHashMap<Context, MutableMap<Int, Any>>()
    }
}
