/*
 * Robolectric tests of core modules built straight from their components. The device-info data
 * source must give the same device id from two separately built components, and report a phone on
 * the default screen and a tablet on an xlarge one. The build config must list "en" and "de" with
 * no forced language, and property ids and keys must map back and forth except where one map has
 * no entry.
 */
package belrevia.core

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import belrevia.core.app_variants.impl.di.AppVariantsFeatureComponent
import belrevia.core.device_info.api.data.models.DeviceType
import belrevia.core.device_info.impl.di.DeviceInfoCoreComponent
import belrevia.core.device_info.impl.di.DeviceInfoCoreDependencies
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.profile.api.domain.models.toKey
import belrevia.core.profile.api.domain.models.toPropertyId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class CoreModulesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Makes a new DeviceInfoCoreComponent on every call, so two calls compare the results of two
     * independent components.
     */
    private fun deviceInfo() = DeviceInfoCoreComponent.create(object : DeviceInfoCoreDependencies {
        override val context: Context = this@CoreModulesTest.context
    }).deviceInfoDataSource

    @Before
    fun setUp() {
        // what a device has and Robolectric leaves unset
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    @Test
    fun deviceIdStaysTheSameAcrossComponents() {
        val first = deviceInfo().deviceId
        assertEquals(first, deviceInfo().deviceId)
        assertEquals(DeviceType.Phone, deviceInfo().deviceType)
    }

    @Test
    @Config(qualifiers = "xlarge-land-mdpi")
    fun largeScreenIsATablet() {
        // The xlarge qualifier from @Config alone makes this a Tablet; the default configuration
        // in the test above gives Phone.
        assertEquals(DeviceType.Tablet, deviceInfo().deviceType)
    }

    @Test
    fun buildConfigListsTheAvailableLanguages() {
        val config = AppVariantsFeatureComponent.getOrCreateInstance().buildConfigDataSource
        assertEquals(listOf("en", "de"), config.availableLanguages)
        assertEquals(false, config.isLanguageForced)
    }

    @Test
    fun propertyKeysRoundTripExceptWhereTheMapsDiffer() {
        // Polytics goes to a key and back, and "dob" goes to an id and back; "country_born" has no
        // id and ZodiacSign has no key, so each of those gives null.
        assertEquals(PropertyId.Polytics, PropertyId.Polytics.toKey().toPropertyId())
        assertEquals("dob", "dob".toPropertyId().toKey())
        assertNull("country_born".toPropertyId())
        assertNull(PropertyId.ZodiacSign.toKey())
    }
}
