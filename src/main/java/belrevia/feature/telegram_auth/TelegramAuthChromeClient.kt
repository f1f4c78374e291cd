/*
 * When the page asks for a new window, stores the result message and raises the progress flag.
 * Returning true tells WebView a window will be supplied, which the dialog content later does
 * through this message.
 */
package belrevia.feature.telegram_auth

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class TelegramAuthChromeClient(
    private val messageState: MutableState<Message?>,
    private val progressVisible: MutableState<Boolean>
) : WebChromeClient() {
    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        messageState.value = resultMsg
        progressVisible.value = true
        return true
    }
}
