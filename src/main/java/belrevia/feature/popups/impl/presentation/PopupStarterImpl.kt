/*
 * Decides whether a popup may be shown and opens it as a tariff activity, a phone-confirm or
 * message route, or an email-confirmation fragment. Every public entry point checks
 * popupsRepository.hasPendingPopup() first, either directly or through the method it delegates to.
 * The tariff paths also check a per-source flag in popupDataStore and record a disposition there.
 * They then hand off to showTariffPopup, which maps the current popup's designId to one of the
 * injected activity classes. The optional callbacks run whenever no tariff screen gets started.
 */
package belrevia.feature.popups.impl.presentation

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.PopupDataStore.PopupDisposition
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.popups.api.domain.PopupsRepository

/**
 * The screens are injected as raw Class objects and are only instantiated or started here, so this
 * class never references their concrete types.
 */
@Suppress("TooManyFunctions")
internal class PopupStarterImpl(
    private val context: Context,
    private val activityLifecycleProcessing: ActivityLifecycleProcessing,
    private val popupDataStore: PopupDataStore,
    private val popupsRepository: PopupsRepository,
    private val globalRouting: GlobalRouting,
    private val trialTariffDesignOne: Class<*>,
    private val trialTariffDesignTwo: Class<*>,
    private val trialTariffWithVideo: Class<*>,
    private val trialTariffDesignFourOnlyTrial: Class<*>,
    private val trialTariffDesignFourThreeTariff: Class<*>,
    private val tariffDesignFive: Class<*>,
    private val multiTariffDesignFive: Class<*>,
    private val threeTariffsDesignThree: Class<*>,
    private val trialTariffDesignSix: Class<*>,
    private val threeTariffsDesignSeven: Class<*>,
    private val confirmEmail: Class<*>
) : PopupStarter {

    override fun openPopupScreen() {
        // With no pending popup nothing happens, and no fallback runs.
        if (popupsRepository.hasPendingPopup()) {
            globalRouting.showPhoneNumberConfirm()
        }
    }

    override fun showOnBoardingPopup() {
        if (popupsRepository.hasPendingPopup() && popupDataStore.hasOnBoardingPopup()) {
            // The disposition is written before the screen starts. This path passes no fallback,
            // so an unmatched design shows nothing.
            popupDataStore.setDisposition(PopupDisposition.FromOnBoarding)
            showTariffPopup()
        }
    }

    override fun openPopupWithMessage(popupId: Long?, message: String) {
        if (popupsRepository.hasPendingPopup()) {
            globalRouting.showPopup(popupId, message)
        }
    }

    override fun showProfilePopup(actionIfNoAvailable: () -> Unit) {
        // The fallback runs when either check fails. It also runs from showTariffPopup when no
        // current popup exists or its designId has no mapping.
        if (popupsRepository.hasPendingPopup() && popupDataStore.hasProfilePopup()) {
            popupDataStore.setDisposition(PopupDisposition.FromProfile)
            showTariffPopup(actionIfNoAvailable)
        } else {
            actionIfNoAvailable()
        }
    }

    override fun showUseEmailPopup() {
        if (popupsRepository.hasPendingPopup()) {
            // In the background the request is dropped without any fallback.
            val isInBackground = activityLifecycleProcessing.isInBackground()
            if (!isInBackground) {
                // A null main activity, or one that is not an AppCompatActivity, also results in
                // nothing being shown.
                activityLifecycleProcessing.mainActivity?.let { activity ->
                    if (activity is AppCompatActivity) {
                        // newInstance needs a public no-argument constructor, and the cast throws
                        // ClassCastException if confirmEmail is not a Fragment. The string becomes
                        // the fragment's tag in the manager.
                        activity
                            .supportFragmentManager
                            .beginTransaction()
                            .add(
                                confirmEmail.newInstance() as Fragment,
                                "UseEmailPopupDialogFragment"
                            )
                            .commit()
                    }
                }
            }
        }
    }

    override fun showMarketingPopup(actionIfNoAvailable: () -> Unit) {
        if (popupsRepository.hasPendingPopup() && popupDataStore.hasMarketingPopup()) {
            popupDataStore.setDisposition(PopupDisposition.FromMarketing)
            showTariffPopup(actionIfNoAvailable)
        } else {
            actionIfNoAvailable()
        }
    }

    override fun start(actionIfNoAvailable: (() -> Unit)?) {
        // A non-null callback selects the marketing path with that fallback. A null callback
        // selects the onboarding path, which has none.
        actionIfNoAvailable?.let { showMarketingPopup(it) } ?: showOnBoardingPopup()
    }

    /**
     * These overrides only alias the methods above and add no checks of their own.
     */
    override fun runWithPopup(actionIfNoAvailable: () -> Unit) = showMarketingPopup(actionIfNoAvailable)

    override fun tryToShowAbonementPopup(actionIfNoAvailable: () -> Unit) = showProfilePopup(actionIfNoAvailable)

    override fun showSubscription(onClosed: () -> Unit) = showMarketingPopup(onClosed)

    override fun showPhoneVerified() = openPopupScreen()

    override fun showEmailVerified() = showUseEmailPopup()

    override fun showLanguagesMatch(popupId: Long?, message: String) = openPopupWithMessage(popupId, message)

    @Suppress("CyclomaticComplexMethod", "EmptyFunctionBlock")
    private fun showTariffPopup(actionIfNoAvailable: () -> Unit = {}) {
        // A null current popup skips the mapping and reaches the fallback. For example, designId
        // 40 opens trialTariffDesignFourOnlyTrial, 41 opens trialTariffDesignFourThreeTariff, and
        // 42 matches nothing and yields null.
        popupDataStore.getCurrentPopup()?.let {
            when (it.designId) {
                1, 10 -> {
                    Intent(context, trialTariffDesignOne)
                }

                2, 20 -> {
                    Intent(context, trialTariffDesignTwo)
                }

                3, 30 -> {
                    Intent(context, trialTariffWithVideo)
                }

                4, 40 -> {
                    Intent(context, trialTariffDesignFourOnlyTrial)
                }

                41 -> {
                    Intent(context, trialTariffDesignFourThreeTariff)
                }

                50 -> {
                    Intent(context, tariffDesignFive)
                }
                51 -> {
                    Intent(context, multiTariffDesignFive)
                }
                31 -> {
                    Intent(context, threeTariffsDesignThree)
                }
                60 -> {
                    Intent(context, trialTariffDesignSix)
                }
                71 -> {
                    Intent(context, threeTariffsDesignSeven)
                }
                else -> {
                    null
                }
            }
        }?.let {
            // context is not necessarily an Activity, and Android requires this flag when starting
            // an activity from a non-Activity context.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(it)
        } ?: run {
            // The let block returns Unit from startActivity, which is non-null, so this runs only
            // when no Intent was built.
            actionIfNoAvailable()
        }
    }
}
