/*
 * Builds the MVIKotlin store behind an in-app review dialog. The bootstrapper feeds Show and Hide
 * actions, UI intents move the step between Silent, Rating and Review, and the reducer applies
 * each Msg. Executor handlers run on the main dispatcher, and dispatch updates state() at once.
 * Server calls run on applicationCoroutineScope with the io dispatcher, so they are not tied to
 * the executor's own scope. Each stage reports a ReviewStatus for the current review id, and
 * nothing is saved while the id is null; the outcome of sending review text reaches the UI as
 * Labels.
 */
package belrevia.feature.inapp_review.api.domain.in_app_review_store

import androidx.compose.runtime.internal.StabilityInferred
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.core.utils.ExperimentalMviKotlinApi
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2.ReviewStatus
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.inapp_review.api.domain.InAppReviewDataSource
import belrevia.feature.inapp_review.api.domain.in_app_review_store.InAppReviewStore.Intent
import belrevia.feature.inapp_review.api.domain.in_app_review_store.InAppReviewStore.State
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

@StabilityInferred(parameters = 0)
class InAppReviewStoreFactory(
    private val storeFactory: StoreFactory,
    private val myProfileDataSource: MyProfileDataSource,
    private val inAppReviewDataSource: InAppReviewDataSource,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val dispatchersProvider: DispatchersProvider,
    private val applicationCoroutineScope: ApplicationCoroutineScope,
) {
    @OptIn(ExperimentalMviKotlinApi::class)
    fun create(): InAppReviewStore {
        // The anonymous object forwards every Store member to the store built by
        // storeFactory.create and only adds the InAppReviewStore type. Because autoInit is true,
        // the store and its bootstrapper start as soon as it is created. Gender is read from the
        // profile once, here, so later profile changes do not reach the state.
        return object : InAppReviewStore,
            Store<InAppReviewStore.Intent, InAppReviewStore.State, InAppReviewStore.Label> by storeFactory.create(
                name = "InAppReviewStore",
                autoInit = true,
                initialState = InAppReviewStore.State(
                    gender = myProfileDataSource.myProfile.gender,
                ),
                bootstrapper = InAppReviewStore.InAppReviewBootstrapper(
                    dispatchersProvider = dispatchersProvider,
                    globalNewsDataSource = globalNewsDataSource
                ),
                executorFactory = coroutineExecutorFactory(
                    mainContext = dispatchersProvider.main
                ) {
                    /**
                     * Only records that the dialog was displayed; the state does not change, and
                     * nothing is sent when no id is set.
                     */
                    onIntent<Intent.Showed> {
                        state().id?.let { nonNullId ->
                            applicationCoroutineScope.launch(dispatchersProvider.io) {
                                inAppReviewDataSource.saveReviewFeedback(
                                    id = nonNullId,
                                    status = ReviewStatus.Showed,
                                    rating = null
                                ).collect()
                            }
                        }
                    }
                    /**
                     * Replaces the step with a new Rating whatever the current step is, so this
                     * intent also works from Silent or Review.
                     */
                    onIntent<Intent.ChangeRating> { intent ->
                        dispatch(
                            Msg.ChangeRating(
                                intent.rating
                            )
                        )
                    }
                    onIntent<Intent.ConfirmRating> {
                        // The cast makes this handler do nothing unless the dialog is on the
                        // Rating step.
                        val step: State.Step.Rating? = state().step as? State.Step.Rating
                        // For example, with rating 3 the step becomes Review with an empty message
                        // and Done is saved with rating 3. A rating left at 0 also leads to the
                        // text step.
                        if (step != null) {
                            // A 4 or 5 hides the dialog and starts the store review flow. A rating of
                            // 1 to 3 moves on to the text step. The Show step starts at 0.
                            if (step.rating > 3) {
                                dispatch(Msg.Hide)
                                inAppReviewDataSource.launchStoreReviewFlow()
                            } else {
                                dispatch(Msg.GoToReview)
                            }
                            // The local `step` is read here because state().step was already changed
                            // by the dispatch above. Done is saved for every rating, with or
                            // without the text step.
                            state().id?.let { nonNullSlotId ->
                                applicationCoroutineScope.launch(dispatchersProvider.io) {
                                    inAppReviewDataSource
                                        .saveReviewFeedback(
                                            id = nonNullSlotId,
                                            status = ReviewStatus.Done,
                                            rating = step.rating
                                        )
                                        .collect()
                                }
                            }
                        }
                    }
                    /**
                     * Every change replaces the step with a fresh Review built only from the
                     * message.
                     */
                    onIntent<Intent.ChangeReviewMessage> { intent ->
                        dispatch(
                            Msg.ChangeMessage(
                                intent.message
                            )
                        )
                    }
                    onIntent<Intent.ConfirmReviewText> {
                        // The step is captured before launching, so the message sent is the one
                        // present when the intent arrived, and each loading update is a copy of
                        // this snapshot.
                        val step: State.Step.Review? = state().step as? State.Step.Review
                        if (step != null) {
                            applicationCoroutineScope.launch(dispatchersProvider.io) {
                                // An existing id means the text is attached to that review through
                                // sendReview. Without an id, createReview submits the message on
                                // its own.
                                val flow: Flow<ApiResult<Unit>> = if (state().id != null) {
                                    inAppReviewDataSource.sendReview(
                                        state().id!!,
                                        step.message
                                    )
                                } else inAppReviewDataSource.createReview(step.message)
                                // Each emission is moved back to the main dispatcher, because
                                // dispatch and publish belong to the executor, which runs on main.
                                flow.collect { state: ApiResult<Unit> ->
                                    withContext(
                                        dispatchersProvider.main
                                    ) {
                                        // While loading, the step stays Review with loading set,
                                        // so the dialog stays open.
                                        if (state == ApiResult.Loading) {
                                            dispatch(
                                                Msg.UpdateReviewStep(
                                                    step = step.copy(loading = true)
                                                )
                                            )
                                        } else if (state is ApiResult.NetworkError || state is ApiResult.ServiceError) {
                                            // On a network or service error, the UI gets an error
                                            // label and loading is cleared. The step stays Review,
                                            // so the user can confirm again.
                                            publish(InAppReviewStore.Label.SendReviewError)
                                            dispatch(
                                                Msg.UpdateReviewStep(
                                                    step = step.copy(loading = false)
                                                )
                                            )
                                        } else if (state is ApiResult.Success) {
                                            // Success publishes its label before hiding. ApiResult
                                            // variants not matched above change nothing.
                                            publish(InAppReviewStore.Label.SendReviewSuccess)
                                            dispatch(Msg.Hide)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    onIntent<Intent.Later> {
                        // Later is saved only from the Rating step. From the Review step the
                        // dialog just hides and no status is sent.
                        if (state().step is State.Step.Rating) {
                            state().id?.let { nonNullSlotId ->
                                applicationCoroutineScope.launch(dispatchersProvider.io) {
                                    inAppReviewDataSource.saveReviewFeedback(
                                        id = nonNullSlotId,
                                        status = ReviewStatus.Later,
                                        rating = null
                                    ).collect()
                                }
                            }
                        }
                        // Runs on every path, so Later always closes the dialog.
                        dispatch(Msg.Hide)
                    }
                    onIntent<Intent.Close> {
                        // Declined is recorded only when closing from the text step. Closing at
                        // the Rating step hides the dialog without saving any status.
                        if (state().step is State.Step.Review) {
                            state().id?.let { nonNullSlotId ->
                                applicationCoroutineScope.launch(dispatchersProvider.io) {
                                    inAppReviewDataSource.saveReviewFeedback(
                                        id = nonNullSlotId,
                                        status = ReviewStatus.Declined,
                                        rating = null
                                    ).collect()
                                }
                            }
                        }
                        dispatch(Msg.Hide)
                    }
                    onAction<InAppReviewStore.Action.Show> { action ->
                        action.reviewData.let {
                            // A null reviewData gives a null id and allowSkip true. A null
                            // allowSkip also falls back to true. Show always restarts the rating
                            // at 0.
                            dispatch(Msg.Show(it?.id, it?.allowSkip ?: true))
                        }
                        // dispatch runs the reducer at once, so state().id here is the id just set
                        // by Msg.Show. Received is therefore saved for the incoming review, not
                        // the previous one.
                        state().id?.let {
                            applicationCoroutineScope.launch(dispatchersProvider.io) {
                                inAppReviewDataSource.saveReviewFeedback(
                                    id = it,
                                    status = ReviewStatus.Received,
                                    rating = null
                                ).collect()
                            }
                        }
                    }
                    /**
                     * Lets the bootstrapper close the dialog without any status being saved.
                     */
                    onAction<InAppReviewStore.Action.Hide> {
                        dispatch(Msg.Hide)
                    }
                },
                reducer = { msg: Msg ->
                    when (msg) {
                        // Only the step changes, so id and isAllowSkip stay as they were until the
                        // next Show replaces them.
                        Msg.Hide -> copy(step = State.Step.Silent)
                        is Msg.ChangeRating -> copy(step = State.Step.Rating(rating = msg.rating))
                        is Msg.ChangeMessage -> copy(step = State.Step.Review(message = msg.message))
                        is Msg.UpdateReviewStep -> copy(step = msg.step)
                        Msg.GoToReview -> {
                            // Entering the text step always starts with an empty message and the
                            // default loading value.
                            copy(step = State.Step.Review(message = ""))
                        }

                        is Msg.Show -> copy(
                            id = msg.id,
                            isAllowSkip = msg.allowSkip,
                            step = State.Step.Rating(rating = 0)
                        )
                    }
                }
            ) {}
    }
}
