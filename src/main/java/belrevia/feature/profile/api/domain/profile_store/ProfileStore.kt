/*
 * Declares the contract of an MVIKotlin store for a user profile: the intents it accepts, the
 * state it holds, the one-shot labels it emits, and the internal actions fed in from outside.
 * BootstrapperImpl is the only source of actions shown. It listens to the global news stream and
 * wraps each news item of seven chosen types in Action.ReceiveNews. The subscription lives from
 * init until dispose, which cancels its job, so dispose is what stops the collection.
 */
package belrevia.feature.profile.api.domain.profile_store

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.LikeUserNews
import belrevia.feature.app_events.api.news.ReadAllNewMessagesNews
import belrevia.feature.app_events.api.news.ReadNewMessagesFromUserNews
import belrevia.feature.app_events.api.news.SentGiftNews
import belrevia.feature.app_events.api.news.SwitchUserFavoriteStatusNews
import belrevia.feature.app_events.api.news.UnreadUserMessagesNews
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.my_profile_api.domain.models.entity.Units
import belrevia.feature.profile.api.domain.models.GetProfileStatus
import belrevia.feature.profile.api.domain.models.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filter

interface ProfileStore : Store<ProfileStore.Intent, ProfileStore.State, ProfileStore.Label> {
    /**
     * Caller inputs: Init carries the data known before loading, and every other intent is a
     * command without arguments.
     */
    sealed class Intent {
        data class Init(val initialData: State.InitialData) : Intent()
        data object Refresh : Intent()
        data object BlockUser : Intent()
        data object UnblockUser : Intent()
        data object ConfirmBlockUser : Intent()
        data object CancelBlockUser : Intent()
        data object SwitchFavoritesStatus : Intent()
        data object ShowContextMenu : Intent()
        data object HideContextMenu : Intent()
        data object CopyUserId : Intent()
        data object Share : Intent()
        data object ComplainAboutUser : Intent()
        data object ShowChat : Intent()
        data object NavigateToPolls : Intent()
        data object GetMoreVotedPolls : Intent()
        data object Exit : Intent()
    }

    /**
     * Internal inputs that come only from the bootstrapper, never from the caller; each one wraps
     * a single global news item.
     */
    sealed class Action {
        data class ReceiveNews(val news: GlobalNewsDataSource.GlobalNews) : Action()
    }

    /**
     * myProfileGender and units have no defaults, so whoever builds the first State must supply
     * them; every other field starts null, empty, false, zero or Loading.
     */
    data class State(
        val initialData: InitialData? = null,
        val myProfileGender: Gender,
        val units: Units,
        val status: Status = Status.Loading,
        val profile: Profile? = null,
        val contextMenuVisible: Boolean = false,
        val confirmBlockUserVisible: Boolean = false,
        val unreadMessagesCounter: Int = 0,
        val alreadyExistsGifts: List<Any> = ArrayList(),
        val pollsData: PollsData = PollsData(),
        val currentPhotoPosition: Int? = null,
        val matchLikes: Boolean = false,
        val adConfigTop: AdConfig = AdConfig(),
        val adConfigBottom: AdConfig = AdConfig(),
    ) {
        /**
         * A new State starts in Loading; ServiceError carries a message string and Success carries
         * the GetProfileStatus.
         */
        sealed class Status {
            data object Loading : Status()
            data object NetworkError : Status()
            data class ServiceError(val message: String) : Status()
            data class Success(val getProfileStatus: GetProfileStatus) : Status()
        }

        data class AdConfig(
            val closeable: Boolean = false,
        )

        data class InitialData(
            val username: String,
            val name: String?,
            val age: Int?,
            val gender: Gender?,
            val thumbPhotoUrl: String?,
            val mainPhotoUrl: String?,
        )

        /**
         * Paging state for voted polls, starting at page 1 with status Empty and an empty list.
         */
        data class PollsData(
            var votedPolls: List<Any> = ArrayList(),
            var status: Status = Status.Empty,
            var page: Int = 1,
        ) {
            sealed class Status {
                data object Empty : Status()
                data object Loading : Status()
                data object AllReceived : Status()
                data object Success : Status()
            }
        }
    }

    /**
     * Labels are emitted once to the consumer rather than kept in State.
     */
    sealed class Label {
        data class Share(val subject: String, val message: String) : Label()
        data class CopyUserId(val userId: Int) : Label()
    }

    class BootstrapperImpl(
        private val globalNewsDataSource: GlobalNewsDataSource,
        private val dispatchersProvider: DispatchersProvider
    ) : Bootstrapper<Action> {

        /**
         * Null until init runs, so a dispose call before init finds no job and does nothing.
         */
        private var job: Job? = null

        override fun init(actionConsumer: (Action) -> Unit) {
            // Each init builds a fresh scope on the io dispatcher, and the returned job is the
            // only handle that can stop this collection.
            job = CoroutineScope(dispatchersProvider.io).launch {
                // Only the listed news types are forwarded, on the main dispatcher.
                globalNewsDataSource.newsFlow()
                    .filter { news ->
                        news is LikeUserNews ||
                        news is SwitchUserFavoriteStatusNews ||
                        news is SentGiftNews ||
                        news is ReadAllNewMessagesNews ||
                        news is ReadNewMessagesFromUserNews ||
                        news is UnreadUserMessagesNews ||
                        news is UpdatedMyProfileDataNews
                    }
                    .collect { news ->
                        withContext(dispatchersProvider.main) {
                            // Switching to main means actionConsumer is always invoked on the main
                            // dispatcher, while filtering and collecting stay on io. Collection of
                            // the next news item waits until the consumer returns.
                            actionConsumer(Action.ReceiveNews(news = news))
                        }
                    }
            }
        }

        override fun dispose() {
            // Cancelling the job ends the news collection, so no further ReceiveNews actions reach
            // the consumer.
            job?.cancel()
        }

        override fun invoke() {}
    }
}
