/*
 * Defines the MVIKotlin store contract for a like button: its state, the intents it accepts, one
 * label and one internal action. The bootstrapper collects the global news stream on the IO
 * dispatcher and keeps only LikeUserNews items. It turns each one into a SetLike action and passes
 * it to the store on the main dispatcher. init starts that collection and dispose cancels it.
 */
package belrevia.feature.like_or_not.api.domain.like_button_store

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.LikeStatus
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.LikeUserNews
import belrevia.feature.like_or_not.api.domain.models.LikeResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

interface LikeButtonStore : Store<LikeButtonStore.Intent, LikeButtonStore.State, LikeButtonStore.Label> {

    /**
     * myGender and myPhotoUrl must be supplied. userId and username start as null, and every other
     * field has a default.
     */
    data class State(
        val myGender: Gender,
        val myPhotoUrl: String,
        val userId: Int? = null,
        val username: String? = null,
        val gender: Gender = Gender.Female,
        val photoUrl: String = "",
        val likeStatus: LikeStatus = LikeStatus.None,
        val isMatch: Boolean = false,
        val lock: LikeResult.Lock? = null,
        val unlikeConfirm: Boolean = false
    )

    sealed class Intent {

        data class Init(
            val userId: Int,
            val username: String,
            val gender: Gender,
            val photoUrl: String,
            val likeStatus: LikeStatus
        ) : Intent()

        data object SwitchLike : Intent()

        data object Unlike : Intent()

        data object UnlikeCancel : Intent()

        data object HideMatchLikes : Intent()

        data object HideLock : Intent()

        data object RouteChat : Intent()
    }

    sealed class Label {
        data object StartSwitchLike : Label()
    }

    sealed class Action {
        /**
         * Carries the user id and like status from one LikeUserNews item.
         */
        data class SetLike(val userId: Int, val likeStatus: LikeStatus) : Action()
    }

    class BootstrapperImpl(
        private val globalNewsDataSource: GlobalNewsDataSource,
        private val dispatchersProvider: DispatchersProvider
    ): Bootstrapper<Action> {

        /**
         * Holds the running collection so dispose can cancel it. It is null before init and after
         * dispose.
         */
        private var job: Job? = null

        // Forwards like news from the global news stream to the store on the main dispatcher
        override fun init(actionConsumer: (Action) -> Unit) {
            job = CoroutineScope(dispatchersProvider.io).launch {
                globalNewsDataSource.newsFlow()
                    .filter { news ->
                        news is LikeUserNews
                    }.map { news ->
                        news as LikeUserNews
                    }.collect { news ->
                        withContext(dispatchersProvider.main) {
                            // MVIKotlin stores expect actions on the main thread, so the consumer
                            // is called only after switching from the IO dispatcher to main.
                            actionConsumer(Action.SetLike(news.userId, news.likeStatus))
                        }
                    }
            }
        }

        override fun dispose() {
            job?.cancel()
            // Clearing the reference makes a second dispose call a no-op.
            job = null
        }

        /**
         * Left empty because the collection is already started in init.
         */
        override fun invoke() {}
    }
}
