/*
 * Serves the gifts screens by combining the current profile, the gift API and the new-events
 * counter store. Received and sent gifts are fetched page by page. Each network item is mapped
 * through giftMapper and the result is wrapped by ResponseToWrapperHandler, so a failed request
 * reaches subscribers as a wrapper value. Marking received gifts as read calls the API and resets
 * the stored gift counter to zero. A filtered global news stream tells the screens when gifts,
 * favorites, highlights, blocks or the gift counter change.
 */
package com.bratevan.net.data.main.gifts

import androidx.compose.runtime.internal.StabilityInferred
import com.bratevan.net.data.common.globalnews.ReadGiftsNews
import com.bratevan.net.models.mappers.main.gifts.GiftMapper
import com.bratevan.net.repositories.main.gifts.GiftsRepository
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ChangeCountersNews
import belrevia.feature.app_events.api.news.ReceivedGiftNews
import belrevia.feature.app_events.api.news.SentGiftNews
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.app_events.api.news.UserBlockNews
import belrevia.feature.app_events.api.news.UserHighlightedProfileNews
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import io.reactivex.Observable

@StabilityInferred(parameters = 0)
class GiftsRepositoryImpl(
    private val myProfileDataSource: MyProfileDataSource,
    private val giftApiService: GiftApiService,
    private val giftMapper: GiftMapper,
    private val newEventsCounterDataStore: NewEventsCounterDataStore,
    private val globalNewsDataSource: GlobalNewsDataSource
) : GiftsRepository {

    /**
     * This is a getter, so the profile is read again on every access instead of being captured
     * when the repository is built.
     */
    override val userId: Int get() = myProfileDataSource.myProfile.id

    override fun getGender(): Gender? = myProfileDataSource.myProfile.gender

    // Only news that can affect the gifts screens
    override fun getGlobalNewsRelay(): Observable<GlobalNewsDataSource.GlobalNews> = globalNewsDataSource.observeNews()
            .filter { news ->
                news is ReceivedGiftNews
                        || news is SentGiftNews
                        || news is ReadGiftsNews
                        || news is ReceivedGiftNews
                        || news is SwitchUserFavoriteStatusNews
                        || news is UserHighlightedProfileNews
                        || news is UserBlockNews
                        || (news is ChangeCountersNews && news.typeCounter is ChangeCountersNews.TypeCounter.Gifts)
            }

    override fun hasMyProfileFlag(): Boolean = myProfileDataSource.myProfile.isPaidSubscription

    /**
     * Gives the store's current count of unseen gifts, which markReceivedGiftsAsRead sets to 0.
     */
    override fun getNewEventsCount(): Int = newEventsCounterDataStore.newGifts

    /**
     * Emits a wrapped pair of the mapped gifts for this page and a flag telling whether more pages
     * exist. Null items are dropped, and a missing item list becomes an empty list.
     */
    override fun getReceivedGifts(count: Int, page: Int) =
        giftApiService.taskReceivedGifts(itemPerPage = count, page = page)
                .map { response ->
                    ResponseToWrapperHandler.fromResponseWith(response) { gifts ->
                        val list = gifts.items?.filterNotNull()?.map { giftMapper(it) }.orEmpty()
                        // Comparing with true turns a missing flag into false, so a null hasMore
                        // ends paging.
                        val hasMore = gifts.hasMore == true
                        list to hasMore
                    }
                }
                .onErrorReturn { throwable ->
                    throwable.printStackTrace()
                    // An upstream error is converted into a wrapper value, so subscribers get an
                    // item rather than onError.
                    ResponseToWrapperHandler.fromThrowable(throwable)
                }

    override fun markReceivedGiftsAsRead(): Observable<EntityWrapper<Unit>> {
        // If the request fails, the stream completes without emitting anything, so callers see
        // neither a wrapper nor an error.
        return giftApiService.taskMarkGiftsAsViewed()
            .map { response ->
                ResponseToWrapperHandler.fromResponseWith(response) {
                    // The reset happens only inside the response handler's block, not when the
                    // request is sent.
                    newEventsCounterDataStore.updateGifts(0)
                }
            }
            .onErrorResumeNext(Observable.empty<EntityWrapper<Unit>>())
    }

    /**
     * Uses the same paging, null filtering and error wrapping as getReceivedGifts, but for the
     * gifts the user sent.
     */
    override fun getSentGifts(count: Int, page: Int) =
        giftApiService.taskSentGifts(itemPerPage = count, page = page)
                .map { response ->
                    ResponseToWrapperHandler.fromResponseWith(response) { gifts ->
                        val list = gifts.items?.filterNotNull()?.map { giftMapper(it) }.orEmpty()
                        // A null hasMore counts as false, the same as for received gifts.
                        val hasMore = gifts.hasMore == true
                        list to hasMore
                    }
                }
                .onErrorReturn { throwable ->
                    throwable.printStackTrace()
                    ResponseToWrapperHandler.fromThrowable(throwable)
                }

}
