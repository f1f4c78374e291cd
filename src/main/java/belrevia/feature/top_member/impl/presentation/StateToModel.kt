/*
 * Builds the bounce screen's view model from the store state, choosing one UiStatus variant by the
 * current step and copying the fields that step needs. Loading shows up either as its own status
 * on the plan list or as a flag on the details and subscription screens. Back-button visibility
 * comes separately from the step.
 */
package belrevia.feature.top_member.impl.presentation

import android.content.res.Resources

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale

import belrevia.feature.top_member.R
import belrevia.feature.top_member.api.domain.BounceStore
import belrevia.feature.top_member.impl.presentation.BounceView.Model.UiStatus
import belrevia.feature.top_member.impl.presentation.BounceView.Model.UiStatus.AlreadySubscribed
import belrevia.feature.top_member.impl.presentation.BounceView.Model.UiStatus.BouncePlanDetails
import belrevia.feature.top_member.impl.presentation.BounceView.Model.UiStatus.BouncePlans
import belrevia.feature.top_member.impl.presentation.BounceView.Model.UiStatus.Congratulation
import belrevia.feature.top_member.impl.presentation.BounceView.Model.UiStatus.InitError

/**
 * Keeps Resources only to supply a localized default error text.
 */
internal class StateToModel(private val resources: Resources) : (BounceStore.State) -> BounceView.Model {

    /**
     * On PlanDetails, enoughCoins is true when coins equal or exceed the price, so 100 coins
     * against a price of 100 gives true. On SubscriptionInfo, subscription.data must be non-null,
     * because both reads use !! and throw otherwise.
     */
    override fun invoke(state: BounceStore.State): BounceView.Model {
        // backButtonVisible is true only on the PlanDetails step.
        return BounceView.Model(
            uiStatus = when (val step = state.step) {
                BounceStore.State.Step.PlanList -> {
                    // While the plan list is loading, InitLoading replaces the list entirely, so
                    // plans already held in state stay hidden until isLoading turns false.
                    if (state.isLoading) {
                        UiStatus.InitLoading
                    } else {
                        // The position is wrapped in <b> tags, so position 3 becomes "<b>3</b>".
                        // The subscribed plan title is likewise bolded and quoted, and the
                        // congratulation title is capitalized with the current locale.
                        BouncePlans(
                            uiData = BouncePlansScreenUiData(
                                position = "<b>${state.position}</b>",
                                firstname = state.firstname,
                                country = state.country,
                                items = state.plans.map {
                                    // The list shows the short title, while the details screen
                                    // shows the long title of the same plan.
                                    PlanItemUiData(it.id, it.titleShort, it.price)
                                }
                            )
                        )
                    }
                }

                is BounceStore.State.Step.PlanDetails -> BouncePlanDetails(
                    uiData = BouncePlanDetailsUiData(
                        plan = PlanItemUiData(
                            id = step.plan.id,
                            title = step.plan.titleLong,
                            price = step.plan.price
                        ),
                        enoughCoins = state.coins >= step.plan.price,
                        inWallet = state.coins,
                        autoRenew = step.autoRenew,
                        isLoading = state.isLoading
                    )
                )

                is BounceStore.State.Step.SubscriptionInfo -> AlreadySubscribed(
                    uiData = AlreadySubscribedUiData(
                        position = step.subscription.pos,
                        country = step.subscription.posCountry,
                        plan = step.subscription.data!!.let { data -> "<b>\"${data.plan.titleShort}\"</b>" },
                        nextCheckTime = step.subscription.data!!.nextCheckDate,
                        gender = state.gender,
                        unsubscribeLoading = state.isLoading,
                    )
                )

                is BounceStore.State.Step.PaySuccess -> Congratulation(
                    uiData = CongratulationUiData(
                        planTitle = step.plan.titleShort.capitalize(
                            Locale.current
                        ),
                        country = state.country,
                        autoRenew = step.autoRenew,
                    )
                )

                is BounceStore.State.Step.InitError -> InitError(
                    message = step.message.ifEmpty {
                        // An empty step message falls back to the init_error_default string, and
                        // any non-empty message is shown unchanged.
                        resources.getString(
                            R.string.init_error_default
                        )
                    }
                )
            },
            backButtonVisible = state.step is BounceStore.State.Step.PlanDetails
        )
    }
}
