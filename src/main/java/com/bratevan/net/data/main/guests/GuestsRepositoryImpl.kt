/*
 * Loads guest pages and marks visits as viewed through GuestsApiService, turning responses into
 * EntityWrapper values with ResponseToWrapperHandler and GuestMapper. Profile flags are read from
 * MyProfileDataSource on every access rather than stored. The news stream passes new-guest,
 * favourite, highlight and block news, and passes counter changes only when the counter is Visits,
 * because && binds tighter than ||. Marking guests as viewed also resets the local visits counter.
 */
package com.bratevan.net.data.main.guests

import com.bratevan.net.models.entities.main.guests.Guest
import com.bratevan.net.models.entities.main.guests.GuestsFilterByUsers
import com.bratevan.net.models.mappers.main.guests.GuestMapper
import com.bratevan.net.repositories.main.guests.GuestsRepository
import com.bratevan.net.data.common.globalnews.NewGuestNews
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ChangeCountersNews
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.app_events.api.news.UserBlockNews
import belrevia.feature.app_events.api.news.UserHighlightedProfileNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import io.reactivex.Observable

class GuestsRepositoryImpl(
    private val myProfileDataSource: MyProfileDataSource,
    private val guestsApiService: GuestsApiService,
    private val guestMapper: GuestMapper,
    private val advertisingRepository: AdvertisingRepository,
    private val newEventsCounterDataStore: NewEventsCounterDataStore,
    private val globalNewsDataSource: GlobalNewsDataSource
) : GuestsRepository {
    /**
     * Each of these three getters reads myProfile afresh, so the values follow profile changes
     * without caching.
     */
    override val isVerified: Boolean
        get() = myProfileDataSource.myProfile.isVerified

    override val isPremium: Boolean
        get() = myProfileDataSource.myProfile.isPaidSubscription

    override val gender: Gender
        get() = myProfileDataSource.myProfile.gender

    // Only news that can change the guests list
    override val globalNewsRelay: Observable<GlobalNewsDataSource.GlobalNews>
        get() = globalNewsDataSource.observeNews()
            .filter { globalNews ->
                globalNews is NewGuestNews
                        || globalNews is SwitchUserFavoriteStatusNews
                        || globalNews is UserHighlightedProfileNews
                        || globalNews is UserBlockNews
                        || globalNews is ChangeCountersNews
                        && globalNews.typeCounter is ChangeCountersNews.TypeCounter.Visits
            }

    /**
     * Page and count go straight to the API, and the Boolean in the pair says whether more pages
     * exist.
     */
    override fun getGuestsPortion(
        filter: GuestsFilterByUsers,
        count: Int,
        page: Int
    ): Observable<EntityWrapper<Pair<List<Guest>, Boolean>>> {
        // The when covers every filter value, so VisitedRecently sends type "active" and Favorites
        // sends "favorite".
        val typeFilter = when (filter) {
            GuestsFilterByUsers.All -> "all"
            GuestsFilterByUsers.VisitedRecently -> "active"
            GuestsFilterByUsers.Favorites -> "favorite"
        }
        return guestsApiService.taskGetListGuests(
            type = typeFilter,
            itemPerPage = count,
            page = page,
        )
            .map { response ->
                ResponseToWrapperHandler.fromResponseWith(response) { networkEntity ->
                    val list: MutableList<Guest> = mutableListOf()
                    // A null users list gives an empty page and null entries are skipped, while
                    // each remaining user is mapped and its result is asserted non-null.
                    networkEntity.users?.filterNotNull()?.forEach { user ->
                        list.add(guestMapper(user)!!)
                    }
                    // A missing hasMore counts as false, so paging stops.
                    list.toList() to (networkEntity.hasMore == true)
                }
            }
            .onErrorReturn { throwable ->
                throwable.printStackTrace()
                // Errors are printed and turned into an error wrapper, so subscribers receive a
                // value instead of onError.
                ResponseToWrapperHandler.fromThrowable(throwable)
            }
    }

    /**
     * Any error completes the stream without emitting, so callers see no result rather than a
     * failure.
     */
    override fun markAllGuestsAsViewed(): Observable<EntityWrapper<Unit>> {
        return guestsApiService.taskMarkVisitsAsViewed()
            .map { response ->
                ResponseToWrapperHandler.fromResponseWith(response) {
                    // Sets the local visits counter to zero inside the response block, and the
                    // block's Unit result becomes the wrapped value.
                    newEventsCounterDataStore.updateVisits(0)
                }
            }
            .onErrorResumeNext(Observable.empty())
    }
}
