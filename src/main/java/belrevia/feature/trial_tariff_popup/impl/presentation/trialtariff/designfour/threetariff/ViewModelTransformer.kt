/*
 * Maps a State into the ViewModel for the three-tariff screen, turning string and plural resources
 * into display text. invoke copies the flags and fills absent video, counter and title values with
 * defaults. It then builds priceInfo and trialWarning, and runs each of the three tariffs through
 * the same five helpers to get the lines of its block. Each tariff-line helper except
 * priceFeatureText first checks trialDays > 0, so a trial shows days and trial wording while a
 * paid tariff shows its period and price. The tip's place is found by comparing the current tariff
 * with each of the three.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.threetariff

import android.content.Context
import android.content.res.Resources

import belrevia.feature.popups.R
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.State
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning

/**
 * Implements a function type, so it can be passed wherever a (State) -> ViewModel mapper is
 * expected. Its only fields are the context and the resources taken from it.
 */
class ViewModelTransformer(private val context: Context) :
    (State) -> ViewModel {
    private val resources: Resources = context.resources

    /**
     * Unit label on the first line. For a trial, the days plural is chosen by trialDays and its
     * format argument is an empty string, since numberText supplies the number. A paid tariff gets
     * an empty label.
     */
    private fun countLabel(tariffData: State.TariffData): String {
        return if (tariffData.trialDays > 0) {
            resources.getQuantityString(R.plurals.days, tariffData.trialDays, "")
        } else {
            ""
        }
    }

    /**
     * Number on the first line. A trial shows its trial days, and a paid tariff shows its period
     * count; for example, trialDays 0 and periodCount 12 give "12".
     */
    private fun numberText(tariffData: State.TariffData): String {
        return if (tariffData.trialDays > 0) tariffData.trialDays.toString() else tariffData.periodCount.toString()
    }

    /**
     * Fourth line: a trial shows its full price wrapped in price_hint, while a paid tariff shows
     * its price unchanged.
     */
    private fun subtitle(tariffData: State.TariffData): String {
        return if (tariffData.trialDays > 0) {
            resources.getString(R.string.price_hint, tariffData.fullPrice)
        } else {
            tariffData.price
        }
    }

    /**
     * Only a Stylized loss warning carries a background URL; every other type yields null.
     */
    private fun backgroundUrl(lossWarningType: PopupItem.LossWarningType): String? {
        return if (lossWarningType is PopupItem.LossWarningType.Stylized) {
            lossWarningType.backgroundUrl
        } else {
            null
        }
    }

    /**
     * Second line: trials get fixed trial-period wording. For paid tariffs, Days and Month use
     * plurals chosen by periodCount, while Week and Year use fixed strings that ignore the count.
     * The when is an expression, so adding a UnitPeriod value requires a new branch here.
     */
    private fun periodText(tariffData: State.TariffData): String {
        return if (tariffData.trialDays > 0) {
            resources.getString(R.string.trial_period)
        } else {
            when (tariffData.unitPeriod) {
                State.TariffData.UnitPeriod.Days -> {
                    resources.getQuantityString(R.plurals.days, tariffData.periodCount, "")
                }
                State.TariffData.UnitPeriod.Week -> {
                    resources.getString(R.string.week)
                }
                State.TariffData.UnitPeriod.Month -> {
                    resources.getQuantityString(R.plurals.months, tariffData.periodCount, "")
                }
                State.TariffData.UnitPeriod.Year -> {
                    resources.getString(R.string.year)
                }
            }
        }
    }

    /**
     * Tip title for a price feature. None maps to an empty string, but invoke never asks for it,
     * because it sets no tip for None.
     */
    private fun priceFeatureText(
        priceFeature: State.TariffData.PriceFeature,
    ): String {
        return when (priceFeature) {
            State.TariffData.PriceFeature.None -> ""
            State.TariffData.PriceFeature.Popular -> resources.getString(R.string.popular)
            State.TariffData.PriceFeature.Profitable -> resources.getString(R.string.profitable)
        }
    }

    /**
     * Third line: trials get the trial offer text. Paid tariffs longer than a month get a per-unit
     * price with the full price, wrapped in price_hint; any other paid tariff gets an empty
     * string.
     */
    private fun discountText(tariffData: State.TariffData): String {
        return if (tariffData.trialDays > 0) {
            resources.getString(R.string.trial_offer)
        } else {
            // && binds tighter than ||, so this reads as (Month and count > 1) or Year. Month with
            // periodCount 3 passes, while a single month, weeks and days get the empty branch.
            if (tariffData.unitPeriod == State.TariffData.UnitPeriod.Month &&
                tariffData.periodCount > 1 ||
                tariffData.unitPeriod == State.TariffData.UnitPeriod.Year
            ) {
                resources.getString(
                    R.string.price_hint,
                    resources.getString(
                        R.string.price_per_period,
                        tariffData.pricePerUnit,
                        tariffData.fullPrice,
                    ),
                )
            } else {
                ""
            }
        }
    }

    override fun invoke(state: State): ViewModel {
        // These are read once: a paid tariff's priceInfo says there are no free tries, a trial's
        // price (priceInfo and trialWarning) is followed by its period.
        val noFreeTriesText = resources.getString(R.string.no_free_tries)
        val perPeriodText = resources.getString(R.string.price_period)

        val initialLoading = state.initialLoading
        val transactionLoading = state.transactionLoading
        val isError = state.isError
        // The title is loaded only on error and is empty otherwise, so the screen can show it
        // without checking isError again.
        val errorTitle = if (state.isError) {
            resources.getString(R.string.error_title)
        } else {
            ""
        }
        // A missing videoData gives an empty URL and turns off both looping and sound.
        val videoUrl = state.videoData?.url.orEmpty()
        val loop = state.videoData?.loop ?: false
        val sound = state.videoData?.sound ?: false
        // A null counter shows as 0 rather than hiding the field.
        val peopleCounter = state.peopleCounter ?: 0
        val resultTitle = state.resultTitle.orEmpty()
        // Empty when no tariff is selected. A trial shows its days, price and period, a paid
        // tariff the no-free-tries text.
        val priceInfo = state.currentTariff?.let {
            if (it.trialDays > 0) {
                resources.getString(
                    R.string.trial_price_info,
                    it.trialDays,
                    it.price,
                    perPeriodText,
                )
            } else {
                resources.getString(R.string.price_hint, noFreeTriesText)
            }
        }.orEmpty()
        // Built from trialTariff rather than currentTariff, so the text is there even while a paid
        // tariff is selected. It is empty when there is no trial tariff.
        val trialWarning = state.trialTariff?.let {
            resources.getString(
                R.string.trial_price_info,
                it.trialDays,
                it.price,
                perPeriodText,
            )
        }.orEmpty()
        // A warning appears only on the last try with warning type VariantOne; any other type
        // leaves it null.
        val trialLastTryWarning = if (state.isTrialLastTry && state.warningType == State.WarningType.VariantOne) {
            TrialLastTryWarning.VariantOne
        } else {
            null
        }
        val flyingHeadsUrls = state.flyingHeadsUrls
        // Read from the popup whether or not trialLastTryWarning is set.
        val trialLastTryBackgroundUrl = backgroundUrl(state.popup.lossWarningType)
        // The three blocks are built the same way. isTrial uses the same trialDays > 0 test as the
        // helpers, so the flag and the text agree.
        val firstTariffBlock = ViewModel.TariffBlock(
            firstLineStartText = numberText(state.firstTariff),
            firstLineEndText = countLabel(state.firstTariff),
            secondLineText = periodText(state.firstTariff),
            thirdLineText = discountText(state.firstTariff),
            fourthLineText = subtitle(state.firstTariff),
            planId = state.firstTariff.planId,
            productId = state.firstTariff.productId,
            isTrial = state.firstTariff.trialDays > 0,
            isSelected = state.firstTariff.isSelected
        )
        val secondTariffBlock = ViewModel.TariffBlock(
            firstLineStartText = numberText(state.secondTariff),
            firstLineEndText = countLabel(state.secondTariff),
            secondLineText = periodText(state.secondTariff),
            thirdLineText = discountText(state.secondTariff),
            fourthLineText = subtitle(state.secondTariff),
            planId = state.secondTariff.planId,
            productId = state.secondTariff.productId,
            isTrial = state.secondTariff.trialDays > 0,
            isSelected = state.secondTariff.isSelected
        )
        val thirdTariffBlock = ViewModel.TariffBlock(
            firstLineStartText = numberText(state.thirdTariff),
            firstLineEndText = countLabel(state.thirdTariff),
            secondLineText = periodText(state.thirdTariff),
            thirdLineText = discountText(state.thirdTariff),
            fourthLineText = subtitle(state.thirdTariff),
            planId = state.thirdTariff.planId,
            productId = state.thirdTariff.productId,
            isTrial = state.thirdTariff.trialDays > 0,
            isSelected = state.thirdTariff.isSelected
        )
        // The tip is Invisible if there is no current tariff, if it has no price feature, or if it
        // equals none of the three tariffs.
        val tipsGravity = state.currentTariff?.let {
            if (it.priceFeature != State.TariffData.PriceFeature.None) {
                // == calls equals, and the checks run from first to third. If two tariffs compare
                // equal, the earlier block gets the tip.
                if (it == state.firstTariff) {
                    ViewModel.TipsGravity.FirstBlock(
                        priceFeatureText(it.priceFeature)
                    )
                } else if (it == state.secondTariff) {
                    ViewModel.TipsGravity.SecondBlock(
                        priceFeatureText(it.priceFeature)
                    )
                } else if (it == state.thirdTariff) {
                    ViewModel.TipsGravity.ThirdBlock(
                        priceFeatureText(it.priceFeature)
                    )
                } else {
                    null
                }
            } else {
                null
            }
        } ?: ViewModel.TipsGravity.Invisible

        val markedAsDelivered = state.markedAsDelivered

        val isExecuted = state.isExecuted
        return ViewModel(
            initialLoading = initialLoading,
            transactionLoading = transactionLoading,
            isError = isError,
            errorTitle = errorTitle,
            videoUrl = videoUrl,
            loop = loop,
            sound = sound,
            peopleCounter = peopleCounter,
            resultTitle = resultTitle,
            priceInfo = priceInfo,
            trialWarning = trialWarning,
            trialLastTryWarning = trialLastTryWarning,
            trialLastTryBackgroundUrl = trialLastTryBackgroundUrl,
            flyingHeadsUrls = flyingHeadsUrls,
            firstTariffBlock = firstTariffBlock,
            secondTariffBlock = secondTariffBlock,
            thirdTariffBlock = thirdTariffBlock,
            tipsGravity = tipsGravity,
            markedAsDelivered = markedAsDelivered,
            isExecuted = isExecuted,
        )
    }
}
