/*
 * Writes an 8-by-8 PNG into the cache directory and asks UploadPhotoService to upload it. It then
 * handles the started service's intent by hand on the generated service subclass. Afterwards the
 * backend's photos for the signed-in member must hold exactly one image with the file's bytes. The
 * Photo object must carry that stored id and the waiting view type.
 */
package com.bratevan.net.services

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import belrevia.core.network.TestNetwork
import belrevia.core.utils.domain.models.MyPhotoItemModel
import belrevia.core.utils.domain.models.Photo
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlin.concurrent.withLock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My photos (P4): a picked or taken image file is uploaded to the server as one of my photos. */
// the legacy REST calls need the device's country (RxUtils.wrapRetrofitCall)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class UploadPhotoTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val network = TestNetwork(context).start()

    @After
    fun tearDown() = network.stop()

    @Test
    fun aPickedFileBecomesOneOfMyPhotos() {
        val me = network.signIn()
        network.useAppNetwork()
        val file = File(context.cacheDir, "picked.png").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        val photo = Photo(Uri.parse(file.path), null)

        UploadPhotoService.startUpload(photo)
        // startUpload only records a service start; the intent is taken from the application's
        // shadow and handled on this thread, and the backend is read right after with no wait.
        val intent = shadowOf(context as android.app.Application).nextStartedService
        Robolectric.buildService(UploadPhotoService_::class.java, intent).create().get().onHandleIntent(intent)

        // The backend's state is read under its lock.
        val stored = network.backend.state.lock.withLock { network.backend.state.photosOf(me.id) }
        assertEquals(1, stored.size)
        assertTrue(stored[0].bytes!!.contentEquals(file.readBytes()))
        assertEquals(stored[0].id, photo.photoId)
        assertEquals(MyPhotoItemModel.MyPhotoItemType.VIEW_TYPE_PHOTO_WAIT, photo.viewType)
    }
}
