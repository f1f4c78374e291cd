package com.bratevan.net.start

import android.media.MediaRecorder
import java.io.DataOutputStream
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder

/**
 * Host stand-in, not part of the app: the device's microphone and audio player. The microphone
 * hears silence: a recording stopped leaves in its output file the silence of its length, as
 * 16-bit mono PCM in a WAV container (whatever format the app asked for). The player plays any
 * audio it is given, [PLAYED_MS] long.
 */
@Implements(MediaRecorder::class)
class ShadowHostMediaRecorder : ShadowMediaRecorder() {

    private var startedAt = 0L

    @Implementation
    override fun start() {
        super.start()
        startedAt = System.currentTimeMillis()
    }

    @Implementation
    override fun stop() {
        super.stop()
        val path = outputPath ?: return
        val samples = ((System.currentTimeMillis() - startedAt) * RATE / 1000).toInt()
        DataOutputStream(File(path).outputStream().buffered()).use { out ->
            fun le32(v: Int) = out.writeInt(Integer.reverseBytes(v))
            fun le16(v: Int) = out.writeShort(java.lang.Short.reverseBytes(v.toShort()).toInt())
            out.writeBytes("RIFF"); le32(36 + samples * 2); out.writeBytes("WAVE")
            out.writeBytes("fmt "); le32(16); le16(1); le16(1); le32(RATE); le32(RATE * 2); le16(2); le16(16)
            out.writeBytes("data"); le32(samples * 2)
            out.write(ByteArray(samples * 2))
        }
    }

    companion object {
        private const val RATE = 8000
        const val PLAYED_MS = 3000

        /** The device's player knows every audio source. */
        fun installPlayer() {
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(PLAYED_MS, 0) }
        }
    }
}
