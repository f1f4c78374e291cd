/*
 * Builds the MVIKotlin store behind the subscription purchase screen: it loads the available
 * plans, lets the user pick one and buys it through the repository, or hands out a web payment
 * link instead. Loading starts by itself when the store is created, because the bootstrapper sends
 * a single Unit action that starts the price refresh. Repository flows are collected on the io
 * dispatcher, while every dispatch and publish is moved back to the main dispatcher the executor
 * runs on. The reducer keeps the loading, error, payment data and selected plan in state, and
 * one-off effects such as popups, navigation and links go out as labels.
 */
package belrevia.feature.get_abonement.api.domain

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.core.network.api.core.ApiResult
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.get_abonement.api.domain.GetAbonementStore.Intent
import belrevia.feature.get_abonement.api.domain.GetAbonementStore.Label
import belrevia.feature.get_abonement.api.domain.GetAbonementStore.State
import belrevia.feature.get_abonement.api.domain.models.AbonementPaymentData
import belrevia.feature.get_abonement.api.domain.models.AbonementPaymentDataItem
import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetAbonementStoreFactory(
    private val storeFactory: StoreFactory,
    private val dispatchersProvider: DispatchersProvider,
    private val getAbonementRepository: GetAbonementRepository,
    private val myProfileDataSource: MyProfileDataSource,
) {

    /**
     * Creates a new store on each call. Gender and lookGender are read from the profile once, when
     * the store is created, so later profile changes do not reach an existing store.
     */
    @Suppress("ComplexMethod", "MagicNumber", "LongMethod")
    fun create(): GetAbonementStore =
        object : GetAbonementStore, Store<Intent, State, Label> by storeFactory.create<Intent, Unit, Msg, State, Label>(
            name = "GetAbonementStore",
            initialState = State(
                gender = myProfileDataSource.myProfile.gender,
                lookGender = myProfileDataSource.myProfile.lookGender,
            ),
            bootstrapper = SimpleBootstrapper(Unit),
            executorFactory = coroutineExecutorFactory(dispatchersProvider.main) {
                onAction<Unit> {
                    refreshAbonementPrices()
                }
                onIntent<Intent.SelectAbonement> { intent ->
                    if (state().buyAbonementLoading || state().abonementPaymentData !is AbonementPaymentData.Native) return@onIntent
                    val items = (state().abonementPaymentData as AbonementPaymentData.Native).items
                    // An unknown planId finds no item and changes nothing. The whole item is
                    // stored, not just its id.
                    items.find { it.planId == intent.planId }?.let {
                        dispatch(Msg.SelectAbonementPlan(it))
                    }
                }
                onIntent<Intent.BuyAbonement> {
                    val state = state()
                    // With nothing selected (selectedPlanId is null) the intent does nothing. The
                    // same loading and native-data guards as for selection apply.
                    val selectedPlan = state.selectedPlanId ?: return@onIntent
                    if (state.buyAbonementLoading || state.abonementPaymentData !is AbonementPaymentData.Native) return@onIntent
                    launch(dispatchersProvider.io) {
                        getAbonementRepository.buyAbonement(selectedPlan).collect { result ->
                            withContext(dispatchersProvider.main) {
                                when (result) {
                                    ApiResult.Loading -> dispatch(Msg.BuyAbonementLoading)
                                    is ApiResult.Success -> {
                                        // The subscription status from the response is written to
                                        // the shared profile before the labels go out. The success
                                        // message is published first and the navigation back
                                        // second, so both reach the screen in that order.
                                        myProfileDataSource.setSubscriptionsOption(
                                            result.data.abonementStatus
                                        )
                                        publish(Label.BuySuccessMessage)
                                        publish(Label.NavigationBack)
                                    }
                                    is ApiResult.ServiceError -> {
                                        dispatch(Msg.BuyAbonementError(result.message))
                                        // An empty service error message clears the loading flag
                                        // without showing any popup.
                                        if (result.message.isNotEmpty()) {
                                            publish(Label.PopupMessage(result.message))
                                        }
                                    }
                                    is ApiResult.NetworkError -> {
                                        // Network failures carry no message of their own, so a
                                        // fixed popup text is shown instead.
                                        dispatch(Msg.BuyAbonementError(""))
                                        publish(Label.PopupMessage("Network error"))
                                    }
                                }
                            }
                        }
                    }
                }
                onIntent<Intent.OpenPayLink> {
                    val state = state()
                    // Only web payment data carries a URL. For native data this intent does
                    // nothing.
                    if (state.abonementPaymentData is AbonementPaymentData.Web) {
                        publish(GetAbonementStore.Label.OpenLink((state.abonementPaymentData as AbonementPaymentData.Web).url))
                    }
                }
                onIntent<Intent.Exit> {
                    publish(Label.NavigationBack)
                }
            },
            reducer = {
                when (it) {
                    // A new load clears the earlier network error. A later success does not change
                    // networkError again, and it leaves it false.
                    Msg.GetAbonementPricesLoading -> copy(
                        isLoading = true,
                        networkError = false
                    )

                    is Msg.GetAbonementPricesError -> copy(
                        isLoading = false,
                        networkError = true
                    )

                    is Msg.GetAbonementPricesSuccess -> copy(
                        isLoading = false,
                        abonementPaymentData = it.abonementPaymentData
                    )

                    Msg.BuyAbonementLoading -> copy(
                        buyAbonementLoading = true,
                    )
                    Msg.BuyAbonementSuccess -> copy(
                        buyAbonementLoading = false,
                    )
                    is Msg.BuyAbonementError -> copy(
                        buyAbonementLoading = false,
                    )

                    is Msg.SelectAbonementPlan -> copy(selectedPlanId = it.item)
                }
            }
        ) {}

    /**
     * Every call launches a new collection of the price flow in the executor's scope. Each step is
     * dispatched on the main dispatcher, in the order the repository emits it.
     */
    @Suppress("LongMethod", "TooGenericExceptionCaught", "SwallowedException")
    fun CoroutineExecutorScope<State, Msg, Unit, Label>.refreshAbonementPrices() {
        launch(dispatchersProvider.io) {
            getAbonementRepository.getAbonementPrices().collect { result ->
                when (result) {
                    ApiResult.Loading -> withContext(dispatchersProvider.main) {
                        dispatch(Msg.GetAbonementPricesLoading)
                    }

                    is ApiResult.NetworkError -> withContext(dispatchersProvider.main) {
                        dispatch(Msg.GetAbonementPricesError(""))
                    }

                    is ApiResult.ServiceError -> withContext(dispatchersProvider.main) {
                        dispatch(Msg.GetAbonementPricesError(result.message))
                    }

                    is ApiResult.Success -> {
                        // The data is dispatched before any preselection, so the selected item
                        // always belongs to the list that is already in state.
                        withContext(dispatchersProvider.main) {
                            dispatch(Msg.GetAbonementPricesSuccess(result.data))
                        }
                        // Preselect the most popular plan, otherwise the first one
                        if (result.data is AbonementPaymentData.Native) {
                            // For example, with items [A, B(mostPopular)] B is selected, and with
                            // [A, C] and no popular item A is selected. An empty list selects
                            // nothing, and web data leaves the selection unchanged.
                            val popular = (result.data as AbonementPaymentData.Native).items.find { it.mostPopular }
                            if (popular !== null) {
                                withContext(dispatchersProvider.main) {
                                    dispatch(Msg.SelectAbonementPlan(popular))
                                }
                            } else {
                                (result.data as AbonementPaymentData.Native).items.firstOrNull()?.let {
                                    withContext(dispatchersProvider.main) {
                                        dispatch(Msg.SelectAbonementPlan(it))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Messages exist only inside the store. They pass from the executor to the reducer and are
     * never shown outside this factory.
     */
    sealed class Msg {
        data object GetAbonementPricesLoading : Msg()
        data class GetAbonementPricesError(val message: String) : Msg()
        data class GetAbonementPricesSuccess(val abonementPaymentData: AbonementPaymentData) : Msg()
        data class SelectAbonementPlan(val item: AbonementPaymentDataItem) : Msg()

        data class BuyAbonementError(val message: String) : Msg()
        data object BuyAbonementLoading : Msg()
        data object BuyAbonementSuccess : Msg()
    }
}
