package belrevia.feature.trial_tariff_popup.impl.domain.busines.state

import belrevia.feature.inapp_billing.impl.presentation.IabOnBoardModel

/**
 * State of one trial tariff popup. The feature writes the constructor fields; the ten designs read
 * the same values, several of them under names of their own, given below the constructor.
 */
data class State(
    val isLoading: Boolean,
    val commonData: CommonData,
    val counterCount: Int? = null,
    val title: String? = null,
    val flyFaces: List<Any?> = emptyList(),
    val warningType: WarningType = WarningType.None,
    val firstTariffData: TariffData = TariffData.empty(),
    val secondTariffData: TariffData = TariffData.empty(),
    val thirdTariffData: TariffData = TariffData.empty(),
    val selectedTariffData: TariffData? = null,
    val trialTariffData: TariffData? = null,
    val reviewsData: ReviewsData? = null,
    val onBoardData: List<IabOnBoardModel>? = null,
    val offerEndDate: Long? = null,
    val videoData: VideoData? = null,
    val isError: Boolean = false,
    val errorMessage: String = "",
    val isTransactionLoading: Boolean = false,
    val isTransactionSuccess: Boolean = false,
    val isDelivered: Boolean = false,
    val isLastTryWarning: Boolean = false,
    /** The last-try warning was shown once (the Native dialog or the overlay): the next close attempt closes. */
    val isLastTryWarningShown: Boolean = false
) {

    // loading and result flags
    val initialLoading: Boolean get() = isLoading
    val isInitialLoading: Boolean get() = isLoading
    val transactionLoading: Boolean get() = isTransactionLoading
    val isPurchasing: Boolean get() = isTransactionLoading
    val isExecuted: Boolean get() = isTransactionSuccess
    val markedAsDelivered: Boolean get() = isDelivered
    val isMarkedAsDelivered: Boolean get() = isDelivered
    val isPopupDelivered: Boolean get() = isDelivered

    // the last-try warning on screen (never raised for the Native dialog)
    val lastTryWarningEnabled: Boolean get() = isLastTryWarning
    val isLastTryWarningEnabled: Boolean get() = isLastTryWarning
    val isWarningVisible: Boolean get() = isLastTryWarning
    val isTrialLastTry: Boolean get() = isLastTryWarning
    val isLastTry: Boolean get() = isLastTryWarning
    val showWarning: Boolean get() = isLastTryWarning

    // the popup's common fields
    val popupItem: CommonData get() = commonData
    val popup: CommonData get() = commonData
    val subscription: CommonData get() = commonData

    // the popup's extra data
    val peopleCounter: Int? get() = counterCount
    val resultTitle: String? get() = title
    val countDownEndTime: Long? get() = offerEndDate
    val flyingHeadsUrls: List<String> get() = flyFaces.filterIsInstance<String>()
    val images: List<String> get() = flyingHeadsUrls

    // the three tariffs; the single-tariff designs hold their tariff in the first one
    val firstTariff: TariffData get() = firstTariffData
    val secondTariff: TariffData get() = secondTariffData
    val thirdTariff: TariffData get() = thirdTariffData
    val product: TariffData get() = firstTariffData
    val plan: TariffData get() = firstTariffData
    val selectedPlan: TariffData get() = firstTariffData
    val tariffData: TariffData? get() = selectedTariffData
    val selectedTariff: TariffData? get() = selectedTariffData
    val currentTariff: TariffData? get() = selectedTariffData

    // the trial tariff, whose price the last-try warning and price info quote
    val trialTariff: TariffData? get() = trialTariffData
    val tariff: TariffData? get() = trialTariffData
    val priceTariff: TariffData? get() = trialTariffData
    val lastTryTariff: TariffData? get() = trialTariffData
    val highlightedTariff: TariffData? get() = trialTariffData
    val secondPriceTariff: TariffData? get() = trialTariffData

    /**
     * One tariff of the popup: the popup's plan and the store's prices for its product.
     * isSelected is changed in place by the reducer when the user picks a tariff.
     */
    data class TariffData(
        val planId: Int,
        val sku: String,
        val pricePerMonthLower: String,
        val pricePerMonth: String,
        val price: String,
        val unitPeriod: UnitPeriod,
        val unitTime: Int,
        val tariffFeature: Int,
        val priceFeature: PriceFeature = PriceFeature.None,
        var isSelected: Boolean = false
    ) {
        val productId: String get() = sku
        val trialDays: Int get() = tariffFeature
        val days: Int get() = tariffFeature
        val trialPeriod: Int get() = tariffFeature
        val isTrial: Boolean get() = tariffFeature > 0
        val duration: Int get() = unitTime
        val periodCount: Int get() = unitTime
        val count: Int get() = tariffFeature
        val fullPrice: String get() = price
        val displayPrice: String get() = price
        val pricePerUnit: String get() = pricePerMonth
        val priceWithDiscount: String get() = pricePerMonth
        val oldPrice: String get() = pricePerMonth
        val title: String get() = price

        sealed class UnitPeriod {
            object Days : UnitPeriod()
            object Week : UnitPeriod()
            object Month : UnitPeriod()
            object Year : UnitPeriod()
        }

        sealed class PriceFeature {
            object None : PriceFeature()
            object Popular : PriceFeature()
            object Profitable : PriceFeature()
        }

        companion object {
            /** No tariff loaded yet; a new one each time, as the reducer flags tariffs in place. */
            fun empty() = TariffData(0, "", "", "", "", UnitPeriod.Month, 0, 0)
        }
    }

    sealed class WarningType {
        object None : WarningType()
        object Native : WarningType()
        object VariantOne : WarningType()
    }
}
