/*
 * Maps the trial-tariff popup State into the three-tariff ViewModel. The same private helpers
 * render each of the three tariffs into a TariffBlock of display strings. Every helper first
 * branches on count > 0: those tariffs get count-based trial labels, and the rest get labels from
 * duration and unitPeriod. The only state held is Resources, so invoke can run for every new
 * State. Nullable fields fall back to "", false, 0, null or Invisible, and tipsGravity finds the
 * block that shows the selected tariff's feature tip.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs

import android.content.Context
import android.content.res.Resources
import belrevia.feature.popups.R
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.State
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.VideoData
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel as OnlyTrialTariffViewModel
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs.ViewModel.TariffBlock
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs.ViewModel.TipsGravity.FirstBlock
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs.ViewModel.TipsGravity.Invisible
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs.ViewModel.TipsGravity.SecondBlock
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.threetariffs.ViewModel.TipsGravity.ThirdBlock

/**
 * Implements Function1 so an instance can be passed anywhere a (State) -> ViewModel function is
 * expected.
 */
class ViewModelTransformer constructor(
    private val context: Context,
) : Function1<State, ViewModel> {

    /**
     * Read once from the context at construction and shared by every helper and by invoke.
     */
    private val resources: Resources = context.resources

    /**
     * Gives the end text of a block's first line. A trial tariff gets the R.plurals.a form chosen
     * by count, with "" as its format argument. Any other tariff gets "".
     */
    private fun getCountText(tariffData: State.TariffData): String {
        return if (tariffData.count > 0) {
            resources.getQuantityString(R.plurals.a, tariffData.count, "")
        } else {
            ""
        }
    }

    /**
     * Gives the start text of the first line, paired with getCountText. For example, count 3 gives
     * "3", while count 0 with duration 12 gives "12".
     */
    private fun getCountValue(tariffData: State.TariffData): String {
        return if (tariffData.count > 0) {
            "${tariffData.count}"
        } else {
            "${tariffData.duration}"
        }
    }

    /**
     * A trial tariff gets its price formatted into R.string.y. Otherwise the tariff's own title is
     * shown as is.
     */
    private fun getTitle(tariffData: State.TariffData): String {
        return if (tariffData.count > 0) {
            resources.getString(R.string.y, tariffData.price)
        } else {
            tariffData.title
        }
    }

    /**
     * Only the Stylized variant yields a value, its backgroundUrl. Every other LossWarningType
     * gives null, which invoke passes on as trialLastTryBackgroundUrl.
     */
    private fun getLossWarningText(lossWarningType: PopupItem.LossWarningType): String? {
        return (lossWarningType as? PopupItem.LossWarningType.Stylized)?.backgroundUrl
    }

    /**
     * Trial tariffs always get R.string.n. Days and Month pick a plural form by duration, while
     * Week and Year use fixed strings. The when is exhaustive, so a new UnitPeriod value will not
     * compile until it gets a branch here.
     */
    private fun getPeriodLabel(tariffData: State.TariffData): String {
        return if (tariffData.count > 0) {
            resources.getString(R.string.n)
        } else {
            when (tariffData.unitPeriod) {
                State.TariffData.UnitPeriod.Days -> {
                    resources.getQuantityString(R.plurals.a, tariffData.duration, "")
                }
                State.TariffData.UnitPeriod.Week -> {
                    resources.getString(R.string.q)
                }
                State.TariffData.UnitPeriod.Month -> {
                    resources.getQuantityString(R.plurals.b, tariffData.duration, "")
                }
                State.TariffData.UnitPeriod.Year -> {
                    resources.getString(R.string.w)
                }
            }
        }
    }

    /**
     * None maps to "", which leaves a block's tipsTitle empty. Popular and Profitable each get
     * their own string.
     */
    private fun getPriceFeatureLabel(priceFeature: State.TariffData.PriceFeature): String {
        return when (priceFeature) {
            State.TariffData.PriceFeature.None -> ""
            State.TariffData.PriceFeature.Popular -> resources.getString(R.string.p)
            State.TariffData.PriceFeature.Profitable -> resources.getString(R.string.r)
        }
    }

    /**
     * Trial tariffs get R.string.i. Multi-month and yearly tariffs format oldPrice and price into
     * R.string.x, then wrap that result in R.string.y. Every other case returns "", for example
     * Month with duration 1, Days or Week.
     */
    private fun getOldPriceText(tariffData: State.TariffData): String {
        return if (tariffData.count > 0) {
            resources.getString(R.string.i)
        } else if (tariffData.unitPeriod == State.TariffData.UnitPeriod.Month && tariffData.duration > 1) {
            val newPrice = resources.getString(
                R.string.x,
                tariffData.oldPrice,
                tariffData.price
            )
            resources.getString(R.string.y, newPrice)
        } else if (tariffData.unitPeriod == State.TariffData.UnitPeriod.Year) {
            val newPrice = resources.getString(
                R.string.x,
                tariffData.oldPrice,
                tariffData.price
            )
            resources.getString(R.string.y, newPrice)
        } else {
            ""
        }
    }

    /**
     * Builds the whole ViewModel in one pass. The three TariffBlocks use identical helper calls,
     * differing only in which tariff they read.
     */
    override fun invoke(state: State): ViewModel {
        // Resolved once and shared by both the priceInfo and trialWarning strings.
        val youHandText = resources.getString(R.string.z)
        return ViewModel(
            initialLoading = state.isInitialLoading,
            transactionLoading = state.isTransactionLoading,
            isError = state.isError,
            errorTitle = if (state.isError) {
                // Only loaded when isError is set, so a non-error state always carries an empty
                // errorTitle.
                resources.getString(R.string.s)
            } else {
                ""
            },
            videoUrl = state.videoData?.videoUrl ?: "",
            loop = state.videoData?.isLoop ?: false,
            mute = state.videoData?.isMute ?: false,
            sound = state.videoData?.isSound ?: false,
            pause = state.videoData?.isPause ?: false,
            peopleCounter = state.peopleCounter ?: 0,
            resultTitle = state.resultTitle ?: "",
            priceInfo = state.selectedTariff?.let {
                // With no selected tariff, priceInfo is "". A selected trial tariff fills
                // R.string.v with count, title and youHandText, while a non-trial one fills
                // R.string.d with youHandText only.
                when (it.count > 0) {
                    true -> resources.getString(
                        R.string.v,
                        it.count,
                        it.title,
                        youHandText
                    )
                    false -> resources.getString(R.string.d, youHandText)
                }
            } ?: "",
            trialWarning = state.highlightedTariff?.let {
                // Unlike priceInfo, this always uses R.string.v whatever the highlighted tariff's
                // count is. With no highlighted tariff, it is "".
                resources.getString(
                    R.string.v,
                    it.count,
                    it.title,
                    youHandText
                )
            } ?: "",
            trialLastTryWarning = when (state.warningType == State.WarningType.VariantOne) {
                // The last-try warning needs both conditions: warningType must be VariantOne and
                // isTrialLastTry must be true. Any other combination yields null.
                true -> {
                    when (state.isTrialLastTry) {
                        true -> OnlyTrialTariffViewModel.TrialLastTryWarning.VariantOne
                        false -> null
                    }
                }
                false -> null
            },
            trialLastTryBackgroundUrl = getLossWarningText(state.popupItem.lossWarningType),

            firstTariffBlock = TariffBlock(
                firstLineStartText = getCountValue(state.firstTariff),
                firstLineEndText = getCountText(state.firstTariff),
                secondLineText = getPeriodLabel(state.firstTariff),
                thirdLineText = getOldPriceText(state.firstTariff),
                fourthLineText = getTitle(state.firstTariff),
                planId = state.firstTariff.planId,
                productId = state.firstTariff.productId,
                isTrial = state.firstTariff.count > 0,
                tipsTitle = getPriceFeatureLabel(state.firstTariff.priceFeature),
                isSelected = state.firstTariff.isSelected
            ),
            secondTariffBlock = TariffBlock(
                firstLineStartText = getCountValue(state.secondTariff),
                firstLineEndText = getCountText(state.secondTariff),
                secondLineText = getPeriodLabel(state.secondTariff),
                thirdLineText = getOldPriceText(state.secondTariff),
                fourthLineText = getTitle(state.secondTariff),
                planId = state.secondTariff.planId,
                productId = state.secondTariff.productId,
                isTrial = state.secondTariff.count > 0,
                tipsTitle = getPriceFeatureLabel(state.secondTariff.priceFeature),
                isSelected = state.secondTariff.isSelected
            ),
            thirdTariffBlock = TariffBlock(
                firstLineStartText = getCountValue(state.thirdTariff),
                firstLineEndText = getCountText(state.thirdTariff),
                secondLineText = getPeriodLabel(state.thirdTariff),
                thirdLineText = getOldPriceText(state.thirdTariff),
                fourthLineText = getTitle(state.thirdTariff),
                planId = state.thirdTariff.planId,
                productId = state.thirdTariff.productId,
                isTrial = state.thirdTariff.count > 0,
                tipsTitle = getPriceFeatureLabel(state.thirdTariff.priceFeature),
                isSelected = state.thirdTariff.isSelected
            ),
            tipsGravity = state.selectedTariff?.takeIf {
                // The tip is only shown when the selected tariff has a price feature. With no
                // selection, or with PriceFeature.None, tipsGravity falls through to Invisible.
                it.priceFeature != State.TariffData.PriceFeature.None
            }?.let { tariffData ->
                when (tariffData) {
                    // The when compares by equals, so if two tariffs are equal the earliest block
                    // wins. A selected tariff equal to none of the three gets Invisible.
                    state.firstTariff -> FirstBlock(getPriceFeatureLabel(tariffData.priceFeature))
                    state.secondTariff -> SecondBlock(getPriceFeatureLabel(tariffData.priceFeature))
                    state.thirdTariff -> ThirdBlock(getPriceFeatureLabel(tariffData.priceFeature))
                    else -> Invisible
                }
            } ?: Invisible,
            markedAsDelivered = state.isMarkedAsDelivered,
            isExecuted = state.isExecuted
        )
    }
}
