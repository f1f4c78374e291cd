/*
 * Consumes login feature news and only writes each item to the Android error log under the
 * NewsListener tag.
 */
package belrevia.feature.auth.impl.presentation

import android.util.Log
import belrevia.feature.auth.impl.domain.business.LoginFeature
import io.reactivex.functions.Consumer

class NewsListener(
    private val activity: AuthFragment
) : Consumer<LoginFeature.News> {
    override fun accept(news: LoginFeature.News) {
        Log.e("NewsListener", "news $news")
    }
}
