package belrevia.feature.telegram_auth

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

class TelegramAuthWebViewClient(
    private val activity: TelegramAuthActivity,
    private val loadingVisible: MutableState<Boolean>
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        loadingVisible.value = false
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Only URLs on the configured host are checked. If parseAuthResult returns null for such a
        // URL, it still loads normally, and the result is returned only once it is parsed.
        if (request.url.host == activity.networkHostDataStore.telegramAuthHost)
            activity.parseAuthResult(request.url)?.let { data ->
                activity.setResultAndFinish(data)
                return true
            }
        return false
    }
}
