/*
 * Shows a web sign-in page in a full-screen WebView and returns its outcome to the caller as an
 * activity result. onCreate initialises the feature component, injects the data sources, builds
 * authUrl from the intent's token, the device language and the package name, and only then sets
 * the Compose content. The main WebView loads authUrl and passes each navigation through
 * parseAuthResult. A recognised redirect on the auth host ends the activity through
 * setResultAndFinish. When the page asks for a new window, the link under the last touch is loaded
 * in DialogWebView instead, and that dialog resizes itself from heights pushed through
 * DialogWebViewResizeBridge.
 */
package belrevia.feature.telegram_auth

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import belrevia.core.app_preferences.api.domain.PersistentAppPreferencesDataSource
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.network.impl.data.NetworkHostDataStore
import belrevia.core.utils.di.general.getActivityDependencies
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.telegram_auth.api.domain.models.TelegramAuthData
import belrevia.feature.telegram_auth.impl.di.TelegramAuthFeatureComponentHolder
import belrevia.feature.telegram_auth.impl.di.TelegramAuthFeatureDependencies

import javax.inject.Inject

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class TelegramAuthActivity: BelreviaActivityBase() {

    companion object {
        /**
         * The "token" extra is read in onCreate and passed to buildTelegramAuthUrl to build the page
         * address.
         */
        fun createIntent(context: Context, token: String): Intent {
            val intent = Intent(context, TelegramAuthActivity::class.java)
            intent.putExtra("token", token)
            return intent
        }
    }

    /**
     * Set by inject in onCreate; reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var networkHostDataStore: NetworkHostDataStore

    @Inject
    lateinit var persistentAppPreferencesDataSource: PersistentAppPreferencesDataSource

    @Inject
    lateinit var buildConfigDataSource: BuildConfigDataSource

    /**
     * Built once in onCreate. It is also the reference that isAuthHost compares redirect hosts
     * against, so results from any other host are ignored.
     */
    private var authUrl: String = ""

    /**
     * The caller must read the result under the exact key "result_dara". RESULT_OK is sent even
     * when the data is an Error variant.
     */
    fun setResultAndFinish(telegramAuthData: TelegramAuthData) {
        val resultIntent = Intent()
        resultIntent.putExtra(
            "result_dara",
            telegramAuthData
        )

        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun isAuthHost(uri: Uri): Boolean {
        val authHost = Uri.parse(authUrl).host ?: return false
        return authHost.equals(uri.host, ignoreCase = true)
    }

    /**
     * A null result means "not an auth result, let the WebView load it"; this happens for a
     * foreign host or a missing auth_result parameter. Any present auth_result gives a non-null
     * value, so the flow ends even for unknown values. The return inside the inline let exits
     * parseAuthResult directly.
     */
    fun parseAuthResult(uri: Uri): TelegramAuthData? {
        if (!isAuthHost(uri)) return null
        uri.getQueryParameter("auth_result")
            ?.let { result ->
                return when (result) {
                    "login" -> {
                        // A "login" redirect with no token still yields SignIn, carrying an empty
                        // token rather than an Error.
                        val token = uri.getQueryParameter("token") ?: ""
                        TelegramAuthData.SignIn(token = token)
                    }

                    "verified" -> {
                        val message = uri.getQueryParameter("alert_message")
                            ?: "No message (verified)"
                        TelegramAuthData.Verified(message)
                    }

                    "error" -> {
                        val message = uri.getQueryParameter("alert_message")
                            ?: "No message (error)"
                        TelegramAuthData.Error(message)
                    }

                    "register" -> {
                        // register_data must be a JSON object. A missing or non-numeric "id" makes
                        // getLong throw, which becomes an Error carrying the exception message.
                        // optString gives "" for absent fields, so {"id":42,"first_name":"Ann"}
                        // becomes Register(42, "Ann", "").
                        val registerData = uri.getQueryParameter("register_data")
                        if (registerData != null) {
                            try {
                                val jsonObject = JSONObject(registerData)
                                TelegramAuthData.Register(
                                    id = jsonObject.getLong("id"),
                                    firstName = jsonObject.optString("first_name"),
                                    photoUrl = jsonObject.optString("photo_url"),
                                )
                            } catch (e: JSONException) {
                                TelegramAuthData.Error(e.message ?: "register_data parsing error")
                            }
                        } else {
                            TelegramAuthData.Error("register_data is null")
                        }
                    }

                    else -> {
                        // An unrecognised auth_result value still ends the flow, reported as an
                        // Error.
                        TelegramAuthData.Error("Unknown error (unknown auth result)")
                    }
                }
            }
        // Reached only when the auth host's URL has no auth_result parameter.
        return null
    }

    /**
     * Shows the page-opened window in a modal card whose height follows the page. It closes only
     * when goBackInWebView clears url and MyContent stops composing this dialog.
     */
    @Composable
    private fun DialogWebView(
        url: MutableState<String?>,
        goBackInWebView: () -> Unit
    ) {
        // Holds the dialog's WebView after the factory creates it, so that dispose and dismiss can
        // destroy it. The safe calls do nothing while it is still null.
        var webView: WebView? = null
        DisposableEffect(Unit) {
            onDispose { webView?.destroy() }
        }
        // Available height in dp after a fixed 128 dp margin. On an 800 dp screen this is 672, and
        // the card starts at 336.
        val height = LocalConfiguration.current.screenHeightDp - 128

        // Height reported by the page through the JavaScript bridge
        val webViewHeight = remember { mutableStateOf(height / 2) }
        // The card uses the reported height capped at the available height. A report of 900 gives
        // 672 dp, while a report of 300 gives 300 dp. The derived state recomputes whenever the
        // bridge writes webViewHeight.
        val suitableHeight = remember {
            derivedStateOf {
                minOf(webViewHeight.value, height).dp
            }
        }

        // This flag is separate from MyContent's, so the dialog's spinner hides when the popup
        // page finishes loading.
        val progressIsVisible = remember { mutableStateOf(true) }

        // Back press and outside taps are disabled, so the dialog closes only through
        // goBackInWebView. usePlatformDefaultWidth = false lets the card span the screen width
        // minus its padding.
        Dialog(
            onDismissRequest = {
                goBackInWebView.invoke()
                webView?.destroy()
            },
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            Card(
                shape = RoundedCornerShape(8.dp),
                modifier = Modifier
                    .height(suitableHeight.value)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                settings.domStorageEnabled = true
                                settings.javaScriptEnabled = true
                                settings.javaScriptCanOpenWindowsAutomatically = true
                                settings.setSupportMultipleWindows(true)
                                webChromeClient = object : WebChromeClient() {
                                    // Runs when the page closes its own window. It hides the
                                    // dialog, and leaving composition then triggers the onDispose
                                    // that destroys the WebView.
                                    override fun onCloseWindow(window: WebView?) {
                                        goBackInWebView.invoke()
                                    }
                                }
                                webViewClient = object : WebViewClient() {
                                    override fun onPageFinished(view: WebView?, url: String?) {
                                        super.onPageFinished(view, url)
                                        progressIsVisible.value = false
                                    }
                                }
                                // Page script can call window.resizeBridge.resize(h) to set
                                // webViewHeight. The value is treated as dp and capped by
                                // suitableHeight.
                                addJavascriptInterface(DialogWebViewResizeBridge(webViewHeight), "resizeBridge")

                                // url is read only once, when the view is created, so later
                                // changes do not reload it. Nothing is loaded when url is null.
                                url.value?.let { loadUrl(it) }
                                webView = this
                            }
                        },
                        modifier = Modifier
                    )
                    if (progressIsVisible.value) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp),
                            color = colorResource(id = R.color.progress_indicator),
                            strokeWidth = 4.dp
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component must be initialised and injected before authUrl is built, because
        // buildTelegramAuthUrl uses the injected sources.
        TelegramAuthFeatureComponentHolder.init(
            dependencies = getActivityDependencies()
                .getDependencies(TelegramAuthFeatureDependencies::class.java) as TelegramAuthFeatureDependencies
        )
        TelegramAuthFeatureComponentHolder
            .component
            ?.inject(this)
        // The token extra may be null if the intent was not built by createIntent. The locale is
        // the bare language code, for example "en".
        authUrl = networkHostDataStore.buildTelegramAuthUrl(
            token = intent.getStringExtra("token"),
            locale = Locale.getDefault().language,
            bundleId = buildConfigDataSource.packageName
        )
        setContentView(
            ComposeView(this).apply {
                setContent { MainContent() }
            }
        )
    }

    /**
     * The component is kept across recreation, such as rotation, and released only when the
     * activity is really leaving.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            TelegramAuthFeatureComponentHolder.destroy()
        }
    }

    /**
     * The back arrow finishes without calling setResult, so the caller receives the default
     * RESULT_CANCELED with no data.
     */
    @Composable
    fun MainContent() {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = title.toString()) },
                    navigationIcon = {
                        IconButton(onClick = { finish() }) {
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    backgroundColor = colorResource(id = R.color.top_bar_background)
                )
            },
            backgroundColor = Color(0xFF0F9D58)
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                MyContent()
            }
        }
    }

    /**
     * The main page and the dialog share dialogIsVisible and url. onCreateWindow sets them, and
     * goBackInWebView resets them.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    fun MyContent() {
        val dialogIsVisible = remember { mutableStateOf(false) }
        val url = remember { mutableStateOf<String?>(null) }
        val progressIsVisible = remember { mutableStateOf(true) }

        // The dialog exists in composition only while visible, so hiding it disposes its WebView.
        if (dialogIsVisible.value) {
            // Remembered so the same lambda instance is passed on every recomposition. It clears
            // url before hiding the dialog, so the next popup starts empty.
            val goBackInWebView = remember {
                {
                    url.value = null
                    dialogIsVisible.value = false
                }
            }
            DialogWebView(
                url = url,
                goBackInWebView = goBackInWebView
            )
        }

        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    settings.domStorageEnabled = true
                    settings.javaScriptEnabled = true
                    settings.javaScriptCanOpenWindowsAutomatically = true
                    settings.setSupportMultipleWindows(true)
                    // Windows opened by the page are shown in a dialog
                    webChromeClient = object : WebChromeClient() {
                        // Takes the link under the last touch as the dialog address, and returns
                        // false so the WebView creates no window itself. If no link was hit, extra
                        // is null and the dialog opens with nothing loaded.
                        override fun onCreateWindow(
                            view: WebView?,
                            isDialog: Boolean,
                            isUserGesture: Boolean,
                            resultMsg: Message?
                        ): Boolean {
                            url.value = view?.hitTestResult?.extra
                            dialogIsVisible.value = true
                            return false
                        }
                    }
                    // Finishes with the auth result once the page redirects with one
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            // Only navigations that parseAuthResult recognises are intercepted;
                            // returning false lets all others load normally. The dialog's WebView
                            // has no such override, so only navigations in this main WebView can
                            // end the activity.
                            val authData = request?.url?.let { parseAuthResult(it) } ?: return false
                            setResultAndFinish(authData)
                            return true
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            // Fires after each page load, so the spinner disappears after the
                            // first page and is never shown again.
                            progressIsVisible.value = false
                        }
                    }
                    // authUrl is already built here because onCreate sets it before
                    // setContentView. The factory runs once, so the page is loaded a single time.
                    loadUrl(authUrl)
                }
            },
            update = { webView ->
            }
        )
        // Drawn after the WebView inside MainContent's centred Box, so the spinner overlays the
        // page until the first load finishes.
        if (progressIsVisible.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(32.dp),
                color = colorResource(id = R.color.progress_indicator),
                strokeWidth = 4.dp
            )
        }
    }
}
