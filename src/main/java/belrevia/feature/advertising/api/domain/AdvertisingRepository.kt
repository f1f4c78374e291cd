package belrevia.feature.advertising.api.domain

import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.models.AdConfigSpot
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow

interface AdvertisingRepository {
    fun applyPromoTarget(promoTarget: PromoTarget)

    /**
     * Element types are star-projected, so subscribers must cast what these streams emit.
     */
    fun observeAdState(): Observable<*>
    fun clearAds()
    fun observeAdErrors(): Observable<*>
    fun observeAdVisibility(): Observable<*>
    fun observeAdUpdates(): Observable<*>
    fun observeAdChanges(): Observable<*>
    fun observeAdRequests(): Observable<*>
    /**
     * Returns a Set snapshot rather than a stream, despite the observe prefix.
     */
    fun observeAdIds(): Set<*>

    fun observeAdItems(): Flow<*>
    fun getItemForSpot(spot: AdConfigSpot): AdGroupEntity.Item?
    fun observeAdSpots(): Flow<*>
    fun observeAdGroups(): Flow<*>
    fun getAdItem(spot: AdConfigSpot): AdGroupEntity.Item?
}
