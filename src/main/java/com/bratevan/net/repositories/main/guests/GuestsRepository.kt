/*
 * Declares what a guests screen reads. Here the properties are abstract and the functions are
 * defaults that forward to them. An implementation supplies the properties, the paged
 * `getGuestsPortion` and `markAllGuestsAsViewed`; the short names at the end only delegate.
 */
package com.bratevan.net.repositories.main.guests

import com.bratevan.net.models.entities.main.guests.Guest
import com.bratevan.net.models.entities.main.guests.GuestsFilterByUsers
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import io.reactivex.Observable

/**
 * The visitors of this member's profile, page by page; true in the pair means more pages remain.
 */
interface GuestsRepository {
    val isVerified: Boolean

    val isPremium: Boolean

    val gender: Gender

    val globalNewsRelay: Observable<GlobalNewsDataSource.GlobalNews>

    fun getGuestsPortion(
        filter: GuestsFilterByUsers,
        count: Int,
        page: Int
    ): Observable<EntityWrapper<Pair<List<Guest>, Boolean>>>

    fun markAllGuestsAsViewed(): Observable<EntityWrapper<Unit>>

    fun gender(): Gender = gender

    /**
     * Returns `isPremium` as it stands; there is no separate flag behind this name.
     */
    fun isMyProfileHighlightedInPast(): Boolean = isPremium

    fun observeGlobalNews(): Observable<GlobalNewsDataSource.GlobalNews> = globalNewsRelay

    /**
     * Passes filter, count and page through unchanged to `getGuestsPortion`.
     */
    fun getGuests(filter: GuestsFilterByUsers, count: Int, page: Int) = getGuestsPortion(filter, count, page)

    fun markGuestsAsRead() = markAllGuestsAsViewed()
}
