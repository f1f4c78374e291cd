package com.bratevan.net.presentation.innernotifications

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.business.innernotifications.InnerNotificationsInteractor
import belrevia.core.utils.SchedulersProvider
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.androidannotations.annotations.EService

/**
 * Keeps the long-poll of inner notifications running while the main screen is bound to it: each
 * answer is handed to the interactor, which updates the counters and publishes the news, and the
 * next request starts at once. A failed request is retried after a pause.
 */
@EService
open class InnerNotificationService : Service() {

    @Inject
    lateinit var interactor: InnerNotificationsInteractor

    @Inject
    lateinit var globalNewsDataSource: GlobalNewsDataSource

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    private val binder = Binder()
    private var polling: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        BrateVanApplication.getInstance().getInnerNotificationsComponent().inject(this)
    }

    override fun onBind(intent: Intent?): IBinder {
        startPolling()
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        stopPolling()
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        stopPolling()
        super.onDestroy()
    }

    private fun startPolling() {
        if (polling?.isDisposed == false) return
        polling = Observable.defer { interactor.loadNotifications().toObservable() }
            .repeat()
            .retryWhen { errors -> errors.flatMap { Observable.timer(RETRY_DELAY_SECONDS, TimeUnit.SECONDS) } }
            .subscribeOn(schedulersProvider.io())
            .subscribe({ }, { it.printStackTrace() })
    }

    private fun stopPolling() {
        polling?.dispose()
        polling = null
    }

    companion object {
        private const val RETRY_DELAY_SECONDS = 5L
    }
}
