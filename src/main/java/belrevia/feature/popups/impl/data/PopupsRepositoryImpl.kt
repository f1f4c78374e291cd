/*
 * Tracks whether a popup may show and when the next one is due. An in-memory set of blocking
 * labels gates display, a popup data store holds the current marketing popup, and shared
 * preferences hold the cooldown timing. fetchPopup loads a popup, stores its item and starts a
 * cooldown that getDelayToNextPopupMillis later counts down. The set starts with the in-app update
 * label, which is removed once the update-finished news arrives. Both API calls turn network
 * failures into error wrappers inside a successful Single.
 */
package belrevia.feature.popups.impl.data

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import belrevia.core.network.api.PopupsApiService
import belrevia.core.network.api.domain.models.core.EntityWrapper
import belrevia.core.network.api.domain.models.core.ResponseToWrapperHandler
import belrevia.core.network.impl.models.PopupDataNetwork
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.InAppUpdateEndOfWorkNews
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.popups.api.domain.PopupsRepository
import belrevia.feature.popups.api.domain.models.PopupData
import belrevia.feature.popups.api.domain.models.PopupItem
import belrevia.feature.popups.impl.domain.PopupDataMapper
import io.reactivex.Single
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PopupsRepositoryImpl(
	context: Context,
	private val newsDataSource: GlobalNewsDataSource,
	private val apiService: PopupsApiService,
	private val dataStore: PopupDataStore,
	dispatchersProvider: DispatchersProvider,
	applicationCoroutineScope: ApplicationCoroutineScope,
) : PopupsRepository {

	private val prefs: SharedPreferences =
		context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

	/**
	 * Any label here blocks popups. A shown label stays blocking until its click is logged, and
	 * repeated shows of the same label collapse into one entry.
	 */
	private val blockedLabels: MutableSet<String> = hashSetOf(IN_APP_UPDATE_POPUP_LABEL)

	init {
		// Popups stay blocked until the in-app update has finished its work
		applicationCoroutineScope.launch(dispatchersProvider.io) {
			// first() suspends until the first matching news arrives and then stops collecting, so
			// the update label is released only once.
			newsDataSource.newsFlow()
				.filter { news -> news is InAppUpdateEndOfWorkNews }
				.first()
			Log.e("InAppUpdate", "PopupsRepository unblockPopups")
			logClick(IN_APP_UPDATE_POPUP_LABEL)
		}
	}

	override fun logShow(label: String) {
		blockedLabels += label
	}

	override fun logClick(label: String) {
		blockedLabels -= label
	}

	override fun hasPendingPopup(): Boolean {
		// True only when no label blocks; it does not check whether the data store holds a popup.
		return blockedLabels.isEmpty()
	}

	override fun getPendingPopup(): PopupItem? {
		return dataStore.getMarketingPopup()
	}

	override fun finishDelivery() {
		dataStore.setMarketingPopup(null)
	}

	override fun markPopupAsDelivered(logId: Long): Single<EntityWrapper<Unit>> {
		prefs.edit()
			.putLong(LAST_DELIVERED_TIME_PREF, Date().time)
			.apply()

		return apiService.taskPopupDelivered(logId = logId)
			.map {
				ResponseToWrapperHandler.fromResponseWith(it) { } as EntityWrapper<Unit>
			}
			.onErrorReturn {
				ResponseToWrapperHandler.fromThrowable(it)
			}
	}

	override fun getDisposition(): PopupDataStore.PopupDisposition? {
		return dataStore.getDisposition()
	}

	override fun getDelayToNextPopupMillis(): Long {
		val cooldownMillis = prefs.getLong(COOLDOWN_MILLIS_PREF, TimeUnit.MINUTES.toMillis(30))
		val previousPopupTime = prefs.getLong(PREVIOUS_POPUP_TIME_MILLIS_PREF, 0)
		// Example: a 1,800,000 cooldown started at time T and checked at T+600,000 gives
		// 1,200,000. If no start time was ever stored, the start is 0, so the result clamps to 0.
		val delay = previousPopupTime + cooldownMillis - Date().time
		return if (delay >= 0) delay else 0
	}

	override fun fetchPopup(): Single<EntityWrapper<PopupData>> {
		return apiService.taskGetPopup()
			.map {
				ResponseToWrapperHandler.fromResponseWith(it) { response ->
					val popup = PopupDataMapper().mapPopupData(it)
					dataStore.setMarketingPopup(popup.popupItem)
					// A popup without a timer falls back to 1,800,000 ms, the same 30 minutes
					// getDelayToNextPopupMillis assumes when nothing is stored.
					startCooldown(popup.timer ?: DEFAULT_DELAY_BETWEEN_POPUPS)
					popup
				} as EntityWrapper<PopupData>
			}
			.onErrorReturn {
				ResponseToWrapperHandler.fromThrowable(it)
			}
	}

	fun startCooldown(milliseconds: Long) {
		// The start time and length are written in one edit so they stay paired; apply writes to
		// disk asynchronously.
		prefs.edit()
			.putLong(PREVIOUS_POPUP_TIME_MILLIS_PREF, Date().time)
			.putLong(COOLDOWN_MILLIS_PREF, milliseconds)
			.apply()
	}

	companion object {
		private const val PREFERENCE_NAME = "popups_prefs"
		private const val PREVIOUS_POPUP_TIME_MILLIS_PREF = "last_time"
		private const val COOLDOWN_MILLIS_PREF = "duration"
		private const val LAST_DELIVERED_TIME_PREF = "last_delivered_time"
		private const val IN_APP_UPDATE_POPUP_LABEL = "InAppUpdate"
		private const val DEFAULT_DELAY_BETWEEN_POPUPS = 1800000L
	}
}
