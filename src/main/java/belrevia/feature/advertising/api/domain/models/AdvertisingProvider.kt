/*
 * Holds optional ad unit IDs for rewarded, interstitial and native ads. Google supplies all three,
 * while Yandex passes none, so its IDs stay null.
 */
package belrevia.feature.advertising.api.domain.models

sealed class AdvertisingProvider private constructor(
    val adRewardedUnitId: String? = null,
    val adInterstitialUnitId: String? = null,
    val adNativeUnitId: String? = null,
) {
    class Google(
        adRewardedUnitId: String,
        adInterstitialUnitId: String,
        adNativeUnitId: String,
    ) : AdvertisingProvider(
        adRewardedUnitId,
        adInterstitialUnitId,
        adNativeUnitId,
    )

    class Yandex protected constructor() : AdvertisingProvider()
}
