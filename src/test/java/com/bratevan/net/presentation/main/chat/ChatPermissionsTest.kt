/*
 * Opens a chat with a newly created member in the real activity and drives its Compose controls
 * through an empty compose rule. openChat signs in, switches to the test network, creates Leo and
 * lets a caller seed backend data before launch. It then forwards to the chat screen and returns
 * the activity with its ChatFragment. allow stands in for the system dialog: it reads the
 * permission names from the started request, grants them in the shadow application and dispatches
 * a granted result. The tests check the microphone, the camera and a photo dialog that opens and
 * closes.
 */
package com.bratevan.net.presentation.main.chat

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.network.await
import belrevia.core.network.awaitValue
import belrevia.core.utils.domain.models.ChatInitialData
import belrevia.stub.backend.Member
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.start.ShadowFirebaseCrashlytics
import com.bratevan.net.start.ShadowGoogleApiAvailability
import com.github.terrakok.cicerone.Forward
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The chat asks for the microphone before a voice message (C4) and for the camera before a photo (C3), as a device requires; a photo opens full screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS", shadows = [ShadowGoogleApiAvailability::class, ShadowFirebaseCrashlytics::class])
class ChatPermissionsTest {

    /**
     * The empty rule launches nothing; it finds the Compose content of the activity that openChat
     * builds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for each test, so each test starts its own network here and stops
     * it in tearDown.
     */
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    /**
     * before runs once Leo exists but before the activity is built, so anything it sends is
     * already on the backend when the chat loads.
     */
    private fun openChat(before: (me: Member, leo: Member) -> Unit = { _, _ -> }): Pair<AppActivity, ChatFragment> {
        val me = network.signIn()
        network.useAppNetwork()
        val leo = network.newMember("Leo")
        before(me, leo)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val activity = Robolectric.buildActivity(AppActivity::class.java, launcher).setup().get()
        await { activity.items.isNotEmpty() }
        // The chat is opened by running a Forward command directly on the activity's command
        // buffer, with no taps on the UI.
        activity.commandBuffer.executeCommands(Forward(Screens.chatScreen(ChatInitialData(leo.id, leo.username))))
        // The as? cast gives null until the chat is the current fragment, and awaitValue is handed
        // that lookup.
        return activity to awaitValue { activity.getCurrentFragmentReference()?.get() as? ChatFragment }
    }

    /** The system's permission dialog: what the app asked for, answered with Allow. */
    private fun allow(activity: AppActivity): List<String> {
        // A permission request shows up as an activity started for result, with the asked names in
        // the REQUEST_PERMISSIONS_NAMES extra.
        val asked = awaitValue { shadowOf(activity).nextStartedActivityForResult }
        val names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // Granting in the shadow application first means later permission checks see them as held.
        shadowOf(context as Application).grantPermissions(*names)
        // The "@android:requestPermissions:" who string sends the result to the activity's
        // permission callback. Results carry one PERMISSION_GRANTED for each name, for example one
        // entry for RECORD_AUDIO.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK,
            Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
        return names.toList()
    }

    @Test
    fun aLongPressOnTheMicrophoneAsksForItAndRecordsOnceAllowed() {
        val (activity, chat) = openChat()
        compose.onNodeWithContentDescription("Voice message").performTouchInput { longClick() }
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), allow(activity))
        // The first long press only asks for the permission; no recording starts until a later
        // press.
        assertNull(chat.recorder)

        // With the microphone now granted, the same gesture creates the recorder.
        compose.onNodeWithContentDescription("Voice message").performTouchInput { longClick() }
        await { chat.recorder != null }
    }

    @Test
    fun takeAPhotoAsksForTheCameraAndOpensItOnceAllowed() {
        val (activity, _) = openChat()
        compose.onNodeWithContentDescription("Attach a photo").performClick()
        compose.onNodeWithText("Take a photo").performClick()
        // Only the camera is asked for when taking a photo.
        assertEquals(listOf(Manifest.permission.CAMERA), allow(activity))
        // After the grant, the next activity started for result is the system image capture.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, awaitValue { shadowOf(activity).nextStartedActivityForResult }.intent.action)
    }

    @Test
    fun aTapOnAPhotoShowsItFullScreenAndATapClosesIt() {
        // A 4×4 RGB image, encoded to PNG bytes with ImageIO on the JVM so the backend receives a
        // real image file.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        openChat { me, leo ->
            network.backend.actAs(leo.username, "Messages", "SendMessage", mapOf("recipient_id" to "${me.id}", "message_type" to "image_media"),
                files = mapOf("image" to png))
        }
        val photo = hasText(":", substring = true) // the bubble with its time
        // Waits up to 60 s for the image bubble to load from the backend.
        compose.waitUntil(60_000) { compose.onAllNodes(photo).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(photo).performClick()
        // Tapping the bubble must open exactly one dialog, the full-screen photo.
        compose.waitUntil(10_000) { compose.onAllNodes(isDialog()).fetchSemanticsNodes().size == 1 }
        // A tap on the dialog itself closes it.
        compose.onNode(isDialog()).performClick()
        // Closed means no dialog node is left.
        compose.waitUntil(10_000) { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
    }
}
