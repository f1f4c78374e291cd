/*
 * Single shared callback that takes a WebView and does nothing with it; the private constructor
 * makes instance the only one.
 */
package belrevia.feature.telegram_auth

import android.webkit.WebView

class WebViewConsumer private constructor() : ((WebView) -> Unit) {

    companion object {
        val instance = WebViewConsumer()
    }

    override fun invoke(webView: WebView) {
        consume(webView)
    }

    private fun consume(webView: WebView) = Unit
}
