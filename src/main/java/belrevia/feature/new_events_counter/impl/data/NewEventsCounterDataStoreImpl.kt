package belrevia.feature.new_events_counter.impl.data

import android.content.Context

import com.google.gson.Gson

import belrevia.core.network.api.core.handleApiResult
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.network.api.member_profile.models.CountersNetwork
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ChangeCountersNews
import belrevia.feature.app_events.api.news.NeedUpdateCounters
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import belrevia.feature.new_events_counter.api.domain.models.Counters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

internal class NewEventsCounterDataStoreImpl(
    context: Context,
    private val memberProfileApiService: MemberProfileApiServiceV2,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val applicationCoroutineScope: ApplicationCoroutineScope,
    private val dispatchersProvider: DispatchersProvider,
) : NewEventsCounterDataStore {

    private val countersState = MutableStateFlow(Counters())
    private val preferences = context.getSharedPreferences("UserPreferences", Context.MODE_PRIVATE)


    override val newEventsTotal get() = countersState.value.total

    override val newMessages get() = countersState.value.newMessages

    override val newGifts get() = countersState.value.newGifts

    override val newLikes get() = countersState.value.newLikes

    override val newLikesMatch get() = countersState.value.newLikesMatch

    init {
        // The saved counters are loaded synchronously before the subscription starts, so the first
        // value collectors see is the persisted one.
        countersState.value = readSavedGotCounters()
        // Reload counters from the server whenever a NeedUpdateCounters news arrives
        applicationCoroutineScope.launch(dispatchersProvider.io) {
            globalNewsDataSource.newsFlow()
                .filter { it is NeedUpdateCounters }
                .collect { update() }
        }
    }

    /**
     * New collectors get the current value at once, and repeated equal values are not re-emitted.
     */
    override fun observeCounters(): Flow<Counters> {
        return countersState
    }

    override fun update() {
        applicationCoroutineScope.launch(dispatchersProvider.io) {
            val response = memberProfileApiService.taskGetCounters()
            response.handleApiResult(
                onSuccess = { result ->
                    val counters = result.counters?.toDomain()
                    if (counters != null) {
                        countersState.value = counters
                        saveCounters()
                    }
                }
            )
        }
    }

    override fun updateMessages(numberOfNewMessages: Int) {
        countersState.value = countersState.value.copy(newMessages = numberOfNewMessages)
        saveCounters()
        globalNewsDataSource.sendNews(
            ChangeCountersNews(ChangeCountersNews.TypeCounter.Messages(numberOfNewMessages))
        )
    }

    override fun setNewLikes(newLikes: Int) {
        countersState.value = countersState.value.copy(newLikes = newLikes)
        saveCounters()
    }

    /**
     * Like setNewLikes, this saves without sending ChangeCountersNews, unlike the update methods.
     */
    override fun setNewLikesMatch(newLikesMatch: Int) {
        countersState.value = countersState.value.copy(newLikesMatch = newLikesMatch)
        saveCounters()
    }

    override fun updateVisits(numberOfNewVisits: Int) {
        countersState.value = countersState.value.copy(newVisits = numberOfNewVisits)
        saveCounters()
        globalNewsDataSource.sendNews(
            ChangeCountersNews(ChangeCountersNews.TypeCounter.Visits(numberOfNewVisits))
        )
    }

    override fun updateGifts(numberOfNewGifts: Int) {
        countersState.value = countersState.value.copy(newGifts = numberOfNewGifts)
        saveCounters()
        globalNewsDataSource.sendNews(
            ChangeCountersNews(ChangeCountersNews.TypeCounter.Gifts(numberOfNewGifts))
        )
    }

    override fun updateLikes(
        numberOfNewSingleLikes: Int,
        numberOfNewLikesMatch: Int,
        numberOfLikesTotal: Int
    ) {
        // Only single and match likes are stored. numberOfLikesTotal goes into the news only, so
        // it can differ from Counters.total.
        countersState.value = countersState.value.copy(
            newLikes = numberOfNewSingleLikes,
            newLikesMatch = numberOfNewLikesMatch,
        )
        saveCounters()
        globalNewsDataSource.sendNews(
            ChangeCountersNews(
                ChangeCountersNews.TypeCounter.Likes(
                    totalLikes = numberOfLikesTotal,
                    singleLikes = numberOfNewSingleLikes,
                    matchLikes = numberOfNewLikesMatch
                )
            )
        )
    }

    override fun resetCounters() {
        countersState.value = Counters()
        saveCounters()
    }

    private fun readSavedGotCounters(): Counters {
        val countersJson = preferences.getString("countersJson", "")
        // A missing key returns the "" default, so a first run starts from all zeros.
        return if (!countersJson.isNullOrEmpty()) {
            Gson().fromJson(countersJson, Counters::class.java)
        } else {
            Counters()
        }
    }

    private fun saveCounters() {
        // Written as Counters, the type readSavedGotCounters parses this JSON back as.
        val countersJson = Gson().toJson(countersState.value)
        // apply() writes to disk asynchronously, and the in-memory state is already updated.
        preferences.edit().putString("countersJson", countersJson).apply()
    }
}

fun Counters.toNetwork() = CountersNetwork.Counters(
    newMessagesTotal = newMessages,
    newGifts = newGifts,
    newVisits = newVisits,
    newLikes = newLikes,
    newLikesMatch = newLikesMatch,
    newDailyRewards = newDailyRewards,
    newRewardedVideos = newRewardedVideos,
    newSpinnerSpins = newWheelFortuneSpins,
)

fun CountersNetwork.Counters.toDomain() = Counters(
    newMessages = getNewMessagesTotalOrZero(),
    newGifts = newGifts ?: 0,
    newVisits = newVisits ?: 0,
    newLikes = newLikes ?: 0,
    newLikesMatch = newLikesMatch ?: 0,
    newDailyRewards = newDailyRewards ?: 0,
    newRewardedVideos = newRewardedVideos ?: 0,
    newWheelFortuneSpins = newSpinnerSpins ?: 0
)
