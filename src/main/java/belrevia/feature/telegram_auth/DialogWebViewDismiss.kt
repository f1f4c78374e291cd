/*
 * Tears down the popup window. If the stored Message carries a WebViewTransport, its WebView is
 * destroyed and cleared. The progress flag is lowered in every case, even with no message.
 */
package belrevia.feature.telegram_auth

import android.os.Message
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class DialogWebViewDismiss(
    private val messageState: MutableState<Message?>,
    private val progressVisible: MutableState<Boolean>

) : (() -> Unit) {
    override fun invoke() {
        dismiss()
    }

    private fun dismiss() {
        messageState.value?.also { message ->
            val obj = message.obj ?: return@also
            if (obj !is WebView.WebViewTransport) return@also
            obj.webView?.destroy()
            obj.webView = null
        }
        progressVisible.value = false
    }
}
