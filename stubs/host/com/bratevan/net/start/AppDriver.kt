package com.bratevan.net.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import belrevia.stub.backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.time.Duration

/**
 * The device for the README's start command: Robolectric is the app's host here. Starts the backend
 * stand-in, points the app's host setting at it, launches the launcher activity and plays a script
 * of actions, printing what the screen shows after each step and saving a picture of it.
 *
 * A stand-in for the device, not part of the app: a test source of its own (`stubs/host`), as it
 * runs on Robolectric. After `mvn -B test-compile`, `mvn -B -q surefire:test -Dtest=AppDriver
 * -DforkCount=0 -Drobolectric.usePreinstrumentedJars=false -Dsurefire.failIfNoSpecifiedTests=false`
 * reads the actions from standard input, or from `-Dscript=FILE`; an action line is one of:
 * `tap <text or @id>`, `type <text or @id> <text>` (a field by id, or the focused field), `back`,
 * `open <uri>` (an intent to the launcher activity with that data), `wait <ms>`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class, ShadowFirebaseMessaging::class, ShadowAdvertisingIdClient::class])
class AppDriver {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val shots = File("target/screens").apply { mkdirs() }
    private lateinit var controller: ActivityController<out Activity>
    private var step = 0

    @Test
    fun drive() {
        val backend = BackendServer()
        val url = backend.start(0)
        println("backend stand-in on $url")
        context.getSharedPreferences("host_prefs", Context.MODE_PRIVATE).edit().putString("current_host", url).commit()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        HostFirebase.start(context)
        try {
            controller = Robolectric.buildActivity(launcherClass(), launcherIntent()).setup()
            show("start")
            val script = System.getProperty("script")?.let { File(it).bufferedReader() }
                ?: FileInputStream(FileDescriptor.`in`).bufferedReader()
            for (line in script.lineSequence().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                act(line)
                show(line)
            }
        } finally {
            backend.stop()
        }
    }

    private fun launcherIntent() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)

    @Suppress("UNCHECKED_CAST")
    private fun launcherClass(): Class<out Activity> {
        val info = context.packageManager.queryIntentActivities(launcherIntent(), 0).first().activityInfo
        return Class.forName(info.name) as Class<out Activity>
    }

    private fun activity(): Activity = controller.get()

    private fun act(line: String) {
        val (verb, rest) = line.split(' ', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "tap" -> tap(rest)
            "type" -> type(rest)
            "back" -> activity().onBackPressedDispatcherOrActivity()
            "open" -> {
                controller.newIntent(launcherIntent().setAction(Intent.ACTION_VIEW).setData(Uri.parse(rest)))
            }
            "wait" -> idle(Duration.ofMillis(rest.toLong()))
            else -> println("?? unknown action: $line")
        }
        idle(Duration.ofMillis(300))
    }

    private fun Activity.onBackPressedDispatcherOrActivity() {
        if (this is androidx.activity.ComponentActivity) onBackPressedDispatcher.onBackPressed() else @Suppress("DEPRECATION") onBackPressed()
    }

    /** Lets the main looper and the background work it waits for run for [time]. */
    private fun idle(time: Duration) {
        val end = System.currentTimeMillis() + time.toMillis()
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    private fun roots(): List<View> = listOfNotNull(
        currentActivity().window.decorView,
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView,
    )

    /** The activity on top: the one the last one started, if any. */
    private fun currentActivity(): Activity {
        val next = shadowOf(activity()).peekNextStartedActivity() ?: return activity()
        val name = next.component?.className ?: return activity()
        shadowOf(activity()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        controller = Robolectric.buildActivity(Class.forName(name) as Class<out Activity>, next).setup()
        return activity()
    }

    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun semantics(root: View): Sequence<SemanticsNode> = views(root)
        .mapNotNull { (it as? ViewRootForTest)?.semanticsOwner?.unmergedRootSemanticsNode }
        .flatMap { nodes(it) }

    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequence {
        yield(node)
        node.children.forEach { yieldAll(nodes(it)) }
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).filter { it.isNotBlank() }

    private fun tap(target: String) {
        val roots = roots()
        if (target.startsWith("@")) {
            roots.firstNotNullOfOrNull { it.findViewById<View>(id(target.removePrefix("@"))) }?.let { click(it); return }
        } else {
            roots.flatMap { views(it).toList() }.lastOrNull { it.isShown && (it as? TextView)?.text?.toString() == target }?.let { click(it); return }
            roots.flatMap { semantics(it).toList() }.lastOrNull { target in it.texts() }?.let { node ->
                generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) }?.action?.invoke()
                    ?.let { return }
            }
        }
        println("?? nothing to tap: $target")
    }

    private fun click(view: View) {
        generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }?.performClick() ?: view.performClick()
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
        val nodes = roots.flatMap { semantics(it).toList() }.filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        (nodes.firstOrNull { target in it.texts() }?.let { it to text }
            ?: nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }?.let { it to rest })
            ?.let { (node, value) -> node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value)); return }
        println("?? no field for: $rest")
    }

    private fun id(name: String) = context.resources.getIdentifier(name, "id", context.packageName)

    private fun show(title: String) {
        step++
        val screen = currentActivity()
        val fragments = (screen as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
            ?.filter { it.isVisible }?.joinToString { it.javaClass.simpleName }
        println("---- $step. $title -> ${screen.javaClass.name}${if (screen.isFinishing) " (finished)" else ""} [${fragments.orEmpty()}]")
        for (root in roots()) {
            views(root).filter { it.isShown }.forEach { view ->
                val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() } ?: return@forEach
                val kind = if (view is EditText) "field" else if (view.isClickable) "button" else "text"
                println("  [$kind] $text")
            }
            semantics(root).forEach { node ->
                val texts = node.texts().takeIf { it.isNotEmpty() } ?: return@forEach
                val kind = if (generateSequence(node) { it.parent }.any { it.config.getOrNull(SemanticsActions.OnClick) != null }) "button" else "text"
                println("  [$kind] ${texts.joinToString(" / ")}")
            }
        }
        val root = roots().first()
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(shots, "step-%02d.png".format(step)).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
