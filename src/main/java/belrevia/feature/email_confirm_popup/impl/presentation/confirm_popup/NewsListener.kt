/*
 * Consumes News items from an RxJava stream and writes each one to the error log under the
 * NewsListener tag.
 */
package belrevia.feature.email_confirm_popup.impl.presentation.confirm_popup

import android.util.Log

import belrevia.feature.email_confirm_popup.impl.domain.News

import io.reactivex.functions.Consumer

class NewsListener(private val fragment: ConfirmEmailFragment) : Consumer<News> {
    override fun accept(news: News) {
        Log.e("NewsListener", "news $news")
    }
}
