/*
 * Turns login feature news into navigation: Exit makes the fragment navigate back, and every other
 * news value is ignored.
 */
package belrevia.feature.auth.impl.presentation

import belrevia.feature.auth.impl.domain.business.LoginFeature
import io.reactivex.functions.Consumer

class RouteListener(
    private val activity: AuthFragment
) : Consumer<LoginFeature.News> {
    override fun accept(news: LoginFeature.News) {
        when (news) {
            LoginFeature.News.Exit -> {
                activity.navigateBack()
            }
            else -> {}
        }
    }
}
