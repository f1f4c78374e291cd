/*
 * Drives Google Play in-app updates in response to app-wide news and reports each stage back as
 * news. A coroutine started at construction listens on the news flow. It hands recommended-update
 * news to the flexible path and required-update news to the immediate path, which opens the
 * force-update screen when it cannot go on. Both paths fetch update info, launch the Play flow
 * through a result launcher built on the current activity, follow install status with a listener
 * that unregisters itself, and store the launch time in persistent preferences. A shared
 * updateInProgress flag is set on entry and cleared by the branches that end a flow, and while it
 * is set further update news is dropped.
 */
package belrevia.feature.inapp_update.impl.data

import android.app.Activity
import android.content.Context

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.ConfirmInAppUpdateNews
import belrevia.feature.app_events.api.news.InAppUpdateEndOfWorkNews
import belrevia.feature.app_events.api.news.RecommendedUpdateNews
import belrevia.feature.app_events.api.news.RequiredUpdateNews
import belrevia.feature.inapp_update.api.InAppUpdateRepository
import belrevia.feature.inapp_update.api.Router

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * The router, dispatchersProvider and applicationCoroutineScope parameters are used only by the
 * init collector, so they are not kept as fields.
 */
class InAppUpdateRepositoryImpl(
    private val globalNewsDataSource: GlobalNewsDataSource,
    private val context: Context,
    private val activityManagerDataSource: ActivityManagerDataSource,
    private val persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource,
    router: Router,
    dispatchersProvider: DispatchersProvider,
    applicationCoroutineScope: ApplicationCoroutineScope,
) : InAppUpdateRepository {

    /**
     * Set at the start of either check and cleared by the branches that end a flow; while it is
     * true, the init collector drops all update news.
     */
    private var updateInProgress = false

    init {
        // Collection runs on the IO dispatcher inside the application scope, so it lives as long
        // as that scope and not as long as any screen.
        applicationCoroutineScope.launch(dispatchersProvider.io) {
            globalNewsDataSource.newsFlow()
                // Update news is ignored while an update flow is already running
                .filter { !updateInProgress && (it is RecommendedUpdateNews || it is RequiredUpdateNews) }
                .collect {
                    // The filter lets only the two update news types through to this point.
                    when (it) {
                        is RecommendedUpdateNews -> checkRecommendedUpdate(it.interval) { }
                        // RequiredUpdateNews is matched by equality as a single object; the router
                        // call becomes the action that runs whenever the required path gives up.
                        RequiredUpdateNews -> checkRequiredUpdate { router.openForceUpdateScreen() }
                    }
                }
        }
    }

    /**
     * Flexible, throttled update: interval is the minimum number of milliseconds that must pass
     * since the stored last launch time.
     */
    override fun checkRecommendedUpdate(
        interval: Long,
        errorScreenAction: () -> Unit
    ) {
        updateInProgress = true
        // Remembers the last reported install status, so repeated callbacks with the same status
        // send their news only once.
        var lastStatus: Int? = null
        // A new manager is created on each call; the listener must be unregistered from this same
        // instance.
        val appUpdateManager = AppUpdateManagerFactory.create(context)
        // Declared as null first so the listener lambda can refer to itself and unregister on a
        // terminal status.
        var installStateUpdateListener: InstallStateUpdatedListener? = null
        installStateUpdateListener = InstallStateUpdatedListener { installState ->
            if (lastStatus == null || lastStatus != installState.installStatus()) {
                lastStatus = installState.installStatus()
                // DOWNLOADED, CANCELED and FAILED are terminal: each sends its news and then
                // unregisters. DOWNLOADING only reports that the download started, and any other
                // status is ignored.
                when (installState.installStatus()) {
                    InstallStatus.DOWNLOADED -> {
                        globalNewsDataSource.sendNews(
                            ConfirmInAppUpdateNews(
                                ConfirmInAppUpdateNews.Type.SoftAlertFinished
                            )
                        )
                        installStateUpdateListener?.let { appUpdateManager.unregisterListener(it) }
                    }

                    InstallStatus.DOWNLOADING -> {
                        globalNewsDataSource.sendNews(
                            ConfirmInAppUpdateNews(
                                ConfirmInAppUpdateNews.Type.SoftAlertStarted
                            )
                        )
                    }

                    InstallStatus.CANCELED,
                    InstallStatus.FAILED -> {
                        globalNewsDataSource.sendNews(
                            ConfirmInAppUpdateNews(
                                ConfirmInAppUpdateNews.Type.SoftAlertDecline
                            )
                        )
                        installStateUpdateListener?.let { appUpdateManager.unregisterListener(it) }
                    }
                }
            }
        }
        val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()
        // If update info cannot be fetched, the flow ends at once with end-of-work news.
        appUpdateInfoTask.addOnFailureListener {
            globalNewsDataSource.sendNews(InAppUpdateEndOfWorkNews)
            updateInProgress = false
        }
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val dateNow = System.currentTimeMillis()
            val lastUpdateTimeStamp = persistentAppPreferencesDataSource.nativeUpdateLastTime
            // Worked example: with nativeUpdateLastTime 1,000,000, now 1,500,000 and interval
            // 600,000, the gap of 500,000 is below the interval, so no dialog is shown and the
            // outer else ends the flow.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                dateNow - lastUpdateTimeStamp >= interval
            ) {
                // Without a current activity no launcher can be built, so the value is null and
                // the else branch below ends the flow.
                val activityResultLauncher =
                    activityManagerDataSource.getCurrentActivity()?.prepareIntentSenderLaunch {
                        // A non-OK result stops status tracking and reports a decline. On OK the
                        // listener stays registered so it can follow the background download. Both
                        // outcomes send end-of-work and free the flag.
                        if (it.resultCode != Activity.RESULT_OK) {
                            installStateUpdateListener?.let { appUpdateManager.unregisterListener(it) }
                            globalNewsDataSource.sendNews(
                                ConfirmInAppUpdateNews(
                                    ConfirmInAppUpdateNews.Type.SoftAlertDecline
                                )
                            )
                        }
                        globalNewsDataSource.sendNews(InAppUpdateEndOfWorkNews)
                        updateInProgress = false
                    }
                if (activityResultLauncher != null) {
                    // Registered before the flow starts so that an early status change is not
                    // missed.
                    appUpdateManager.registerListener(installStateUpdateListener)
                    val updateFlow = AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                    // The boolean tells whether Play actually started the flow; on false the
                    // listener is removed and the flow ends here.
                    if (appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activityResultLauncher, updateFlow)) {
                        globalNewsDataSource.sendNews(
                            ConfirmInAppUpdateNews(
                                ConfirmInAppUpdateNews.Type.SoftAlertShow
                            )
                        )
                    } else {
                        installStateUpdateListener?.let { appUpdateManager.unregisterListener(it) }
                        globalNewsDataSource.sendNews(InAppUpdateEndOfWorkNews)
                        updateInProgress = false
                    }
                    // Written whenever a launch was attempted, even one that failed to start,
                    // which restarts the interval; the required path writes the same key.
                    persistentAppPreferencesDataSource.nativeUpdateLastTime = System.currentTimeMillis()
                } else {
                    updateInProgress = false
                    globalNewsDataSource.sendNews(InAppUpdateEndOfWorkNews)
                }
            } else {
                globalNewsDataSource.sendNews(InAppUpdateEndOfWorkNews)
                updateInProgress = false
            }
        }
    }

    /**
     * Immediate update with no throttling; an outcome that cannot show or complete the Play flow
     * falls back to forceScreenAction.
     */
    override fun checkRequiredUpdate(forceScreenAction: () -> Unit) {
        updateInProgress = true
        var lastStatus: Int? = null

        val appUpdateManager = AppUpdateManagerFactory.create(context)
        var installStateUpdateListener: InstallStateUpdatedListener? = null
        // Same deduplicating, self-unregistering listener as in the recommended path, but it sends
        // the hard-alert news types.
        installStateUpdateListener = InstallStateUpdatedListener { installState ->
            if (lastStatus == null || lastStatus != installState.installStatus()) {
                lastStatus = installState.installStatus()
                when (installState.installStatus()) {
                    InstallStatus.DOWNLOADED -> {
                        globalNewsDataSource.sendNews(
                            ConfirmInAppUpdateNews(
                                ConfirmInAppUpdateNews.Type.HardAlertFinished
                            )
                        )
                        installStateUpdateListener?.let { appUpdateManager.unregisterListener(it) }
                    }

                    InstallStatus.DOWNLOADING -> {
                        globalNewsDataSource.sendNews(
                            ConfirmInAppUpdateNews(
                                ConfirmInAppUpdateNews.Type.HardAlertStarted
                            )
                        )
                    }

                    InstallStatus.CANCELED,
                    InstallStatus.FAILED -> {
                        globalNewsDataSource.sendNews(
                            ConfirmInAppUpdateNews(
                                ConfirmInAppUpdateNews.Type.HardAlertDecline
                            )
                        )
                        installStateUpdateListener?.let { appUpdateManager.unregisterListener(it) }
                    }
                }
            }
        }

        val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()

        // If update info cannot be fetched, the force screen opens.
        appUpdateInfoTask.addOnFailureListener {
            forceScreenAction()
        }

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            val firstResultLauncher =
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // A launcher is built only when an update is available and an activity is
                    // current; otherwise the value is null.
                    activityManagerDataSource.getCurrentActivity()?.prepareIntentSenderLaunch {
                        // On OK, end-of-work news is sent; any other code reports a hard decline
                        // and falls back to the force screen. The flag is cleared either way.
                        if (it.resultCode == Activity.RESULT_OK) {
                            globalNewsDataSource.sendNews(InAppUpdateEndOfWorkNews)
                        } else {
                            globalNewsDataSource.sendNews(
                                ConfirmInAppUpdateNews(
                                    ConfirmInAppUpdateNews.Type.HardAlertDecline
                                )
                            )
                            forceScreenAction()
                        }
                        updateInProgress = false
                    }
                } else null

            if (firstResultLauncher != null) {
                appUpdateManager.registerListener(installStateUpdateListener)
                // IMMEDIATE asks Play for its full-screen, blocking update flow instead of the
                // flexible one used above.
                val updateFlow = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                if (appUpdateManager.startUpdateFlowForResult(appUpdateInfo, firstResultLauncher, updateFlow)) {
                    globalNewsDataSource.sendNews(
                        ConfirmInAppUpdateNews(
                            ConfirmInAppUpdateNews.Type.HardAlertShow
                        )
                    )
                } else {
                    // Play did not start the flow, so status tracking stops and the force screen
                    // opens.
                    installStateUpdateListener?.let { appUpdateManager.unregisterListener(it) }
                    forceScreenAction()
                    updateInProgress = false
                }
                // Shares the recommended path's timestamp, so a required launch also restarts the
                // recommended interval.
                persistentAppPreferencesDataSource.nativeUpdateLastTime = System.currentTimeMillis()
            } else {
                // Reached when no update is reported available or no activity is current; the
                // force screen opens in both cases.
                forceScreenAction()
                updateInProgress = false
            }
        }
    }
}
