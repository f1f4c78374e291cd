package com.bratevan.net.start

import android.media.MediaPlayer
import android.media.MediaRecorder
import java.io.DataOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.util.ReflectionHelpers

/**
 * Host stand-in, not part of the app: the device's microphone and audio player. The microphone
 * hears silence: a recording stopped leaves in its output file the silence of its length, as
 * 16-bit mono PCM in a WAV container (whatever format the app asked for). The player plays any
 * audio it is given, [PLAYED_MS] long; a streamed (http) source is fetched as it prepares
 * ([ShadowHostMediaPlayer]).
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

/**
 * Host stand-in, not part of the app: the device's player of a streamed source. As a device's
 * player does, it fetches an http address while it prepares: what is served is buffered whole
 * (the buffering listener hears 100 %), a failed fetch ends in an I/O error. Other sources
 * prepare as Robolectric's player does.
 */
@Implements(MediaPlayer::class)
class ShadowHostMediaPlayer : ShadowMediaPlayer() {

    private var bufferingListener: MediaPlayer.OnBufferingUpdateListener? = null

    @Implementation
    protected fun setOnBufferingUpdateListener(listener: MediaPlayer.OnBufferingUpdateListener?) {
        bufferingListener = listener
    }

    override fun invokePreparedListener() {
        val source = dataSource?.let { ReflectionHelpers.getField<String>(it, "dataSource") } ?: ""
        if (!source.startsWith("http")) return super.invokePreparedListener()
        val served = runCatching {
            (URL(source).openConnection() as HttpURLConnection).run {
                responseCode == 200 && inputStream.use { it.readBytes().isNotEmpty() }
            }
        }.getOrDefault(false)
        if (!served) return invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
        super.invokePreparedListener()
        bufferingListener?.onBufferingUpdate(ReflectionHelpers.getField(this, "player"), 100)
    }
}
