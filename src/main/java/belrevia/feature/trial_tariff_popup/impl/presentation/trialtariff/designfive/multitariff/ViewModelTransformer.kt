/*
 * Builds the design-five multi-tariff ViewModel from a State on each call, keeping only the
 * Resources taken from the context. Loading and error flags pass through as they are. The selected
 * and second-price tariffs supply the price and trial warning lines. Each of the three tariffs
 * becomes a TariffBlock filled by the same text helpers. Most of those helpers first test
 * trialDays > 0: a trial tariff shows its trial days and fixed labels, while a paid tariff shows
 * its period count, a period-based label and a per-unit price note. Tips placement is chosen by
 * comparing the selected tariff with the three tariffs.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.multitariff

import android.content.Context
import android.content.res.Resources

import belrevia.feature.popups.R
import belrevia.feature.popups.api.domain.models.PopupExtra
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.ReviewsData
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.State
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfive.ReviewPairsSwitcher
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel as OnlyTrialTariffViewModel

/**
 * Implements the function type (State) -> ViewModel, so an instance can be called like a function,
 * with no state kept between calls.
 */
class ViewModelTransformer(private val context: Context) : (State) -> ViewModel {

    /**
     * Looked up once at construction and reused by every helper below.
     */
    private val resources: Resources = context.resources

    /**
     * The plural form is picked by trialDays, and "" is passed as the format argument; for
     * example, 7 trial days picks the form for 7, while 0 or fewer days gives "".
     */
    private fun formatCountText(tariffData: State.TariffData): String = tariffData.takeIf { it.trialDays > 0 }?.let {
        resources.getQuantityString(R.plurals.a, it.trialDays, "")
    } ?: ""

    /**
     * A 7-day trial shows "7"; a paid 3-month tariff shows its periodCount, "3".
     */
    private fun getNumberText(tariffData: State.TariffData) = tariffData.takeIf { it.trialDays > 0 }?.run {
        trialDays.toString()
    } ?: tariffData.periodCount.toString()

    /**
     * A trial shows its price formatted into string y; a paid tariff shows displayPrice unchanged.
     */
    private fun getTitleText(tariffData: State.TariffData) =
        tariffData.takeIf { it.trialDays > 0 }?.let {
            resources.getString(R.string.y, it.price)
        } ?: tariffData.displayPrice

    /**
     * Only the Stylized variant yields a value, its background URL; every other type leaves
     * trialLastTryBackgroundUrl null.
     */
    private fun getLossWarningText(lossWarningType: PopupItem.LossWarningType): String? = when (lossWarningType) {
        is PopupItem.LossWarningType.Stylized -> lossWarningType.backgroundUrl
        else -> null
    }

    // Groups the reviews into consecutive pairs; the last one stays unpaired when the count is odd.
    private fun toReviewPairs(reviews: List<PopupExtra.Review>?): List<Pair<ReviewPairsSwitcher.Review, ReviewPairsSwitcher.Review?>> {
        val result = mutableListOf<Pair<ReviewPairsSwitcher.Review, ReviewPairsSwitcher.Review?>>()
        // A null review list leaves reviewsList null, so the method returns an empty list.
        val reviewsList = reviews?.map {
            ReviewPairsSwitcher.Review(
                it.rating, it.reviewMessage, it.name, it.avatarUrl
            )
        }
        reviewsList?.let {
            // With 5 reviews, i takes 0, 2 and 4, giving (0,1), (2,3) and (4,null); getOrNull
            // keeps the odd last index from going out of bounds.
            for (i in it.indices step 2) {
                result.add(it[i] to it.getOrNull(i + 1))
            }
        }
        return result
    }

    /**
     * Trial days override the unit period. Days and Month use plurals chosen by periodCount, while
     * Week and Year use fixed strings whatever the count.
     */
    private fun getPeriodLabel(tariffData: State.TariffData) = tariffData.takeIf { it.trialDays > 0 }?.run {
        resources.getString(R.string.n)
    } ?: when (tariffData.unitPeriod) {
        State.TariffData.UnitPeriod.Days -> resources.getQuantityString(R.plurals.a, tariffData.periodCount, "")
        State.TariffData.UnitPeriod.Week -> resources.getString(R.string.q)
        State.TariffData.UnitPeriod.Month -> resources.getQuantityString(R.plurals.b, tariffData.periodCount, "")
        State.TariffData.UnitPeriod.Year -> resources.getString(R.string.w)
    }

    /**
     * None maps to "", matching the tipsGravity branch below, where None shows no tip.
     */
    private fun getPriceFeatureLabel(priceFeature: State.TariffData.PriceFeature) = when (priceFeature) {
        State.TariffData.PriceFeature.None -> ""
        State.TariffData.PriceFeature.Popular -> resources.getString(R.string.p)
        State.TariffData.PriceFeature.Profitable -> resources.getString(R.string.r)
    }

    /**
     * Trial tariffs always get note i. A paid note appears only for Month with periodCount above
     * 1, or for Year. For example, Month×1 gives "", while Month×3 gives pricePerUnit and price
     * formatted into x and then wrapped in y.
     */
    private fun getPriceNote(tariffData: State.TariffData): String {
        return when {
            tariffData.trialDays > 0 -> {
                resources.getString(R.string.i)
            }
            (tariffData.unitPeriod == State.TariffData.UnitPeriod.Month && tariffData.periodCount > 1) || tariffData.unitPeriod == State.TariffData.UnitPeriod.Year -> {
                resources.getString(R.string.y, resources.getString(R.string.x, tariffData.pricePerUnit, tariffData.price))
            }
            else -> ""
        }
    }

    override fun invoke(state: State) = ViewModel(
        initialLoading = state.isLoading,
        transactionLoading = state.isTransactionLoading,
        isError = state.isError,
        errorTitle = if (state.isError) resources.getString(R.string.s) else "",
        priceInfo = state.selectedTariff?.let {
            // With no selected tariff, priceInfo is empty.
            when {
                // A trial shows string v with the trial days, displayPrice and string z; a paid
                // tariff shows d with z only.
                it.trialDays > 0 -> {
                    resources.getString(R.string.v, it.trialDays, it.displayPrice, resources.getString(R.string.z))
                }
                else -> {
                    resources.getString(R.string.d, resources.getString(R.string.z))
                }
            }
        } ?: "",
        trialWarning = state.secondPriceTariff?.let {
            // Uses the same v format as a trial selection but applies it to secondPriceTariff
            // whatever its trialDays; a null secondPriceTariff gives "".
            resources.getString(R.string.v, it.trialDays, it.displayPrice, resources.getString(R.string.z))
        } ?: "",
        trialLastTryWarning = if (state.isLastTryWarningEnabled && state.warningType == State.WarningType.VariantOne) {
            OnlyTrialTariffViewModel.TrialLastTryWarning.VariantOne
        } else {
            null
        },
        trialLastTryBackgroundUrl = getLossWarningText(state.popupItem.lossWarningType),

        firstTariffBlock = ViewModel.TariffBlock(
            firstLineStartText = getNumberText(state.firstTariff),
            firstLineEndText = formatCountText(state.firstTariff),
            secondLineText = getPeriodLabel(state.firstTariff),
            thirdLineText = getPriceNote(state.firstTariff),
            fourthLineText = getTitleText(state.firstTariff),
            planId = state.firstTariff.planId,
            productId = state.firstTariff.productId,
            isTrial = state.firstTariff.trialDays > 0,
            tipsTitle = getPriceFeatureLabel(state.firstTariff.priceFeature),
            isSelected = state.firstTariff.isSelected
        ),
        secondTariffBlock = ViewModel.TariffBlock(
            firstLineStartText = getNumberText(state.secondTariff),
            firstLineEndText = formatCountText(state.secondTariff),
            secondLineText = getPeriodLabel(state.secondTariff),
            thirdLineText = getPriceNote(state.secondTariff),
            fourthLineText = getTitleText(state.secondTariff),
            planId = state.secondTariff.planId,
            productId = state.secondTariff.productId,
            isTrial = state.secondTariff.trialDays > 0,
            tipsTitle = getPriceFeatureLabel(state.secondTariff.priceFeature),
            isSelected = state.secondTariff.isSelected
        ),
        thirdTariffBlock = ViewModel.TariffBlock(
            firstLineStartText = getNumberText(state.thirdTariff),
            firstLineEndText = formatCountText(state.thirdTariff),
            secondLineText = getPeriodLabel(state.thirdTariff),
            thirdLineText = getPriceNote(state.thirdTariff),
            fourthLineText = getTitleText(state.thirdTariff),
            planId = state.thirdTariff.planId,
            productId = state.thirdTariff.productId,
            isTrial = state.thirdTariff.trialDays > 0,
            tipsTitle = getPriceFeatureLabel(state.thirdTariff.priceFeature),
            isSelected = state.thirdTariff.isSelected
        ),
        tipsGravity = state.selectedTariff?.let { currentSelectedTariff ->
            when (currentSelectedTariff.priceFeature) {
                // This null makes the let result null, so the elvis below turns it into Invisible,
                // the same as when nothing is selected.
                State.TariffData.PriceFeature.None -> {
                    null
                }
                else -> {
                    // Matches by equality in the order first, second, third, so if two tariffs are
                    // equal the earlier block wins; no match yields null and therefore Invisible.
                    when (currentSelectedTariff) {
                        state.firstTariff -> ViewModel.TipsGravity.FirstBlock(getPriceFeatureLabel(currentSelectedTariff.priceFeature))
                        state.secondTariff -> ViewModel.TipsGravity.SecondBlock(getPriceFeatureLabel(currentSelectedTariff.priceFeature))
                        state.thirdTariff -> ViewModel.TipsGravity.ThirdBlock(getPriceFeatureLabel(currentSelectedTariff.priceFeature))
                        else -> null
                    }
                }
            }
        } ?: ViewModel.TipsGravity.Invisible,
        reviewsData = toReviewPairs(state.reviewsData?.reviews),
        markedAsDelivered = state.markedAsDelivered,
        isExecuted = state.isExecuted
    )
}
