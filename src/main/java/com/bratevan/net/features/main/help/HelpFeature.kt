/*
 * Runs the help screen as an MVICore reducer feature whose state is set once, from the repository,
 * when it is built. No wish changes that state. Each wish becomes a one-off News event for the UI,
 * and OpenQA carries the stored QA page link.
 */
package com.bratevan.net.features.main.help

import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ReducerFeature
import com.bratevan.net.data.main.help.StringKeys
import com.bratevan.net.repositories.main.help.HelpFeatureRepository

/**
 * The value from getHelpTitle becomes qaPageUrl, which is the link OpenLink later sends.
 */
class HelpFeature(
	repository: HelpFeatureRepository
) : ReducerFeature<HelpFeature.Wish, HelpFeature.State, HelpFeature.News>(
	State(
		repository.getHelpTitle(),
		repository.getStringResources().qaTitleTextKey,
		repository.getStringResources().inquiryTitleTextKey
	),
	ReducerImpl(),
	newsPublisher = NewsPublisherImpl()
) {

	data class State(
		val qaPageUrl: String,
		val qaTitleTextKey: StringKeys,
		val inquiryTitleTextKey: StringKeys
	)

	sealed class Wish {
		object OpenQA : Wish()
		object NewTicket : Wish()
	}

	sealed class News {
		data class OpenLink(val url: String) : News()
		object NavigateToNewTicket : News()
	}

	class NewsPublisherImpl : SimpleNewsPublisher<Wish, State, News>() {
		override fun invoke(wish: Wish, state: State): News? =
			when (wish) {
				is Wish.OpenQA -> News.OpenLink(state.qaPageUrl)
				Wish.NewTicket -> News.NavigateToNewTicket
				else -> null
			}
	}

	class ReducerImpl : Reducer<State, Wish> {
		/**
		 * Both wishes return an equal copy, so the state stays as it was built and only the News
		 * output differs.
		 */
		override fun invoke(state: State, wish: Wish): State =
			when (wish) {
				Wish.OpenQA,
				Wish.NewTicket -> state.copy()
			}
	}
}
