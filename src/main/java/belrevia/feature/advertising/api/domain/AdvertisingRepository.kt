package belrevia.feature.advertising.api.domain

import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.models.AdConfigEntity
import belrevia.feature.advertising.api.domain.models.AdConfigSpot
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface AdvertisingRepository {
    fun applyPromoTarget(promoTarget: PromoTarget)

    /**
     * The ad group of each list, emitted again whenever the config changes.
     */
    fun observeAdState(): Observable<AdGroupEntity>
    fun clearAds()
    fun observeAdErrors(): Observable<AdGroupEntity>
    fun observeAdVisibility(): Observable<AdGroupEntity>
    fun observeAdUpdates(): Observable<AdGroupEntity>
    fun observeAdChanges(): Observable<AdGroupEntity>
    fun observeAdRequests(): Observable<AdGroupEntity>
    /**
     * Returns a Set snapshot rather than a stream, despite the observe prefix.
     */
    fun observeAdIds(): Set<PromoTarget>

    fun observeAdItems(): Flow<Set<PromoTarget>>
    fun getItemForSpot(spot: AdConfigSpot): AdGroupEntity.Item?
    fun observeAdSpots(): Flow<AdConfigSpot>
    fun observeAdGroups(): Flow<AdConfigEntity>
    fun getAdItem(spot: AdConfigSpot): AdGroupEntity.Item?

    /** Loads the ad config and keeps it up to date. */
    fun initialize()

    /** Shows the full-screen ad of the spot, if its group picks one. */
    fun show(spot: AdConfigSpot)

    fun showSpot(spot: AdConfigSpot) = show(spot)

    fun handleTarget(promoTarget: PromoTarget) = applyPromoTarget(promoTarget)

    fun markPromoShown(promoTarget: PromoTarget) = applyPromoTarget(promoTarget)

    fun getUsedPromoTargets(): Set<PromoTarget> = observeAdIds()

    fun getAdIds(): Set<PromoTarget> = observeAdIds()

    fun observeAdEvents(): Observable<AdGroupEntity> = observeAdChanges()

    fun searchPromo(): Observable<AdGroupEntity> = observeAdErrors()
}
