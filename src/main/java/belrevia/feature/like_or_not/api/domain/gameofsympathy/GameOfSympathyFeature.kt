/*
 * MVICore feature for the game of sympathy. Its initial state takes the subscription button option
 * from the repository and the coin count from the profile. Every wish is wrapped in Action.Execute
 * and handled by GameOfSympathyActor, which emits Effects. Each effect goes through the reducer to
 * a new State, through the post processor to an optional follow-up Action that is fed back to the
 * actor, and through the news publisher to optional one-off News.
 */
package belrevia.feature.like_or_not.api.domain.gameofsympathy

import com.badoo.mvicore.feature.BaseFeature
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.advertising.api.domain.AdvertisingRepository
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.like_or_not.api.domain.GameOfSympathyRepository
import belrevia.feature.like_or_not.api.domain.LikeOrNotRepository
import belrevia.feature.like_or_not.api.domain.gameofsympathy.state.State
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import io.reactivex.Observable

/**
 * The game of sympathy: the first portion loads at once, global news and the game's ad settings
 * come in as actions, every wish goes to the actor, and a portion arriving with no card on screen
 * shows its first member.
 */
class GameOfSympathyFeature(
    gameOfSympathyRepository: GameOfSympathyRepository,
    advertisingRepository: AdvertisingRepository,
    likeOrNotRepository: LikeOrNotRepository,
    myProfileDataSource: MyProfileDataSource,
    globalNewsDataSource: GlobalNewsDataSource,
    dispatchersProvider: DispatchersProvider,
) : BaseFeature<Wish, Action, Effect, State, News>(
    initialState = State(
        subscriptionButtonOption = gameOfSympathyRepository.getSubscriptionButtonOption(),
        coinsBalance = myProfileDataSource.myProfile.coins
    ),
    bootstrapper = {
        Observable.merge(
            Observable.just<Action>(Action.GetNextPortion),
            globalNewsDataSource.observeNews().map<Action> { Action.ExecuteGlobalNews(it) },
            advertisingRepository.observeAdUpdates()
                .filter { (it as? AdGroupEntity)?.displayType is AdGroupEntity.DisplayType.ByFrequency }
                .map<Action> {
                    // The filter lets through only AdGroupEntity updates with a ByFrequency
                    // display type, so both casts here succeed. Every other ad update is dropped.
                    Action.UpdateAdvertisingConfig((it as AdGroupEntity).displayType as AdGroupEntity.DisplayType.ByFrequency)
                }
        )
    },
    wishToAction = { wish -> Action.Execute(wish) },
    actor = GameOfSympathyActor(
        gameOfSympathyRepository,
        advertisingRepository,
        likeOrNotRepository,
        myProfileDataSource,
        globalNewsDataSource,
        dispatchersProvider
    ),
    reducer = ReducerImpl(),
    postProcessor = PostProcessorImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    // A pure function of state and effect: each branch returns a copy, and navigation effects
    // return the state unchanged.
    class ReducerImpl : (State, Effect) -> State {
        /**
         * The when has no else branch over the sealed Effect, so a new Effect subclass does not
         * compile until it gets a case here. ShowAdvertising also zeroes displayedCount, and the
         * next ShowUser clears every ad field except isAdItemUpdateNeeded.
         */
        override fun invoke(state: State, effect: Effect): State =
            when (effect) {
                is Effect.ShowUser -> state.copy(
                    currentMember = effect.user,
                    hasPreviousProfile = effect.hasPreviousProfile,
                    displayedCount = effect.displayedCount,
                    waitingType = null,
                    isAdDisplayed = false,
                    isAdPending = false,
                    adItem = null,
                    isPreviousLoading = false,
                    isMatch = false,
                )
                is Effect.ShowAdvertising -> state.copy(adItem = effect.item, isAdPending = true, displayedCount = 0)
                // Turns the pending ad from ShowAdvertising into a displayed one.
                Effect.ActivateAdDisplay -> state.copy(isAdDisplayed = true, isAdPending = false)
                // A failed ad drops the item and raises isAdItemUpdateNeeded. Among these
                // branches, only Refresh brings that flag back to false, through the State
                // defaults.
                Effect.ErrorAdItem -> state.copy(adItem = null, isAdPending = false, isAdItemUpdateNeeded = true)
                // Unlike ErrorAdItem, this also clears isAdDisplayed but leaves isAdPending as it
                // was.
                Effect.UpdateAdItem -> state.copy(adItem = null, isAdDisplayed = false, isAdItemUpdateNeeded = true)
                // Clears all three ad fields but keeps adFrequency and isAdItemUpdateNeeded. The
                // news publisher also emits StopAdvertising news for this effect.
                Effect.StopAdvertising -> state.copy(adItem = null, isAdDisplayed = false, isAdPending = false)
                is Effect.AdConfigReceived -> state.copy(adFrequency = effect.addFrequency)
                // Starting a load clears any earlier portionError. On success, only members with a
                // new memberId are appended, so [1, 2] plus a portion [2, 3] gives [1, 2, 3]. An
                // empty portion keeps waitingType, so the wait goes on.
                Effect.GetNextPortionLoading -> state.copy(isPortionLoading = true, portionError = null)
                is Effect.GetNextPortionSuccess -> state.copy(
                    isPortionLoading = false,
                    members = state.members + effect.users.filter { user -> state.members.none { it.memberId == user.memberId } },
                    waitingType = if (effect.users.isEmpty()) state.waitingType else null,
                )
                is Effect.GetNextPortionError -> state.copy(isPortionLoading = false, portionError = effect.message)
                is Effect.NextPortionNotAvailable -> state.copy(isPortionLoading = false, isFinished = true, finishMessage = effect.message)
                is Effect.UpdateUserList -> state.copy(members = effect.users)
                // Ends the game without a finish message, unlike NextPortionNotAvailable, and
                // leaves currentMember in place.
                Effect.EndReceiving -> state.copy(isPortionLoading = false, isFinished = true)
                // Removing the card here is what lets the post processor show the first member of
                // the next portion. Silent waiting keeps the card, so a new portion only extends
                // the list.
                Effect.ExplicitWaitingNextPortion -> state.copy(waitingType = State.WaitingType.Explicit, currentMember = null)
                Effect.SilentWaitingNextPortion -> state.copy(waitingType = State.WaitingType.Silent)
                is Effect.GameOver -> state.copy(currentMember = null, isFinished = true, finishMessage = effect.message ?: state.finishMessage, waitingType = null)
                // A fresh State drops the members, the current card, finish and error flags, ad
                // items and the pay-back data.
                Effect.Refresh -> State(
                    subscriptionButtonOption = state.subscriptionButtonOption,
                    coinsBalance = state.coinsBalance,
                    adFrequency = state.adFrequency,
                    pushNotificationWarningData = state.pushNotificationWarningData,
                )
                // Cleared again by the next ShowUser. While it is true, ShowChat also makes the
                // post processor continue the game.
                Effect.MatchingLikes -> state.copy(isMatch = true)
                Effect.NeedGetLikes -> state.copy(isLikesLockWarningVisible = true)
                Effect.HideLikesNotAllowedWarning -> state.copy(isLikesLockWarningVisible = false)
                // Also cleared by ShowUser, besides the error and not-allowed branches.
                Effect.IsAllowPreviousProfileLoading -> state.copy(isPreviousLoading = true)
                // An error only ends the loading. PreviousProfileNotAllowed copies the lock data
                // and builds payGoBackInfo with needToBuyLike as the price.
                Effect.IsAllowPreviousProfileError -> state.copy(isPreviousLoading = false)
                is Effect.PreviousProfileNotAllowed -> state.copy(
                    isPreviousLoading = false,
                    profileNotAllowedData = effect.data,
                    payGoBackInfo = State.PayGoBackInfo(price = effect.data.needToBuyLike, needAbonement = effect.data.needAbonement),
                )
                // Hiding the warning keeps payGoBackInfo. Only PayGoBackSuccess clears it.
                Effect.HideGoBackNotAllowedWarning -> state.copy(profileNotAllowedData = null, payGoBackError = null)
                // A new attempt clears the previous service error message.
                Effect.PayGoBackLoading -> state.copy(isPayGoBackInProgress = true, payGoBackError = null)
                // profileNotAllowedData is left as is until HideGoBackNotAllowedWarning clears it.
                Effect.PayGoBackSuccess -> state.copy(isPayGoBackInProgress = false, payGoBackInfo = null)
                // These two failures only stop the progress. The news publisher reports them as
                // GetCoins and NetworkError.
                Effect.PayGoBackNotEnoughCoins -> state.copy(isPayGoBackInProgress = false)
                Effect.PayGoBackNetworkError -> state.copy(isPayGoBackInProgress = false)
                is Effect.PayGoBackServiceError -> state.copy(isPayGoBackInProgress = false, payGoBackError = effect.message)
                is Effect.InWalletChange -> state.copy(coinsBalance = effect.value)
                is Effect.SubscriptionButtonOptionChange -> state.copy(subscriptionButtonOption = effect.subscriptionButtonOption)
                is Effect.ChangeTurnOnPushNotifyWarningVisibility -> state.copy(pushNotificationWarningData = effect.pushNotificationWarningData)
                // These effects change nothing in the state. They only produce news or, for
                // ShowChat, a follow-up action.
                Effect.TurnOnPushNotify,
                Effect.ShowChat,
                Effect.ShowProfile,
                Effect.ShowFilter,
                is Effect.ShowFullSizePhoto,
                Effect.GetAbonement,
                Effect.Exit -> state
            }
    }

    /**
     * Waiting for the next portion asks for it; a portion that arrives while no card is shown puts
     * its first new member on screen; a chat opened from a match leaves the match for the next card.
     */
    class PostProcessorImpl : (Action, Effect, State) -> Action? {
        /**
         * MVICore calls this after the reducer, so state already includes the effect. A non-null
         * result is sent back to the actor as a new action.
         */
        override fun invoke(action: Action, effect: Effect, state: State): Action? =
            if (effect is Effect.SilentWaitingNextPortion || effect is Effect.ExplicitWaitingNextPortion) {
                // Either kind of waiting starts the fetch of the next portion in the same step
                // that sets waitingType.
                Action.GetNextPortion
            } else if (effect is Effect.GetNextPortionSuccess && state.currentMember == null) {
                // The check only passes when no card is on screen, for example after explicit
                // waiting. A portion [5, 6] then yields ShowUserIfNeed for member 5, while an
                // empty portion yields no action and no card.
                effect.users.firstOrNull()?.let { Action.ShowUserIfNeed(it) }
            } else if (effect is Effect.ShowChat && state.isMatch) {
                // After a match, opening the chat also sends Wish.Continue through the actor, so
                // the game moves past the matched card.
                Action.Execute(Wish.Continue)
            } else {
                null
            }
    }

    // Turns effects into one-off news for the host screen. Every effect not listed gives null.
    class NewsPublisherImpl : (Action, Effect, State) -> News? {
        override fun invoke(action: Action, effect: Effect, state: State): News? =
            when (effect) {
                // With no card on screen, ShowChat, ShowProfile and ShowFullSizePhoto publish
                // nothing. The photo news carries the member's name, age, photo URLs and the
                // tapped position.
                Effect.ShowChat -> state.currentMember?.let { News.ShowChat(it) }
                Effect.ShowProfile -> state.currentMember?.let { News.ShowProfile(it) }
                Effect.ShowFilter -> News.ShowFilter
                is Effect.ShowFullSizePhoto -> state.currentMember?.let { member ->
                    News.ShowFullSizePhoto(
                        name = member.name,
                        age = member.age,
                        photos = member.photos.map { it.photoUrl },
                        position = effect.position
                    )
                }
                Effect.GetAbonement -> News.GetAbonement
                // Not enough coins for the way back sends the user to buy coins.
                Effect.PayGoBackNotEnoughCoins -> News.GetCoins
                Effect.StopAdvertising -> News.StopAdvertising
                Effect.TurnOnPushNotify -> News.TurnOnPushNotify
                Effect.PayGoBackNetworkError -> News.NetworkError
                is Effect.PayGoBackServiceError -> News.ServiceError(effect.message)
                // Exit changes no state and only asks the host to finish.
                Effect.Exit -> News.Finish
                else -> null
            }
    }
}
