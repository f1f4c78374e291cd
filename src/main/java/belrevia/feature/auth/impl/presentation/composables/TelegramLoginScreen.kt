/*
 * Shows a Scaffold with a transparent, flat title bar over a solid background colour, and fills
 * its content with an Android WebView hosted through AndroidView. The WebView is built in the
 * factory with JavaScript and DOM storage turned on, then loads a fixed auth address.
 */
package belrevia.feature.auth.impl.presentation.composables

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun TelegramLoginScreen() {
    Scaffold(
        topBar = {
            TopAppBar(title = { Text(text = "Telegram Auth",) }, backgroundColor = Color.Transparent, elevation = 0.dp)
        },
        backgroundColor = Color(0xFF0F9D58)
    ) {
        MyContent()
    }
}

@Composable private fun MyContent() {
    // The factory creates the WebView and starts loading the page. The update block asks for the
    // same address again whenever Compose runs it.
    AndroidView(factory = { context ->
        WebView(context).apply {
            this.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // An empty WebViewClient keeps followed links inside this WebView instead of handing
            // them to an external browser.
            webViewClient = object : WebViewClient() {}
            webChromeClient = WebChromeClient()
            settings.allowFileAccess = true
            settings.allowContentAccess = true
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            loadUrl("https://auth.example/?action=telegram_auth_webview")
        }
    }, update = {
        it.loadUrl("https://auth.example/?action=telegram_auth_webview")
    })
}
