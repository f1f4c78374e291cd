/*
 * Keeps the latest list of free-coin payways fetched from the server and exposes the per-action
 * reward calls. A background coroutine started in init merges three triggers (like/dislike news,
 * the summed new-event counters, and the clearCache signal), and on each one calls fetchPayways.
 * That coroutine publishes Loading and then the result through resultState. On success it also
 * stores the list in payways and broadcasts FreeCoinsPaywaysUpdated. The reward methods are
 * independent cold flows that call the API only when collected and do not touch the cached list.
 */
package belrevia.feature.inapp_billing.impl.data.free_coins

import android.os.ParcelFormatException
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.core.toApiResult
import belrevia.core.network.api.member_get_coins.MemberGetCoinsApiService
import belrevia.core.network.api.member_get_coins.models.AvailableFreePaywaysNetwork
import belrevia.core.network.api.parseDateToMillis
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.parseDate
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.DislikeUserNews
import belrevia.feature.app_events.api.news.FreeCoinsPaywaysUpdated
import belrevia.feature.app_events.api.news.LikeUserNews
import belrevia.feature.inapp_billing.api.domain.models.free_coins.FreeCoinsPayway
import belrevia.feature.inapp_billing.api.domain.models.free_coins.WheelFortuneRewardItem
import belrevia.feature.inapp_billing.api.domain.repository.FreeCoinsRepository
import belrevia.feature.new_events_counter.api.domain.NewEventsCounterDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Реализация репозитория "бесплатных монет".
 *
 * Список payways загружается с сервера при новостях Like/Dislike, при изменении счетчиков
 * NewEventsCounterDataStore и по сигналу updateEvents.
 *
 * Потоки:
 * - resultState: StateFlow с последним ApiResult для подписок UI;
 * - updateEvents: сигнал повторной загрузки (например, clearCache()).
 */
class FreeCoinsRepositoryImpl(
    private val memberGetCoinsApiService: MemberGetCoinsApiService,
    private val newEventsCounterDataStore: NewEventsCounterDataStore,
    private val globalNewsDataSource: GlobalNewsDataSource,
    dispatchersProvider: DispatchersProvider,
) : FreeCoinsRepository {

    // Локальный state с последним ApiResult
    private val resultState = MutableStateFlow<ApiResult<List<FreeCoinsPayway>>>(ApiResult.Loading)
    // Поток событий для повторной загрузки
    private val updateEvents = MutableSharedFlow<Unit>(replay = 0, extraBufferCapacity = 1)

    /**
     * Holds the last successfully fetched list; stays null until the first Success and is only
     * written on Success, so a failed refetch leaves the previous list in place.
     */
    private var payways: List<FreeCoinsPayway>? = null

    /**
     * The scope is created here and not kept in a field, so the collection below runs for as long
     * as its flows keep emitting.
     */
    init {
        // Подписываемся на news(Like/Dislike), counters и updateEvents;
        // при каждом событии загружаем данные с сервера через fetchPayways()
        CoroutineScope(dispatchersProvider.io).launch {
            updateEvents.emit(Unit)

            // Поток новостей, фильтруем лайки и дизлайки
            val filteredUserNewsFlow = globalNewsDataSource
                .newsFlow()
                .filter { event -> event is LikeUserNews || event is DislikeUserNews }

            // Сумма счетчиков наград/видео/колеса
            val freeCoinUpdateCountersFlow = newEventsCounterDataStore
                .observeCounters()
                .map { it.newDailyRewards + it.newRewardedVideos + it.newWheelFortuneSpins }

            // Any emission from the three sources starts a fetch. The counter sum is deduplicated,
            // so counters changing from (1,0,2) to (2,0,1) keep the sum at 3 and trigger nothing.
            // Like/dislike news is not deduplicated. Because collect handles one value at a time,
            // events that arrive during a fetch wait until it finishes.
            merge(
                filteredUserNewsFlow,
                freeCoinUpdateCountersFlow.distinctUntilChanged(),
                updateEvents,
            ).collect {
                // Перед запросом переводим UI в Loading
                resultState.emit(ApiResult.Loading)
                // Runs on the io dispatcher inside the collector, so the next trigger is handled
                // only after this request returns.
                val result = fetchPayways()
                // При успехе обновляем кеш и уведомляем приложение о изменении списка payways
                if (result is ApiResult.Success) {
                    // The cache is set before the news is sent, so listeners that react to
                    // FreeCoinsPaywaysUpdated by calling getCachedPayways see the new list.
                    payways = result.data
                    globalNewsDataSource.sendNews(FreeCoinsPaywaysUpdated)
                }
                // UI получит результат (Success/Error) через observeCoins()
                resultState.emit(result)
            }
        }
    }

    /**
     * A cold flow, so the request is made on each collection. It emits Loading and then the mapped
     * result, with a missing coin count reported as 0.
     */
    override suspend fun endRewardedVideo(rewardId: Int): Flow<ApiResult<Int>> = flow {
        emit(ApiResult.Loading)
        val response = memberGetCoinsApiService.endRewardedVideo(rewardId = rewardId)
        emit(response.toApiResult { it.rewardCoinsReceived ?: 0 })
    }

    /**
     * tryEmit does not suspend. With extraBufferCapacity 1, one pending signal can wait while a
     * fetch is running, and further signals sent at that moment are dropped without queuing more
     * fetches.
     */
    override fun clearCache() {
        // Сигнал на пере-фетч
        updateEvents.tryEmit(Unit)
    }

    /**
     * Returns the cached list without starting a fetch; the result is null if no fetch has
     * succeeded yet.
     */
    override fun getCachedPayways(): List<FreeCoinsPayway>? {
        return payways
    }

    /**
     * As a StateFlow, it gives each new subscriber the current value at once: Loading before the
     * first result, or the last Success/Error.
     */
    override fun observeCoins(): Flow<ApiResult<List<FreeCoinsPayway>>> {
        return resultState
    }

    /**
     * Same pattern as endRewardedVideo. The request runs when the flow is collected, and a missing
     * coin count becomes 0.
     */
    override suspend fun getDailyRewards(): Flow<ApiResult<Int>> = flow {
        emit(ApiResult.Loading)
        emit(memberGetCoinsApiService.saveDailyRewards().toApiResult {
            it.rewardCoinsReceived ?: 0
        })
    }

    /**
     * Emits the reward id from the server, or 0 when the field is absent. That id is what
     * endRewardedVideo later takes as rewardId.
     */
    override suspend fun startRewardedVideo(): Flow<ApiResult<Int>> = flow {
        emit(ApiResult.Loading)
        emit(memberGetCoinsApiService.startRewardedVideo().toApiResult {
            it.rewardedId ?: 0
        })
    }

    /**
     * Получает список доступных бесплатных способов ("payways") с сервера.
     *
     * Преобразует сетевые модели ([AvailableFreePaywaysNetwork]) в доменные [FreeCoinsPayway]:
     * - сортирует элементы по `order`;
     * - мапит по `type` в конкретный domain-тип (дневные награды, видео, загрузка фото, приглашение,
     *   "reward_like_in_game", колесо фортуны);
     * - в некоторых ветках заменяет отсутствующие значения значением по умолчанию,
     *   в остальных пропускает невалидный элемент.
     */
    private suspend fun fetchPayways(): ApiResult<List<FreeCoinsPayway>> {
        // A missing order sorts as 0. sortedBy is stable, so orders (null, 2, 1) become null, 1,
        // 2, and items with equal keys keep their server order. A null items list yields an empty
        // list.
        return memberGetCoinsApiService.getAvailableFreePayways().toApiResult {
            it.items?.sortedBy { it.order ?: 0 }?.map { data ->
                val type = data.type ?: return@map null
                // An unknown or missing type maps to null. Each null entry is removed by the final
                // mapNotNull, so unsupported payways are silently left out.
                when (type) {
                    "daily_rewards" -> FreeCoinsPayway.DailyRewards(
                        coins = data.rewardCoins ?: 0,
                        nextRewardDate = data.details?.rewardedAt?.let {
                            it.parseDate(
                                format = "yyyy-MM-dd'T'HH:mm:ssXXX"
                            )
                        } ?: 0L,
                        rewards = data.details?.dailyRewards?.mapNotNull { item ->
                            try {
                                // A day entry lacking coins or day throws, is caught, and is
                                // dropped from the list. taken is true only when claimed equals 1,
                                // so any other value, including null, counts as not taken.
                                FreeCoinsPayway.DailyRewards.RewardItem(
                                    coins = item.coins ?: throw ParcelFormatException(),
                                    day = item.day ?: throw ParcelFormatException(),
                                    taken = item.claimed == 1,
                                )
                            } catch (e: Exception) {
                                null
                            }
                        }.orEmpty()
                    )

                    "rewarded_video" -> FreeCoinsPayway.RewardedVideo(
                        coins = data.rewardCoins ?: 0,
                        leftVideo = data.remaining ?: 0,
                        nextRewardDate = data.nextRewardAt?.let {
                            // A missing nextRewardAt becomes 0L; this branch uses
                            // parseDateToMillis, while daily_rewards and spinner use parseDate.
                            it.parseDateToMillis(
                                pattern = "yyyy-MM-dd'T'HH:mm:ssXXX"
                            )
                        } ?: 0L
                    )

                    "upload_photo" -> FreeCoinsPayway.UploadPhoto(
                        coins = data.rewardCoins ?: 0
                    )

                    "invite" -> FreeCoinsPayway.InviteFriend(
                        coins = data.rewardCoins ?: 0,
                        message = data.details?.referralText ?: "",
                        link = data.details?.referralCode ?: "",
                        invitedCount = data.details?.invited ?: 0,
                        invitedCompleted = data.details?.invitedCashBackCompleted ?: 0,
                        coinsReceived = data.details?.rewardCoinsInvitedCashBackReceived ?: 0,
                    )

                    "reward_like_in_game" -> try {
                        // All five fields are required. If any one is missing, the thrown
                        // exception is caught and the whole payway becomes null, so it is left out
                        // of the list instead of shown with zeros.
                        FreeCoinsPayway.RewardLikeInGame(
                            coins = data.rewardCoins ?: throw ParcelFormatException(""),
                            todayLiked = data.freeLikeCount
                                ?: throw ParcelFormatException(""),
                            rewardPerLike = data.freeSendMessage
                                ?: throw ParcelFormatException(""),
                            leftForToday = data.remaining ?: throw ParcelFormatException(""),
                            dailyLimit = data.details?.freeLikeLimit
                                ?: throw ParcelFormatException(""),
                        )
                    } catch (e: Exception) {
                        // Catching Exception also swallows any other failure inside the
                        // constructor call, not only the deliberate ParcelFormatException throws.
                        null
                    }

                    "spinner" -> FreeCoinsPayway.WheelOfFortune(
                        coins = data.rewardCoins ?: 0,
                        leftForToday = data.remaining
                            ?: 0,
                        servicePrice = data.details?.spinPrice ?: 0,
                        doubleReward = data.details?.spinDoubleCoinsOnPurchase ?: false,
                        secondsToNextSpin = data.details?.timeUntilFreeSpin
                            ?: 0,
                        dateNextSpin = data.details?.freeSpinAvailableAt?.let {
                            it.parseDate(
                                format = "yyyy-MM-dd'T'HH:mm:ssXXX",
                            )
                        } ?: 0L,
                        wheelFortuneReward = data.details?.spinnerRewards?.mapNotNull { item ->
                            try {
                                // A spinner reward lacking id, value or type is dropped
                                // individually, while the wheel payway itself is kept. A missing
                                // spinnerRewards list becomes empty.
                                WheelFortuneRewardItem(
                                    id = item.id ?: throw ParcelFormatException(""),
                                    title = item.value ?: throw ParcelFormatException(""),
                                    type = when (item.type ?: throw ParcelFormatException("")) {
                                        // The when has no else branch, so adding a SpinnerItemType
                                        // value stops this code from compiling until the new value
                                        // is mapped here.
                                        AvailableFreePaywaysNetwork.SpinnerItemType.Coins -> WheelFortuneRewardItem.Type.Coins
                                        AvailableFreePaywaysNetwork.SpinnerItemType.Spins -> WheelFortuneRewardItem.Type.Spins
                                    }
                                )
                            } catch (e: Exception) {
                                null
                            }
                        } ?: listOf(),
                    )

                    else -> null
                }
            }?.mapNotNull { it } ?: listOf()
        }
    }
}
