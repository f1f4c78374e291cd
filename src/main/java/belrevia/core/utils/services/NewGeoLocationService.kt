/*
 * Runs as a one-shot WorkManager job that checks location permission and settings, reads a single
 * high-accuracy fix and posts its coordinates to the server. createWork starts this Rx chain and
 * returns success at once, without waiting for the fix or the upload. If the settings need a
 * change and the input flag allows it, a logged-in user sees the settings resolution dialog over
 * the current activity. The companion enqueues the job under a unique name. It cancels both the
 * one-time and the periodic unique work when the server reports an unknown member or authorization
 * fails.
 */
package belrevia.core.utils.services

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentSender
import android.util.Log

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.RxWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes

import belrevia.core.utils.ConstantManager
import belrevia.core.utils.InteropLegacyApplication
import belrevia.core.utils.helpers.RxUtils
import belrevia.core.utils.permissions.hasLocationPermission
import belrevia.core.utils.rest.MessageServerModel
import belrevia.core.utils.rest.RestService
import belrevia.core.utils.rest.exceptions.AuthorizationException

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import pl.charmas.android.reactivelocation.ReactiveLocationProvider

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class NewGeoLocationService(
    private val context: Context,
    workerParameters: WorkerParameters
) :
    RxWorker(context, workerParameters) {

    override fun createWork(): Single<Result> {
        // An absent key falls back to false, so a job enqueued without input data never shows the
        // dialog; start always sets the flag to true.
        val showResolutionDialog = inputData.keyValueMap["INPUT_RESOLUTION_KEY"] ?: false
        getMyLocation(context, showResolutionDialog as Boolean)
        return Single.just(Result.success())
    }

    override fun onStopped() {
        super.onStopped()
    }

    @SuppressLint("MissingPermission")
    private fun getMyLocation(context: Context, showResolutionDialog: Boolean) {
        // Without permission nothing is requested or sent, and the job still reports success.
        if (context.hasLocationPermission()) {
            val reactiveLocationProvider = ReactiveLocationProvider(context)
            // Asks for one update only, expiring after 10000 ms, so the 100 ms interval only
            // applies until that single fix arrives.
            val locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setNumUpdates(1)
                .setExpirationDuration(10000)
                .setInterval(100)

            // setAlwaysShow(true) asks for the settings dialog without a "never" option; the check
            // emits a result whose status code picks the branch below.
            val settingsObservable = reactiveLocationProvider.checkLocationSettings(
                LocationSettingsRequest.Builder().apply {
                    addLocationRequest(locationRequest)
                    setAlwaysShow(true)
                }.build()
            )

            // Status codes other than SUCCESS and RESOLUTION_REQUIRED match no branch, so nothing
            // happens for them.
            settingsObservable.subscribe({ locationSettingsResult ->
                when (locationSettingsResult.status.statusCode) {
                    LocationSettingsStatusCodes.SUCCESS -> {
                        // If no fix arrives within 10000 ms, the timeout switches to a single null
                        // emission on the main thread, and first() takes either the fix or that
                        // null; a null location is skipped, so nothing is sent.
                        reactiveLocationProvider.getUpdatedLocation(locationRequest)
                            .timeout(
                                10000,
                                TimeUnit.MILLISECONDS,
                                Observable.just(null),
                                AndroidSchedulers.mainThread()
                            )
                            .first()
                            .subscribe({ location ->
                                location?.let {
                                    // Coordinates go out as decimal strings with the allowed
                                    // status, e.g. a latitude of 52.5 is sent as "52.5".
                                    sendMyLocation(
                                        context = context,
                                        status = ConstantManager.GEO_STATUS.allowed.toString(),
                                        latitude = it.latitude.toString(),
                                        longitude = it.longitude.toString()
                                    )
                                }
                            }, ::printError)
                    }
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        if (showResolutionDialog) {
                            showResolutionDialog(
                                context = context,
                                status = locationSettingsResult.status
                            )
                        }
                    }
                }
            }, ::printError)
        }
    }

    private fun sendMyLocation(
        context: Context,
        status: String,
        latitude: String,
        longitude: String
    ) {
        val api = RestService.getInstance(context)

        RxUtils.applyDefaultSchedulers(
            RxUtils.wrapRetrofitCallHidden(
                context,
                api.updateCoordinates(status, latitude, longitude)
            )
        )
            .subscribe({
                // The reply is cast to MessageServerModel; an alert code of undefined_member
                // cancels every scheduled location job, and any other reply is ignored.
                when {
                    (it as MessageServerModel).alertCode == "undefined_member" -> cancelAll(context)
                }
            }, { handleLocationError(it as Throwable) })
    }

    private fun printError(error: Throwable?) {
        error?.printStackTrace()
    }

    /**
     * Only an AuthorizationException cancels the jobs; null and all other errors are dropped
     * without logging.
     */
    private fun handleLocationError(error: Throwable?) {
        when (error) {
            null -> return
            is AuthorizationException -> {
                cancelAll(context)
            }
            else -> return
        }
    }

    private fun showResolutionDialog(context: Context, status: Status) {
        // The cast requires the application class to be InteropLegacyApplication, otherwise it
        // throws ClassCastException.
        val app = (context.applicationContext as InteropLegacyApplication)
        when (app.isUserLoggedIn) {
            false -> Unit
            // The resolution dialog is started only when isUserLoggedIn is true. The activity
            // gets the result under request code 101.
            true -> try {
                // With no current activity the method returns before the dialog is started.
                status.startResolutionForResult(
                    app.getCurrentActivity() ?: return,
                    101
                )
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
    }

    companion object {

        private fun logEnqueued() {
            Log.e("NewGeoLocationWorker", "NewGeoLocationWorker enqueued..")
        }

        /**
         * Serves as the Executor for the enqueue listener, running it on the thread that completes
         * the result.
         */
        private fun runDirectly(runnable: Runnable) {
            runnable.run()
        }

        fun start(context: Context) {

            // The job runs only on a connected network with battery not low.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build()

            val oneTimeRequest =
                OneTimeWorkRequestBuilder<NewGeoLocationService>().setConstraints(constraints)
                    .setInputData(workDataOf("INPUT_RESOLUTION_KEY" to true)).build()

            val workManager = WorkManager.getInstance(context)
            // KEEP leaves a pending or running job with this name in place and drops the new
            // request, so repeated calls don't stack jobs.
            workManager
                .enqueueUniqueWork(
                    "NewGeoLocationWorker_OneTime",
                    ExistingWorkPolicy.KEEP,
                    oneTimeRequest
                )
                .result
                .addListener(
                    Runnable {
                        logEnqueued()
                    },
                    ::runDirectly
                )
        }

        /**
         * Cancels the one-time name used by start as well as a periodic name; cancelling a name
         * that has no work does nothing.
         */
        fun cancelAll(context: Context) {
            cancelOneTime(context)
            cancelPeriodic(context)
        }

        private fun cancelOneTime(context: Context) =
            WorkManager.getInstance(context.applicationContext)
                .cancelUniqueWork("NewGeoLocationWorker_OneTime")

        private fun cancelPeriodic(context: Context) =
            WorkManager.getInstance(context.applicationContext)
                .cancelUniqueWork("NewGeoLocationWorker_Periodic")
    }
}
