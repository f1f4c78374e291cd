/*
 * Compose and Context helpers for Android screens: localizing a Context, finding the hosting
 * FragmentActivity or fragment, reading night mode, and exposing the status-bar inset as Compose
 * State. getActivity is the shared entry point; getFragment and both status-bar functions call it
 * to walk from a Compose or view Context up to the activity. The inset helpers only work when that
 * activity is a BelreviaActivityBase: they read getInsetTop or collect observeInsetTop from it.
 * The notification toggles reach the application object through applicationContext and do nothing
 * unless it implements InteropLegacyApplication.
 */
package belrevia.core.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import java.util.Locale

/**
 * disables inner notifications while this composable is in the composition
 */
@Composable
fun DisableInnerNotifications() {
    val context = LocalContext.current
    // Keyed on Unit, the effect runs once on entry and is not restarted on recomposition, and
    // onDispose re-enables notifications however the composable leaves.
    DisposableEffect(Unit) {
        context.setInteropNotificationsEnabled(false)
        onDispose { context.setInteropNotificationsEnabled(true) }
    }
}

fun Context.createLocalizedContext(locale: Locale): Context {
    val configuration = Configuration(resources.configuration).apply {
        // setToDefaults wipes every field of the copy, so the returned configuration carries only
        // the new locale and default values for everything else.
        setToDefaults()
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        configuration.setLocales(LocaleList(locale))
    } else {
        configuration.locale = locale
    }
    // Below N_MR1 the receiver's own resources are changed in place and the same Context is
    // returned, so every holder of those resources sees the new locale.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
        createConfigurationContext(configuration)
    } else {
        resources.updateConfiguration(configuration, resources.displayMetrics)
        this
    }
}

fun Context.getActivity(): FragmentActivity? {
    // Walks down the ContextWrapper baseContext chain until a FragmentActivity is found, or
    // returns null at a plain Context.
    val activity = when (this) {
        is FragmentActivity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
    // Because the function recurses, one log line is written for each wrapper level visited.
    FirebaseCrashlytics.getInstance().log("Context.getActivity() result $activity")
    return activity
}

fun Context.getFragment(): Fragment? {
    val activity = this.getActivity()
    // Prefers the fragment in the view-pager container and falls back to the one in the activity's
    // content view; null when no activity is found.
    val fragment = activity?.supportFragmentManager?.findFragmentById(R.id.container_fragment_view_pager)
        ?: activity?.supportFragmentManager?.findFragmentById(android.R.id.content)
    FirebaseCrashlytics.getInstance().log("Context.getFragment() activity $activity fragment $fragment")
    return fragment
}

/**
 * The mask keeps only the night bits of uiMode, so other mode flags don't affect the result.
 */
fun Context.isNightMode(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

@Composable
fun statusBarHeight() : State<Dp> {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Seeded from the current insetTop so the first frame already has a height before the flow
    // emits; stays 0.dp outside a BelreviaActivityBase.
    val statusBarHeight = remember {
        mutableStateOf(
            if (context.getActivity() is BelreviaActivityBase)
                density.run {
                    val activity = context.getActivity() as BelreviaActivityBase
                    activity.getInsetTop().toDp()
                }
            else 0.dp
        )
    }
    // Without a BelreviaActivityBase no collector starts and the state stays at its seed value.
    if (context.getActivity() is BelreviaActivityBase) {
        LaunchedEffect(Unit) {
            val activity = context.getActivity() as BelreviaActivityBase
            // collect suspends for as long as the composable stays in the composition and is
            // cancelled with the LaunchedEffect.
            activity.observeInsetTop().collect { topInset ->
                statusBarHeight.value = density.run { topInset.toDp() }
            }
        }
    }
    return statusBarHeight
}

@Composable
fun statusBarHeightPx() : State<Int> {
    val context = LocalContext.current
    // Unlike statusBarHeight this is not seeded, so it reads 0 until observeInsetTop first emits.
    val statusBarHeightPx = remember {
        mutableIntStateOf(0)
    }
    if (context.getActivity() is BelreviaActivityBase) {
        LaunchedEffect(Unit) {
            val activity = context.getActivity() as BelreviaActivityBase
            activity.observeInsetTop().collect { topInset ->
                statusBarHeightPx.intValue = topInset
            }
        }
    }
    return statusBarHeightPx
}

fun Context.setInteropNotificationsEnabled(enabled: Boolean) {
    val application = applicationContext
    // Any other application class makes this a silent no-op.
    if (application is InteropLegacyApplication) {
        application.setNotificationsEnabled(enabled)
    }
}
