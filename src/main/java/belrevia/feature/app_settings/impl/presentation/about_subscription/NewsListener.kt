/*
 * Receives the feature's news from the bindings; accept does nothing with each item.
 */
package belrevia.feature.app_settings.impl.presentation.about_subscription

import belrevia.feature.app_settings.impl.domain.about_subscription.News
import io.reactivex.functions.Consumer

class NewsListener: Consumer<News> {
    override fun accept(news: News) {}
}
