/*
 * Connects AppStore to AppActivity through four MVIKotlin bindings, created at construction and
 * each tied to its own lifecycle span. Store states drive service binding while the activity is
 * resumed, and rendering and tab selection while it is started. View events become store intents
 * while started. Labels for navigation and the install referrer are handled from create to
 * destroy, and interstitial labels only while resumed.
 */
package com.bratevan.net.impl.presentation

import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.bratevan.net.api.domain.AppStore
import belrevia.core.utils.DispatchersProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class AppBinder(
	activity: AppActivity,
	appStore: AppStore,
	dispatchersProvider: DispatchersProvider
) {
	init {
		val lifecycle = activity.lifecycle.asEssentyLifecycle()
		// Services are toggled only while resumed. On each resume the current state is re-applied:
		// for a guest the services are unbound, otherwise they are bound.
		bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE, dispatchersProvider.main()) {
			appStore
				.states
				.map {
					it.guest
				} bindTo {
					if (it) {
						activity.unbindInnerNotificationService()
						activity.unbindPopupsService()
					} else {
						activity.bindInnerNotificationService()
						activity.bindPopupsService()
					}
				}
		}
		// This binding spans create to destroy, so navigation labels emitted while the activity is
		// stopped are still handled; Main.immediate skips a redispatch when the label is already
		// on the main thread.
		bind(
			lifecycle,
			mode = BinderLifecycleMode.CREATE_DESTROY,
			mainContext = Dispatchers.Main.immediate
		) {
			appStore
				.labels bindTo { label ->
					when (label) {
						AppStore.Label.FirstLaunch -> activity.handleInstallReferrer()
						AppStore.Label.NavigationRoot -> activity.clearNavigation()
						is AppStore.Label.Navigate -> {
							activity.navigateTo(label.screen)
						}
						is AppStore.Label.NavigateChain -> {
							activity.navigateToScreens(label.steps)
						}
						else -> {}
					}
				}
		}

		bind(
			lifecycle = lifecycle,
			mode = BinderLifecycleMode.START_STOP,
			mainContext = Dispatchers.Main.immediate
		) {
			// Bind view to store
			val viewDispatch = activity.view.events

			// mapNotNull drops any event for which eventToIntent returns null, so the store never
			// receives it.
			viewDispatch.mapNotNull(eventToIntent) bindTo appStore


			val mapper = StateToModel(activity.resources)
			val model =
				appStore.states
					.map { state ->
						mapper(state)
					}
			model bindTo {
				activity.view.render(it)
			}

			// Nothing filters repeated indexes, so every state emission calls selectTab again,
			// even when the tab has not changed.
			val tabsModel =
				appStore.states
					.map { state ->
						state.index
					}
			tabsModel bindTo {
				activity.selectTab(it)
			}

		}

		// The earlier label binding ignores ShowInterstitial, so interstitialState is set only by
		// labels emitted between resume and pause.
		bind(lifecycle, BinderLifecycleMode.RESUME_PAUSE, dispatchersProvider.main()) {
			appStore
				.labels bindTo { label ->
					when (label) {
						is AppStore.Label.ShowInterstitial -> {
							activity.interstitialState.value = label.interstitial
						}
						else -> {}
					}
				}
		}

	}
}
