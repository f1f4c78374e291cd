/*
 * Declares what a gifts screen reads: the member's id, gender and paid flag, the unread count, the
 * global news stream, two paged lists and the mark-as-read call. The three properties at the end
 * are default aliases of the getter functions, so an implementation only has to supply the
 * functions.
 */
package com.bratevan.net.repositories.main.gifts

import com.bratevan.net.models.entities.main.gifts.Gift
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import io.reactivex.Observable

/**
 * Received and sent gifts, page by page; true in the pair means more pages remain.
 */
interface GiftsRepository {
    val userId: Int

    fun getGender(): Gender?

    fun getGlobalNewsRelay(): Observable<GlobalNewsDataSource.GlobalNews>

    fun hasMyProfileFlag(): Boolean

    fun getNewEventsCount(): Int

    fun getReceivedGifts(count: Int, page: Int): Observable<EntityWrapper<Pair<List<Gift>, Boolean>>>

    fun getSentGifts(count: Int, page: Int): Observable<EntityWrapper<Pair<List<Gift>, Boolean>>>

    fun markReceivedGiftsAsRead(): Observable<EntityWrapper<Unit>>

    /**
     * Same value as `hasMyProfileFlag()`, read anew on each access.
     */
    val isPaid: Boolean get() = hasMyProfileFlag()

    val newGiftsCounter: Int get() = getNewEventsCount()

    /**
     * Returns whatever stream `getGlobalNewsRelay()` gives, not a new one.
     */
    val globalNewsObservable: Observable<GlobalNewsDataSource.GlobalNews> get() = getGlobalNewsRelay()
}
