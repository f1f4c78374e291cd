/*
 * Opens a URL in a Custom Tab whose toolbar colour is set for the current light or dark mode. If
 * that throws, it falls back to a plain ACTION_VIEW intent, and if that throws too it gives up
 * silently. The Activity and Fragment entry points both route to openLinkInCustomTab, and the
 * Fragment one does nothing when no context is attached.
 */
package belrevia.core.utils.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment

import belrevia.core.utils.R
import belrevia.core.utils.isNightMode

fun Activity.openLink(url: CharSequence) {
    openLinkInCustomTab(url)
}

fun Context.openLinkInCustomTab(url: CharSequence) {
    val uri =
        if (url.startsWith("https://") || url.startsWith("http://")) url
        else "http://$url"

    try {
        CustomTabsIntent
            .Builder()
            .setColorSchemeParams(
                if (isNightMode()) CustomTabsIntent.COLOR_SCHEME_DARK
                else CustomTabsIntent.COLOR_SCHEME_LIGHT,
                CustomTabColorSchemeParams
                    .Builder()
                    .setToolbarColor(getColor(R.color.t))
                    .build()
            )
            .build()
            .launchUrl(this, Uri.parse(uri.toString()))
    } catch (e1: Exception) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(uri.toString())
            startActivity(intent)
        } catch (e2: Exception) {
            // Ignored: nothing can open the link
        }
    }
}

fun Fragment.openLink(url: CharSequence) {
    context?.openLinkInCustomTab(url)
}
