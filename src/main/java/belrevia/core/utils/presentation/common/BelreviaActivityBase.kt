/*
 * Base activity that localizes its context before attachment, tracks the top system-bar inset,
 * connects views to window-inset callbacks, and wraps the activity-result APIs behind one-shot
 * callbacks. attachBaseContext builds a configuration from the locale supplied by the application,
 * when it implements LocaleProvider, and passes the resulting context to the superclass. The top
 * inset lives in a state flow that is read lazily from the decor view, saved across recreation and
 * restored in onCreate and onRestoreInstanceState. Each launch method stores its callback in a
 * field that the matching result handler invokes once and then clears, while runWhenResumed queues
 * work that onResume drains in order.
 */
package belrevia.core.utils.presentation.common

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale

abstract class BelreviaActivityBase : AppCompatActivity() {
    /**
     * Starts as the JVM default and is replaced in attachBaseContext only when the application
     * implements LocaleProvider.
     */
    private var currentLocale: Locale = Locale.getDefault()
    /**
     * Builds a context whose configuration carries only the given locale and a font scale of 1.0,
     * because setToDefaults resets the copied values first. It also changes the process-wide
     * default Locale and, from API 24, the default LocaleList, which affects every later read of
     * those defaults.
     */
    private fun createLocalizedContext(context: Context, locale: Locale): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setToDefaults()
        configuration.fontScale = 1.0f
        Locale.setDefault(locale)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val newLocaleList = LocaleList(locale)
            LocaleList.setDefault(newLocaleList)
            configuration.setLocales(newLocaleList)
        } else {
            configuration.locale = locale
        }
        // From API 25 a new configuration context is returned; on older versions the existing
        // resources are updated in place and the same context is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            context.createConfigurationContext(configuration)
        } else {
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
            context
        }
    }
    override fun attachBaseContext(newBase: Context) {
        if (newBase.applicationContext is LocaleProvider) {
            currentLocale = (newBase.applicationContext as LocaleProvider).locale
        }
        val context = createLocalizedContext(newBase, currentLocale)
        super.attachBaseContext(context)
        // Up to API 25 the configuration is also applied as an override so the activity's own
        // resources use the localized values; applyOverrideConfiguration has to run before the
        // activity first touches its resources.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            applyOverrideConfiguration(context.resources.configuration)
        }
    }
    /**
     * Set by subclasses through setInsetsHandled and read through isInsetsHandled; nothing in this
     * class reacts to it.
     */
    private var insetsHandled = false
    fun isInsetsHandled() = insetsHandled

    protected fun setInsetsHandled(value: Boolean) {
        insetsHandled = value
    }

    fun clearInsetsHandled() {
        insetsHandled = false
    }
    /**
     * Top system-bar inset in pixels; 0 means not yet read, which makes the getters below query
     * the decor view again.
     */
    private var insetTop = MutableStateFlow(0)
    /**
     * Separate flow returned by getInsetTopFlow and writable by subclasses through
     * insetTopMutableFlow; updateInsetTop and state restoration never touch it.
     */
    private val insetTopFlow = MutableStateFlow(0)


    /**
     * Only disableHomeIndicator and enableHomeIndicator change this; callers read it through
     * isHomeIndicatorEnabled.
     */
    private var homeIndicatorEnabled = true
    fun isHomeIndicatorEnabled() = homeIndicatorEnabled
    /**
     * True between onResume and onPause; the drain loop in onResume also checks it.
     */
    private var resumed = false


    /**
     * Subclasses override this to supply the click handler; the default does nothing.
     */
    open fun getHomeIndicatorClickAction(): () -> Unit = {}
    fun disableHomeIndicator() {
        homeIndicatorEnabled = false
    }

    fun enableHomeIndicator() {
        homeIndicatorEnabled = true
    }
    /**
     * Re-reads the inset from the decor view while the cached value is still 0, so before the
     * window has insets this still returns 0.
     */
    fun getInsetTop(): Int {
        if (insetTop.value == 0)
            updateInsetTop()
        return insetTop.value
    }
    /**
     * Same lazy read as getInsetTop, but returns the state flow, so collectors also see later
     * writes from updateInsetTop or state restoration.
     */
    fun observeInsetTop(): Flow<Int> {
        if (insetTop.value == 0)
            updateInsetTop()
        return insetTop
    }
    /**
     * getRootWindowInsets returns null until the decor view is attached, and then the cached value
     * is left unchanged.
     */
    private fun updateInsetTop() {
        ViewCompat.getRootWindowInsets(window.decorView)?.let { windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            insets?.let { insetTop.value = it.top }
        }
    }
    fun getInsetTopFlow () : Flow<Int> {
        return insetTopFlow
    }
    protected val insetTopMutableFlow: MutableStateFlow<Int>
        get() = insetTopFlow
    /**
     * Captures the view's padding and margins once, at call time, and passes them to block on
     * every inset dispatch, so block can add insets to the original spacing instead of to values
     * changed by earlier dispatches. Whatever block returns is handed back to the framework.
     */
    fun View.setupInsetsListener(block: (View, WindowInsetsCompat, Rect, Rect) -> WindowInsetsCompat) {
        val initialPadding = getViewPadding(this)
        val initialMargin = getViewMargins(this)
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            applyInsetsWithSpacing(block, initialPadding, initialMargin, view, insets)
        }
        requestInsetsWhenAttached(this)
    }

    private fun applyInsetsWithSpacing(
        block: (View, WindowInsetsCompat, Rect, Rect) -> WindowInsetsCompat,
        initialPadding: Rect,
        initialMargin: Rect,
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        return block(view, insets, initialPadding, initialMargin)
    }
    /**
     * Uses marginStart and marginEnd, so in right-to-left layouts the left and right sides are
     * mirrored, whereas the padding Rect uses physical left and right. Layout params without
     * margins give an empty Rect.
     */
    private fun getViewMargins(view: View): Rect {
        return (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            Rect(it.marginStart, it.topMargin, it.marginEnd, it.bottomMargin)
        } ?: Rect(0, 0, 0, 0)
    }

    private fun getViewPadding(view: View) = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)

    /**
     * Insets are dispatched only to attached views, so a detached view gets a one-shot attach
     * listener that removes itself and then requests insets.
     */
    private fun requestInsetsWhenAttached(view: View) {
        // requestApplyInsets returns Unit, so the elvis branch runs only when takeIf yields null,
        // that is, when the view is not attached.
        view.takeIf { it.isAttachedToWindow }?.requestApplyInsets() ?: view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }



    /**
     * Registered in property initializers, which run during construction, before the activity
     * reaches STARTED, as registerForActivityResult requires.
     */
    private val intentSenderLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        handleIntentSenderResult(result)
    }

    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleActivityResult(result)
    }

    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        handlePermissionResult(isGranted)
    }

    // Lanzador para solicitar múltiples permisos
    private val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        handlePermissionsResult(permissions)
    }
    // Callback para manejar el resultado de ActivityResult
    private var intentResultAction: ((ActivityResult) -> Unit)? = null
    /**
     * The three intent launchers share intentResultAction and both permission launchers share
     * permissionResultAction, so a new launch replaces any callback still waiting. After
     * recreation these fields start as null, and a result that arrives then is dropped.
     */
    private var permissionResultAction: ((Boolean) -> Unit)? = null
    /**
     * Only stores the callback and returns the launcher; the caller launches it, and the result
     * arrives through handleIntentSenderResult.
     */
    fun prepareIntentSenderLaunch(onResult: (ActivityResult) -> Unit): ActivityResultLauncher<IntentSenderRequest> {
        intentResultAction = onResult
        return intentSenderLauncher
    }

    fun launchActivityForResult(intent: Intent, onResult: (ActivityResult) -> Unit) {
        intentResultAction = onResult
        activityResultLauncher.launch(intent)
    }

    fun launchIntentSenderForResult(intentSenderRequest: IntentSenderRequest, onResult: (ActivityResult) -> Unit) {
        intentResultAction = onResult
        intentSenderLauncher.launch(intentSenderRequest)
    }

    fun requestPermission(permission: String, onResult: (Boolean) -> Unit) {
        permissionResultAction = onResult
        permissionLauncher.launch(permission)
    }

    fun requestPermissions(permissions: List<String>, onResult: (Boolean) -> Unit) {
        permissionResultAction = onResult
        permissionsLauncher.launch(permissions.toTypedArray())
    }

    /**
     * Each handler invokes the stored callback at most once and then clears it; a result with no
     * pending callback is ignored.
     */
    private fun handleIntentSenderResult(result: ActivityResult) {
        intentResultAction?.invoke(result)
        intentResultAction = null
    }

    private fun handleActivityResult(result: ActivityResult) {
        intentResultAction?.invoke(result)
        intentResultAction = null
    }

    private fun handlePermissionResult(isGranted: Boolean) {
        permissionResultAction?.invoke(isGranted)
        permissionResultAction = null
    }

    private fun handlePermissionsResult(permissions: Map<String, Boolean>) {
        // True when at least one requested permission was granted, e.g. {CAMERA=false,
        // RECORD_AUDIO=true} gives true; an empty map gives false.
        val isGranted = permissions.values.any { it }
        permissionResultAction?.invoke(isGranted)
        permissionResultAction = null
    }
    /**
     * Actions queued by runWhenResumed while the activity is below RESUMED, kept in insertion
     * order.
     */
    private val pendingResumeActions = mutableListOf<() -> Unit>()

    /**
     * Ejecuta una acción ahora si la actividad está en estado RESUMED, o cuando vuelva a estarlo.
     */
    fun runWhenResumed(action: () -> Unit) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            action()
        } else {
            pendingResumeActions.add(action)
        }
    }



    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a recreated activity has the inset before the decor view reports fresh insets.
        outState.putInt("insetTop", insetTop.value)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            // Already restored in onCreate; a missing key reads as 0, and any exception only
            // leaves a Crashlytics log entry.
            insetTop.value = savedInstanceState.getInt("insetTop")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("BelreviaActivityBase case 1")
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the saved inset, or uses 0 on a fresh start so the getters read it from the
        // decor view.
        insetTop.value = savedInstanceState?.getInt("insetTop") ?: 0
        window.decorView.run {
            // Takes the layout direction from the localized configuration so that right-to-left
            // locales mirror the whole window, and text direction follows the locale.
            layoutDirection = this@BelreviaActivityBase.resources.configuration.layoutDirection
            textDirection = android.view.View.TEXT_DIRECTION_LOCALE

        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false

    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Runs queued actions in insertion order and removes each one before running it, so an
        // action that queues another or throws is not left in the list; the loop stops once
        // resumed is false.
        while (pendingResumeActions.isNotEmpty() && resumed) {
            pendingResumeActions.removeAt(0).invoke()
        }
    }

}
