/*
 * Runs a bound service that fetches a popup on a timer and shows it only when the app is in the
 * foreground on a suitable screen. scheduleFetch chains itself: a successful fetch schedules the
 * next one after the interactor's delay, NotAuthorized stops the service, and any other state
 * retries after an hour. Binding restarts the loop if none is running, and an "action" extra can
 * force an immediate fetch or report a popup delivery by log id. All fetches share one disposable,
 * so each new schedule cancels the pending one.
 */
package belrevia.feature.popups.impl

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.core.utils.presentation.common.PopupView
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.popups.impl.di.PopupsFeatureComponentHolder
import belrevia.feature.popups.impl.domain.PopupsInteractor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PopupsService : Service() {

    companion object {
        private val tag = PopupsService::class.java.simpleName
    }

    @Inject
    lateinit var popupsInteractor: PopupsInteractor
    @Inject
    lateinit var popupStarter: PopupStarter
    @Inject
    lateinit var activityLifecycleProcessing: ActivityLifecycleProcessing

    /**
     * The single pending timer-and-fetch chain; onBind checks it to decide whether the loop must
     * be restarted.
     */
    private var fetchDisposable: Disposable? = null
    /**
     * Only the most recent delivery report is kept here.
     */
    private var markDisposable: Disposable? = null

    private val binder: IBinder = LocalBinder()


    /**
     * Delay is in milliseconds; the default of 0 fetches at once. Disposing first keeps at most
     * one chain pending.
     */
    private fun scheduleFetch(delay: Long = 0) {
        fetchDisposable?.dispose()
        fetchDisposable = Single
            .timer(delay, TimeUnit.MILLISECONDS)
            .flatMap { popupsInteractor.fetchPopup() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Example: if getDelayToNextPopupMillis() returns 60000, the next fetch runs one
                // minute after this result.
                when (it.state) {
                    EntityWrapper.State.Success -> {
                        it.data?.let {
                            showPopup(it.popupItem)
                        }
                        // The next fetch waits getDelayToNextPopupMillis() milliseconds, read after
                        // the popup has been handled.
                        scheduleFetch(popupsInteractor.getDelayToNextPopupMillis())
                    }
                    // No further fetch is scheduled, so the loop ends here.
                    EntityWrapper.State.NotAuthorized -> {
                        stopSelf()
                    }
                    else -> {
                        // Try again in an hour
                        scheduleFetch(3600000)
                    }
                }
            }, {
                // An error schedules nothing, so the loop resumes only when a later onBind finds
                // this disposable disposed.
                it.printStackTrace()
            })
    }

    /**
     * retry(10) resubscribes up to ten times after a failure before the error reaches the logger.
     */
    private fun markPopupAsShowed(logId: Long) {
        markDisposable = popupsInteractor
            .markPopupAsDelivered(logId)
            .observeOn(AndroidSchedulers.mainThread())
            .retry(10)
            .subscribe({

            }, {
                it.printStackTrace()
            })
    }

    private fun showPopup(popupItem: PopupItem?) {
        val isForeground: Boolean = !activityLifecycleProcessing.isInBackground
        val activity = activityLifecycleProcessing.resumedActivity
        val fragment = activityLifecycleProcessing.visibleFragments.firstOrNull { it is PopupView }

        // A popup is skipped when the app is in the background, no activity is resumed, or a popup
        // activity or fragment is already visible.
        if (popupItem != null && isForeground && activity != null && activity !is PopupView && fragment == null) {
            // Only activities extending BelreviaActivityBase with the home indicator enabled show
            // popups; other popup types fall through silently.
            if (activity is BelreviaActivityBase && activity.isHomeIndicatorEnabled()) {
                when (val popupType = popupItem.popupType) {
                    PopupItem.PopupType.PhoneVerified -> {
                        popupStarter.showPhoneVerified()
                    }
                    is PopupItem.PopupType.Subscription -> {
                        popupStarter.showSubscription(onClosed = {})
                    }
                    PopupItem.PopupType.EmailVerified -> {
                        popupStarter.showEmailVerified()
                    }
                    is PopupItem.PopupType.LanguagesMatch -> {
                        // The log id is passed on so the shown popup can report its delivery.
                        popupStarter.showLanguagesMatch(popupItem.logId, popupType.message)
                    }
                    else -> {
                    }
                }
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        // Injection must run before onBind, which reads popupsInteractor.
        PopupsFeatureComponentHolder.instance.get().inject(this)
    }

    override fun onBind(intent: Intent): IBinder {
        // Starts the loop when it has never run or when the previous chain has finished or failed.
        if (fetchDisposable == null) {
            scheduleFetch(popupsInteractor.getDelayToNextPopupMillis())
        }
        else if (fetchDisposable!!.isDisposed) {
            scheduleFetch(popupsInteractor.getDelayToNextPopupMillis())
        }

        // For "action_refresh", the delayed fetch just scheduled is replaced by an immediate one.
        when (intent.getStringExtra("action")) {
            "action_refresh" -> {
                fetchDisposable?.dispose()
                scheduleFetch()
            }
            "action_delivery" -> {
                // A missing extra yields 0, which fails the check below, so nothing is reported.
                val logId = intent.getLongExtra("log_id", 0)
                if (logId > 0) {
                    markPopupAsShowed(logId)
                }
            }
        }

        return binder
    }

    inner class LocalBinder: Binder() {

    }

    override fun onDestroy() {
        fetchDisposable?.dispose()
        super.onDestroy()
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Returning true asks the system to call onRebind when clients bind again after all have
        // unbound.
        return true
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }


    override fun startService(service: Intent?): ComponentName? {
        return super.startService(service)
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service if it is killed after being
        // started.
        return START_STICKY
    }
}
