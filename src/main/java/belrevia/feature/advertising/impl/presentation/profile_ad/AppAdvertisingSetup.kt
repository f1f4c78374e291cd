/*
 * Starts ads for an activity in a fixed chain of callbacks. It asks the User Messaging Platform
 * for updated consent information, then loads and shows the consent form if one is required. When
 * the form finishes, it initializes the Google or Yandex SDK that matches the provider, and after
 * that AdvertisingHolder. If the consent info request fails, the chain stops and nothing is
 * initialized.
 */
package belrevia.feature.advertising.impl.presentation.profile_ad

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.yandex.mobile.ads.common.MobileAds as YandexMobileAds
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.advertising.api.domain.models.AdvertisingProvider
import belrevia.feature.advertising.impl.presentation.AdvertisingHolder

fun BelreviaActivityBase.advertisingSetup(advertisingProvider: AdvertisingProvider) {
    val params = ConsentRequestParameters
        .Builder()
        .build()

    // Inside apply, this is the consent information, so the activity is named through
    // this@advertisingSetup.
    UserMessagingPlatform.getConsentInformation(this).apply {
        requestConsentInfoUpdate(
            this@advertisingSetup,
            params,
            { showConsentForm(this@advertisingSetup, advertisingProvider) },
            ::onConsentError,
        )
    }
}

private fun showConsentForm(context: BelreviaActivityBase, provider: AdvertisingProvider) {
    val container = context
    UserMessagingPlatform.loadAndShowConsentFormIfRequired(container) { formError ->
        onConsentFormResult(provider, container, formError)
    }
}

private fun onConsentFormResult(
    provider: AdvertisingProvider,
    container: BelreviaActivityBase,
    formError: FormError?
) {
    // The SDK is initialized whether or not formError is null. Any other provider type initializes
    // nothing.
    if (provider is AdvertisingProvider.Google) {
        MobileAds.initialize(container) {
            onGoogleInitialized(container, provider, it)
        }
    } else if (provider is AdvertisingProvider.Yandex) {
        YandexMobileAds.initialize(container) {
            onYandexInitialized(container, provider)
        }
    }
}

/**
 * Both SDK callbacks end in the same AdvertisingHolder.initialize call with the activity and
 * provider.
 */
private fun onGoogleInitialized(
    container: BelreviaActivityBase,
    provider: AdvertisingProvider,
    initializationStatus: InitializationStatus
) {
    AdvertisingHolder.initialize(container, provider)
}

private fun onYandexInitialized(
    container: BelreviaActivityBase,
    provider: AdvertisingProvider
) {
    AdvertisingHolder.initialize(container, provider)
}

/**
 * Ends the chain on failure, so neither SDK nor AdvertisingHolder is initialized.
 */
private fun onConsentError(error: FormError?) {
    // no-op
}
