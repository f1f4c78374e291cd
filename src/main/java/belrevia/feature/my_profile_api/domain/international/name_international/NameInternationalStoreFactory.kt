/*
 * Builds an MVIKotlin store for viewing, editing and saving the international name profile
 * property. The initial state is seeded from the cached profile. An Init action or a Refresh
 * intent then loads fresh data on the IO dispatcher, and each result is dispatched as a Msg on the
 * main dispatcher. Name edits are length-checked and kept in state. Save sends the current state
 * name through the profile data source and reports progress through loading messages and Success
 * or Error labels, while the reducer is the only place where state changes.
 */
package belrevia.feature.my_profile_api.domain.international.name_international

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.network.api.core.ApiResult
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.international.name_international.models.NameInternationalData
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect

/**
 * Holds the dependencies shared by every store it builds; each create call returns a new,
 * independent store instance.
 */
class NameInternationalStoreFactory(
    private val storeFactory: StoreFactory,
    private val nameInternationalDataSource: NameInternationalDataSource,
    private val myProfileDataSource: MyProfileDataSource,
    private val dispatchersProvider: DispatchersProvider,
    private val applicationCoroutineScope: ApplicationCoroutineScope,
) {

    private fun CoroutineExecutorScope<NameInternationalStore.State, Msg, NameInternationalStore.Action, NameInternationalStore.Label>.init() {
        // Collection runs on IO and handles every emission of the data source's flow, not just the
        // first, passing each one to handleResult.
        launch(dispatchersProvider.io) {
            nameInternationalDataSource.getNameInternationalData().collect { result ->
                handleResult(result)
            }
        }
    }

    private fun validate(text: String): Boolean {
        return text.isValidLength
    }

    private val String.isValidLength: Boolean
        get() {
            // The range is inclusive at both ends, so a 2-character name and a 20-character name
            // pass, while 1 or 21 characters fail.
            return (length in 2..20)
        }

    // Runs in the application scope so the save is not cancelled together with the store
    private fun CoroutineExecutorScope<NameInternationalStore.State, Msg, NameInternationalStore.Action, NameInternationalStore.Label>.save(text: String) {
        applicationCoroutineScope.launch(dispatchersProvider.io) {
            // Each emission of the save flow is moved to the main dispatcher before it is
            // dispatched or published, because the store itself is driven from the main context.
            myProfileDataSource
                .saveMyProfileProperties(
                    propertyId = PropertyId.NameInternational,
                    values = listOf(text),
                ).collect { result ->
                    withContext(dispatchersProvider.main) {
                        when (result) {
                            ApiResult.Loading -> {
                                // Only this branch sets isLoading to true; each of the three
                                // result branches below clears it again before it publishes a
                                // label.
                                dispatch(Msg.LoadingStart)
                            }

                            is ApiResult.NetworkError -> {
                                dispatch(Msg.LoadingEnd)
                                // A network failure publishes an Error label with no text taken
                                // from the result, whereas a service error forwards the server's
                                // message.
                                publish(NameInternationalStore.Label.Error(""))
                            }

                            is ApiResult.ServiceError -> {
                                dispatch(Msg.LoadingEnd)
                                publish(NameInternationalStore.Label.Error(result.message))
                            }

                            is ApiResult.Success -> {
                                dispatch(Msg.LoadingEnd)
                                publish(NameInternationalStore.Label.Success)
                            }
                        }
                    }
                }
        }
    }

    private suspend fun CoroutineExecutorScope<NameInternationalStore.State, Msg, NameInternationalStore.Action, NameInternationalStore.Label>.handleResult(result: ApiResult<NameInternationalData>) {
        when (result) {
            // Loading during the fetch leaves isLoading untouched, so the spinner state belongs to
            // saving only; initStatus keeps its previous value until a final result arrives.
            ApiResult.Loading -> {
                // do nothing
            }

            is ApiResult.NetworkError -> {
                // A null message marks a network failure, which lets InitStatus.Error tell it
                // apart from a service error that carries text.
                withContext(dispatchersProvider.main) {
                    dispatch(
                        Msg.GetInternationalError(null),
                    )
                }
            }

            is ApiResult.ServiceError -> {
                withContext(dispatchersProvider.main) {
                    dispatch(
                        Msg.GetInternationalError(result.message),
                    )
                }
            }

            is ApiResult.Success -> {
                // nameIsCorrect is recomputed from the fetched name, so the flag always matches
                // the text that replaces the cached value.
                withContext(dispatchersProvider.main) {
                    dispatch(
                        Msg.GetInternationalDataSuccess(
                            name = result.data.name,
                            country = result.data.country,
                            nameIsCorrect = validate(result.data.name),
                        ),
                    )
                }
            }
        }
    }

    fun create(): NameInternationalStore {
        // Takes the first NameInternational property whose data is Text; if the property is
        // missing or holds another data type, the cast yields null and the name falls back to the
        // empty literal.
        val nameStrFromCache = (
            myProfileDataSource.myProfile
                .properties.find { property ->
                    property.propertyId == PropertyId.NameInternational &&
                        property.data is MyProfile.Property.Data.Text
                }
                ?.data as? MyProfile.Property.Data.Text
            )
            ?.value ?: ""

        return object :
            NameInternationalStore,
            Store<NameInternationalStore.Intent, NameInternationalStore.State, NameInternationalStore.Label>
            by storeFactory.create(
                name = "NameInternationalStore",
                autoInit = true,
                initialState = NameInternationalStore.State(
                    name = nameStrFromCache,
                    nameIsCorrect = validate(nameStrFromCache),
                ),
                bootstrapper = NameInternationalStore.BootstrapperImpl(),
                executorFactory = coroutineExecutorFactory(mainContext = dispatchersProvider.main) {
                    onAction<NameInternationalStore.Action.Init> {
                        init()
                    }

                    onIntent<NameInternationalStore.Intent.Refresh> {
                        init()
                    }

                    onIntent<NameInternationalStore.Intent.OnChangeName> {
                        dispatch(
                            Msg.OnChangeNameText(
                                isCorrect = validate(it.name),
                                name = it.name,
                            ),
                        )
                    }

                    onIntent<NameInternationalStore.Intent.Save> {
                        // Reads the name from the current state, so the last OnChangeName text is
                        // what gets saved.
                        save(state().name)
                    }
                },
                reducer = { msg: Msg ->
                    when (msg) {
                        is Msg.GetInternationalDataSuccess -> {
                            // A successful load overwrites name and nameIsCorrect, including any
                            // text the user typed before the fetch finished.
                            copy(
                                country = msg.country,
                                name = msg.name,
                                nameIsCorrect = msg.nameIsCorrect,
                                initStatus = NameInternationalStore.State.InitStatus.Success,
                            )
                        }

                        is Msg.GetInternationalError -> {
                            // Only initStatus changes on error; name and country keep their cached
                            // or earlier values.
                            copy(
                                initStatus = NameInternationalStore.State.InitStatus.Error(
                                    message = msg.message,
                                ),
                            )
                        }

                        Msg.LoadingEnd -> copy(isLoading = false)

                        Msg.LoadingStart -> copy(isLoading = true)
                        is Msg.OnChangeNameText -> {
                            copy(
                                name = msg.name,
                                nameIsCorrect = msg.isCorrect,
                            )
                        }
                    }
                },
            ) {}
    }
}
