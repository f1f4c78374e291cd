/*
 * Turns the popup's business State into a ViewModel of display strings and flags. invoke is the
 * only entry point: it builds header texts from the selected and trial tariffs, then runs each of
 * the three tariff datas through the same private helpers to fill one TariffBlock apiece. Most
 * helpers branch first on trialDays > 0, so trial and paid tariffs get different text on each
 * line. The selected tariff is also matched back to its block to place the tip label.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designseven

import android.content.Context
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.popups.R
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.State
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning

/**
 * Implements the function type (State) -> ViewModel, so an instance can be passed wherever a state
 * mapper is expected; it keeps nothing between calls besides resources.
 */
class ViewModelTransformer(
    private val context: Context
) : (State) -> ViewModel {

    private val resources = context.resources

    /**
     * Plural of R.plurals.a chosen by trialDays with an empty format argument; trialDays=3 gives
     * the form for 3, while trialDays=0 gives an empty string.
     */
    private fun getCountText(tariffData: State.TariffData): String {
        return if (tariffData.trialDays > 0) {
            resources.getQuantityString(R.plurals.a, tariffData.trialDays, "")
        } else {
            ""
        }
    }

    /**
     * The count shown is trialDays when positive, otherwise unitTime. For example, trialDays=3 gives "3", and trialDays=0
     * with unitTime=6 gives "6".
     */
    private fun getCountOrDays(tariffData: State.TariffData): String {
        return if (tariffData.trialDays > 0) {
            tariffData.trialDays.toString()
        } else {
            tariffData.unitTime.toString()
        }
    }

    /**
     * Trial tariffs wrap price in R.string.y; paid ones show the price string unchanged.
     */
    private fun getPriceText(tariffData: State.TariffData): String {
        return if (tariffData.trialDays > 0) {
            resources.getString(R.string.y, tariffData.price)
        } else {
            tariffData.price
        }
    }

    /**
     * Only a Stylized loss warning yields its backgroundUrl; any other type or a null input gives
     * null.
     */
    private fun getLossWarningText(lossWarningType: PopupItem.LossWarningType?): String? {
        return if (lossWarningType is PopupItem.LossWarningType.Stylized) lossWarningType.backgroundUrl else null
    }

    /**
     * A trial tariff gets string n whatever its unitPeriod; otherwise the period picks the text.
     * The when has no else, so a new UnitPeriod value needs a branch here.
     */
    private fun getPeriodText(tariffData: State.TariffData): String {
        return if (tariffData.trialDays > 0) {
            resources.getString(R.string.n)
        } else {
            when (tariffData.unitPeriod) {
                State.TariffData.UnitPeriod.Week -> resources.getString(R.string.q)
                // The plural form is chosen by the unitTime count, not by trialDays.
                State.TariffData.UnitPeriod.Month -> resources.getQuantityString(
                    R.plurals.b,
                    tariffData.unitTime,
                    ""
                )
                State.TariffData.UnitPeriod.Year -> resources.getString(R.string.w)
                State.TariffData.UnitPeriod.Days -> resources.getQuantityString(
                    R.plurals.a,
                    tariffData.unitTime,
                    ""
                )
            }
        }
    }

    /**
     * None maps to an empty string, so a block with no price feature gets an empty tipsTitle.
     */
    private fun getPriceFeatureText(priceFeature: State.TariffData.PriceFeature): String {
        return when (priceFeature) {
            State.TariffData.PriceFeature.Popular -> resources.getString(R.string.p)
            State.TariffData.PriceFeature.Profitable -> resources.getString(R.string.r)
            State.TariffData.PriceFeature.None -> ""
        }
    }

    /**
     * Gender picks R.string.c or R.string.b, each formatted with the first name; the when covers
     * both values and needs no else.
     */
    private fun getGreeting(name: String, userGender: Gender): String {
        return when (userGender) {
            Gender.Male -> resources.getString(R.string.c, name)
            Gender.Female -> resources.getString(R.string.b, name)
        }
    }

    private fun getPeriodNote(tariffData: State.TariffData): String {
        return if (tariffData.trialDays > 0) {
            resources.getString(R.string.i)
        } else {
            // Only multi-month or yearly paid plans get a note: Month with unitTime=3 formats
            // pricePerMonth and price into x and wraps that in y, while Month with unitTime=1,
            // Week and Days give an empty string.
            if ((tariffData.unitPeriod == State.TariffData.UnitPeriod.Month
                    && tariffData.unitTime > 1)
                || tariffData.unitPeriod == State.TariffData.UnitPeriod.Year
            ) {
                resources.getString(
                    R.string.y,
                    resources.getString(R.string.x, tariffData.pricePerMonth, tariffData.price)
                )
            } else {
                ""
            }
        }
    }

    override fun invoke(state: State): ViewModel {
        // Resolved once and reused by priceInfo and trialWarning.
        val slash = resources.getString(R.string.z)

        // Picks the block whose data equals selectedTariffData. A null selectedTariffData or no match gives null. If two blocks
        // are equal, the first one listed wins.
        val warningTariffPlan = when (state.selectedTariffData) {
            state.firstTariffData -> state.firstTariffData
            state.secondTariffData -> state.secondTariffData
            state.thirdTariffData -> state.thirdTariffData
            else -> null
        }

        // All three TariffBlocks come from the same helper calls. For example, trialDays=3 gives
        // start "3", the plural for 3, n, i and the price wrapped in y; a paid Month tariff with
        // unitTime=6 gives "6", an empty end text, the plural of b for 6, the per-month note and
        // the bare price.
        return ViewModel(
            initialLoading = state.isLoading,
            transactionLoading = state.isTransactionLoading,
            isError = state.isError,
            errorTitle = if (state.isError) resources.getString(R.string.s) else "",
            resultTitle = getGreeting(state.commonData.firstName, state.commonData.gender),
            onBoardData = state.onBoardData,
            priceInfo = state.selectedTariffData?.let {
                // A null selection gives an empty priceInfo; a trial selection formats trialDays,
                // price and slash into v, a paid one formats d around the same z string.
                if (it.trialDays > 0) {
                    resources.getString(R.string.v, it.trialDays,it.price, slash)
                } else {
                    resources.getString(R.string.d, resources.getString(R.string.z))
                }
            } ?: "",
            trialWarning = state.trialTariffData?.let {
                // Same format as priceInfo, but built from trialTariffData and without the trialDays check.
                resources.getString(R.string.v,  it.trialDays,it.price, slash)
            } ?: "",
            trialLastTryWarning = if (!state.isLastTryWarning || state.warningType != State.WarningType.VariantOne) {
                // Null unless isLastTryWarning is set and warningType is VariantOne.
                null
            } else {
                TrialLastTryWarning.VariantOne
            },
            trialLastTryBackgroundUrl = getLossWarningText(state.commonData.lossWarningType),
            firstTariffBlock = ViewModel.TariffBlock(
                firstLineStartText = getCountOrDays(state.firstTariffData),
                firstLineEndText = getCountText(state.firstTariffData),
                secondLineText = getPeriodText(state.firstTariffData),
                thirdLineText = getPeriodNote(state.firstTariffData),
                fourthLineText = getPriceText(state.firstTariffData),
                planId = state.firstTariffData.planId,
                productId = state.firstTariffData.productId,
                isTrial = state.firstTariffData.trialDays > 0,
                tipsTitle = getPriceFeatureText(state.firstTariffData.priceFeature),
                isSelected = state.firstTariffData.isSelected,
            ),
            secondTariffBlock = ViewModel.TariffBlock(
                firstLineStartText = getCountOrDays(state.secondTariffData),
                firstLineEndText = getCountText(state.secondTariffData),
                secondLineText = getPeriodText(state.secondTariffData),
                thirdLineText = getPeriodNote(state.secondTariffData),
                fourthLineText = getPriceText(state.secondTariffData),
                planId = state.secondTariffData.planId,
                productId = state.secondTariffData.productId,
                isTrial = state.secondTariffData.trialDays > 0,
                tipsTitle = getPriceFeatureText(state.secondTariffData.priceFeature),
                isSelected = state.secondTariffData.isSelected,
            ),
            thirdTariffBlock = ViewModel.TariffBlock(
                firstLineStartText = getCountOrDays(state.thirdTariffData),
                firstLineEndText = getCountText(state.thirdTariffData),
                secondLineText = getPeriodText(state.thirdTariffData),
                thirdLineText = getPeriodNote(state.thirdTariffData),
                fourthLineText = getPriceText(state.thirdTariffData),
                planId = state.thirdTariffData.planId,
                productId = state.thirdTariffData.productId,
                isTrial = state.thirdTariffData.trialDays > 0,
                tipsTitle = getPriceFeatureText(state.thirdTariffData.priceFeature),
                isSelected = state.thirdTariffData.isSelected,
            ),
            tipsGravity = warningTariffPlan?.let {
                // A selection equal to the second block with Popular gives SecondBlock carrying
                // the text of p; a None feature or no match falls through to Invisible.
                if (warningTariffPlan.priceFeature != State.TariffData.PriceFeature.None) {
                    // Uses the same equality as warningTariffPlan, so with equal blocks the first
                    // wins again; the else branch is required for the when expression and also
                    // ends in Invisible.
                    when (warningTariffPlan) {
                        state.firstTariffData -> ViewModel.TipsGravity.FirstBlock(getPriceFeatureText(warningTariffPlan.priceFeature))
                        state.secondTariffData -> ViewModel.TipsGravity.SecondBlock(getPriceFeatureText(warningTariffPlan.priceFeature))
                        state.thirdTariffData -> ViewModel.TipsGravity.ThirdBlock(getPriceFeatureText(warningTariffPlan.priceFeature))
                        else -> null
                    }
                } else {
                    null
                }
            } ?: ViewModel.TipsGravity.Invisible,
            markedAsDelivered = state.isDelivered,
            isExecuted = state.isTransactionSuccess,
        )
    }
}
