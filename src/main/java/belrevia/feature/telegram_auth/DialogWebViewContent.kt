/*
 * Shows the auth page's popup window as a padded WebView whose height comes from dialogHeight,
 * with a spinner on top while it loads. The factory builds the WebView once. It publishes the view
 * through webViewRef, turns on scripts and DOM storage, and installs the resize bridge and a
 * chrome client tied to onClose. It also hands the view to any pending window request in
 * messageState.
 */
package belrevia.feature.telegram_auth

import android.os.Message
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import belrevia.feature.telegram_auth.R
import kotlin.jvm.internal.Ref

class DialogWebViewContent(
    private val dialogHeight: State<Dp>,
    private val webViewRef: Ref.ObjectRef<WebView>,
    private val messageState: MutableState<Message?>,
    private val resizeHeight: MutableState<Int>,
    private val onClose: () -> Unit,
    private val dialogVisible: MutableState<Boolean>
) {

    @Composable
    fun Content() {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(dialogHeight.value),
            contentAlignment = Alignment.Center
        ) {

            // Both Box and AndroidView read dialogHeight.value during composition, so a new height
            // recomposes and resizes the view.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {

                        // Stored first so holders of webViewRef reach this exact view, the same
                        // one later given to the transport.
                        webViewRef.element = this

                        settings.domStorageEnabled = true
                        settings.javaScriptEnabled = true
                        settings.loadWithOverviewMode = true
                        settings.useWideViewPort = true

                        // The bridge receives resizeHeight and is exposed to page scripts as the
                        // global Android, which the script in onPageFinished calls.
                        addJavascriptInterface(
                            DialogWebViewResizeBridge(resizeHeight),
                            "Android"
                        )

                        webChromeClient = DialogChromeClient(
                            onClose = { onClose() }
                        )

                        webViewClient = object : WebViewClient() {
                            override fun onLoadResource(view: WebView, url: String) {
                                super.onLoadResource(view, url)
                            }

                            override fun onPageFinished(view: WebView, url: String) {
                                super.onPageFinished(view, url)
                                // Reports the page height to the "Android" bridge so the dialog can resize
                                view.loadUrl("javascript:Android.resize(document.body.scrollHeight)")
                                // Hides the spinner shown at the bottom of Content; this runs
                                // after every finished page, not only the first.
                                dialogVisible.value = false
                            }
                        }

                        // This is the Message stored by onCreateWindow; a null state or an obj
                        // that is not a WebViewTransport leaves the new view unattached.
                        messageState.value?.let { msg ->
                            val transport = msg.obj as? WebView.WebViewTransport ?: return@let
                            transport.webView = this
                            // Sending the message only after setting transport.webView is what
                            // lets WebView load the requested window into this view.
                            msg.sendToTarget()
                        }

                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                },
                modifier = Modifier
                    .height(dialogHeight.value),
                update = {}
            )

            if (dialogVisible.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(32.dp),
                    color = colorResource(R.color.telegram_auth_progress),
                    strokeWidth = 4.dp
                )
            }
        }
    }
}
