/*
 * Builds an MVIKotlin store that holds the chosen search column layout, whether the layout picker
 * is shown, and a loading flag. The initial state takes the column type from the profile data
 * source, and Update actions pull it from there again. A ChangeColumnType intent updates the state
 * and closes the picker at once. If the type really changed, it also writes the profile, saves the
 * setting to the server on the IO dispatcher and clears loading back on main. The reducer turns
 * each Msg into a copy of the state.
 */
package belrevia.feature.search_members.api.domain.column_switcher_store

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.network.api.core.handleApiResult
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ColumnSwitcherStoreFactory(
    private val storeFactory: StoreFactory,
    private val myProfileDataSource: MyProfileDataSource,
    private val memberProfileApiService: MemberProfileApiServiceV2,
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val dispatchersProvider: DispatchersProvider,
) {
    fun create(): ColumnSwitcherStore {
        return object :
            ColumnSwitcherStore,
            Store<ColumnSwitcherStore.Intent, ColumnSwitcherStore.State, ColumnSwitcherStore.Label> by storeFactory.create(
                name = "ColumnSwitcherStore",
                autoInit = true,
                initialState = ColumnSwitcherStore.State(
                    columnType = myProfileDataSource.myProfile.columnType
                ),
                bootstrapper = ColumnSwitcherStore.ColumnSwitcherBootstrapper(
                    dispatchersProvider,
                    globalNewsDataSource
                ),
                executorFactory = coroutineExecutorFactory(dispatchersProvider.main) {
                    /**
                     * Dispatches only when the profile value differs from the state, so unchanged
                     * data causes no new state emission.
                     */
                    onAction<ColumnSwitcherStore.Action.Update> {
                        val currentColumnType = myProfileDataSource.myProfile.columnType
                        if (state().columnType != currentColumnType) {
                            dispatch(
                                Msg.UpdateColumnType(
                                    currentColumnType
                                )
                            )
                        }
                    }
                    /**
                     * The old type is read before the dispatch below, because state() reflects
                     * dispatched messages right away and the check further down would then always
                     * see equal values.
                     */
                    onIntent<ColumnSwitcherStore.Intent.ChangeColumnType> { newColumnIntent ->
                        val oldState = state().columnType
                        dispatch(
                            Msg.UpdateColumnType(
                                newColumnIntent.type
                            )
                        )
                        dispatch(Msg.SwitchChangeMode(false))


                        if (oldState != newColumnIntent.type) {
                            // The profile is written before the request, so readers see the new
                            // type while the save runs; onSuccess writes the same value again.
                            myProfileDataSource.setColumnType(newColumnIntent.type)
                            dispatch(Msg.LoadingStart)
                            launch(dispatchersProvider.io) {
                                // The server expects the column count as text; for example,
                                // TwoColumn is sent as "2" under app_default_search_cols.
                                val name = when (newColumnIntent.type) {
                                    MyProfile.ColumnType.ThreeColumn -> "3"
                                    MyProfile.ColumnType.TwoColumn -> "2"
                                }
                                val resp = memberProfileApiService.taskSaveSettings(
                                    settings = mapOf("app_default_search_cols" to name)
                                )
                                resp.handleApiResult(
                                    onSuccess = {
                                        myProfileDataSource.setColumnType(newColumnIntent.type)
                                    })

                                // Dispatch belongs on the executor's main dispatcher, so the IO
                                // coroutine switches back. LoadingEnd is sent whatever the API
                                // result was.
                                withContext(dispatchersProvider.main) {
                                    dispatch(Msg.LoadingEnd)
                                }
                            }

                        }
                    }

                    onIntent<ColumnSwitcherStore.Intent.ShowVariants> {
                        // The picker stays closed while a save is in flight, so no second change
                        // can start before LoadingEnd.
                        if (!state().isLoading)
                            dispatch(Msg.SwitchChangeMode(true))
                    }

                    onIntent<ColumnSwitcherStore.Intent.HideVariants> {
                        dispatch(Msg.SwitchChangeMode(false))
                    }
                },
                reducer = { msg: Msg ->
                    when (msg) {
                        is Msg.SwitchChangeMode -> copy(
                            showVariants = msg.enabled
                        )

                        is Msg.UpdateColumnType -> copy(columnType = msg.type)
                        // LoadingStart and LoadingEnd bracket the server save, and ShowVariants
                        // checks this flag.
                        Msg.LoadingStart -> copy(isLoading = true)
                        Msg.LoadingEnd -> copy(isLoading = false)
                    }
                }
            ) {}
    }
}
