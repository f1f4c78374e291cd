package belrevia.feature.telegram_auth

import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Chrome client of the popup WebView: the page closing its window closes the dialog.
 */
class DialogChromeClient(
    private val onClose: () -> Unit
) : WebChromeClient() {
    override fun onCloseWindow(window: WebView?) {
        onClose()
    }
}
