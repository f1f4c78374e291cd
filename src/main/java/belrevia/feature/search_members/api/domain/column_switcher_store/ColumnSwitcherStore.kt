/*
 * Declares an MVIKotlin store contract for picking a profile column type, along with a
 * bootstrapper that feeds the store refresh actions. The bootstrapper collects global news on the
 * IO dispatcher and keeps only profile-update news. It passes Action.Update to the store on the
 * main dispatcher. init must run before any action arrives, and dispose cancels the collecting
 * job.
 */
package belrevia.feature.search_members.api.domain.column_switcher_store

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.UpdatedMyProfileDataNews
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart

interface ColumnSwitcherStore : Store<ColumnSwitcherStore.Intent, ColumnSwitcherStore.State,
        ColumnSwitcherStore.Label> {

    sealed class Intent {
        data class ChangeColumnType(val type: MyProfile.ColumnType) : Intent()

        data object ShowVariants : Intent()
        data object HideVariants : Intent()
    }

    /**
     * Only columnType has no default, so showVariants and isLoading start false.
     */
    data class State(
        val columnType: MyProfile.ColumnType,
        val showVariants: Boolean = false,
        val isLoading: Boolean = false
    )

    sealed class Label {
        data object Success : Label()
        data class Error(val msg: String) : Label()
    }

    sealed class Action {
        data object Update : Action()
    }

    class ColumnSwitcherBootstrapper(
        private val dispatchersProvider: DispatchersProvider,
        private val globalNewsDataSource: GlobalNewsDataSource
    ) : Bootstrapper<Action> {

        /**
         * Left empty; all work starts in init.
         */
        override fun invoke() {}

        /**
         * Stays null until init runs, so calling dispose before init does nothing.
         */
        private var job: Job? = null

        // Emits an update once on start and again whenever the profile data changes
        override fun init(actionConsumer: (Action) -> Unit) {
            job = CoroutineScope(dispatchersProvider.io).launch {
                globalNewsDataSource
                    .newsFlow()
                    .filter { it is UpdatedMyProfileDataNews }
                    .onStart { withContext(dispatchersProvider.main) { actionConsumer(Action.Update) } }
                    .collect { handleNews(it, actionConsumer) }
            }
        }

        /**
         * Each profile-update item yields exactly one Update, regardless of its content.
         */
        private suspend fun handleNews(
            news: GlobalNewsDataSource.GlobalNews,
            actionConsumer: (Action) -> Unit
        ) {
            withContext(dispatchersProvider.main) { actionConsumer(Action.Update) }
        }

        /**
         * Cancelling stops collection, so no further Update reaches the store.
         */
        override fun dispose() {
            job?.cancel()
        }

    }
}
