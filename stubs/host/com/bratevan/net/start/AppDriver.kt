package com.bratevan.net.start

import android.accounts.Account
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.BatteryManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Xml
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import belrevia.stub.backend.BackendServer
import belrevia.stub.backend.BackendState
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.ServiceStarter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.time.Duration
import java.time.Instant
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.math.roundToInt
import java.net.URLClassLoader
import java.lang.reflect.Modifier
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import com.arellomobile.mvp.MvpFacade
import com.arellomobile.mvp.PresenterStore
import com.arellomobile.mvp.PresentersCounter
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import org.robolectric.RuntimeEnvironment
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.GreedyScheduler

/**
 * The device for the README's start command: Robolectric is the app's host here. Starts the backend
 * stand-in, points the app's host setting at it, launches the launcher activity and plays a script
 * of actions, printing what the screen shows after each step and saving a picture of it.
 *
 * A stand-in for the device, not part of the app: a test source of its own (`stubs/host`), as it
 * runs on Robolectric. After `mvn -B test-compile`, `mvn -B -q surefire:test -Dtest=AppDriver
 * -DforkCount=0 -Drobolectric.usePreinstrumentedJars=false -Dsurefire.failIfNoSpecifiedTests=false`
 * reads the actions from standard input, or from `-Dscript=FILE`; the README lists them.
 *
 * It plays a device: its clock runs with the wall clock and draws one frame a vsync; a tap is a
 * finger's down and up at the element's centre; activities stack in one task, another app's
 * activity (a picker, a browser) stands in front until answered or left with `back`; started
 * services run; the permission dialog waits for Allow; a crash ends the run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class, ShadowLauncherBack::class, ShadowFirebaseMessaging::class, ShadowAdvertisingIdClient::class, ShadowBillingClientBuilder::class, ShadowDeviceAccounts::class, ShadowLocationServices::class, ShadowHostMediaRecorder::class, ShadowHostMediaPlayer::class, ShadowWidgetProviders::class, ShadowRunningServices::class])
class AppDriver {

    private var context: Application = ApplicationProvider.getApplicationContext()
    private val shots = File("target/screens").apply { mkdirs() }
    private var step = 0
    private val backend = BackendServer()

    /** The app's task, its top activity last. */
    private val task = mutableListOf<ActivityController<out Activity>>()
    private val requestCodes = mutableMapOf<ActivityController<out Activity>, Int>()
    private val paused = mutableSetOf<ActivityController<out Activity>>()
    private val stopped = mutableSetOf<ActivityController<out Activity>>()
    private val decors = mutableSetOf<View>()

    /** Another app's activity in front of the task, which the task's top activity started. */
    private var outside: ShadowActivity.IntentForResult? = null
    /** The system's permission dialog in front of the task, which the task's top activity asked for. */
    private var asked: ShadowActivity.IntentForResult? = null
    private var inBackground = false

    private val services = mutableMapOf<String, ServiceController<out Service>>()
    private var startId = 0
    private val widgets = mutableListOf<Int>()
    private val crashes = ConcurrentLinkedQueue<Throwable>()

    @Test
    fun drive() {
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // A service the app binds is created and bound as on a device.
        System.setProperty("robolectric.bindRealServices", "true")
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(FRAME)
        Robolectric.setupContentProvider(HostDocumentsProvider::class.java, HostDocumentsProvider.AUTHORITY)
        ShadowHostMediaRecorder.installPlayer()
        // the install-time (normal) permissions the manifest asks for are the app's from its install
        val requested = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        shadowOf(context).grantPermissions(*INSTALL_TIME.filter { it in requested }.toTypedArray())
        // -Dapp.debuggable=true: the app is installed as a debuggable build, as a debug install flags it
        if (System.getProperty("app.debuggable").toBoolean()) context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        createProviders()
        online()
        // the device's battery is charged enough (WorkManager's battery-not-low constraint reads this sticky state)
        @Suppress("DEPRECATION")
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
        // the app runs in its default process, named after its package, as on a device
        context.applicationInfo.processName = context.packageName
        ShadowApplication.setProcessName(context.packageName)
        // WorkManager, made as the application was created, may have judged its process before the
        // host named it (and then ignores due work as in a secondary process): it judges again and
        // schedules what is due
        (WorkManager.getInstance(context) as WorkManagerImpl).let { work ->
            work.schedulers.filterIsInstance<GreedyScheduler>().forEach { field(GreedyScheduler::class.java, "mInDefaultProcess").set(it, null) }
            work.workTaskExecutor.executeOnTaskThread { work.rescheduleEligibleWork() }
        }
        val url = backend.start(0)
        println("backend stand-in on $url")
        PlayStore.offer(BackendState.COIN_PLANS, BackendState.ABONEMENT_PLANS)
        context.getSharedPreferences("host_prefs", Context.MODE_PRIVATE).edit().putString("current_host", url).commit()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        HostFirebase.start(context)
        try {
            play("start") { startActivity(launcherIntent(), -1) }
            val script = System.getProperty("script")?.let { File(it).bufferedReader() }
                ?: FileInputStream(FileDescriptor.`in`).bufferedReader()
            for (line in script.lineSequence().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                play(line) { act(line) }
            }
        } finally {
            backend.stop()
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    /** Runs one step and prints the screen after it; an exception the app let through ends the run as a crash. */
    private fun play(line: String, action: () -> Unit) {
        try {
            action()
            idle(SETTLE)
            show(line)
        } catch (e: Crashed) {
            throw e
        } catch (e: Throwable) {
            crash(e)
        }
        crashes.peek()?.let { crash(it) }
    }

    private fun crash(e: Throwable): Nothing {
        val chain = generateSequence(e) { it.cause }.toList()
        val frame = chain.asReversed().asSequence().flatMap { it.stackTrace.asSequence() }.firstOrNull { own(it.className) }
            ?: chain.last().stackTrace.firstOrNull()
        println("!! crash: ${chain.last()} at $frame")
        e.printStackTrace(System.out)
        throw Crashed("crash: ${chain.last()} at $frame")
    }

    private fun own(name: String) = (name.startsWith("com.bratevan.") || name.startsWith("belrevia.")) &&
        !name.startsWith("belrevia.stub.") && !name.startsWith(AppDriver::class.java.packageName + ".")

    private class Crashed(message: String) : AssertionError(message)

    private fun launcherIntent() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)

    private fun act(line: String) {
        val (verb, rest) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" }.trim() }
        when (verb) {
            "wait" -> idle(Duration.ofMillis(rest.toLong()))
            "show" -> {}
            "home" -> if (!inBackground) { task.lastOrNull()?.toBack(stop = true); inBackground = true }
            "resume" -> if (inBackground) { inBackground = false; if (outside == null) task.lastOrNull()?.toFront() }
            "open" -> open(Uri.parse(rest))
            "push" -> push(rest)
            "sms" -> sms(rest)
            "account" -> ShadowDeviceAccounts.add(Account(rest, "com.google"))
            "widget" -> widget(rest)
            "notification" -> tapNotification(rest)
            "grant" -> grant(rest)
            "pick" -> pick(rest)
            "as" -> actAs(rest)
            "back" -> back()
            "restart" -> restart()
            "tap", "longpress", "type", "swipe", "drag" -> onScreen(line) {
                when (verb) {
                    "drag" -> drag(rest)
                    "tap" -> find(rest)?.let { press(it, TAP) }
                    "longpress" -> find(rest)?.let { press(it, Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 300L)) }
                    "swipe" -> swipe(rest)
                    else -> type(rest)
                }
            }
            else -> println("?? unknown action: $line")
        }
    }

    /** `as <username> <service>/<task> [field=value ...]`: another member makes that call on the backend stand-in (`field=@file`: an upload). */
    private fun actAs(rest: String) {
        val words = rest.split(' ').filter { it.isNotBlank() }
        val call = words.getOrNull(1)?.split('/')
        if (call?.size != 2) return println("?? as <username> <service>/<task> [field=value ...]")
        val (uploads, fields) = words.drop(2).associate { it.substringBefore('=') to it.substringAfter('=', "").replace('+', ' ') }
            .entries.partition { it.value.startsWith("@") }
        val files = uploads.associate { it.key to File(it.value.drop(1)).readBytes() }
        println("   ${words[0]}: " + (backend.actAs(words[0], call[0], call[1], fields.associate { it.key to it.value }, files = files) ?: "no such member"))
    }

    /** `open <uri>`: a link opened in another app, which the app's activity whose filter takes it gets. */
    private fun open(uri: Uri) {
        val link = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (context.packageManager.resolveActivity(link, 0) == null) return println("?? no activity of the app takes $uri")
        inBackground = false
        startActivity(link, -1)
    }

    /** Runs a gesture on the screen, unless something else than the app's screen is in front. */
    private fun onScreen(line: String, gesture: () -> Unit) {
        val request = asked
        when {
            (inBackground || task.isEmpty()) && line.startsWith("tap ") -> tapWidget(line.removePrefix("tap ").trim())
            inBackground -> println("?? the app is in the background: $line")
            outside != null -> println("?? another app is in front (back leaves it): $line")
            task.isEmpty() -> println("?? the app is closed: $line")
            request != null && line == "tap Allow" -> answer(allow = true)
            request != null && line == "tap Don't allow" -> answer(allow = false)
            request != null -> println("?? the permission dialog is in front (tap Allow or Don't allow): $line")
            else -> gesture()
        }
    }

    // ---- the process

    /**
     * `restart`: the app's process ends and a new one starts, as when the device restarts the app.
     * Its activities and services end; what it held in memory goes: the app's own static state
     * (its singletons, Dagger components, stores) as a new process has it, the presenters kept for
     * it, its WorkManager and process lifecycle; what it keeps on the device stays (preferences,
     * DataStore and database files, the device's notifications and widgets) and so does the
     * backend stand-in's state. A new Application is made and created, then the launcher activity
     * starts. Threads the old process started can't be stopped in one JVM: they end on their own.
     */
    private fun restart() {
        while (task.isNotEmpty()) {
            val controller = task.removeAt(task.lastIndex)
            controller.toBack(stop = true)
            controller.destroy()
            requestCodes.remove(controller)
            paused -= controller
            stopped -= controller
            decors -= controller.get().window.decorView
        }
        services.values.forEach { it.destroy() }
        services.clear()
        outside = null
        asked = null
        inBackground = false
        idle(FRAME)
        println("   the app's process ends; a new one starts (${renewStatics()} of the app's classes as a new process has them)")
        MvpFacade.getInstance().presenterStore = PresenterStore()
        MvpFacade.getInstance().presentersCounter = PresentersCounter()
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { field(WorkManagerImpl::class.java, it).set(null, null) }
        val old = context
        val app = old.javaClass.getDeclaredConstructor().newInstance()
        RuntimeEnvironment.application = app
        field(RuntimeEnvironment.getActivityThread().javaClass, "mInitialApplication").set(RuntimeEnvironment.getActivityThread(), app)
        shadowOf(app).callAttach(old.baseContext)
        old.baseContext.javaClass.getDeclaredMethod("setOuterContext", Context::class.java).apply { isAccessible = true }.invoke(old.baseContext, app)
        val loadedApk = field(old.baseContext.javaClass, "mPackageInfo").get(old.baseContext)
        field(loadedApk.javaClass, "mApplication").set(loadedApk, app)
        context = app
        createProviders()
        // the process's lifecycle starts anew with the new process's activities and observers
        val process = ProcessLifecycleOwner.get()
        field(ProcessLifecycleOwner::class.java, "registry").set(process, LifecycleRegistry(process))
        listOf("startedCounter", "resumedCounter").forEach { field(ProcessLifecycleOwner::class.java, it).setInt(process, 0) }
        listOf("pauseSent", "stopSent").forEach { field(ProcessLifecycleOwner::class.java, it).setBoolean(process, true) }
        ProcessLifecycleOwner::class.java.getDeclaredMethod("attach\$lifecycle_process_release", Context::class.java).apply { isAccessible = true }.invoke(process, app)
        app.onCreate()
        startActivity(launcherIntent(), -1)
    }

    /** The device creates the app's own content providers as its process starts, before the application's onCreate. */
    private fun createProviders() {
        for (provider in context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<android.content.ContentProvider>).create(provider)
        }
    }

    private fun field(type: Class<*>, name: String): java.lang.reflect.Field =
        generateSequence(type) { it.superclass }.firstNotNullOf { runCatching { it.getDeclaredField(name) }.getOrNull() }.apply { isAccessible = true }

    /**
     * The app's own static state as a new process has it: each of the app's classes loaded so far
     * is initialised again, alone, in a class loader of its own, and the values it starts with are
     * handed to the running class (its static fields, and the fields of its object or singleton
     * instance). A value that can't be handed over (an object of the app's own classes made by the
     * initialiser) stays as it is; so does a class whose initialiser fails alone.
     */
    private fun renewStatics(): Int {
        val sandbox = javaClass.classLoader!!
        val path = context.javaClass.name.replace('.', '/') + ".class"
        val classes = java.net.URL(sandbox.getResource(path)!!.toString().removeSuffix(path))
        val root = File(classes.toURI())
        val isLoaded = sandbox.javaClass.getMethod("isClassLoaded", String::class.java)
        val loaded = root.walk().filter { it.isFile && it.name.endsWith(".class") }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .filter { own(it) && isLoaded.invoke(sandbox, it) == true }.toList()
        val fresh = object : URLClassLoader(arrayOf(classes), sandbox) {
            override fun loadClass(name: String, resolve: Boolean): Class<*> =
                if (own(name)) synchronized(getClassLoadingLock(name)) { findLoadedClass(name) ?: findClass(name) } else super.loadClass(name, resolve)
        }
        var renewed = 0
        for (name in loaded) {
            val real = runCatching { Class.forName(name, false, sandbox) }.getOrNull() ?: continue
            val copy = runCatching { Class.forName(name, true, fresh) }.getOrNull() ?: continue
            renewed++
            for (f in real.declaredFields.filter { Modifier.isStatic(it.modifiers) }) {
                val start = runCatching { copy.getDeclaredField(f.name).apply { isAccessible = true }.get(null) }.getOrElse { continue }
                f.isAccessible = true
                val now = f.get(null)
                when {
                    !Modifier.isFinal(f.modifiers) -> carry(start, sandbox).let { if (it !== KEEP) f.set(null, it) }
                    now != null && start != null && own(start.javaClass.name) -> renewFields(now, start, sandbox)
                    start is Map<*, *> && start.isEmpty() -> runCatching { (now as? MutableMap<*, *>)?.clear() }
                    start is Collection<*> && start.isEmpty() -> runCatching { (now as? MutableCollection<*>)?.clear() }
                }
            }
        }
        return renewed
    }

    /** The fields of an object of the app's own classes, as [start] (its counterpart in the new process) has them. */
    private fun renewFields(now: Any, start: Any, sandbox: ClassLoader) {
        var type: Class<*>? = now.javaClass
        var copy: Class<*>? = start.javaClass
        while (type != null && copy != null && own(type.name)) {
            for (f in type.declaredFields.filter { !Modifier.isStatic(it.modifiers) }) {
                val value = runCatching { copy!!.getDeclaredField(f.name).apply { isAccessible = true }.get(start) }.getOrElse { continue }
                val carried = carry(value, sandbox)
                if (carried !== KEEP) runCatching { f.isAccessible = true; f.set(now, carried) }
            }
            type = type.superclass
            copy = copy.superclass
        }
    }

    /** A new process's value in the running one: null, a plain value, an enum constant, an empty collection or atomic; else KEEP. */
    private fun carry(value: Any?, sandbox: ClassLoader): Any? = when (value) {
        null, is String, is Number, is Boolean, is Char -> value
        is Enum<*> -> runCatching { Class.forName(value.declaringJavaClass.name, false, sandbox).enumConstants.first { (it as Enum<*>).name == value.name } }.getOrDefault(KEEP)
        is Collection<*> -> if (value.isEmpty() && value.javaClass.classLoader == null) value else KEEP
        is Map<*, *> -> if (value.isEmpty() && value.javaClass.classLoader == null) value else KEEP
        is AtomicBoolean, is AtomicInteger, is AtomicLong -> value
        is AtomicReference<*> -> if (value.get() == null) value else KEEP
        else -> KEEP
    }

    // ---- the clock

    /**
     * Lets the device run for [time] of the wall clock: the device's clock keeps pace with it, the
     * main looper runs what is due, one frame a vsync, and the host does its part between frames.
     */
    private fun idle(time: Duration) {
        val start = Instant.now()
        var ran = Duration.ZERO
        tellNetwork(all = true)
        do {
            val real = Duration.between(start, Instant.now())
            if (real < ran + FRAME) Thread.sleep((ran + FRAME - real).toMillis().coerceAtLeast(1))
            val next = maxOf(FRAME, Duration.between(start, Instant.now()) - ran)
            ShadowSystemClock.advanceBy(next)
            ran += next
            shadowOf(Looper.getMainLooper()).idle()
            render()
            crashes.peek()?.let { crash(it) }
            settle()
        } while (ran < time)
    }

    /** The device's renderer: each window that changed is drawn once a frame (Compose lays out as it is drawn). */
    private fun render() {
        for (root in roots()) {
            if (root.width <= 0 || root.height <= 0) continue
            if (!root.isDirty && views(root).none { it is ViewRootForTest && it.hasPendingMeasureOrLayout }) continue
            val bitmap = frame?.takeIf { it.width == root.width && it.height == root.height }
                ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frame = it }
            root.draw(Canvas(bitmap))
        }
    }

    private var frame: Bitmap? = null

    // ---- the task

    private fun startActivity(intent: Intent, requestCode: Int) {
        if (intent.action == REQUEST_PERMISSIONS) return askPermissions(ShadowActivity.IntentForResult(intent, requestCode))
        val info = intent.component?.let { runCatching { context.packageManager.getActivityInfo(it, 0) }.getOrNull() }
            ?: context.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == context.packageName }
        if (info == null) {
            outside = ShadowActivity.IntentForResult(intent, requestCode)
            task.lastOrNull()?.toBack(stop = true)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Activity>
        val index = task.indexOfLast { it.get().javaClass == type }
        val single = info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
        val flags = intent.flags
        if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0) {
            while (task.isNotEmpty()) remove(task.last())
        } else if (index >= 0 && (single || flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 ||
                index == task.lastIndex && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0))
        ) {
            while (task.lastIndex > index) remove(task.last())
            val existing = task[index]
            if (single || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
                existing.toBack(stop = false)
                existing.newIntent(intent)
                if (!inBackground) existing.toFront()
                return
            }
            remove(existing)
        }
        val previous = task.lastOrNull()
        previous?.toBack(stop = false)
        val controller = Robolectric.buildActivity(type, intent)
        shadowOf(controller.get()).setIsTaskRoot(task.isEmpty())
        // started for a result, the activity knows its caller
        if (requestCode >= 0) previous?.let { shadowOf(controller.get()).setCallingActivity(it.get().componentName) }
        controller.setup()
        task += controller
        requestCodes[controller] = requestCode
        decors += controller.get().window.decorView
        previous?.toBack(stop = true)
    }

    /** Takes an activity out of the task, as it finishes. */
    private fun remove(controller: ActivityController<out Activity>) {
        val top = controller == task.last()
        task.remove(controller)
        val code = requestCodes.remove(controller) ?: -1
        controller.toBack(stop = false)
        val under = task.lastOrNull()
        if (top && under != null && !inBackground) {
            under.toBack(stop = true)
            if (under in stopped) { under.restart(); stopped -= under }
            if (code >= 0) shadowOf(under.get()).internalCallDispatchActivityResult(null, code, shadowOf(controller.get()).resultCode, shadowOf(controller.get()).resultIntent)
            under.toFront()
        }
        controller.toBack(stop = true)
        controller.destroy()
    }

    /**
     * Relaunches an activity in the task (its `recreate()`), as the device's activity thread does:
     * the old instance, changing configurations, saves its state, hands over what it retains and is
     * destroyed; a new one is made from them and brought back to where the old one was (a stopped
     * one is not shown until it comes to the front). The task goes on with the new one.
     */
    private fun relaunch(old: ActivityController<out Activity>) {
        val activity = old.get()
        val wasPaused = old in paused
        val wasStopped = old in stopped
        changing.setBoolean(activity, true)
        if (!wasPaused) old.pause().also { old.focus(false) }
        if (!wasStopped) old.stop()
        val state = Bundle().also { old.saveInstanceState(it) }
        val retained = retain.invoke(activity)
        decors -= activity.window.decorView
        old.destroy()
        val controller = Robolectric.buildActivity(activity.javaClass, activity.intent)
        lastRetained.set(controller.get(), retained)
        shadowOf(controller.get()).setIsTaskRoot(old == task.first())
        task[task.indexOf(old)] = controller
        requestCodes.remove(old)?.let { requestCodes[controller] = it }
        paused -= old
        stopped -= old
        controller.create(state).start().restoreInstanceState(state).postCreate(state)
        decors += controller.get().window.decorView
        if (wasStopped) {
            controller.stop().saveInstanceState(Bundle())
            paused += controller
            stopped += controller
            return
        }
        controller.resume().postResume().visible()
        if (wasPaused) controller.pause().also { paused += controller } else controller.topActivityResumed(true).focus(true)
    }

    private val changing = Activity::class.java.getDeclaredField("mChangingConfigurations").apply { isAccessible = true }
    private val retain = Activity::class.java.getDeclaredMethod("retainNonConfigurationInstances").apply { isAccessible = true }
    private val lastRetained = Activity::class.java.getDeclaredField("mLastNonConfigurationInstances").apply { isAccessible = true }

    private fun ActivityController<out Activity>.toBack(stop: Boolean) {
        if (this !in paused) { pause(); focus(false); paused += this }
        if (stop && this !in stopped) { stop(); saveInstanceState(Bundle()); stopped += this }
    }

    private fun ActivityController<out Activity>.toFront() {
        if (this in stopped) { restart(); stopped -= this }
        if (this in paused) { resume(); topActivityResumed(true); focus(true); paused -= this }
        // an activity relaunched while stopped gets its window when it is resumed
        if (globalViews.get(WindowManagerGlobal.getInstance()).let { it as List<*> }.none { it === get().window.decorView }) visible()
    }

    /** The activity's window gains or loses focus; an activity with no window attached has none to change. */
    private fun ActivityController<out Activity>.focus(has: Boolean) {
        if (get().window.peekDecorView()?.isAttachedToWindow == true) windowFocusChanged(has)
    }

    /** The host's part between frames: the activities started, relaunched and finished, the permission asked, the services started. */
    private fun settle() {
        while (true) {
            val activity = ShadowLauncherBack.relaunches.poll() ?: break
            task.firstOrNull { it.get() === activity }?.let(::relaunch)
        }
        while (true) {
            val started = shadowOf(context).nextStartedActivityForResult ?: break
            if (inBackground && SystemClock.uptimeMillis() < startsFromBackground) inBackground = false
            startActivity(started.intent, started.requestCode)
        }
        while (task.isNotEmpty() && task.last().get().isFinishing) remove(task.last())
        val top = task.lastOrNull()?.get()
        if (top != null && shadowOf(top).isTaskMovedToBack && !inBackground) {
            ShadowActivity::class.java.getDeclaredField("isTaskMovedToBack").apply { isAccessible = true }.setBoolean(shadowOf(top), false)
            task.last().toBack(stop = true)
            inBackground = true
        }
        runServices()
        // the push service delivers what the backend sent to this device's push token
        backend.state.takePushes(ShadowFirebaseMessaging.token).forEach { deliver(Bundle().apply { it.forEach(::putString) }) }
        tellNetwork(all = false)
    }

    private fun granted(permission: String) = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /** The app asks for permissions: the dialog shows unless all are granted already. */
    private fun askPermissions(request: ShadowActivity.IntentForResult) {
        asked = request
        task.last().toBack(stop = false)
        if (askedNames().all(::granted)) answer(allow = true)
    }

    private fun askedNames(): Array<String> = asked?.intent?.getStringArrayExtra(PERMISSION_NAMES)?.filterNotNull()?.toTypedArray() ?: emptyArray()

    /** The permission dialog's answer: Allow grants what was asked. */
    private fun answer(allow: Boolean) {
        val request = asked ?: return
        val names = askedNames()
        if (allow) shadowOf(context).grantPermissions(*names)
        asked = null
        val controller = task.last()
        val results = names.map { if (granted(it)) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray()
        shadowOf(controller.get()).internalCallDispatchActivityResult(
            "@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
            Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results),
        )
        if (!inBackground) controller.toFront()
    }

    /** `grant <permission|all>`: grants a runtime permission as the device's settings would (a short name stands for android.permission.NAME). */
    private fun grant(rest: String) {
        val permissions = if (rest == "all") {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty().toList()
        } else {
            listOf(if ('.' in rest) rest else "android.permission.$rest")
        }
        shadowOf(context).grantPermissions(*permissions.toTypedArray())
        if (asked != null && askedNames().all(::granted)) answer(allow = true)
    }

    /** Runs the services the app started, as the device would, and ends those that stopped. */
    private fun runServices() {
        while (true) {
            val intent = shadowOf(context).nextStartedService ?: break
            val info = context.packageManager.resolveService(intent, 0)?.serviceInfo?.takeIf { it.packageName == context.packageName } ?: continue
            @Suppress("UNCHECKED_CAST")
            val controller = services.getOrPut(info.name) { Robolectric.buildService(Class.forName(info.name) as Class<out Service>, intent).create() }
            controller.withIntent(intent).startCommand(0, ++startId)
        }
        while (true) {
            val intent = shadowOf(context).nextStoppedService ?: break
            val name = intent.component?.className ?: context.packageManager.resolveService(intent, 0)?.serviceInfo?.name
            services.remove(name)?.destroy()
        }
        services.entries.filter { shadowOf(it.value.get()).isStoppedBySelf }.forEach { services.remove(it.key); it.value.destroy() }
    }

    /** The device is online: its network is validated Wi-Fi, which WorkManager's network constraint waits for. */
    private fun online() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).apply {
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            listOf(
                NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_METERED, NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED,
                NetworkCapabilities.NET_CAPABILITY_NOT_VPN, NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED,
                NetworkCapabilities.NET_CAPABILITY_FOREGROUND, NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED,
                NOT_VCN_MANAGED, ShadowNetworkCapabilities.NET_CAPABILITY_NOT_BANDWIDTH_CONSTRAINED,
            ).forEach { addCapability(it) }
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private val toldCallbacks = mutableSetOf<ConnectivityManager.NetworkCallback>()

    /**
     * As the device's connectivity service does, a registered network callback hears of the
     * network there is, and that it isn't blocked: when it registers, and again from time to time (a callback shared by
     * several listeners, as WorkManager's, tells the newer ones only then).
     */
    private fun tellNetwork(all: Boolean) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork ?: return
        shadowOf(connectivity).networkCallbacks.filter { toldCallbacks.add(it) || all }.forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, connectivity.getNetworkCapabilities(network)!!)
            it.onBlockedStatusChanged(network, false)
        }
    }

    // ---- the other apps and the system

    private fun back() {
        val request = asked
        val away = outside
        when {
            inBackground -> println("?? the app is in the background")
            request != null -> answer(allow = false)
            away != null -> leaveOutside(Activity.RESULT_CANCELED, null)
            task.isNotEmpty() -> key(KeyEvent.KEYCODE_BACK)
        }
    }

    private fun leaveOutside(resultCode: Int, data: Intent?) {
        val away = outside ?: return
        outside = null
        val controller = task.lastOrNull() ?: return
        if (controller in stopped) { controller.restart(); stopped -= controller }
        if (away.requestCode >= 0) shadowOf(controller.get()).internalCallDispatchActivityResult(null, away.requestCode, resultCode, data)
        if (!inBackground) controller.toFront()
    }

    /**
     * `pick <file ...>`: the picker or camera the app opened answers with those files, as the
     * device's would: a document's content Uri (several as clip data), the capture written to the
     * app's EXTRA_OUTPUT Uri, or a camera's thumbnail.
     */
    private fun pick(rest: String) {
        val away = outside ?: return println("?? no picker is open")
        val files = rest.split(' ').filter { it.isNotBlank() }.map { File(it).absoluteFile }
        files.firstOrNull { !it.isFile }?.let { return println("?? no such file: $it") }
        if (files.isEmpty()) return println("?? pick <file ...>")
        val intent = away.intent.takeIf { it.action == Intent.ACTION_CHOOSER }
            ?.let { @Suppress("DEPRECATION") it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) } ?: away.intent
        @Suppress("DEPRECATION")
        val output = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        val result = Intent()
        when {
            output != null -> context.contentResolver.openOutputStream(output)!!.use { out -> files[0].inputStream().use { it.copyTo(out) } }
            intent.action == MediaStore.ACTION_IMAGE_CAPTURE -> result.putExtra("data", BitmapFactory.decodeFile(files[0].path))
            else -> {
                val uris = files.map(HostDocumentsProvider::uriOf)
                result.setDataAndType(uris[0], context.contentResolver.getType(uris[0]))
                if (uris.size > 1) result.clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
                result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        leaveOutside(Activity.RESULT_OK, result)
    }

    /** `push key=value ...`: the push service delivers a data message to the app's messaging service. */
    private fun push(rest: String) {
        val data = Bundle()
        var key: String? = null
        for (word in rest.split(' ').filter { it.isNotEmpty() }) {
            if ('=' in word) {
                key = word.substringBefore('=')
                data.putString(key, word.substringAfter('='))
            } else if (key != null) {
                data.putString(key, data.getString(key) + " " + word)
            }
        }
        deliver(data)
    }

    /** The push service hands the app's messaging service a data message. */
    private fun deliver(data: Bundle) {
        val message = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.packageName)
            .putExtras(data).putExtra("google.message_id", "0:${SystemClock.uptimeMillis()}%host").putExtra("from", "host")
        val starter = ServiceStarter::class.java.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null) as ServiceStarter
        starter.startMessagingService(context, message)
    }

    /** `sms <text>`: Play services' SMS retriever hands the app a message meant for it. */
    private fun sms(text: String) {
        val intent = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(context.packageName)
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
        // as on a device, each manifest receiver is made anew for the broadcast (Robolectric keeps one made at start)
        for (info in context.packageManager.queryBroadcastReceivers(intent, 0)) {
            (Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance() as android.content.BroadcastReceiver).onReceive(context, intent)
        }
    }

    /** `widget <receiver>`: the launcher places the app's home-screen widget and asks its provider to fill it. */
    private fun widget(name: String) {
        val receiver = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_RECEIVERS or PackageManager.GET_META_DATA)
            .receivers.orEmpty().firstOrNull { it.name == name || it.name.endsWith(".$name") }
            ?: return println("?? no widget receiver: $name")
        val provider = ComponentName(context.packageName, receiver.name)
        val manager = AppWidgetManager.getInstance(context)
        val info = AppWidgetProviderInfo().apply {
            this.provider = provider
            val xml = receiver.metaData?.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER) ?: 0
            if (xml != 0) {
                val parser = context.resources.getXml(xml)
                while (parser.next() != org.xmlpull.v1.XmlPullParser.START_TAG) continue
                val attrs = intArrayOf(android.R.attr.minWidth, android.R.attr.minHeight, android.R.attr.initialLayout).sortedArray()
                context.obtainStyledAttributes(Xml.asAttributeSet(parser), attrs).apply {
                    minWidth = getDimensionPixelSize(attrs.indexOf(android.R.attr.minWidth), 0)
                    minHeight = getDimensionPixelSize(attrs.indexOf(android.R.attr.minHeight), 0)
                    initialLayout = getResourceId(attrs.indexOf(android.R.attr.initialLayout), 0)
                    recycle()
                }
            }
        }
        val id = (widgets.maxOrNull() ?: 0) + 1
        shadowOf(manager).addBoundWidget(id, info)
        val density = context.resources.displayMetrics.density
        manager.updateAppWidgetOptions(id, Bundle().apply {
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, (info.minWidth / density).roundToInt())
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, (info.minWidth / density).roundToInt())
            putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, (info.minHeight / density).roundToInt())
            putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, (info.minHeight / density).roundToInt())
        })
        widgets += id
        // only the widget's own provider hears the update (Robolectric hands it to every receiver whose filter takes it)
        val update = Class.forName(receiver.name).getDeclaredConstructor().newInstance() as android.content.BroadcastReceiver
        android.content.BroadcastReceiver::class.java.getMethod("setPendingResult", android.content.BroadcastReceiver.PendingResult::class.java)
            .invoke(update, pendingResult.invoke(null, 0, null, null, false))
        update.onReceive(context, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, manager.getAppWidgetIds(provider)))
    }

    private val pendingResult = org.robolectric.shadows.ShadowBroadcastPendingResult::class.java
        .getDeclaredMethod("create", Int::class.java, String::class.java, Bundle::class.java, Boolean::class.java).apply { isAccessible = true }

    /**
     * `tap` on the home screen (the app in the background or closed): the launcher hands a tap on a
     * placed widget's text to the element that takes it, whose click fires the widget's
     * PendingIntent or Glance action; an activity it starts brings the app to the front.
     */
    private fun tapWidget(target: String) {
        val manager = shadowOf(AppWidgetManager.getInstance(context))
        val view = widgets.asSequence().mapNotNull { manager.getViewFor(it) }.flatMap { views(it) }.lastOrNull { view ->
            ((view as? TextView)?.text?.toString() == target || view.contentDescription?.toString() == target) &&
                generateSequence(view) { it.parent as? View }.all { it.visibility == View.VISIBLE }
        } ?: return println("?? not on the home screen: $target")
        val element = generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
            ?: return println("?? nothing on the widget takes a tap: $target")
        element.performClick()
        startsFromBackground = SystemClock.uptimeMillis() + 10_000
    }

    /** `notification <title or text>`: the user taps a posted notification in the shade: its content intent is sent, an auto-cancel one goes. */
    private fun tapNotification(target: String) {
        val manager = context.getSystemService(NotificationManager::class.java)
        val posted = manager.activeNotifications.lastOrNull { posted ->
            listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).any { posted.notification.extras.getCharSequence(it)?.toString() == target }
        } ?: return println("?? no notification: $target")
        if (posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(posted.tag, posted.id)
        startsFromBackground = SystemClock.uptimeMillis() + 10_000
        posted.notification.contentIntent?.send() ?: println("?? the notification takes no tap: $target")
    }

    /** Until when the app may bring itself to the front by starting an activity: a while after the launcher sent its widget's click, as the device allows. */
    private var startsFromBackground = 0L

    // ---- the screen

    /**
     * The windows on screen: the top activity's and those opened over it (dialogs, popups, sheets),
     * bottom first; another activity's windows are hidden while it is stopped.
     */
    private fun roots(): List<View> {
        val top = task.lastOrNull()?.get() ?: return emptyList()
        val decor = top.window.decorView
        @Suppress("UNCHECKED_CAST")
        val windows = (globalViews.get(WindowManagerGlobal.getInstance()) as List<View>).toList()
        val after = windows.dropWhile { it !== decor }
        return listOf(decor) + windows.filter { window ->
            val owner = generateSequence(window.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity }
            window !in decors && window.isAttachedToWindow && window.visibility == View.VISIBLE && (owner === top || owner == null && window in after)
        }
    }

    private val globalViews = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }

    private class Element(val root: View, val area: Rect, val texts: List<String>, val kind: String, val view: View?)

    /**
     * What the windows show, bottom first: the views' texts and the Compose nodes', each with its
     * area on screen, and the links inside a text (a clickable span, an annotated range) each with
     * the area of its own run of the text.
     */
    private fun elements(): List<Element> = roots().flatMap { root ->
        val views = views(root).flatMap { view ->
            val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
                ?: view.contentDescription?.toString()?.takeIf { it.isNotBlank() }
                // a rating bar is told by its state, as the device's screen reader says it
                ?: (view as? android.widget.RatingBar)?.let { "${it.rating.toInt()} of ${it.numStars} stars" } ?: return@flatMap emptySequence()
            val area = visible(view) ?: return@flatMap emptySequence()
            val links = ((view as? TextView)?.text as? Spanned)?.let { spanned ->
                spanned.getSpans(0, spanned.length, ClickableSpan::class.java).map { spanned.getSpanStart(it) until spanned.getSpanEnd(it) }
            }.orEmpty().mapNotNull { range ->
                (view as TextView).partArea(root, range.first, range.last + 1)?.let { Element(root, it, listOf(text.substring(range.first, range.last + 1)), "link", view) }
            }
            sequenceOf(Element(root, area, listOf(text), if (view is EditText) "field" else if (view.isClickable) "button" else "text", view)) + links
        }
        val nodes = views(root).filterIsInstance<ViewRootForTest>().flatMap { owner ->
            val outer = visible(owner.view) ?: return@flatMap emptySequence()
            nodes(owner.semanticsOwner.unmergedRootSemanticsNode).flatMap { node ->
                val texts = node.texts().takeIf { it.isNotEmpty() } ?: return@flatMap emptySequence()
                val bounds = node.boundsInWindow
                val area = Rect(bounds.left.roundToInt(), bounds.top.roundToInt(), bounds.right.roundToInt(), bounds.bottom.roundToInt())
                if (!area.intersect(outer) || area.isEmpty) return@flatMap emptySequence()
                val kind = when {
                    node.config.getOrNull(SemanticsActions.SetText) != null -> "field"
                    generateSequence(node) { it.parent }.any { it.config.getOrNull(SemanticsActions.OnClick) != null } -> "button"
                    else -> "text"
                }
                val links = node.config.getOrNull(SemanticsProperties.Text).orEmpty().take(1).flatMap { text ->
                    (text.getStringAnnotations(0, text.length).map { it.start until it.end } + text.getLinkAnnotations(0, text.length).map { it.start until it.end })
                        .distinct().mapNotNull { range ->
                            node.partArea(range.first, range.last + 1)?.takeIf { it.intersect(outer) }
                                ?.let { Element(root, it, listOf(text.text.substring(range.first, range.last + 1)), "link", null) }
                        }
                }
                sequenceOf(Element(root, area, texts, kind, null)) + links
            }
        }
        (views + nodes).toList()
    }

    /**
     * Where the run of a text view's text from [start] to [end] stands in [root]'s window, from the
     * view's own text layout: its first line's part of it (a finger taps a link there).
     */
    private fun TextView.partArea(root: View, start: Int, end: Int): Rect? {
        val layout = layout ?: return null
        val line = layout.getLineForOffset(start)
        val last = minOf(end, layout.getLineEnd(line))
        val x0 = layout.getPrimaryHorizontal(start)
        val x1 = if (layout.getLineForOffset(last) == line) layout.getPrimaryHorizontal(last) else layout.getLineRight(line)
        val left = totalPaddingLeft - scrollX
        val top = totalPaddingTop - scrollY
        val area = Rect(left + minOf(x0, x1).toInt(), top + layout.getLineTop(line), left + maxOf(x0, x1).roundToInt(), top + layout.getLineBottom(line))
        (root as? ViewGroup)?.offsetDescendantRectToMyCoords(this, area) ?: return null
        return area.takeIf { !it.isEmpty && it.intersect(visible(this) ?: return null) }
    }

    /** The same for a Compose text node, from the text layout result its semantics give. */
    private fun SemanticsNode.partArea(start: Int, end: Int): Rect? {
        val results = mutableListOf<TextLayoutResult>()
        config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(results)
        val layout = results.firstOrNull()?.takeIf { end <= it.layoutInput.text.length } ?: return null
        val line = layout.getLineForOffset(start)
        val last = minOf(end, layout.getLineEnd(line))
        val x0 = layout.getHorizontalPosition(start, true)
        val x1 = if (layout.getLineForOffset(last) == line) layout.getHorizontalPosition(last, true) else layout.getLineRight(line)
        val origin = positionInWindow
        return Rect(
            (origin.x + minOf(x0, x1)).toInt(), (origin.y + layout.getLineTop(line)).toInt(),
            (origin.x + maxOf(x0, x1)).roundToInt(), (origin.y + layout.getLineBottom(line)).roundToInt(),
        ).takeIf { !it.isEmpty }
    }

    /**
     * A run of a longer text on the screen (a word or link inside it), the topmost: a finger goes
     * for its place in the text, found from the text's own layout.
     */
    private fun part(target: String): Element? = roots().asReversed().firstNotNullOfOrNull { root ->
        views(root).toList().asReversed().firstNotNullOfOrNull { view ->
            val at = (view as? TextView)?.takeIf { it.isShown }?.text?.indexOf(target) ?: -1
            if (at < 0) null else (view as TextView).partArea(root, at, at + target.length)?.let { Element(root, it, listOf(target), "text", view) }
        } ?: views(root).filterIsInstance<ViewRootForTest>().toList().asReversed().firstNotNullOfOrNull { owner ->
            val outer = visible(owner.view) ?: return@firstNotNullOfOrNull null
            nodes(owner.semanticsOwner.unmergedRootSemanticsNode).toList().asReversed().firstNotNullOfOrNull { node ->
                val at = node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text?.indexOf(target) ?: -1
                if (at < 0) null else node.partArea(at, at + target.length)?.takeIf { it.intersect(outer) }?.let { Element(root, it, listOf(target), "text", null) }
            }
        }
    }

    private fun visible(view: View): Rect? = Rect().takeIf { view.isShown && view.getGlobalVisibleRect(it) && !it.isEmpty }

    /** The element a finger goes for: by `@id`, or the topmost showing that text. */
    private fun find(target: String): Element? {
        val found = if (target.startsWith("@")) {
            roots().asReversed().firstNotNullOfOrNull { root ->
                root.findViewById<View>(id(target.removePrefix("@")))?.let { view -> visible(view)?.let { Element(root, it, emptyList(), "", view) } }
            }
        } else {
            elements().lastOrNull { target in it.texts } ?: part(target)
        }
        if (found == null) println("?? not on the screen: $target")
        return found
    }

    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequence {
        yield(node)
        node.children.forEach { yieldAll(nodes(it)) }
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            // a switch or check box is told by its state, as the device's screen reader says it ("Switch on")
            listOfNotNull(config.getOrNull(SemanticsProperties.ToggleableState)?.let {
                "${config.getOrNull(SemanticsProperties.Role) ?: "Toggle"} ${if (it == androidx.compose.ui.state.ToggleableState.On) "on" else "off"}"
            })).filter { it.isNotBlank() }

    // ---- the finger and the keys

    /** A finger's touch on the window: down at the element's centre, held for [hold], then up. */
    private fun press(element: Element, hold: Duration) {
        val x = element.area.exactCenterX()
        val y = element.area.exactCenterY()
        val down = SystemClock.uptimeMillis()
        touch(element.root, MotionEvent.ACTION_DOWN, x, y, down)
        idle(hold)
        touch(element.root, MotionEvent.ACTION_UP, x, y, down)
    }

    /**
     * `swipe <up|down|left|right> [text or @id]`: a finger's fling from the element (or across the
     * window; right and left from the screen's edge, where a drawer opens) in that direction.
     */
    private fun swipe(rest: String) {
        val (direction, target) = rest.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        val element = if (target.isNotEmpty()) find(target) ?: return else null
        val root = element?.root ?: roots().last()
        val w = root.width.toFloat()
        val h = root.height.toFloat()
        val (dx, dy) = when (direction) {
            "up" -> 0f to -h / 2
            "down" -> 0f to h / 2
            "left" -> -w * 0.6f to 0f
            "right" -> w * 0.6f to 0f
            else -> return println("?? swipe up, down, left or right")
        }
        val x0 = element?.area?.exactCenterX() ?: when (direction) { "right" -> 1f; "left" -> w - 2; else -> w / 2 }
        val y0 = element?.area?.exactCenterY() ?: when (direction) { "up" -> h * 0.75f; "down" -> h * 0.25f; else -> h / 2 }
        val x1 = (x0 + dx).coerceIn(1f, w - 2)
        val y1 = (y0 + dy).coerceIn(1f, h - 2)
        val down = SystemClock.uptimeMillis()
        touch(root, MotionEvent.ACTION_DOWN, x0, y0, down)
        for (i in 1..MOVES) {
            idle(FRAME)
            touch(root, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / MOVES, y0 + (y1 - y0) * i / MOVES, down)
        }
        touch(root, MotionEvent.ACTION_UP, x1, y1, down)
    }

    /** `drag <text or @id> to <text or @id>`: a finger holds the first element past the long-press time, moves onto the second and lifts. */
    private fun drag(rest: String) {
        val (from, to) = rest.split(" to ", limit = 2).takeIf { it.size == 2 }?.map { find(it.trim()) ?: return }
            ?: return println("?? drag <text or @id> to <text or @id>")
        val (x0, y0) = from.area.exactCenterX() to from.area.exactCenterY()
        val (x1, y1) = to.area.exactCenterX() to to.area.exactCenterY()
        val down = SystemClock.uptimeMillis()
        touch(from.root, MotionEvent.ACTION_DOWN, x0, y0, down)
        idle(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 300L))
        for (i in 1..MOVES) {
            touch(from.root, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / MOVES, y0 + (y1 - y0) * i / MOVES, down)
            idle(FRAME)
        }
        touch(from.root, MotionEvent.ACTION_UP, x1, y1, down)
    }

    private fun touch(root: View, action: Int, x: Float, y: Float, downTime: Long) {
        val pointer = MotionEvent.PointerProperties().apply { id = 0; toolType = MotionEvent.TOOL_TYPE_FINGER }
        val coords = MotionEvent.PointerCoords().apply { this.x = x; this.y = y; pressure = 1f; size = 1f }
        val event = MotionEvent.obtain(
            downTime, SystemClock.uptimeMillis(), action, 1, arrayOf(pointer), arrayOf(coords),
            0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0,
        )
        root.dispatchTouchEvent(event)
        event.recycle()
    }

    /** A key press on the window in front, as the device's navigation bar sends it. */
    private fun key(code: Int) {
        val root = roots().last()
        val down = SystemClock.uptimeMillis()
        root.dispatchKeyEvent(KeyEvent(down, down, KeyEvent.ACTION_DOWN, code, 0))
        root.dispatchKeyEvent(KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0))
    }

    private fun type(rest: String) {
        val roots = roots()
        val (target, text) = rest.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        if (target.startsWith("@")) {
            val view = roots.firstNotNullOfOrNull { it.findViewById<View>(id(target.removePrefix("@"))) }
            if (view is EditText) view.setText(text) else println("?? no field: $target")
            return
        }
        val fields = roots.flatMap { views(it).toList() }.filterIsInstance<EditText>().filter { it.isShown }
        (fields.firstOrNull { it.hint?.toString() == target || it.text.toString() == target }
            ?.let { it to text } ?: fields.firstOrNull { it.hasFocus() }?.let { it to rest })
            ?.let { (field, value) -> field.setText(value); return }
        val nodes = roots.flatMap { root -> views(root).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.toList() }
            .filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        (nodes.firstOrNull { target in it.texts() }?.let { it to text }
            ?: nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }?.let { it to rest })
            ?.let { (node, value) -> node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)); return }
        println("?? no field for: $rest")
    }

    private fun id(name: String) = context.resources.getIdentifier(name, "id", context.packageName)

    // ---- what is shown

    private fun show(title: String) {
        step++
        val top = task.lastOrNull()?.get()
        val away = outside?.intent
        val where = when {
            top == null -> "(the app is closed)"
            inBackground -> "(the app is in the background)"
            away != null -> "another app: ${away.action} ${away.type ?: ""} ${away.data ?: ""}".trim()
            else -> {
                val fragments = (top as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
                    ?.filter { it.isVisible }?.joinToString { it.javaClass.simpleName }
                "${top.javaClass.name}${if (top.isFinishing) " (finished)" else ""} [${fragments.orEmpty()}]"
            }
        }
        render()
        println("---- $step. $title -> $where")
        if (top != null && !inBackground && away == null) {
            elements().forEach { println("  [${it.kind}] ${it.texts.joinToString(" / ")}") }
            asked?.let {
                println("  [dialog] Allow ${context.applicationInfo.loadLabel(context.packageManager)} to use ${askedNames().joinToString { it.substringAfterLast('.') }}?")
                println("  [button] Allow")
                println("  [button] Don't allow")
            }
            picture()
        }
        if (title == "show") {
            val manager = context.getSystemService(NotificationManager::class.java)
            shadowOf(manager).allNotifications.forEach { n ->
                println("  [notification] ${n.extras.getCharSequence(Notification.EXTRA_TITLE) ?: ""} / ${n.extras.getCharSequence(Notification.EXTRA_TEXT) ?: ""}")
            }
            widgets.forEach { id ->
                val texts = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id)?.let { views(it) }
                    ?.mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) }?.toList().orEmpty()
                println("  [widget $id] ${texts.joinToString(" / ")}")
            }
            ShadowToast.getTextOfLatestToast()?.let { println("  [toast] $it") }
            context.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.let { println("  [clipboard] $it") }
        }
    }

    private fun picture() {
        val roots = roots()
        val base = roots.first()
        if (base.width <= 0 || base.height <= 0) return
        val bitmap = Bitmap.createBitmap(base.width, base.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val at = IntArray(2)
        for (root in roots) {
            root.getLocationOnScreen(at)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        File(shots, "step-%02d.png".format(step)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private companion object {
        /** The device's frame: 60 a second. */
        val FRAME: Duration = Duration.ofMillis(16)
        /** How long a step lets the app run before the screen is read. */
        val SETTLE: Duration = Duration.ofMillis(500)
        val TAP: Duration = Duration.ofMillis(80)
        const val MOVES = 10
        /** A value of a new process that can't be handed to the running one. */
        val KEEP = Any()
        const val NOT_VCN_MANAGED = 28
        const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
        /** Android's normal permissions, granted at install without asking. */
        val INSTALL_TIME = listOf("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.RECEIVE_BOOT_COMPLETED", "android.permission.FOREGROUND_SERVICE",
            "android.permission.VIBRATE", "android.permission.WAKE_LOCK")
    }
}
