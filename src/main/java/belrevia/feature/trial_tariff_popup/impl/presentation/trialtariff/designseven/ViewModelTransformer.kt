package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designseven

import android.content.Context
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.popups.R
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.State
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designthree.onlytrialtariff.ViewModel.TrialLastTryWarning

class ViewModelTransformer(
    private val context: Context
) : (State) -> ViewModel {

    private val resources = context.resources

    /**
     * Empty for non-trial tariffs. The empty argument fills the plural's format slot, so only the
     * unit word depends on the count.
     */
    private fun getCountText(tariffData: State.TariffData): String {
        return if (tariffData.h() > 0) {
            resources.getQuantityString(R.plurals.a, tariffData.h(), "")
        } else {
            ""
        }
    }

    /**
     * The count shown is h() when positive, otherwise j(). For example, h()=3 gives "3", and h()=0
     * with j()=6 gives "6".
     */
    private fun getCountOrDays(tariffData: State.TariffData): String {
        return if (tariffData.h() > 0) {
            tariffData.h().toString()
        } else {
            tariffData.j().toString()
        }
    }

    private fun getPriceText(tariffData: State.TariffData): String {
        return if (tariffData.h() > 0) {
            resources.getString(R.string.y, tariffData.e())
        } else {
            tariffData.c()
        }
    }

    private fun getLossWarningText(lossWarningType: PopupItem.LossWarningType?): String? {
        // Only the Stylized warning type carries a background URL. Any other type, or null, gives
        // null.
        return if (lossWarningType is PopupItem.LossWarningType.Stylized) lossWarningType.backgroundUrl else null
    }

    private fun getPeriodText(tariffData: State.TariffData): String {
        return if (tariffData.h() > 0) {
            resources.getString(R.string.n)
        } else {
            when (tariffData.i()) {
                State.TariffData.UnitPeriod.Week -> resources.getString(R.string.q)
                // The plural form is chosen by the j() count, not by h().
                State.TariffData.UnitPeriod.Month -> resources.getQuantityString(
                    R.plurals.b,
                    tariffData.j(),
                    ""
                )
                State.TariffData.UnitPeriod.Year -> resources.getString(R.string.w)
                State.TariffData.UnitPeriod.Days -> resources.getQuantityString(
                    R.plurals.a,
                    tariffData.j(),
                    ""
                )
            }
        }
    }

    private fun getPriceFeatureText(priceFeature: State.TariffData.PriceFeature): String {
        return when (priceFeature) {
            State.TariffData.PriceFeature.Popular -> resources.getString(R.string.p)
            State.TariffData.PriceFeature.Profitable -> resources.getString(R.string.r)
            State.TariffData.PriceFeature.None -> ""
        }
    }

    /**
     * There is no else branch, so adding a Gender value stops this from compiling until it is
     * handled.
     */
    private fun getGreeting(name: String, userGender: Gender): String {
        return when (userGender) {
            Gender.Male -> resources.getString(R.string.c, name)
            Gender.Female -> resources.getString(R.string.b, name)
        }
    }

    private fun getPeriodNote(tariffData: State.TariffData): String {
        return if (tariffData.h() > 0) {
            resources.getString(R.string.i)
        } else {
            // For non-trial tariffs, a note is shown only for multi-month or yearly plans. Week,
            // Days and single-month plans get an empty note.
            if ((tariffData.i() == State.TariffData.UnitPeriod.Month
                    && tariffData.j() > 1)
                || tariffData.i() == State.TariffData.UnitPeriod.Year
            ) {
                resources.getString(
                    R.string.y,
                    resources.getString(R.string.x, tariffData.a(), tariffData.e())
                )
            } else {
                ""
            }
        }
    }

    override fun invoke(state: State): ViewModel {
        val slash = resources.getString(R.string.z)

        // Picks the block whose data equals o(). A null o() or no match gives null. If two blocks
        // are equal, the first one listed wins.
        val warningTariffPlan = when (state.o()) {
            state.d() -> state.d()
            state.n() -> state.n()
            state.q() -> state.q()
            else -> null
        }

        return ViewModel(
            initialLoading = state.f(),
            transactionLoading = state.s(),
            isError = state.v(),
            errorTitle = if (state.v()) resources.getString(R.string.s) else "",
            resultTitle = getGreeting(state.c().a(), state.c().b()),
            onBoardData = state.j(),
            priceInfo = state.o()?.let {
                if (it.h() > 0) {
                    resources.getString(R.string.v, it.h(),it.c(), slash)
                } else {
                    // R.string.z is the same string already held in slash.
                    resources.getString(R.string.d, resources.getString(R.string.z))
                }
            } ?: "",
            trialWarning = state.t()?.let {
                // Same format as priceInfo, but built from t() and without the h() check.
                resources.getString(R.string.v,  it.h(),it.c(), slash)
            } ?: "",
            trialLastTryWarning = if (!state.p() || state.g() != State.WarningType.VariantOne) {
                null
            } else {
                TrialLastTryWarning.VariantOne
            },
            trialLastTryBackgroundUrl = getLossWarningText(state.c().d()),
            firstTariffBlock = ViewModel.TariffBlock(
                firstLineStartText = getCountOrDays(state.d()),
                firstLineEndText = getCountText(state.d()),
                secondLineText = getPeriodText(state.d()),
                thirdLineText = getPeriodNote(state.d()),
                fourthLineText = getPriceText(state.d()),
                planId = state.d().b(),
                productId = state.d().f(),
                isTrial = state.d().h() > 0,
                tipsTitle = getPriceFeatureText(state.d().d()),
                isSelected = state.d().g(),
            ),
            secondTariffBlock = ViewModel.TariffBlock(
                firstLineStartText = getCountOrDays(state.n()),
                firstLineEndText = getCountText(state.n()),
                secondLineText = getPeriodText(state.n()),
                thirdLineText = getPeriodNote(state.n()),
                fourthLineText = getPriceText(state.n()),
                planId = state.n().b(),
                productId = state.n().f(),
                isTrial = state.n().h() > 0,
                tipsTitle = getPriceFeatureText(state.n().d()),
                isSelected = state.n().g(),
            ),
            thirdTariffBlock = ViewModel.TariffBlock(
                firstLineStartText = getCountOrDays(state.q()),
                firstLineEndText = getCountText(state.q()),
                secondLineText = getPeriodText(state.q()),
                thirdLineText = getPeriodNote(state.q()),
                fourthLineText = getPriceText(state.q()),
                planId = state.q().b(),
                productId = state.q().f(),
                isTrial = state.q().h() > 0,
                tipsTitle = getPriceFeatureText(state.q().d()),
                isSelected = state.q().g(),
            ),
            tipsGravity = warningTariffPlan?.let {
                // A block whose feature is None gets no tip, so the result becomes Invisible.
                if (warningTariffPlan.d() != State.TariffData.PriceFeature.None) {
                    // Same equality order as above, so the chosen block always lands in the
                    // matching slot. The else branch can only fall through to Invisible.
                    when (warningTariffPlan) {
                        state.d() -> ViewModel.TipsGravity.FirstBlock(getPriceFeatureText(warningTariffPlan.d()))
                        state.n() -> ViewModel.TipsGravity.SecondBlock(getPriceFeatureText(warningTariffPlan.d()))
                        state.q() -> ViewModel.TipsGravity.ThirdBlock(getPriceFeatureText(warningTariffPlan.d()))
                        else -> null
                    }
                } else {
                    null
                }
            } ?: ViewModel.TipsGravity.Invisible,
            markedAsDelivered = state.h(),
            isExecuted = state.r(),
        )
    }
}
