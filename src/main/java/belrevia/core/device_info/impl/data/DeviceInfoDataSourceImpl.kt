/*
 * Derives device facts from an Android Context. deviceId hashes the Android ID, Instance ID and a
 * package string into a stable UUID. deviceType combines the configured screen-size class with a
 * physical diagonal measured from display metrics.
 */
package belrevia.core.device_info.impl.data

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.provider.Settings
import com.google.android.gms.iid.InstanceID
import belrevia.core.device_info.api.data.DeviceInfoDataSource
import belrevia.core.device_info.api.data.models.DeviceType
import java.util.UUID
import kotlin.math.sqrt

internal class DeviceInfoDataSourceImpl(
	private val context: Context
) : DeviceInfoDataSource {

	override val deviceId: String
		@SuppressLint("HardwareIds")
		get() {
			val androidId = androidId
			val instanceId = InstanceID.getInstance(context).id
			val packageName = "com.example.app"

			// nameUUIDFromBytes gives a name-based UUID, so the same three joined parts always
			// produce the same id.
			return UUID.nameUUIDFromBytes("$androidId$instanceId$packageName".toByteArray()).toString()
		}

	/**
	 * Tablet only when the layout class is large or above and the diagonal reaches 7 inches; if
	 * either fails, the result is Phone.
	 */
	override val deviceType: DeviceType
		get() = if (hasLargeScreenLayout && isTabletSize) DeviceType.Tablet else DeviceType.Phone

	/**
	 * Infix and binds tighter than >=, so the screenLayout is masked to its size bits before the
	 * comparison.
	 */
	private val hasLargeScreenLayout: Boolean
		get() = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE

	val androidId: String
		@SuppressLint("HardwareIds")
		get() {
			return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
		}

	private val isTabletSize: Boolean
		get() {
			var isTabletSize = false
			// Example: 1200x1920 pixels at 240 dpi gives 5 and 8 inches, so the diagonal is
			// sqrt(89) ≈ 9.43 and the result is tablet. Any exception leaves the result false.
			try {
				val displayMetrics = context.resources.displayMetrics
				val xInches = displayMetrics.heightPixels / displayMetrics.ydpi
				val yInches = displayMetrics.widthPixels / displayMetrics.xdpi
				val diagonalInches = sqrt((xInches * xInches + yInches * yInches).toDouble())
				if (diagonalInches >= 7.0) {
					isTabletSize = true
				}
			} catch (ignored: Exception) {
			}
			return isTabletSize
		}
}
