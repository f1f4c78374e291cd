/*
 * Defines the contract of an in-app review dialog store: the intents a screen sends, a state whose
 * step runs through Silent, Rating and Review, labels that report how sending a review ended, and
 * a bootstrapper that turns global news into Show or Hide actions. The bootstrapper collects news
 * on the io dispatcher and passes each action to the store on the main dispatcher.
 */
package belrevia.feature.inapp_review.api.domain.in_app_review_store

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.review.ReviewData
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.LogoutEvent
import belrevia.feature.app_events.api.news.ShowInAppReviewNews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filter

public interface InAppReviewStore : Store<InAppReviewStore.Intent, InAppReviewStore.State, InAppReviewStore.Label> {
    public sealed class Intent {
        public data class ChangeRating(val rating: Int) : Intent()

        public data object ConfirmRating : Intent()

        public data class ChangeReviewMessage(val message: String) : Intent()

        public data object ConfirmReviewText : Intent()

        public data object Showed : Intent()

        public data object Later : Intent()

        public data object Close : Intent()
    }

    /**
     * Only gender has no default, so it must be given whenever a State is built; id starts as null
     * and skipping starts allowed.
     */
    public data class State(
        val id: Int? = null,
        val isAllowSkip: Boolean = true,
        val gender: Gender,
        val step: Step = Step.Silent,
    ) {
        /**
         * Rating keeps the chosen score and Review keeps the typed message plus a loading flag,
         * which starts false.
         */
        public sealed class Step {
            public data object Silent : Step()

            public data class Rating(val rating: Int) : Step()

            public data class Review(val message: String, val loading: Boolean = false) : Step()
        }
    }

    public sealed class Label {
        public data object SendReviewError : Label()

        public data object SendReviewSuccess : Label()
    }

    public sealed class Action {
        /**
         * reviewData is nullable and is passed on exactly as the news event carries it.
         */
        public data class Show(val reviewData: ReviewData?) : Action()

        public data object Hide : Action()
    }

    public class InAppReviewBootstrapper(
        private val dispatchersProvider: DispatchersProvider,
        private val globalNewsDataSource: GlobalNewsDataSource
    ) : Bootstrapper<Action> {

        /**
         * Holds the collection started by init so that dispose can cancel it; it is null before
         * init and after dispose.
         */
        private var job: Job? = null

        override fun invoke() { // nop
        }

        override fun dispose() {
            job?.cancel()
            // Resetting to null makes a second dispose call do nothing.
            job = null
        }

        /**
         * The subscription is set up only here, once a consumer is supplied; invoke does nothing and
         * dispose cancels it.
         */
        override fun init(actionConsumer: (Action) -> Unit) {
            // Forwards in-app review news from the global news stream as Show actions, and a logout
            // as Hide (no dialog outlives the session), on the main dispatcher
            job = CoroutineScope(dispatchersProvider.io).launch {
                globalNewsDataSource.newsFlow()
                    .filter { it is ShowInAppReviewNews || it is LogoutEvent }
                    .collect {
                        // Filtering and collecting stay on io, and only the call into the store
                        // moves to main.
                        withContext(dispatchersProvider.main) {
                            // The filter lets through only these two event types, so anything that
                            // is not ShowInAppReviewNews here is a LogoutEvent and becomes Hide.
                            actionConsumer.invoke(if (it is ShowInAppReviewNews) Action.Show(it.reviewData) else Action.Hide)
                        }
                    }
            }
        }
    }
}
