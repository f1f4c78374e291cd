package belrevia.feature.app_settings.impl.domain.about_member

import belrevia.core.network.api.domain.models.core.EntityWrapper

import io.reactivex.Observable

/**
 * The member's requests from the settings screen: each answers with one wrapper.
 */
interface AboutMemberRepository {
    fun refresh()

    fun recoveryPurchases(): Observable<EntityWrapper<*>>

    fun deleteProfile(): Observable<EntityWrapper<*>>

    fun prepareDeleteProfile(): Observable<EntityWrapper<*>>

    val userId: Int
}
