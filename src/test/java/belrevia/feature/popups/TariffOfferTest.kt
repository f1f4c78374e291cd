package belrevia.feature.popups

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.api.PopupsApiService
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.popups.api.domain.models.ProductInfo
import belrevia.feature.popups.impl.data.PopupsRepositoryImpl
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.CommonData
import belrevia.feature.trial_tariff_popup.impl.domain.busines.state.State
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.GlareButton
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.JellyButton
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.threetariff.ViewModelTransformer
import belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff.designfour.onlytrial.ViewModelTransformer as OnlyTrialTransformer
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tariff popup's offer as the designs read it, and closing it past its last-try warning. */
@RunWith(RobolectricTestRunner::class)
class TariffOfferTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()
    private val dispatchers = object : DispatchersProvider {
        override val main: CoroutineDispatcher = Dispatchers.Unconfined
        override val io: CoroutineDispatcher = Dispatchers.Unconfined
    }

    @After
    fun tearDown() = network.stop()

    @Test
    fun theOfferListsMonthPlansWithATrialAndAnOfferTimeLeft() {
        network.signIn()
        network.backend.state.lock.withLock { network.backend.state.tariffDesign = 60 }
        val repository = PopupsRepositoryImpl(context, network.news, network.altRetrofit.create(PopupsApiService::class.java),
            PopupDataStore(context), dispatchers, ApplicationCoroutineScope(dispatchers))

        val extra = repository.fetchPopup().blockingGet().data!!.popupItem!!.extra!!
        val prices = extra.prices!!
        assertEquals(listOf(1, 3, 12), prices.map { it.timeValue })
        assertTrue(prices.all { it.timeUnit == ProductInfo.TimeUnit.Months })
        assertEquals(listOf(3, 0, 0), prices.map { it.trialDays })
        // the design-60 timer counts down to the offer's end, hours away
        assertTrue(extra.offerEndDate!! - System.currentTimeMillis() > 3_600_000L)
    }

    @Test
    fun theNativeLastTryWarningCountsAsShown() {
        val state = State(isLoading = false, warningType = State.WarningType.Native, commonData = CommonData(
            1L, 50, PopupItem.LossWarningType.Native, PopupItem.PopupType.Subscription.UserType.ForNewUser, "Demo", Gender.Male, false))
        val shown = TrialTariffPopupFeature.ReducerImpl().invoke(state, TrialTariffPopupFeature.Effect.ShowLastTryWarning)
        // the dialog is the warning: the next close attempt closes the popup
        assertTrue(shown.isLastTryWarningShown)
        assertEquals(false, shown.isLastTryWarning)
    }

    /** Design 41 with a paid plan selected: its price line says no free tries are left (it threw on a missing format argument). */
    @Test
    fun theThreeTariffDesignWithAPaidPlanSelectedSaysNoFreeTriesAreLeft() {
        val trial = State.TariffData(11, "premium_1m", "", "10 €", "10 €", State.TariffData.UnitPeriod.Month, 1, 3)
        val paid = State.TariffData(12, "premium_3m", "", "7 €", "20 €", State.TariffData.UnitPeriod.Month, 3, 0, isSelected = true)
        val state = State(isLoading = false, commonData = CommonData(1L, 41, PopupItem.LossWarningType.None,
            PopupItem.PopupType.Subscription.UserType.ForNewUser, "Demo", Gender.Male, false),
            firstTariffData = trial, secondTariffData = paid, selectedTariffData = paid, trialTariffData = trial)

        assertEquals("No free tries left", ViewModelTransformer(context)(state).priceInfo)
    }

    /** Design 41 with its trial selected: the price line and the trial warning name the period (they said "No free tries left" after the trial's price). */
    @Test
    fun theThreeTariffDesignWithItsTrialSelectedSaysThePricePerMonth() {
        val trial = State.TariffData(11, "premium_1m", "", "10 €", "10 €", State.TariffData.UnitPeriod.Month, 1, 3, isSelected = true)
        val state = State(isLoading = false, commonData = CommonData(1L, 41, PopupItem.LossWarningType.None,
            PopupItem.PopupType.Subscription.UserType.ForNewUser, "Demo", Gender.Male, false),
            firstTariffData = trial, selectedTariffData = trial, trialTariffData = trial)

        val model = ViewModelTransformer(context)(state)
        assertEquals("3 days free, then 10 € per month", model.priceInfo)
        assertEquals(model.priceInfo, model.trialWarning)
    }

    /** Design 4's price line counts the trial's free days, as design 2's line of the same words does (it counted the plan's months). */
    @Test
    fun theOnlyTrialDesignsPriceLineCountsTheTrialDays() {
        val trial = State.TariffData(11, "premium_1m", "", "10 €", "10 €", State.TariffData.UnitPeriod.Month, 1, 3)
        val state = State(isLoading = false, commonData = CommonData(1L, 4, PopupItem.LossWarningType.None,
            PopupItem.PopupType.Subscription.UserType.ForNewUser, "Demo", Gender.Male, false),
            firstTariffData = trial, selectedTariffData = trial, trialTariffData = trial)

        assertEquals("3 days free, then 10 € per month", OnlyTrialTransformer(context)(state).priceInfo)
    }

    /** The tariff buttons shown a second time (their view attached again) start their timers anew (they threw on the cancelled task). */
    @Test
    fun theTariffButtonsCanBeShownAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val frame = FrameLayout(activity).also { activity.setContentView(it) }
        val buttons = listOf(GlareButton(activity), JellyButton(activity))
        repeat(2) {
            buttons.forEach { frame.addView(it) }
            frame.removeAllViews()
        }
    }
}
