/*
 * Contract for popup analytics, the pending popup and its source, the spacing between popups, and
 * the network calls that fetch a popup and mark one delivered by its log id.
 */
package belrevia.feature.popups.api.domain

import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.feature.popups.api.domain.models.PopupData
import belrevia.feature.popups.api.domain.models.PopupItem
import io.reactivex.Single

interface PopupsRepository {
    fun logShow(label: String)
    fun logClick(label: String)

    fun hasPendingPopup(): Boolean
    fun getPendingPopup(): PopupItem?

    fun getDisposition(): PopupDataStore.PopupDisposition?
    fun getDelayToNextPopupMillis(): Long
    fun finishDelivery()

    fun markPopupAsDelivered(logId: Long): Single<EntityWrapper<Unit>>
    fun fetchPopup(): Single<EntityWrapper<PopupData>>
}
