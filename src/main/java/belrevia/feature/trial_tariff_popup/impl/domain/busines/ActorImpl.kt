/*
 * Drives the trial-tariff popup by turning each incoming Action and the current State into an
 * Observable of Effects, leaving state changes to whatever consumes those Effects. Initial-data
 * actions read the current popup from PopupDataStore, ask the store for subscription details for
 * its product ids, and pair the configured prices with those details to build TariffData; failures
 * become error Effects instead of failing the stream. Purchase actions chain three steps: a server
 * transaction, a store purchase and a server confirmation, each passing an id or signed payload to
 * the next. Loading work subscribes on the IO scheduler and delivers on the main thread, while
 * simple UI actions map straight to one Effect.
 */
package belrevia.feature.trial_tariff_popup.impl.domain.busines

import belrevia.core.profile.api.domain.models.SubscriptionsOption
import belrevia.core.utils.domain.ImagesCacheRepository
import belrevia.core.utils.rest.models.inapp_billing.MemberPaymentsApiService
import belrevia.core.utils.rest.models.my_profile.TransactionModel
import belrevia.feature.inapp_billing.api.domain.EventWrapper
import belrevia.feature.inapp_billing.api.domain.IabOnBoardService
import belrevia.feature.inapp_billing.api.domain.InAppBillingRepository
import belrevia.feature.inapp_billing.api.utils.BelreviaBilling
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.PopupsRepository
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.popups.api.domain.models.ProductInfo
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Action
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Effect
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.ReviewsData
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.State
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.VideoData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Turns each Action, together with the State at the time it arrives, into a stream of Effects.
 * Image caching and the reads in the Action.MarkPopupAsDelivery condition happen right away in
 * invoke. The data loads read popupDataStore.getCurrentPopup() only once their stream is subscribed.
 */
class ActorImpl(
    private val myProfileDataSource: MyProfileDataSource,
    private val billingApiService: MemberPaymentsApiService,
    private val inAppBillingRepository: InAppBillingRepository,
    private val iabOnBoardService: IabOnBoardService,
    private val popupDataStore: PopupDataStore,
    private val popupsRepository: PopupsRepository,
    private val imagesCacheRepository: ImagesCacheRepository,
) : Function2<State, Action, Observable<out Effect>> {

    /**
     * The when is used as the return value, so it must cover every Action; adding an Action
     * subtype needs a branch here. Most branches return one-item streams, while the loading and
     * purchase branches emit several Effects over time.
     */
    override fun invoke(state: State, action: Action): Observable<out Effect> {
        return when (action) {
            Action.GetInitialData -> {
                preloadLossWarningImage(state.popupItem.lossWarningType)
                // getTrialTariffData converts its own failures into InitialDataError, so this
                // branch needs no extra error handling.
                getTrialTariffData()
            }
            Action.GetInitialDataWithOnBoard -> {
                preloadLossWarningImage(state.popupItem.lossWarningType)
                getTrialTariffData()
                    .map { effect ->
                        when (effect) {
                            is Effect.InitialDataSuccess -> {
                                // Runs inside map after getTrialTariffData has moved delivery to
                                // the main thread, so the on-board data is read there. An
                                // exception thrown here is turned into InitialDataError by the
                                // onErrorReturn below.
                                val onBoardList = iabOnBoardService.getDataForAbonement()
                                Effect.InitialDataWithOnBoardSuccess(
                                    tariffData = effect.tariffData,
                                    trialTariffData = effect.trialTariffData,
                                    offerEndDate = effect.offerEndDate,
                                    warningType = effect.warningType,
                                    onBoardData = onBoardList,
                                )
                            }
                            else -> effect
                        }
                    }
                    .onErrorReturn {
                        // The inner stream already converts its own errors, so this mainly catches
                        // failures thrown by the mapping step above.
                        it.printStackTrace()
                        Effect.InitialDataError(it)
                    }
            }
            Action.GetInitialDataWithVideo -> {
                preloadLossWarningImage(state.popupItem.lossWarningType)
                // Unlike the on-board variant, this branch also caches state.images before loading
                // starts.
                imagesCacheRepository.cacheImages(state.images)
                getTrialTariffData()
                    .map { effect ->
                        when (effect) {
                            is Effect.InitialDataSuccess -> {
                                // buildVideoData reads the current popup again at mapping time, so
                                // the video settings come from whatever popup the store holds when
                                // the store details arrive.
                                Effect.InitialDataWithVideoSuccess(
                                    tariffData = effect.tariffData,
                                    trialTariffData = effect.trialTariffData,
                                    warningType = effect.warningType,
                                    videoData = buildVideoData(),
                                )
                            }
                            else -> effect
                        }
                    }
                    .onErrorReturn {
                        it.printStackTrace()
                        Effect.InitialDataError(it)
                    }
            }

            Action.GetInitialDataAllTariffWithVideo -> {
                preloadLossWarningImage(state.popupItem.lossWarningType)
                imagesCacheRepository.cacheImages(state.images)
                // getAllTariffData builds the full three-tariff effect itself, including video and
                // on-board data, so no mapping is needed here.
                getAllTariffData()
            }
            Action.GetSubscription -> {
                // While a purchase is in flight, this only re-emits TransactionLoading and does
                // not start a second transaction.
                if (state.isPurchasing) {
                    Observable.just(Effect.TransactionLoading)
                } else {
                    val plan = state.selectedTariff
                    if (plan != null) {
                        // planId goes to the server transaction and sku to the store purchase.
                        // With no selected tariff, nothing is emitted.
                        getSubscription(plan.planId, plan.sku)
                    } else {
                        Observable.empty<Effect>()
                    }
                }
            }
            Action.SelectAndGetTrialSubscription -> {
                if (state.isPurchasing) {
                    Observable.just(Effect.TransactionLoading)
                } else {
                    // startWith emits SelectAndGetTrialSubscription first even when no trial
                    // tariff exists. With a trial tariff the order is
                    // SelectAndGetTrialSubscription, then TransactionLoading, then the purchase
                    // outcome.
                    val trialTariff = state.trialTariff
                    (if (trialTariff != null) {
                        getSubscription(
                            planId = trialTariff.planId,
                            sku = trialTariff.sku
                        )
                    } else {
                        Observable.empty<Effect>()
                    }).startWith(Effect.SelectAndGetTrialSubscription)
                }
            }
            // Selection actions forward straight to their Effects; nothing here checks them
            // against the tariffs held in state.
            Action.SelectFirstSubscription -> Observable.just(Effect.SelectFirstSubscription)
            Action.SelectSecondSubscription -> Observable.just(Effect.SelectSecondSubscription)
            Action.SelectThirdSubscription -> Observable.just(Effect.SelectThirdSubscription)
            Action.MarkPopupAsDelivery -> {
                // Delivery is reported only when the popup was not opened from the profile, has a
                // log id and is not yet marked delivered. Once the state records delivery,
                // repeated actions do not resend it.
                if (
                    popupDataStore.getDisposition() != PopupDataStore.PopupDisposition.FromProfile &&
                    state.popupItem.logId != null &&
                    !state.isPopupDelivered
                ) {
                    // Uses return to leave invoke directly. The !! relies on the logId check in
                    // the condition just above.
                    return popupsRepository.markPopupAsDelivered(logId = state.popupItem.logId!!)
                        .observeOn(AndroidSchedulers.mainThread())
                        .toObservable()
                        .map {
                            Effect.MarkPopupAsDeliverySuccess
                        }
                        .onErrorReturn {
                            // A failed request still yields MarkPopupAsDeliverySuccess, so failure
                            // and success look the same downstream and the error is only printed.
                            it.printStackTrace()
                            Effect.MarkPopupAsDeliverySuccess
                        }
                } else {
                    Observable.empty()
                }
            }

            Action.TryClosePopup -> {
                // When a warning is configured, closing takes two steps. The first TryClosePopup
                // emits ShowLastTryWarning, and a later one closes once the state reports the
                // warning as shown. With WarningType.None the popup closes at once.
                if (
                    state.isLastTryWarningShown ||
                    state.warningType == State.WarningType.None
                ) {
                    Observable.just(Effect.ClosePopup)
                } else {
                    Observable.just(Effect.ShowLastTryWarning)
                }
            }
            Action.MuteVideo -> {
                // Works as a toggle: muted video gets UnMuteVideo, while unmuted video or missing
                // video data gets MuteVideo.
                if (state.videoData?.isMuted == true) {
                    Observable.just(Effect.UnMuteVideo)
                } else {
                    Observable.just(Effect.MuteVideo)
                }
            }
            // Play and pause forward directly; only mute depends on state.
            Action.PauseVideo -> Observable.just(Effect.PauseVideo)
            Action.PlayVideo -> Observable.just(Effect.PlayVideo)
        }
    }

    /**
     * Just(InitialDataLoading) only triggers the flatMap, and the flatMap's result replaces it.
     * InitialDataLoading itself is therefore never emitted, and the popup is read on the IO
     * scheduler when the stream is subscribed.
     */
    private fun getAllTariffData(): Observable<Effect> {
        return Observable.just(Effect.InitialDataLoading)
            .flatMap {
                val popupItem = popupDataStore.getCurrentPopup()
                if (popupItem != null) {
                    val prices = popupItem.extra?.prices
                    if (prices != null) {
                        // At least three prices are required. Entries past the third are ignored
                        // when building tariffs, but their ids are still sent to the store below.
                        if (prices.size < 3) return@flatMap Observable.just(Effect.InitialDataError(Exception("Список тарифов меньше 3-х. Количество: ${prices.size}")) as Effect)

                        val priceOne = prices[0]
                        val priceTwo = prices[1]
                        val priceThree = prices[2]

                        // Every price's id is queried, so the size check on the reply passes only
                        // when the store returns exactly three details. For example, four
                        // configured prices with four returned details yield InitialDataError.
                        val pid = prices.map { it.productId }

                        return@flatMap fetchProductDetails(pid)
                            .map { event ->
                                when (event) {
                                    is EventWrapper.Error -> Effect.InitialDataError(Exception("Маркет не вернул детали тарифов"))
                                    is EventWrapper.Success -> {
                                        val data = event.value
                                        // Details are paired with prices by position, data[0] with
                                        // prices[0] and so on. The sku and price strings come from
                                        // the store; period, trial days, badge and selection come
                                        // from the popup config.
                                        if (data.size == 3) {
                                            val d1 = State.TariffData(
                                                planId = priceOne.planId,
                                                sku = data[0].sku,
                                                pricePerMonthLower = data[0].basePricePerMonth,
                                                pricePerMonth = data[0].pricePerMonth,
                                                price = data[0].price,
                                                unitPeriod = when (priceOne.timeUnit) {
                                                    ProductInfo.TimeUnit.Days -> State.TariffData.UnitPeriod.Days
                                                    ProductInfo.TimeUnit.Weeks -> State.TariffData.UnitPeriod.Week
                                                    ProductInfo.TimeUnit.Months -> State.TariffData.UnitPeriod.Month
                                                    ProductInfo.TimeUnit.Years -> State.TariffData.UnitPeriod.Year
                                                },
                                                unitTime = priceOne.timeValue,
                                                tariffFeature = priceOne.trialDays,
                                                priceFeature = when (priceOne.priceFeature) {
                                                    ProductInfo.PriceFeature.None -> State.TariffData.PriceFeature.None
                                                    ProductInfo.PriceFeature.Popular -> State.TariffData.PriceFeature.Popular
                                                    ProductInfo.PriceFeature.Profitable -> State.TariffData.PriceFeature.Profitable
                                                },
                                                isSelected = priceOne.isSelected,
                                            )
                                            val d2 = State.TariffData(
                                                planId = priceTwo.planId,
                                                sku = data[1].sku,
                                                pricePerMonthLower = data[1].basePricePerMonth,
                                                pricePerMonth = data[1].pricePerMonth,
                                                price = data[1].price,
                                                unitPeriod = when (priceTwo.timeUnit) {
                                                    ProductInfo.TimeUnit.Days -> State.TariffData.UnitPeriod.Days
                                                    ProductInfo.TimeUnit.Weeks -> State.TariffData.UnitPeriod.Week
                                                    ProductInfo.TimeUnit.Months -> State.TariffData.UnitPeriod.Month
                                                    ProductInfo.TimeUnit.Years -> State.TariffData.UnitPeriod.Year
                                                },
                                                unitTime = priceTwo.timeValue,
                                                tariffFeature = priceTwo.trialDays,
                                                priceFeature = when (priceTwo.priceFeature) {
                                                    ProductInfo.PriceFeature.None -> State.TariffData.PriceFeature.None
                                                    ProductInfo.PriceFeature.Popular -> State.TariffData.PriceFeature.Popular
                                                    ProductInfo.PriceFeature.Profitable -> State.TariffData.PriceFeature.Profitable
                                                },
                                                isSelected = priceTwo.isSelected,
                                            )
                                            val d3 = State.TariffData(
                                                planId = priceThree.planId,
                                                sku = data[2].sku,
                                                pricePerMonthLower = data[2].basePricePerMonth,
                                                pricePerMonth = data[2].pricePerMonth,
                                                price = data[2].price,
                                                unitPeriod = when (priceThree.timeUnit) {
                                                    ProductInfo.TimeUnit.Days -> State.TariffData.UnitPeriod.Days
                                                    ProductInfo.TimeUnit.Weeks -> State.TariffData.UnitPeriod.Week
                                                    ProductInfo.TimeUnit.Months -> State.TariffData.UnitPeriod.Month
                                                    ProductInfo.TimeUnit.Years -> State.TariffData.UnitPeriod.Year
                                                },
                                                unitTime = priceThree.timeValue,
                                                tariffFeature = priceThree.trialDays,
                                                priceFeature = when (priceThree.priceFeature) {
                                                    ProductInfo.PriceFeature.None -> State.TariffData.PriceFeature.None
                                                    ProductInfo.PriceFeature.Popular -> State.TariffData.PriceFeature.Popular
                                                    ProductInfo.PriceFeature.Profitable -> State.TariffData.PriceFeature.Profitable
                                                },
                                                isSelected = priceThree.isSelected,
                                            )
                                            // Video and on-board data are read inside this mapping
                                            // step, on whichever thread delivers the store reply,
                                            // before the end of the chain moves delivery to the
                                            // main thread.
                                            Effect.InitialDataAllTariffWithVideoSuccess(
                                                firstTariffData = d1,
                                                secondTariffData = d2,
                                                thirdTariffData = d3,
                                                trialTariffData = when {
                                                    // The first tariff whose isTrial is true becomes the
                                                    // trial tariff, or null if none is. The selected
                                                    // tariff is picked the same way from isSelected, so
                                                    // if two prices are marked selected, the earlier one
                                                    // wins.
                                                    d1.isTrial -> d1
                                                    d2.isTrial -> d2
                                                    d3.isTrial -> d3
                                                    else -> null
                                                },
                                                selectedTariffData = when {
                                                    d1.isSelected -> d1
                                                    d2.isSelected -> d2
                                                    d3.isSelected -> d3
                                                    else -> null
                                                },
                                                warningType = when (popupItem.lossWarningType) {
                                                    // Stylized is matched with is because it carries
                                                    // data, such as its background URL; every Stylized
                                                    // variant maps to VariantOne.
                                                    PopupItem.LossWarningType.Native -> State.WarningType.Native
                                                    is PopupItem.LossWarningType.Stylized -> State.WarningType.VariantOne
                                                    PopupItem.LossWarningType.None -> State.WarningType.None
                                                },
                                                reviewsData = ReviewsData(popupItem.extra?.reviews),
                                                videoData = buildVideoData(),
                                                onBoardData = iabOnBoardService.getDataForAbonement()
                                            )
                                        } else {
                                            Effect.InitialDataError(Exception("Маркет вернул не 3 детали тарифов"))
                                        }
                                    }

                                }

                            }
                    } else {
                        return@flatMap Observable.just(Effect.InitialDataError(Exception("Отсутствуют цены в обЪекте PopupItem.Extra")) as Effect)
                    }
                }
                // Reached only when getCurrentPopup returned null.
                return@flatMap Observable.just(Effect.InitialDataError(Exception("Нулевой список тарифов для кубиков")) as Effect)
            }
            .onErrorReturn {
                // Any exception thrown while building, including from the store call, becomes
                // InitialDataError, so the stream completes instead of failing. The work then
                // subscribes on IO and delivers on the main thread.
                it.printStackTrace()
                Effect.InitialDataError(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Loads a single base tariff: only the first configured price and the first store detail are
     * used, though every price's product id is queried. As in getAllTariffData, InitialDataLoading
     * is only a trigger and is never emitted.
     */
    private fun getTrialTariffData(): Observable<Effect> {
        return Observable.just(Effect.InitialDataLoading)
            .flatMap {
                val popupItem = popupDataStore.getCurrentPopup()
                if (popupItem != null) {
                    val extraPrices = popupItem.extra?.prices
                    if (extraPrices != null) {
                        val pid = extraPrices.map { it.productId }
                        // The mapping is moved to the IO scheduler after the store reply; delivery
                        // returns to the main thread at the end of the chain.
                        return@flatMap fetchProductDetails(pid)
                            .observeOn(Schedulers.io())
                            .map { event ->
                                when (event) {
                                    is EventWrapper.Error -> Effect.InitialDataError(Exception("Маркет не вернул детали триального тарифа"))
                                    is EventWrapper.Success -> {
                                        // An empty prices list or an empty store reply makes the
                                        // [0] indexing throw; the exception reaches onErrorReturn
                                        // and becomes InitialDataError. pricePerMonthLower is left
                                        // empty, and priceFeature and isSelected take their
                                        // default values.
                                        val basePlan = State.TariffData(
                                            planId = extraPrices[0].planId,
                                            sku = event.value[0].sku,
                                            pricePerMonth = event.value[0].pricePerMonth,
                                            price = event.value[0].price,
                                            pricePerMonthLower = "",
                                            unitPeriod = when (extraPrices[0].timeUnit) {
                                                ProductInfo.TimeUnit.Days -> State.TariffData.UnitPeriod.Days
                                                ProductInfo.TimeUnit.Weeks -> State.TariffData.UnitPeriod.Week
                                                ProductInfo.TimeUnit.Months -> State.TariffData.UnitPeriod.Month
                                                ProductInfo.TimeUnit.Years -> State.TariffData.UnitPeriod.Year
                                            },
                                            unitTime = extraPrices[0].timeValue,
                                            tariffFeature = extraPrices[0].trialDays,
                                        )
                                        Effect.InitialDataSuccess(
                                            tariffData = basePlan,
                                            trialTariffData = if (basePlan.isTrial) basePlan else null,
                                            reviewsData = ReviewsData(popupItem.extra?.reviews),
                                            offerEndDate = popupItem.extra?.offerEndDate,
                                            warningType = when (popupItem.lossWarningType) {
                                                PopupItem.LossWarningType.Native -> State.WarningType.Native
                                                is PopupItem.LossWarningType.Stylized -> State.WarningType.VariantOne
                                                PopupItem.LossWarningType.None -> State.WarningType.None
                                            }
                                        )
                                    }
                                }
                            }
                    }
                    // Reached when the popup has no extra or its extra has no prices.
                    return@flatMap Observable.just(Effect.InitialDataError(Exception("Отсутствуют цены в обЪекте PopupItem.Extra")) as Effect)
                }
                // Reached when there is no current popup at all.
                return@flatMap Observable.just(Effect.InitialDataError(Exception("First touch триальный тариф отсутствует в профиле")) as Effect)
            }
            .onErrorReturn {
                it.printStackTrace()
                Effect.InitialDataError(it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Reads the current popup synchronously and returns null when there is no popup, no extra or
     * no video settings. isMuted inverts isWithSound: a video configured with sound starts
     * unmuted, and one without sound starts muted.
     */
    private fun buildVideoData(): VideoData? {
        val popupItem = popupDataStore.getCurrentPopup()
        return if (popupItem != null) {
            popupItem.extra?.videoData?.let {
                VideoData(
                    videoUrl = it.videoUrl,
                    isLoop = it.isLoop,
                    isMuted = !it.isWithSound,
                )
            }
        } else {
            null
        }
    }

    /**
     * Creates a server transaction for planId, starts the store purchase for sku tagged with the
     * server's prepareId, then confirms the purchase with the server. It emits TransactionLoading
     * first, then one of TransactionSuccess, TransactionCancelled or TransactionError.
     */
    private fun getSubscription(planId: Int, sku: String): Observable<Effect> {
        return fetchAbonementPlan(planId)
            .flatMap {
                if (it.isSuccess) {
                    prepareSubscriptionPurchase(sku, it.prepareId)
                } else {
                    // A rejected server transaction becomes TransactionError, carrying the
                    // server's alertMessage through onErrorReturn.
                    Observable.error(Exception(it.alertMessage))
                }
            }
            .flatMap {
                when (it) {
                    is EventWrapper.Error -> {
                        // Every store-side Error is reported as a cancellation, not as
                        // TransactionError.
                        Observable.just(Effect.TransactionCancelled)
                    }
                    is EventWrapper.Success -> {
                        val purchase = it.value
                        // The purchase payload is parsed into the Int passed as
                        // confirmTransaction's prepareId. For example, "123" becomes 123, while a
                        // non-numeric payload such as "abc" becomes 0.
                        confirmTransaction(purchase.payload.toIntOrNull() ?: 0, purchase.originalJson, purchase.signature)
                    }
                }
            }
            .startWith(Effect.TransactionLoading)
            .onErrorReturn {
                // A null exception message yields an empty error string.
                Effect.TransactionError(it.message ?: "")
            }
    }

    /**
     * Only a Stylized warning has a background to cache; other warning types have nothing to
     * preload.
     */
    private fun preloadLossWarningImage(lossWarningType: PopupItem.LossWarningType) {
        when (lossWarningType) {
            is PopupItem.LossWarningType.Stylized -> {
                imagesCacheRepository.cacheImage(lossWarningType.backgroundUrl)
            }
            else -> { /*nop*/ }
        }
    }

    /**
     * Asks the server to create a transaction for the plan with payFor "abonement". observeOn
     * moves delivery to the main thread, so the store purchase in getSubscription's next flatMap
     * starts from the main thread.
     */
    private fun fetchAbonementPlan(planId: Int): Observable<TransactionModel> {
        return billingApiService.taskCreateTransaction(
            planId = planId,
            payFor = "abonement",
        )
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
    }

    /**
     * Wraps the repository's purchase result as an Observable of EventWrapper, whose Success holds
     * the store purchase used for confirmation.
     */
    private fun prepareSubscriptionPurchase(skuId: String, prepareId: Int): Observable<EventWrapper<BelreviaBilling.BillingPurchase>> {
        return inAppBillingRepository.buySubscription(skuId, prepareId).toObservable()
    }

    /**
     * A Success holds the returned details list, which callers read by position, so its order must
     * match the ids passed in.
     */
    private fun fetchProductDetails(productIdList: List<String>): Observable<EventWrapper<List<BelreviaBilling.BillingSubsSkuDetails>>> {
        return inAppBillingRepository.getSubsSkuDetails(productIdList).toObservable()
    }

    private fun confirmTransaction(
        prepareId: Int,
        signedData: String,
        signature: String,
    ): Observable<Effect> {
        return billingApiService.taskConfirmTransactionAndroid(
            prepareId = prepareId,
            signedData = signedData,
            signature = signature,
        )
            .toObservable()
            .flatMap {
                // On success, transactionData.type sets the profile's subscription option:
                // free_open gives Free, paid_open gives PaidOpen, and paid_close or any unknown
                // type gives PaidClose. If transactionData is missing, the update is skipped but
                // TransactionSuccess is still emitted.
                if (it.isSuccess()) {
                    it.transactionData?.let { transactionData ->
                        myProfileDataSource.setSubscriptionsOption(
                            when (transactionData.type) {
                                "free_open" -> SubscriptionsOption.Free
                                "paid_open" -> SubscriptionsOption.PaidOpen
                                "paid_close" -> SubscriptionsOption.PaidClose
                                else -> SubscriptionsOption.PaidClose
                            }
                        )
                    }
                    Observable.just<Effect>(Effect.TransactionSuccess)
                } else {
                    // A failed confirmation becomes an error, which getSubscription turns into
                    // TransactionError with the server's alertMessage.
                    Observable.error(Exception(it.alertMessage))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private val tag = ActorImpl::class.java.simpleName
    }
}
